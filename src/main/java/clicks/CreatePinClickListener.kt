/*
 * Handles only ivCreatePinTipsBack, passing it to the fragment's activity back handling; any other
 * id, or a fragment with no activity, does nothing.
 */
package clicks

import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.member.account.login.CreatePinFragment

class CreatePinClickListener : View.OnClickListener {

    lateinit var fragment: CreatePinFragment

    override fun onClick(view: View) {
        val f = fragment
        val id = view.id
        if (id == R.id.ivCreatePinTipsBack) {
            f.activity?.onBackPressed()
            return
        }


    }
}
