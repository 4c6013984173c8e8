/*
 * Runnable for AccountFragment's UI thread: kind 0 closes the fragment's contentDelegate and
 * forgets it, and any other kind shows the cache-cleanup toast and recalculates the cache size
 * shown.
 */
package app.account.listeners

import com.egatee.store.R.string
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.utils.ToastUtils

// kind 0 closes the pending dialog, any other kind reports a finished cache cleanup
class AccountUiTask (private val fragment: AccountFragment, private val kind: Int): Runnable {

    override fun run() {
        when(kind){
            0->{
                if (null != fragment.activity
                    && !fragment.activity!!.isFinishing
                    && null != fragment.contentDelegate
                ) {
                    fragment.contentDelegate!!.dismiss()
                    // Nulling the field after dismiss makes a repeated kind-0 run do nothing.
                    fragment.contentDelegate = null
                }
            }
            else->{
                ToastUtils.showToastSafely(fragment.activity, fragment.getString(string.cache_cleanup_succeeded))
                fragment.refreshCacheSize()
            }
        }

    }

}
