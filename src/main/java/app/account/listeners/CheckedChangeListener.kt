/*
 * Routes checkbox changes from several account and login screens through one listener, where kind
 * picks the screen and the fragment is cast to that screen's type. Kind 0 toggles hidden wallet
 * amounts. Kind 3 can start an SMS login or a code check. Kinds 1, 4 and all others switch a
 * password field between masked and plain text. Each instance serves one fragment, so the kind
 * passed in must match its class or the cast throws ClassCastException.
 */
package app.account.listeners

import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.egatee.store.R.id as IdRes
import com.transsion.shopnc.R
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.member.account.login.LoginFragment
import com.transsion.shopnc.member.account.login.LoginNewFragment
import com.transsion.shopnc.member.account.login.LoginOtpFragment
import com.transsion.shopnc.member.account.login.LoginSMSRequestBody
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.RegisterFragment
import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment
import com.transsion.shopnc.member.account.login.VerifySMSCodeRequestBody
import config.AppConfig

// kind selects which fragment the checked button belongs to
class CheckedChangeListener(private val fragment: Fragment, private val kind: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {

        when(kind){
            0->{
                // Stored inverted: a checked button means amounts are shown, so amountHidden
                // becomes false before the fragment redraws them.
                AppConfig.amountHidden = !z
                val accountFragment = fragment as AccountFragment
                accountFragment.refreshWalletAmounts()
            }
            1->{
                val loginFragment = fragment as LoginFragment
                when (button.id) {
                    IdRes.cbFragmentShowPassword -> {
                        // Checked applies PasswordTransformationMethod, which masks the text;
                        // unchecked shows it through HideReturnsTransformationMethod.
                        loginFragment.requireView().findViewById<EditText>(R.id.etLoginNewPassword).transformationMethod = if (z) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                        // Moves the cursor to the end of the field after the transformation swap;
                        // the view is looked up again each time, and requireView throws if the
                        // fragment has no view.
                        loginFragment.requireView().findViewById<EditText>(R.id.etLoginNewPassword).setSelection(loginFragment.requireView().findViewById<EditText>(R.id.etLoginNewPassword).length())
                    }
                }
            }
            2->{
                val loginNewFragment = fragment as LoginNewFragment
                // Hands the event to the fragment's own listener; if that field is null, the
                // change is ignored.
                loginNewFragment.checkedChangeListener?.onCheckedChanged(button, z)
            }
            3->{
                val loginOtpFragment = fragment as LoginOtpFragment
                when (button.id) {
                    // Only checking the box acts; unchecking it sends nothing.
                    IdRes.cbLoginOtpUserAgreement -> if (z) {

                        // A null pendingValue is validated as an empty string, so no request goes
                        // out unless validateInput accepts it.
                        if(loginOtpFragment.validateInput(code = loginOtpFragment.pendingValue?:"")){
                            // With the agreement ticked, a full SMS login is sent; otherwise the
                            // code is only verified. The phone falls back to the view model's
                            // account value, then to an empty string.
                            if ((loginOtpFragment.viewModel as LoginViewModel).agreementChecked.value == true) {
                                val requestBody= LoginSMSRequestBody(AppConfig.countryId ?: "", loginOtpFragment.phoneNumber?:(loginOtpFragment.viewModel as LoginViewModel).account.value ?: "", (loginOtpFragment.pendingValue?:""), (loginOtpFragment.randomCode?:""), loginOtpFragment.googleAdsId, Build.MODEL)
                                // If viewModel2 is null, no request is made.
                                loginOtpFragment.viewModel2?.loginWithSms(requestBody)
                            } else {
                                val requestBody= VerifySMSCodeRequestBody(loginOtpFragment.phoneNumber, loginOtpFragment.randomCode, loginOtpFragment.pendingValue)
                                loginOtpFragment.viewModel2?.verifySmsCode(requestBody)
                            }
                        }
                    }
                    IdRes.cbOtpShowPassword->{
                        loginOtpFragment.requireView().findViewById<EditText>(R.id.etLoginOptPassword).transformationMethod = if (z) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                        loginOtpFragment.requireView().findViewById<EditText>(R.id.etLoginOptPassword).setSelection(loginOtpFragment.requireView().findViewById<EditText>(R.id.etLoginOptPassword).length())
                    }
                }

            }
            4->{
                val loginFragment = fragment as RegisterFragment
                when (button.id) {
                    IdRes.cbNewFragmentShowPassword -> {
                        loginFragment.requireView().findViewById<EditText>(R.id.etNewFragmentPassword).transformationMethod = if (z) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                        loginFragment.requireView().findViewById<EditText>(R.id.etNewFragmentPassword).setSelection(loginFragment.requireView().findViewById<EditText>(R.id.etNewFragmentPassword).length())
                    }
                }
            }
            else->{
                // Any kind other than 0 to 4 lands here, so it assumes a ResetPasswordNewFragment.
                val loginFragment = fragment as ResetPasswordNewFragment
                when (button.id) {
                    IdRes.cbResetShowPassword -> {
                        loginFragment.requireView().findViewById<EditText>(R.id.etResetPassword).transformationMethod = if (z) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                        loginFragment.requireView().findViewById<EditText>(R.id.etResetPassword).setSelection(loginFragment.requireView().findViewById<EditText>(R.id.etResetPassword).length())
                    }
                }
            }
        }
    }

}
