/*
 * A dialog pinned to the bottom of the screen where the user picks a delivery method for one
 * seller. When method type 1 is chosen, the user can also pick a self pick-up address. Addresses
 * are shown in a one-column list and methods in a two-column grid. Each list's click handler
 * unmarks every other item, so at most one item per list is marked. Picking a method updates
 * selectedDeliveryType and shows or hides the address section. Confirm passes the seller id, the
 * chosen type and the marked address to selectionCallback, then dismisses the dialog.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

class ChooseDeliveryMethodDialog(
    val sellerId: String,
    val selfPickUpAddresses: List<SelfPickUpAddress>?,
    val deliverMethodList: ArrayList<DeliveryMethod>,
    var selectedDeliveryType: Int?,
    val extraOptions: List<com.transsion.shopnc.cart.CartSKU>?,
    val selectionCallback: OrderConfirmCallback?
) : DialogFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var rvSelfPickUpAddress: RecyclerView
    lateinit var tvSelfPickUp: TextView
    lateinit var tvConfirmDeliveryMethod: TextView
    lateinit var rvDeliveryMethod: RecyclerView
    lateinit var ivClose: ImageView

    /**
     * The fragment framework needs a no-arg constructor to recreate the dialog. A recreated
     * instance has empty lists and a null callback, so onCreate closes it.
     */
    constructor() : this("", null, ArrayList(), null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCanceledOnTouchOutside(true)
        val rootView = inflater.inflate(R.layout.dialog_choose_delivery_method, container, false)
        val window = dialog?.window
        // The window can be null, so styling is skipped when it is missing. Zero decor padding
        // together with a MATCH_PARENT width lets the sheet reach both screen edges, anchored at
        // the bottom.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
        tvSelfPickUp = rootView.findViewById(R.id.tvSelfPickUp)
        rvSelfPickUpAddress = rootView.findViewById(R.id.rvSelfPickUpAddress)
        rvDeliveryMethod = rootView.findViewById(R.id.rvDeliveryMethod)
        ivClose = rootView.findViewById(R.id.ivClose)
        tvConfirmDeliveryMethod = rootView.findViewById(R.id.tvConfirmDeliveryMethod)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selfPickAdapter = SelfPickAdapter()
        rvSelfPickUpAddress.layoutManager = LinearLayoutManager(context)
        rvSelfPickUpAddress.adapter = selfPickAdapter
        // Single choice: clicking position 2 of four rows marks row 2 and unmarks rows 0, 1 and 3,
        // then redraws the whole list.
        selfPickAdapter.setOnItemClickListener { _, _, position ->
            selfPickAdapter.data.forEachIndexed { index, item -> (item as SelfPickUpAddress).isSelect = index == position }
            selfPickAdapter.notifyDataSetChanged()
        }
        // This adapter stores its items as Any, so the addresses are copied into a
        // MutableList<Any> and cast back to SelfPickUpAddress when read.
        selfPickAdapter.setNewData(selfPickUpAddresses?.toMutableList<Any>())

        val deliveryMethodAdapter = DeliveryMethodAdapter()
        rvDeliveryMethod.layoutManager = GridLayoutManager(context, 2)
        rvDeliveryMethod.adapter = deliveryMethodAdapter
        deliveryMethodAdapter.setOnItemClickListener { _, _, position ->
            val method = deliveryMethodAdapter.getItem(position) ?: return@setOnItemClickListener
            // Items are compared by identity, so only the clicked object is marked, even when
            // another entry has equal fields.
            deliveryMethodAdapter.data.forEach { it.isSelect = it === method }
            deliveryMethodAdapter.notifyDataSetChanged()
            // Only type 1 shows the pick-up section. Hiding it does not unmark an address, and
            // confirm still sends whichever address is marked.
            selectedDeliveryType = method.deliveryType
            val visibility = if (selectedDeliveryType == 1) View.VISIBLE else View.GONE
            tvSelfPickUp.visibility = visibility
            rvSelfPickUpAddress.visibility = visibility
        }
        // Preselects the method whose type equals the incoming one. A null incoming type matches
        // only methods whose deliveryType is also null.
        for (method in deliverMethodList) {
            method.isSelect = method.deliveryType == selectedDeliveryType
        }
        deliveryMethodAdapter.setNewData(deliverMethodList)

        // Self pick-up addresses are only shown for delivery type 1
        if (selectedDeliveryType != 1) {
            tvSelfPickUp.visibility = View.GONE
            rvSelfPickUpAddress.visibility = View.GONE
        } else {
            tvSelfPickUp.visibility = View.VISIBLE
            rvSelfPickUpAddress.visibility = View.VISIBLE
        }
        ivClose.setOnClickListener { dismiss() }
        tvConfirmDeliveryMethod.setOnClickListener {
            // Takes the first marked address, or null when none is marked. Rows with isSelect null
            // count as unmarked.
            val selfPick = selfPickAdapter.data.firstOrNull { (it as SelfPickUpAddress).isSelect == true } as SelfPickUpAddress?
            selectionCallback?.updateDeliveryType(sellerId, selectedDeliveryType, selfPick, null)
            dismiss()
        }
    }
}
