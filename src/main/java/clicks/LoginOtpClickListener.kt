/*
 * Turns clicks on the OTP/password login screen into fragment and LoginViewModel state changes,
 * tracking events and network calls. The toggle and the submit are linked through tabIndex: the
 * toggle writes 0 or 2, and the submit acts only when it reads 2.
 */
package clicks

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.egatee.store.R
import com.transsion.shopnc.R.id as ShopIds
import com.transsion.shopnc.member.account.login.LoginOtpFragment
import com.transsion.shopnc.member.account.login.LoginRequestBody
import com.transsion.shopnc.member.account.login.LoginViewModel
import app.account.phone.OrderNavigator
import app.util2.LoginNavigator
import config.ApiConfig
import config.AppConfig
import tracking.AthenaTracker

/**
 * OnClickListener for [LoginOtpFragment].
 *
 * Dispatches click events for the OTP-password login screen:
 * - Back button
 * - OTP/Password tab toggle (viewSelectWithOpt)
 * - Password login submit (tvLoginOptNewContinue)
 * - Forgot password navigation (tvLoginOptForgotPassword)
 * - Resend SMS code (tvSendCodeAgain)
 * - User Agreement link (tvUserAgreement) — opened via LoginNavigator.
 */
class LoginOtpClickListener : View.OnClickListener {

    lateinit var fragment: LoginOtpFragment

    override fun onClick(view: View) {
        val f = fragment
        // Click ids are matched against the app's R.id, while views inside the fragment are looked
        // up through ShopIds. An id that matches no branch is ignored.
        when (view.id) {
            R.id.ivLoginOtpBack -> f.activity?.onBackPressed()

            R.id.viewSelectWithOpt -> {
                // The tab toggle does nothing while smsCodeSwitch is false.
                if (AppConfig.smsCodeSwitch) {
                    // Toggle group visibility: if password group is visible, switch to OTP mode
                    if ((f.requireView().findViewById<View>(ShopIds.groupOtpPassWord) as Group).visibility == View.VISIBLE) {
                        val remaining = f.countDownMillis
                        // dataLoaded is true only while a countdown is in progress. For example,
                        // 50000 remaining gives true, while 0 or exactly 120200 gives false;
                        // 120200 is also the value the resend branch writes into remainingMillis.
                        f.dataLoaded = remaining != 120200L && remaining > 0
                        AthenaTracker.track("LoginNewUser", "LoginOlduserPwdOTPloginClick", null)
                        (f.viewModel as LoginViewModel).tabIndex.setValue(0)
                        f.updateLoginMode(0)
                    } else {
                        AthenaTracker.track("LoginOldUser", "LoginOlduserPasswordClick", null)
                        (f.viewModel as LoginViewModel).tabIndex.setValue(2)
                        f.updateLoginMode(2)
                    }
                }
            }

            R.id.tvLoginOptForgotPassword -> {
                AthenaTracker.track("LoginNewUser", "LoginOlduserPwdforgotClick", null)
                (f.viewModel as LoginViewModel).pageType.setValue(3)
            }

            R.id.tvUserAgreement -> {
                LoginNavigator.openUrl(f.activity, ApiConfig.getUserAgreementUrl())
            }

            R.id.tvSendCodeAgain -> {
                // isClickAllowed gates repeated taps, and a blocked tap leaves the timer and the
                // resend view untouched.
                if (ApiConfig.isClickAllowed()) {
                    // The timer restarts before the SMS request is sent. The resend view is then
                    // disabled and made unclickable, and nothing in this listener turns it back
                    // on.
                    f.remainingMillis = 120200L
                    f.startCountDown()
                    // The fragment's phoneNumber takes priority over the view model's account. If
                    // both are null, an empty string is sent.
                    val phone = f.phoneNumber ?: (f.viewModel as LoginViewModel).account.getValue()
                    f.sendVerificationSms(phone ?: "")
                    (f.requireView().findViewById<View>(ShopIds.tvSendCodeAgain) as TextView).isEnabled = false
                    (f.requireView().findViewById<View>(ShopIds.tvSendCodeAgain) as TextView).isClickable = false
                }
            }

            R.id.tvLoginOptNewContinue -> {
                // Submitting does nothing unless tabIndex is 2, the value the toggle writes when
                // switching to password mode. validateInput then decides whether the typed
                // password is acceptable.
                if ((f.viewModel as LoginViewModel).tabIndex.getValue() == 2) {
                    val password = (f.requireView().findViewById<View>(ShopIds.etLoginOptPassword) as EditText).text.toString()
                    if (f.validateInput(password)) {
                        val clientId = AppConfig.countryId
                        val phone = f.phoneNumber ?: (f.viewModel as LoginViewModel).account.getValue()
                        val encodedPassword = OrderNavigator.encodePassword(password)
                        val googleAdsId = f.googleAdsId
                        // A null countryId or phone is sent as an empty string, and no request is
                        // made when viewModel2 is null.
                        val requestBody = LoginRequestBody(clientId ?: "", phone ?: "", 1, encodedPassword, googleAdsId)
                        f.viewModel2?.login(requestBody)
                    }
                }
            }
        }
    }
}
