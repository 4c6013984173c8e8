/*
 * Bottom sheet that lists after-sales reasons, taken from the batchItems of the host
 * ApplyAfterSalesActivity. onCreateView inflates the layout, binds those items to an
 * OrderCancelReasonAdapter in a vertical list, and wires a ReasonItemClickListener for row taps
 * and a ClickDispatcher for the confirm button. onStart clears the background of the sheet
 * container so the layout's own background shows. The dialog must be shown from an
 * ApplyAfterSalesActivity, because the host activity is cast without a check.
 */
package com.transsion.shopnc.aftersale.apply

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.transsion.shopnc.order.OrderCancelReasonAdapter
import app.aftersale.listener.ItemChildClickListener
import listener.ReasonItemClickListener
import app.observer.ClickDispatcher

class AfterSalesReasonListDialog : BottomSheetDialogFragment() {

    /**
     * Created on first use and cleared in onDestroyView, so its entries don't outlive the view.
     */
    private val cache by lazy {
        mutableMapOf<Any, Any>()
    }
    var onItemChildClickListener: ItemChildClickListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_after_sales_reason, container, false)

        // Throws if the fragment is detached or its host is a different activity type.
        val act = activity as ApplyAfterSalesActivity
        val batchReturnItems = act.batchItems

        val rvAfterSalesReason = view.findViewById<RecyclerView>(R.id.rvAfterSalesReason)
        val tvAfterSalesConfirm = view.findViewById<TextView>(R.id.tvAfterSalesConfirm)

        rvAfterSalesReason.layoutManager =
            LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        val adapter = OrderCancelReasonAdapter()
        rvAfterSalesReason.adapter = adapter
        adapter.setNewData(batchReturnItems)

        // The listener and the confirm dispatcher get the same batchReturnItems reference that was
        // passed to the adapter.
        adapter.setOnItemClickListener(ReasonItemClickListener(0, batchReturnItems, adapter))
        tvAfterSalesConfirm.setOnClickListener(
            ClickDispatcher(batchReturnItems, 1, this, tvAfterSalesConfirm)
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal =
            dialog.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The transparent container lets the inflated layout's own shape show through; this step
        // is skipped if the sheet view isn't found.
        bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)
    }

    fun setOnItemSingleChildClickListener(onItemChildClickListener: ItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener
    }
}
