/*
 * Routes clicks on the PIN tips screen either to the host activity's back handling or to two value
 * writes on the shared login view model.
 */
package clicks

import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.member.account.login.CreatePinTipsFragment
import com.transsion.shopnc.member.account.login.LoginViewModel

/**
 * OnClickListener for [CreatePinTipsFragment], dispatching on the view id:
 *   - tvCreatePinTips → pageType 9, loginType 1
 *   - ivCreatePinTipsBack / tvSkipCreatePin → activity.onBackPressed()
 */
class CreatePinTipsClickListener : View.OnClickListener {

    lateinit var fragment: CreatePinTipsFragment

    override fun onClick(view: View) {
        // fragment is lateinit, so it must be assigned before the first click; otherwise reading
        // it throws UninitializedPropertyAccessException.
        val f = fragment
        val id = view.id
        if (id == R.id.ivCreatePinTipsBack || id == R.id.tvSkipCreatePin) {
            f.activity?.onBackPressed()
            return
        }

        if (id == R.id.tvCreatePinTips) {
            (f.viewModel as LoginViewModel).pageType.setValue(9)
            (f.viewModel as LoginViewModel).loginType.setValue(1)
        }
    }
}
