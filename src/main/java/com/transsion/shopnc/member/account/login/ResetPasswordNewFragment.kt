/*
 * Shows the new-password step of a reset and handles the server reply. The fragment observes
 * logoutResult on the activity-scoped LoginViewModel. Each emitted result goes to
 * onResetPasswordResponse, which acts only while resetRequested is true. On code 1 it sets the
 * model's pageType to 2.
 */
package com.transsion.shopnc.member.account.login

import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentResetPasswordNewBinding
import com.transsion.shopnc.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_reset_password_new.*
import app.account.change.LoginTextWatcher
import app.account.listeners.CheckedChangeListener
import tracking.AthenaTracker
import okhttp3.ResponseBody
import org.json.JSONObject

class ResetPasswordNewFragment :
    BaseMVVMFragment<LoginViewModel, FragmentResetPasswordNewBinding>() {
    /**
     * Read by onResetPasswordResponse to decide whether to act; initView clears it each time the
     * view is set up.
     */
    var resetRequested: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0;

        // Handles the reset-password response; only acts once a reset was requested.
        fun onResetPasswordResponse(
            fragment: ResetPasswordNewFragment,
            model: LoginViewModel,
            result: ApiResult<ResponseBody>
        ) {
            if (fragment.resetRequested) {
                // string() consumes the body, which OkHttp lets be read only once.
                result.data?.let { response ->
                    val jsonObject = JSONObject(response.string())
                    // optInt gives 0 and optString an empty string for missing keys, so a reply
                    // without code never counts as success.
                    val code = jsonObject.optInt("code")
                    val msg = jsonObject.optString("msg")
                    ResetPasswordAthenaHelper.resetPwdNextClick(msg)
                    ToastUtils.showToast(msg)
                    if (code == 1) {
                        ResetPasswordAthenaHelper.resetPwdNextClick("Success")
                        model.pageType.value = 2
                    }
                }
                // Checked apart from the data branch, so an error message is tracked even when no
                // body arrived.
                result.errorMsg?.let { data ->
                    ResetPasswordAthenaHelper.resetPwdNextClick(data)
                }
            }
        }
    }

    override fun getLayoutId3() = R.layout.fragment_reset_password_new

    override fun initView() {
        binding.apply {
            fragment = this@ResetPasswordNewFragment
        }
        AthenaTracker.track("reset password", "RepwdconfirmExposure", null)
        etResetPassword.addTextChangedListener(LoginTextWatcher(this, 8))
        cbResetShowPassword.setOnCheckedChangeListener(CheckedChangeListener(this, 5))
        this.resetRequested = false
    }

    override fun onViewReady() {
        // Scoped to the activity, so fragments of that activity share this model and its results.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        viewModel.apply {
            logoutResult.observe(viewLifecycleOwner) {
                onResetPasswordResponse(this@ResetPasswordNewFragment, this, it as ApiResult<ResponseBody>)
            }
        }
    }
}
