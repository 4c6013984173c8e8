/*
 * Shows a bottom-sheet notice with a confirm button and a close icon. Each tap goes to
 * AttentionDialogClickListener with this fragment and a code: 0 for confirm, 1 for close. tipsText
 * must be set before the view is created to replace the default text. onStart stops the sheet from
 * being dismissed and clears the container background.
 */
package com.transsion.shopnc.member.account.devices

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.devices.AttentionDialogClickListener

class AttentionDialogFragment : BottomSheetDialogFragment() {

    var hasConfirmed: Boolean = false
    var tipsText: String = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so the custom theme applies to the dialog being
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.dialog_devices_attention, container, false)
        root.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(
            AttentionDialogClickListener(this,0)
        )
        root.findViewById<ImageView>(R.id.imClose).setOnClickListener(
            AttentionDialogClickListener(this,1)
        )
        // An empty tipsText falls back to the devices_attention_tips string resource.
        if (tipsText.isNotEmpty()) {
            root.findViewById<TextView>(R.id.tvTips).text = tipsText
        } else {
            root.findViewById<TextView>(R.id.tvTips).text = getString(R.string.devices_attention_tips)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setCanceledOnTouchOutside(false)


        // With both flags off, neither back nor an outside touch closes the sheet; only the click
        // listeners can.
        bottomSheetDialog.setCancelable(false)
        val bottomSheet =
            bottomSheetDialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

}
