package com.transsion.shopnc.order.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.egatee.store.R

/**
 * Asked before submitting when the shops of the order are paid in different ways: lists each
 * shop with the payment method chosen for it and the final amount; confirm submits the order.
 * Everything is held in constructor properties rather than in arguments, so the dialog keeps none
 * of it after the system recreates it; a recreated dialog closes itself.
 */
class OrderSummitTipDialog(
    private val finalAmount: String,
    private val groups: List<SellerGroup>,
    private val activity: OrderConfirmationActivity?
) : DialogFragment() {
    /**
     * A no-argument constructor lets the fragment be recreated; that instance has no shops or
     * activity, so onCreate closes it.
     */
    constructor() : this("", emptyList(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_order_summit_tip, container, false)
        val shops = view.findViewById<LinearLayout>(R.id.llSummitTipShops)
        for (group in groups) {
            val setting = activity?.sellerSettings?.firstOrNull { it?.sellerId == group.sellerId }
            val row = TextView(requireActivity())
            row.text = group.sellerShop + ": " + setting?.payTypeName
            shops.addView(row)
        }
        view.findViewById<TextView>(R.id.tvSummitTipAmount).text = finalAmount
        view.findViewById<View>(R.id.tvSummitTipCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvSummitTipConfirm).setOnClickListener {
            dismiss()
            activity?.submitOrder()
        }
        return view
    }
}
