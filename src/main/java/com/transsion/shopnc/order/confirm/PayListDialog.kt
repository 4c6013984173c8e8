package com.transsion.shopnc.order.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.event.PayListCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

/**
 * Bottom list of a seller's payment methods at checkout. The picked method becomes the default
 * one and goes to the callback, which updates the row and the seller's settings.
 */
class PayListDialog(
    private val payList: List<PayType>? = null,
    private val callback: PayListCallback? = null
) : DialogFragment(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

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

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        dismiss()
        val list = payList ?: return
        for (i in list.indices) {
            list[i].isDefault = i == position
        }
        callback?.onPayTypeSelected(list[position])
    }

    override fun onStart() {
        super.onStart()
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
        val adapter = PayTypeAdapter(list)
        recyclerView.adapter = adapter
        adapter.onItemClickListener = this
    }

    private class PayTypeAdapter(list: List<PayType>) :
        BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_invoice_content_type_list, list) {
        override fun convert(holder: BaseViewHolder, item: PayType) {
            holder.setText(R.id.tvName, item.methodName)
        }
    }
}
