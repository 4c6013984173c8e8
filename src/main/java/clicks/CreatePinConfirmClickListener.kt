package clicks

import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.member.account.login.CreatePinConfirmFragment

/**
 * OnClickListener for [CreatePinConfirmFragment].
 *
 * Handles the back button click from the PIN confirmation screen.
 */
class CreatePinConfirmClickListener : View.OnClickListener {

    lateinit var fragment: CreatePinConfirmFragment

    override fun onClick(view: View) {
        // fragment must be assigned before any click, or the lateinit read throws. Ids other than
        // the back icon are ignored.
        val f = fragment
        val id = view.id
        if (id == R.id.ivCreatePinTipsBack) {
            f.activity?.onBackPressed()
            return
        }
    }
}
