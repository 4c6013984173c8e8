/*
 * Dispatches on the view id with an early return, so at most one action runs per click and any
 * other id is ignored.
 */
package clicks

import android.view.View
import android.widget.EditText
import com.egatee.store.R
import com.transsion.shopnc.R.id as ShopIds
import com.transsion.shopnc.member.account.login.LoginPinFragment
import com.transsion.shopnc.member.account.login.LoginViewModel

/**
 * OnClickListener for [LoginPinFragment].
 *
 * Dispatches click events for the login PIN screen:
 *   - Back button (ivCreatePinTipsBack) → activity.onBackPressed()
 *   - Forgot PIN link (tvJumForgotPin) → pageType 12, clears PIN digits
 */
class LoginPinClickListener : View.OnClickListener {

    lateinit var fragment: LoginPinFragment

    override fun onClick(view: View) {
        val f = fragment
        val id = view.id
        if (id == R.id.ivCreatePinTipsBack) {
            f.activity?.onBackPressed()
            return
        }
        // The four digit fields are found through requireView, which throws IllegalStateException
        // if the fragment has no view at that moment.
        if (id == R.id.tvJumForgotPin) {
            (f.viewModel as LoginViewModel).pageType.setValue(12)
            (f.requireView().findViewById<View>(ShopIds.firstDigit) as EditText).setText("")
            (f.requireView().findViewById<View>(ShopIds.secondDigit) as EditText).setText("")
            (f.requireView().findViewById<View>(ShopIds.thirdDigit) as EditText).setText("")
            (f.requireView().findViewById<View>(ShopIds.fourthDigit) as EditText).setText("")
        }
    }
}
