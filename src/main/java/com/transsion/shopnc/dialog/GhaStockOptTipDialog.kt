/*
 * Dialog fragment that shows a title and a scrollable body taken from the "title" and "content"
 * arguments, with a close icon that dismisses it. onCreate picks a title-less style, onCreateView
 * fills in the views, and onActivityCreated sets the width once the dialog window exists.
 */
package com.transsion.shopnc.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.egatee.store.R

class GhaStockOptTipDialog : DialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.also {
            val params = it.attributes
            val displayMetrics = resources.displayMetrics
            // Example: a screen 1080 pixels wide gives an 864-pixel dialog; the height is left as
            // the window already had it.
            params.width = (displayMetrics.widthPixels * 0.8f).toInt()
            it.attributes = params
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_gha_stock_opt_tip, container, false)
        val close = view.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        close.setOnClickListener {
            dismiss()
        }
        // Lets long content scroll inside the TextView.
        tvContent.movementMethod = ScrollingMovementMethod()
        // Missing arguments or keys show empty text instead of failing.
        val title = arguments?.getString("title") ?: ""
        tvTitle.text = title
        val content = arguments?.getString("content") ?: ""
        tvContent.text = content
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
