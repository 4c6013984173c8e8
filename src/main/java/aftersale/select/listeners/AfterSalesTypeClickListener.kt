/*
 * Handles a tap on one of three after-sales type entries. The index given at construction picks
 * type 1, 2 or 3 and stores it in the static SelectAfterSalesTypeActivity.defaultType. It then
 * starts ApplyAfterSalesActivity with that type and the order item id. Types 2 and 3 are first
 * checked against the prepared type list, and an expired toast is shown instead when they are not
 * applicable.
 */
package aftersale.select.listeners

import android.content.Intent
import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity
import com.transsion.shopnc.aftersale.select.SelectAfterSalesTypeActivity
import com.transsion.shopnc.utils.ToastUtils

/**
 * Click listener for the after-sales type entries; index 0, 1 and 2 open the apply page with type 1, 2 and 3.
 */
class AfterSalesTypeClickListener(val activity: SelectAfterSalesTypeActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Any index other than 0 or 1 falls into the else branch, so it is handled as type 3.
        when (index) {
            0 -> {
                SelectAfterSalesTypeActivity.defaultType = 1
                // A null orderItemId is sent as an empty string.
                activity.startActivity(Intent(activity, ApplyAfterSalesActivity::class.java)
                        .putExtra("after_sales_type", 1).putExtra("orderItemId", activity.orderItemId ?: ""))
            }

            1 -> {
                // Only an explicit false stops the launch; a null bean, list or flag lets it
                // through.
                if (activity.afterSalesPrepareBean?.typeList?.get(1)?.isApply == false){
                    ToastUtils.showToast(activity.getString(R.string.expired))
                    return
                }
                SelectAfterSalesTypeActivity.defaultType = 2

                activity.startActivity(Intent(activity, ApplyAfterSalesActivity::class.java)
                        .putExtra("after_sales_type", 2).putExtra("orderItemId", activity.orderItemId ?: ""))
            }

            else -> {
                if (activity.afterSalesPrepareBean?.typeList?.get(2)?.isApply == false){
                    ToastUtils.showToast(activity.getString(R.string.expired))
                    return
                }
                SelectAfterSalesTypeActivity.defaultType = 3
                activity.startActivity(Intent(activity, ApplyAfterSalesActivity::class.java)
                        .putExtra("after_sales_type", 3).putExtra("orderItemId", activity.orderItemId ?: ""))
            }
        }
    }
}
