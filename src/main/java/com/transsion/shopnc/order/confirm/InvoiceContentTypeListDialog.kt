/*
 * Full-screen bottom dialog that lists invoice content types and hands the tapped one to the host.
 * The list and host come in through the constructor. When the fragment is recreated through the
 * no-argument constructor that Kotlin makes from the defaults, both are null, so the dialog closes
 * itself on view creation. The cancel button only dismisses.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R

class InvoiceContentTypeListDialog(
    private val host: InvoiceManagerHost? = null,
    private val contentTypes: List<InvoiceContentTypeBean>? = null
) : DialogFragment(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private val itemCache: LinkedHashMap<Any, Any> = LinkedHashMap()

    override fun onClick(v: View) {
        if (v.id == R.id.tv_cancel) {
            dismiss()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the payment list layout, which must hold tv_cancel and rv_list.
        return inflater.inflate(R.layout.dialog_pay_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemCache.clear()
    }

    /**
     * The adapter was built from this same list, so position indexes it directly. The dialog
     * closes before the host is told, and it still closes when no list or host is set.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        dismiss()
        contentTypes ?: return
        host?.onSelectContentType(contentTypes[position])
    }

    override fun onStart() {
        super.onStart()
        // Before a dialog window exists, the default size and animation stay.
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setWindowAnimations(R.style.bottomDialogAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without content types there is nothing to show, so the dialog closes, and the return on
        // the next line skips the setup.
        contentTypes ?: dismiss()
        val contentTypes2 = contentTypes ?: return
        view.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        val adapter: InvoiceContentTypeListAdapter = InvoiceContentTypeListAdapter(contentTypes2)
        recyclerView.adapter = adapter
        adapter.onItemClickListener = this
    }
}
