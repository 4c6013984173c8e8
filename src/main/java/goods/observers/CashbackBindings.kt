/*
 * A function object: invoking it with a reply fills the three views, so it can be passed wherever
 * an (Any?) -> Unit callback is expected.
 */
package goods.observers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.transsion.shopnc.cashback.CashbackActivity
import com.transsion.shopnc.cashback.CashbackDataBean
import com.transsion.shopnc.cashback.CashbackRvAdapter

/**
 * The cashback screen's views, filled from a cashback promotion reply: the period, the rule and
 * the list of products the promotion covers.
 */
class CashbackBindings(
    val activity: CashbackActivity,
    val dateView: TextView,
    val describeView: TextView,
    val recyclerView: RecyclerView
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // A null reply changes nothing; a non-null reply of another type throws
        // ClassCastException.
        val bean = data as CashbackDataBean? ?: return
        dateView.text = bean.startTime + " - " + bean.endTime
        describeView.text = bean.rule
        // A null product list gives an empty adapter instead of keeping the old one.
        recyclerView.adapter = CashbackRvAdapter(activity, bean.products ?: emptyList<Any>())
    }
}
