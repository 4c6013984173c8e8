/*
 * Validates the new password on the reset screen. Once it passes, the password is encoded and a
 * forgot-password request is submitted, with the view model's logoutResult as the result target.
 * The checks run in order, and only the first failing one writes its message into the tips view.
 */
package clicks

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.R.id as ShopIds
import com.transsion.shopnc.member.account.login.ForgotRequestBody
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment
import app.account.phone.OrderNavigator
import app.api.ApiClient
import app.util2.LoginNavigator
import tracking.AthenaTracker

/**
 * OnClickListener for [ResetPasswordNewFragment].
 *
 * Handles two click actions:
 *   - Back button (ivBack) → log "RepwdconfirmBackClick" and call activity.onBackPressed()
 *   - Reset password submit (tvResetPassword) → validate input inline:
 *       1. Password must not be empty
 *       2. Password must be at least 6 characters
 *       3. Password must pass LoginNavigator.isValidIdentifier() (no special chars)
 *     On success: sends the forgot-password request through the view model's repository
 *     On failure: shows error text in tvResetPasswordPhoneTips
 */
class ResetPasswordClickListener : View.OnClickListener {

    lateinit var fragment: ResetPasswordNewFragment

    override fun onClick(view: View) {
        val f = fragment
        val id = view.id

        // Back records a tracking event before leaving and then returns, so the submit branch is
        // never evaluated.
        if (id == R.id.ivBack) {
            AthenaTracker.track("reset password", "RepwdconfirmBackClick", null)
            f.activity?.onBackPressed()
            return
        }

        if (id == R.id.tvResetPassword) {
            val phone = (f.viewModel as LoginViewModel).countryId.getValue()
            val clientId = (f.viewModel as LoginViewModel).password.getValue()
            val code = (f.viewModel as LoginViewModel).phoneNumber.getValue()
            val newPassword = (f.requireView().findViewById<View>(ShopIds.etResetPassword) as EditText).text.toString()

            // isValid becomes true only in the last branch. For example, "" fails the empty check
            // and moves focus to the field; "abc" fails the length check because 3 < 6; a
            // six-character entry must still pass isValidIdentifier.
            var isValid = false

            val isEmpty = TextUtils.isEmpty(newPassword)
            if (isEmpty) {
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).visibility = View.VISIBLE
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).text = f.getString(R.string.notice_psw_required)
                (f.requireView().findViewById<View>(ShopIds.etResetPassword) as EditText).requestFocus()
            } else if (newPassword.length < 6) {
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).visibility = View.VISIBLE
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).text = f.getString(R.string.notice_psw_minlength)
            } else if (!LoginNavigator.isValidIdentifier(newPassword)) {
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).visibility = View.VISIBLE
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).text = f.getString(R.string.password) + " " + f.getString(R.string.notice_no_specialchar)
            } else {
                (f.requireView().findViewById<View>(ShopIds.tvResetPasswordPhoneTips) as TextView).visibility = View.INVISIBLE
                // The tips view above is set INVISIBLE rather than GONE, so it keeps its layout
                // space after a successful check.
                isValid = true
            }

            if (isValid) {
                f.resetRequested = true
                // Only the encoded password goes into ForgotRequestBody; the raw text stays in the
                // EditText.
                val encodedPassword = OrderNavigator.encodePassword(newPassword)
                val body = ForgotRequestBody(phone, encodedPassword, code, clientId)
                // The repository receives both the forgotPassword service call and logoutResult as
                // the place its outcome is delivered.
                val ldVar = (f.viewModel as LoginViewModel).logoutResult
                (f.viewModel as LoginViewModel).repository.execute(ApiClient.getService().forgotPassword(body), ldVar)
            }
        }
    }
}
