/*
 * Confirmation screen shown once an after-sales request is submitted. newInstance puts the refund
 * id and display text into the launch intent, and initData reads the text back into the tip and
 * info views. The two buttons open either the after-sales list or the detail for that refund id.
 * The activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.transsion.shopnc.aftersale.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.aftersale.info.AfterSalesDetailVm
import com.transsion.shopnc.aftersale.list.AfterSalesListActivity
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityAfterSalesSubmitSuccessBinding
import kotlinx.android.synthetic.main.activity_after_sales_submit_success.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubmitSuccessActivity :
    BaseMVVMActivity<AfterSalesDetailVm, ActivityAfterSalesSubmitSuccessBinding>(),
    View.OnClickListener {
    companion object {
        const val defaultCode = 0

        /** Opens this screen for the request [refundId], showing [contentInfo]; [time] is the audit time. */
        fun newInstance(context: Context, refundId: String, contentInfo: String, time: Int) {
            // The extra keys here must match the reads in initData and onClick, or those reads
            // come back null.
            val intent = Intent(context, SubmitSuccessActivity::class.java)
            intent.putExtra("refund_id", refundId)
            intent.putExtra("content_info", contentInfo)
            intent.putExtra("audit_time", time)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
    }

    override fun getLayoutId2(): Int = R.layout.activity_after_sales_submit_success
    override fun initData(savedInstanceState: Bundle?) {
        view_details_btn.setOnClickListener(this)
        after_sales_list_btn.setOnClickListener(this)
        // The second part sits inside a red font tag, so Html.fromHtml shows it in red; that
        // string resource is formatted with the number 24.
        val tips = "${getString(R.string.after_sale_successful1)}<font color='#FF0000'>" +
                "${getString(R.string.after_sale_successful2, 24)}</font>"
        tvTips.text = Html.fromHtml(tips)
        tvTips2.text = getString(R.string.after_sale_successful3)
        tvAfterSalesInfo.text = intent.getStringExtra("content_info")
        // EventBus throws if a subscriber registers twice, hence the check; the empty
        // onMessageEvent subscriber gives the class the @Subscribe method that registration
        // requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getTitleText(): String = getString(R.string.submitted_successfully)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.after_sales_list_btn -> startActivity(
                Intent(this, AfterSalesListActivity::class.java)
            )
            R.id.view_details_btn -> {
                // Without the refund id extra the click does nothing.
                val id = intent.getStringExtra("refund_id") ?: return
                k_2.openAfterSalesDetail(this, id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }

    // No event needs handling on this screen.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
    }
}
