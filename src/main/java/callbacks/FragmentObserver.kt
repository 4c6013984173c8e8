/*
 * Handles the seller sub-page replies that change only fragment state. For a coupon claim, the
 * returned count is compared with the fragment's limit, either prompting the buyer or marking the
 * tapped coupon; other kinds only show a toast for a server failure.
 */
package callbacks

import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment
import com.transsion.shopnc.utils.ToastUtils

/**
 * The seller sub-page's replies that need only the fragment: kind 0 the coupon claim (the reply
 * holds how many coupons the buyer now has), any other kind a goods list page.
 */
class FragmentObserver(val fragment: SecondShopInfoFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val result = t as ApiResult<*>? ?: return
        val response = result.data as BaseResponseBean<*>? ?: return
        when (kind) {
            0 -> {
                if (response.success == false) {
                    // The failure toast does not stop the count handling, so a failed reply that
                    // still carries a count is processed too.
                    ToastUtils.show(response.msg ?: "")
                }
                val count = response.data as Int? ?: return
                // couponRow is the tapped coupon's index and couponColumn how many the buyer may hold.
                if (count < fragment.couponColumn) {
                    // For example, a limit of 3 and a count of 1 shows the tips string with 2.
                    ToastUtils.show(fragment.getString(R.string.get_coupon_num_tips, fragment.couponColumn - count))
                } else {
                    // An out-of-range row leaves the model untouched, but the row is still
                    // notified.
                    fragment.couponsBean?.data?.getOrNull(fragment.couponRow)?.alreadyGetCount = count
                    fragment.couponsDelegateAdapter?.notifyItemChanged(fragment.couponRow)
                }
            }
            else -> {
                if (response.success == false) {
                    ToastUtils.show(response.msg ?: "")
                }
            }
        }
    }
}
