/*
 * Screen for changing the account email. It shows the current email passed in the "currentEmail"
 * extra and sets the title, the hint and listeners. Back and submit share
 * ChangeEmailClickListener, told apart by the codes 0 and 1. The input is watched by
 * LoginTextWatcher with code 0.
 */
package com.transsion.shopnc.chang

import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.utils.ToastUtils

import app.account.change.ChangeEmailClickListener
import app.account.change.LoginTextWatcher

import kotlinx.android.synthetic.main.activity_change_email.*

class ChangeEmailNewActivity : GXNewBaseActivity() {
    val tag: String = "ChangeEmailNewActivity"
    /**
     * 新邮箱
     */
    var newEmail = ""

    override fun getLayoutId(): Int = R.layout.activity_change_email


    override fun initView() {
        tvCurrentEmail.text = intent.getStringExtra("currentEmail")
        tvChangeEmail.setTitle(getString(R.string.change_email))
        tvChangeEmail.setMoreVisible(false)
        ToastUtils.setSmallHint(etNewEmail, resources.getString(R.string.hint_email))
        tvChangeEmail.setBackListener(ChangeEmailClickListener(this, 0))
        etNewEmail.addTextChangedListener(LoginTextWatcher(this, 0))
        btnChangeEmail.setOnClickListener(ChangeEmailClickListener(this, 1))
    }
}
