package clicks

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.R.id as ShopIds
import com.transsion.shopnc.member.account.login.LoginSMSRequestBody
import com.transsion.shopnc.member.account.login.ResetPinFragment
import com.transsion.shopnc.member.account.login.SendSMSJSON
import config.ApiConfig
import config.AppConfig
import unnamed.StringUtils

/**
 * OnClickListener for [ResetPinFragment].
 *
 * Handles three actions:
 *  - Back button (ivResetPinBack) → activity.onBackPressed()
 *  - Next button (tvResetPinNext) → collect phone + OTP input, validate, then
 *    call loginWithSms()
 *  - Send Code button (tvResetPinSendCode) → validate phone, then call
 *    sendSmsCode() to request the OTP
 */
class ResetPinClickListener : View.OnClickListener {

    lateinit var fragment: ResetPinFragment

    override fun onClick(view: View) {
        val f = fragment
        val id = view.id
        // The branches are exclusive, so back needs no early return.
        if (id == R.id.ivResetPinBack) {
            f.activity?.onBackPressed()
        } else if (id == R.id.tvResetPinNext) {
            // Next button: validate form then submit login-with-SMS request
            val phoneNumber = (f.findCachedView(ShopIds.etResetPinNumber) as TextView).text.toString()
            val otpCode = (f.findCachedView(ShopIds.etResetPinSMSCode) as EditText).text.toString()
            // Mode 0 checks the phone number together with the OTP.
            if (f.validateInputs(0, phoneNumber, otpCode)) {
                // pendingCode is stored first and read back below. It is non-null here, so the
                // fallback to "" is never used.
                f.pendingCode = otpCode
                // A null accountHint is sent as "".
                val requestBody = LoginSMSRequestBody(
                    AppConfig.countryId ?: "",
                    phoneNumber,
                    f.pendingCode ?: "",
                    f.accountHint ?: "",
                    f.googleAdsId,
                    Build.MODEL,
                    0
                )
                // With viewModel null nothing is sent, even though pendingCode is already set.
                f.viewModel?.loginWithSms(requestBody)
            }
        } else if (id == R.id.tvResetPinSendCode) {
            // Send Code button: validate phone, then trigger SMS send
            val phoneNumber = (f.findCachedView(ShopIds.etResetPinNumber) as TextView).text.toString()
            // Validation runs first. codeSent is set only when both validation and canProceed
            // pass.
            if (f.validateInputs(1, phoneNumber, "") && ApiConfig.isClickAllowed()) {
                f.isCodeSent = true
                // The country prefix goes ahead of the typed number.
                val fullNumber = StringUtils.appendStrings(StringBuilder(), AppConfig.countryPrefix, phoneNumber)
                val json = SendSMSJSON(fullNumber, "4", 0)
                f.viewModel?.sendSmsCode(json)
            }
        }
    }
}
