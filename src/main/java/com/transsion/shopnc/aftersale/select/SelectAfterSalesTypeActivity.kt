/*
 * Shows the after-sales type choices for one order item. It reads the item id from the launching
 * intent and has the view model's repository fetch preparation data into resultLiveData. The
 * observer set in initViewModel handles that result, and the screen closes itself when an
 * application-success event arrives on the EventBus.
 */
package com.transsion.shopnc.aftersale.select

import android.os.Bundle
import app.api.ApiClient
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivitySelectAfterSaleTypeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.ApplyAfterSalesSuccessEvent
import kotlinx.android.synthetic.main.activity_select_after_sale_type.*
import aftersale.select.listeners.AfterSalesTypeClickListener
import app.app.observer.DispatchObserver

class SelectAfterSalesTypeActivity :
    BaseMVVMActivity<SelectAfterSalesTypeModel, ActivitySelectAfterSaleTypeBinding>() {
    companion object {
        @JvmStatic
        var defaultType = 1
    }

    var orderItemId: String? = null
    var afterSalesPrepareBean: AfterSalesPrepareBean? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_select_after_sale_type
    }

    override fun getTitleText(): String {
        return getString(R.string.select_after_sale_type)
    }

    override fun initData(bundle: Bundle?) {
        binding.executePendingBindings()
        // Loading and the click listeners are set up only when bundle is non-null, yet the id is
        // read from the intent, not from bundle.
        if (bundle != null) {
            orderItemId = intent.getStringExtra("orderItemId")
            // Load the after-sales preparation data for the order item
            viewModel.repository.execute(
                ApiClient.getService().getAfterSalesPrepare(orderItemId ?: ""),
                viewModel.resultLiveData
            )
            // Each row gets its own listener, told its index 0, 1 or 2.
            llRepairGoods.setOnClickListener(AfterSalesTypeClickListener(this, 0))
            llExchangeGoods.setOnClickListener(AfterSalesTypeClickListener(this, 1))
            llReturnOfGoods.setOnClickListener(AfterSalesTypeClickListener(this, 2))
        }
        // Registers even when bundle is null; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onApplyAfterSuccess(event: ApplyAfterSalesSuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initViewModel() {
        viewModel.resultLiveData
            .observe(this, DispatchObserver(this, 1))
    }
}
