/*
 * Shows a bottom sheet for writing a reply. The caller sets message before showing, and it is
 * loaded as a circle-cropped header image. The input field takes focus and the keyboard is asked
 * to stay visible. Tapping send hands an ActionClickListener this fragment and a Ref that wraps
 * the input field.
 */
package com.transsion.shopnc.goods.review

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import app.click.ActionClickListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.egatee.store.R
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref

class WriteReplyDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val ZERO = 0
    }

    var listener: ReplyCallback? = null
    var message: String? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog builds the dialog, because the theme is
        // read there; ZERO is DialogFragment's STYLE_NORMAL.
        setStyle(ZERO, R.style.VerifyCodeDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        var view = inflater.inflate(R.layout.dialog_write_reply_layout, container, false)
        var imageView: ImageView = view.findViewById(R.id.imHeader)
        var et_edtext: EditText = view.findViewById(R.id.etReply)
        var img_send: ImageView = view.findViewById(R.id.imSend)

        // Both the loading placeholder and the failure image are account_profile, so a null or
        // broken message still shows a round profile picture.
        var options = RequestOptions().placeholder(R.mipmap.account_profile)
            .error(R.mipmap.account_profile).circleCrop()
        val requestBuilder = ImageLoader.from(requireContext()).load(message)
        requestBuilder.applyOptions(options)
        requestBuilder.into(imageView)

        et_edtext.setFocusable(true)
        et_edtext.requestFocus()
        // This changes the host activity's window rather than the dialog's, asking for the
        // keyboard to stay shown while the field has focus.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        // 发送按钮通过引用读取输入框
        val etReplyRef = Ref.ObjectRef<EditText>()
        // The Ref holds the EditText itself, not its text, so whatever reads it at click time sees
        // what was typed by then.
        etReplyRef.element = et_edtext
        img_send.setOnClickListener(ActionClickListener(8, etReplyRef, this))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

}
