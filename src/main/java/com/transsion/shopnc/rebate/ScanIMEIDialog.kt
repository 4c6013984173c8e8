/*
 * Shows a centered dialog with an IMEI input field, a close button, a confirm button and an error
 * row for a missing network. The target id and scan type are read from the "id" and "type"
 * arguments in onCreateView. onActivityCreated then wires both buttons to DialogClickListener,
 * clears the input and checks connectivity. Views are fetched through getCachedView, which caches
 * per hierarchy and is cleared in onDestroyView, and show removes the fragment before adding it
 * again.
 */
package com.transsion.shopnc.rebate

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.egatee.store.R
import com.transsion.shopnc.R as ShopncR
import utils.CacheSizeUtils

class ScanIMEIDialog : DialogFragment() {
    private val viewCache = mutableMapOf<Int, View>()
    lateinit var targetId: String
    lateinit var scanType: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Outside taps do not dismiss this dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            // These padding values are raw pixels, not dp.
            it.decorView.setPadding(18, 10, 18, 20)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        // Missing arguments become empty strings, so both lateinit fields are set once the view is
        // created; reading them before that throws.
        targetId = arguments?.getString("id").orEmpty()
        scanType = arguments?.getString("type").orEmpty()
        return inflater.inflate(R.layout.dialog_sacn_imei, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Clears the typed IMEI so a dialog shown again starts empty.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (getCachedView(ShopncR.id.etScanImei) as EditText).setText("")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (getCachedView(ShopncR.id.ivScanImeiClose) as ImageView).setOnClickListener(
            DialogClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        // The two buttons differ only in the int given to DialogClickListener: DEFAULT_VALUE (0)
        // for close and 1 for confirm.
        getCachedView(ShopncR.id.tvScanImeiConfirm)?.let {
            (it as TextView).setOnClickListener(DialogClickListener(this, 1))
        }
        (getCachedView(ShopncR.id.etScanImei) as EditText).setText(null)

        // Connectivity is checked only once, when the view is set up, not while the dialog stays
        // open.
        if (!CacheSizeUtils.isNetworkConnected(context)) {
            val tv = getCachedView(ShopncR.id.tvScanImeiError) as TextView
            tv.visibility = View.VISIBLE
            tv.text = getString(R.string.notice_nonet_toast)
        } else {
            (getCachedView(ShopncR.id.tvScanImeiError) as TextView).visibility = View.GONE
        }
    }

    fun setOnClickListener(listener: OnScanClickListener) {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A destroyed manager cannot take the fragment, so show does nothing in that case.
            if (manager.isDestroyed) {
                return
            }
            // Drop this dialog from the manager before adding it again
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            // super.show commits without allowing state loss, so after the state is saved it
            // throws IllegalStateException, and the catch turns that into a silent skip.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            //ignore;
        }
    }

    /**
     * Works like the lookup in RebateRuleDialog: only non-null views are cached, and null is
     * returned while no view exists.
     */
    fun getCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById<View>(viewId)
            if (view != null)
                viewCache[viewId] = view
        }
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
