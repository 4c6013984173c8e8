package app.account.listeners

import android.view.View
import cache.CacheCleanThread
import com.transsion.shopnc.fragment.AccountFragment

// kind 0 starts the cache cleanup and cancels the dialog, any other kind only dismisses it
class ClearCacheListener(val fragment:AccountFragment, private val kind: Int): View.OnClickListener {

    /**
     * Start the cleanup before cancelling the dialog. A failure in either step is only printed,
     * and if the start throws, the dialog stays open.
     */
    override fun onClick(view: View?) {
        when(kind){
            0->{
                try{
                    CacheCleanThread(fragment, 1).start()
                    fragment.clearCacheDialog?.cancel()
                }catch (exp: Exception){
                    exp.printStackTrace()
                }
            }
            else->{
                fragment.clearCacheDialog?.dismiss()
            }
        }

    }

}
