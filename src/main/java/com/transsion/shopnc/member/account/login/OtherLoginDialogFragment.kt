/*
 * Shows a non-cancellable agreement dialog with a facebook or google image, chosen from the
 * login_type argument. Its agreement, cancel and continue text views each send clicks to a
 * LoginDialogClickListener built with this fragment and the index 0, 1 or 2.
 */
package com.transsion.shopnc.member.account.login

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.egatee.store.R

/**
 * 用户选择进入三方登录页面之后
 */
class OtherLoginDialogFragment : DialogFragment() {


    var onDismissCallback: (() -> Unit)? = null

    companion object {
        const val DEFAULT_LOGIN_TYPE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate. It removes
        // the title bar and applies R.style.Dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps no longer dismiss the dialog, so only code can close it.
        setCancelable(false)
        val loginType = arguments?.getInt("login_type", DEFAULT_LOGIN_TYPE)
        val view = inflater.inflate(R.layout.dialog_other_login_agreement, container, false)
        val ivOtherLogin = view.findViewById<ImageView>(R.id.ivOtherLogin)
        // With no arguments bundle, loginType is null and null != 0 holds, so the facebook image
        // shows. Only an explicit 0 or a missing key gives the google image.
        if(loginType!=0){//facebook
            ivOtherLogin.setImageResource(R.mipmap.image_dialog_facebook)
        }else{//google
            ivOtherLogin.setImageResource(R.mipmap.image_dialog_google)
        }
        //用户协议
        val tvUserAgreement = view.findViewById<TextView>(R.id.tvUserAgreement)
        //cancel
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        //continue
        val tvContinue = view.findViewById<TextView>(R.id.tvContinue)

        //添加下划线
        tvUserAgreement.paintFlags = tvUserAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvUserAgreement.setOnClickListener(LoginDialogClickListener(this, 0))
        tvCancel.setOnClickListener(LoginDialogClickListener(this, 1))
        tvContinue.setOnClickListener(LoginDialogClickListener(this, 2))
        return view
    }
}
