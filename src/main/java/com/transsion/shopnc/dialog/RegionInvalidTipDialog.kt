/*
 * Non-cancelable dialog that shows an area name and optional goods text from its arguments and can
 * open SelectAreaLevel1. onCreateView decides which views appear and fills them, and
 * onActivityCreated sets the width to 80% of the screen once the window exists. onClick handles
 * both controls: close only dismisses, while confirm dismisses and then opens SelectAreaLevel1.
 */
package com.transsion.shopnc.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.member.SelectAreaLevel1

class RegionInvalidTipDialog : DialogFragment(), View.OnClickListener {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.also {
            val params = it.attributes
            val displayMetrics = resources.displayMetrics
            params.width = (displayMetrics.widthPixels * 0.8f).toInt()
            it.attributes = params
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_region_invalid_tip, container, false)
        // With no arguments the confirm button is shown and active; with arguments it appears only
        // when "showChangeBtn" is true and is hidden otherwise.
        if (arguments == null || arguments!!.getBoolean("showChangeBtn")) {
            view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        } else {
            view.findViewById<TextView>(R.id.tv_confirm).visibility = View.GONE
        }
        val goods = arguments?.getString("goods", "")
        // The goods line becomes visible only for a non-empty string, and it scrolls when the text
        // is long.
        if (!TextUtils.isEmpty(goods)) {
            view.findViewById<TextView>(R.id.tv_goods_name).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_goods_name).text = goods
            view.findViewById<TextView>(R.id.tv_goods_name).movementMethod = ScrollingMovementMethod.getInstance()
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        arguments?.also {
            it.getString("area")?.let { area->
                view.findViewById<TextView>(R.id.tvAddressName).text = area
            }
        }

        // Back presses and outside taps cannot dismiss the dialog, so the close icon or the
        // confirm button is the only way out.
        isCancelable = false
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                dismiss()
                val intent = Intent(activity, SelectAreaLevel1::class.java)
                // The activity is opened with show_tip set to true, and request code 10001
                // identifies this launch when a result is delivered.
                intent.putExtra("show_tip", true)
                startActivityForResult(intent, 10001)
            }
            R.id.ivClose -> {
                dismiss()
            }
        }
    }
}
