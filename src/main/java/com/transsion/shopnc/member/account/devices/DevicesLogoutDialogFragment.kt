/*
 * Shows a bottom sheet asking to log out a device. Taps on logout and cancel go to
 * DevicesLogoutClickListener with codes 0 and 1. The caller supplies the DevicesLogoutData through
 * setData or setListener, which both assign the same field. Listeners can read it back from
 * listener.
 */
package com.transsion.shopnc.member.account.devices

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.devices.DevicesLogoutClickListener
import app.devices.DevicesLogoutData

 class DevicesLogoutDialogFragment : BottomSheetDialogFragment() {

    /**
     * Readable from outside but set only through setData or setListener.
     */
    var listener: DevicesLogoutData? = null
        private set
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Style must be set before super creates the dialog for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.dialog_devices_logout_layout, container, false)
        root.findViewById<TextView>(R.id.tvLogout).setOnClickListener(
            DevicesLogoutClickListener(this,0)
        )
        root.findViewById<TextView>(R.id.tvCancel).setOnClickListener(
            DevicesLogoutClickListener(this,1)
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

     fun setData(listener: DevicesLogoutData?) {
        this.listener = listener
    }

    fun setListener(listener: DevicesLogoutData?) {
        this.listener = listener
    }
}
