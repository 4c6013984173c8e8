/*
 * Screen for changing the account phone number. It shows the number passed in the "currentPhone"
 * extra. The input gets a hint and a length limit, both taken from EnvConfig.phoneLength. Back and
 * submit share ChangePhoneClickListener, told apart by the codes 0 and 1.
 */
package com.transsion.shopnc.chang

import android.text.InputFilter

import com.egatee.store.R
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.utils.ToastUtils

import app.account.change.ChangePhoneClickListener
import app.account.change.LoginTextWatcher

import kotlinx.android.synthetic.main.activity_change_phone.*

/**
 * 更改手机号
 */
class ChangePhoneNewActivity : GXNewBaseActivity() {
    val tag: String = "ChangePhoneNewActivity"
    /**
     * 新手机号
     */
    var newPhone = ""

    override fun getLayoutId(): Int = R.layout.activity_change_phone


    override fun initView() {
        // If the extra is absent, the field is left empty.
        tvCurrentPhone.text = intent.getStringExtra("currentPhone")
        tvChangePhone.setTitle(getString(R.string.change_phone))
        tvChangePhone.setMoreVisible(false)
        // EnvConfig.phoneLength feeds both the hint text and the length limit below, so the two always
        // agree.
        ToastUtils.setSmallHint(etNewPhone, resources!!.getString(R.string.hint_phone, EnvConfig.phoneLength))
        // Input beyond phoneLength characters is cut off as the user types or pastes.
        etNewPhone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(EnvConfig.phoneLength))
        tvChangePhone.setBackListener(ChangePhoneClickListener(this, 0))
        // Uses the same watcher class as the email screen, but with code 1 instead of 0.
        etNewPhone.addTextChangedListener(LoginTextWatcher(this, 1))
        btnChangePhone.setOnClickListener(ChangePhoneClickListener(this, 1))
    }
}
