/*
 * Takes its list and callback only through the constructor and shows the list as a full-width
 * bottom sheet. Picking a method does not close it; the choice is reported only when the dialog
 * closes. The cancel button is routed through onClick like any view given this listener.
 */
package com.transsion.shopnc.order.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.event.PayListCallback
import com.egatee.store.R

/**
 * Bottom list of a seller's payment methods at checkout. A tap on a method makes it the default
 * one (PayListAdapter); when the list closes, the default method goes to the callback, which
 * updates the row and the seller's settings.
 */
class PayListDialog(
    private val payList: List<PayType>? = null,
    private val callback: PayListCallback? = null
) : DialogFragment(), View.OnClickListener {

    override fun onClick(v: View) {
        if (v.id == R.id.tv_cancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pay_list, container, false)
    }

    override fun onStart() {
        super.onStart()
        // There is no window before the dialog exists; in that case the layout and animation are
        // left as they are.
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setWindowAnimations(R.style.bottomDialogAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the system without its list, the dialog has nothing to offer and closes.
        val list = payList ?: return dismiss()
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // toMutableList copies the list but not the PayType objects, so defaults set by the
        // adapter are seen in payList when the dialog closes.
        recyclerView.adapter = PayListAdapter(list.toMutableList())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every close, cancel included. The first default method is reported even if it
        // did not change; with none marked, the callback is not called.
        payList?.firstOrNull { it.isDefault }?.let { callback?.onPayTypeSelected(it) }
    }
}
