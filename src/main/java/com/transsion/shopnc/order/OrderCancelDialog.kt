/*
 * Shows a full-screen bottom dialog that lists cancel reasons and reports the chosen one to a
 * listener. onCreate dismisses right away when either the listener or the reasons are missing.
 * onViewCreated builds the list and wires the three buttons only when reasons exist. On confirm,
 * the adapter's selected position is looked up in the reasons and passed to the listener before
 * the dialog closes.
 */
package com.transsion.shopnc.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

/**
 * Both values live only in this instance and are not saved in arguments.
 */
class OrderCancelDialog(
    val listener: CancelReasonListener?,
    val reasons: List<CancelReasonBean>?
) : DialogFragment(), View.OnClickListener {
    val cache = linkedMapOf<Any, Any>()

    /**
     * The framework uses this constructor when it recreates the dialog, which leaves both values
     * null, so onCreate dismisses it.
     */
    constructor() : this(null, null)

    /**
     * Set only in onViewCreated, and only when reasons are present.
     */
    lateinit var adapter: OrderCancelReasonRvAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_order_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without reasons, no click listeners are attached, so onClick can never reach the
        // uninitialized adapter.
        val mReasons = reasons ?: return
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        adapter = OrderCancelReasonRvAdapter(mReasons)
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.ivDelete).setOnClickListener(this)
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(this)
        view.findViewById<View>(R.id.btn_ok).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists, so that the size and animation apply to it.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.bottomDialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null || reasons == null) {
            dismiss()
            return
        }
        // Applies to the dialog created after onCreate, so it must be set here and not later.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onClick(v: View) {
        val mReasons = reasons ?: return
        when (v.id) {
            R.id.ivDelete, R.id.btnCancel -> {
                dismiss()
            }
            R.id.btn_ok -> {
                // If no reason is selected or the position is out of range, getOrNull gives null:
                // nothing is reported, but the dialog still closes.
                mReasons.getOrNull(adapter.selectedPosition)?.let { listener?.showCancelReasons(it) }
                dismiss()
            }
        }
    }

}
