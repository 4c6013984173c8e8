/*
 * Dialog listing the cart SKUs named in a pickup address's noStockSku and asking to confirm their
 * removal. onViewCreated filters cartSkus into RemoveProductAdapter and shows the address. On
 * confirm, it passes seller id, selected id, address and the filtered list to
 * callback.updateDeliveryType, then dismisses. Cancel only dismisses. Views are found through
 * getCachedView, whose cache must be emptied in onDestroyView.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.R as ShopR
import com.transsion.shopnc.cart.CartSKU

/**
 * Every argument is held in a constructor property rather than in arguments, so the dialog keeps
 * none of them after the system recreates it; a recreated dialog closes itself.
 */
class RemoveProductDialog(
    val sellerId: String,
    val goodsList: List<SelfPickUpAddress>?,
    val deliverMethodList: ArrayList<DeliveryMethod>,
    val selectedId: Int?,
    val cartSkus: List<com.transsion.shopnc.cart.CartSKU>?,
    val pickUpAddress: SelfPickUpAddress?,
    val callback: OrderConfirmCallback?
) : DialogFragment() {
    /**
     * A no-argument constructor lets the fragment be recreated; that instance has no pickup
     * address or callback, so onCreate closes it.
     */
    constructor() : this("", null, arrayListOf(), null, null, null, null)

    companion object {
        const val ZERO = 0
    }

    //reuse the views
    val viewCache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is set up here rather than in onCreateView's caller because dialog exists
        // only once the DialogFragment has created it.
        dialog?.setCanceledOnTouchOutside(true)
        val v = inflater.inflate(R.layout.dialog_remove_product, container, false)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            // A raw 50 px of side padding keeps the MATCH_PARENT-wide dialog off the screen edges
            // over the transparent background.
            it.decorView.setPadding(50, 0, 50, 0)
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the view just destroyed. Keeping them would make
        // getCachedView return stale views after the view is recreated.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = RemoveProductAdapter()
        with(getCachedView(ShopR.id.rvRemoveProduct) as RecyclerView) {
            layoutManager = LinearLayoutManager(this@RemoveProductDialog.context)
            this.adapter = adapter
        }
        pickUpAddress?.noStockSku?.forEach {
            val skuId = it.toLong()
            cartSkus?.filter { sku ->
                sku.id.toLong() == skuId
            }?.toMutableList()
        }

        // Keeps the cart SKUs whose productSkuId, as a Long, appears in noStockSku. It is null
        // when there is no pickup address or no noStockSku. The same list fills the adapter and is
        // later sent on confirm.
        val first = pickUpAddress?.noStockSku?.let { skuNos ->
            val skuToRemove = cartSkus?.filter { sku ->
                sku.productSkuId.toLong() in skuNos
            }
            adapter.setNewData(skuToRemove)
            skuToRemove
        }

        (getCachedView(ShopR.id.tvRemoveProductAddress) as TextView).text =
            getString(R.string.Address_) +
                "${pickUpAddress?.receiverDetailAddress} ${pickUpAddress?.areaName} ${pickUpAddress?.cityName} ${pickUpAddress?.provinceName}"
        (getCachedView(ShopR.id.tvRemoveProductCancel) as TextView).setOnClickListener {
            dismiss()
        }
        (getCachedView(ShopR.id.tvRemoveProductCConfirm) as TextView).setOnClickListener {
            // The callback gets exactly the rows shown in the list, so confirming removes what the
            // user saw.
            callback?.updateDeliveryType(sellerId, selectedId, pickUpAddress, first)
            dismiss()
        }
    }

    /**
     * Returns a view from the current fragment view and memoizes it by id. A miss, from an unknown
     * id or no view yet, returns null and is not cached, so a later call tries again.
     */
    fun getCachedView(resourceId: Int): View? {
        var viewById = viewCache[resourceId]
        if (viewById == null) {
            viewById = view?.findViewById(resourceId)
            if (viewById != null) viewCache[resourceId] = viewById
        }
        return viewById
    }

}
