/*
 * Dialog fragment that shows one tappable image and a close icon. onCreateView makes the window
 * transparent, unpadded, full width and centred, and lets taps outside cancel it.
 * onActivityCreated runs after the layout exists; it loads the image named by the "LuckyDrawImg"
 * argument and wires the clicks. A tap on the image goes to the listener given through
 * setOnClickListener.
 */
package com.transsion.shopnc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import kotlinx.android.synthetic.main.dialog_lucky_draw.*
import app.luckydraw.LuckyDrawListener

class LuckyDrawDialog : DialogFragment() {
    private var clickListener: LuckyDrawListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing is loaded when the argument is missing; the same resource serves as the
        // placeholder and as the error image.
        arguments?.getString("LuckyDrawImg")?.let {
            a_2.k(ivBackground, it,
                RequestOptions()
                    .placeholder(R.mipmap.product_background_flow)
                    .error(R.mipmap.product_background_flow), ivBackground)
        }
        ivClose.setOnClickListener { dismiss() }
        // If no listener has been set, tapping the image does nothing.
        ivBackground.setOnClickListener { clickListener?.onClick() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_lucky_draw, container, false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            // The decor padding is cleared so that the MATCH_PARENT width below is not inset by
            // the window's own padding.
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces any earlier listener, so only the last one set receives taps.
     */
    fun setOnClickListener(listener: LuckyDrawListener) {
        clickListener = listener
    }
}
