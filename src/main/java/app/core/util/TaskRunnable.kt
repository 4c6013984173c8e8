/*
 * Runs one deferred UI action picked by actionType, casting target to the screen type that action
 * expects. Cases 16 and 17 post this same runnable again to keep repeating, every 120000 ms and
 * every 1500 ms. Case 18 repeats every 120000 ms only after its first run. The others run once.
 * Any actionType outside 14–19 falls to the cache-clean case, so target must match the chosen code
 * or the cast throws.
 */
package app.core.util

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.address.AddressListFragment
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.SwitchAccountActivity
import com.transsion.shopnc.system.SettingActivity
import com.transsion.shopnc.utils.ToastUtils
import app.address.callbacks.ChangePasswordCallback
import config.AppConfig
import cache.CacheCleanThread

/**
 * target must be of the exact type the actionType case casts it to; actionType is mutable, so a
 * change takes effect on the next run.
 */
class TaskRunnable(
    @JvmField val target: Any?,

    @JvmField var actionType: Int

) : Runnable {


    override fun run() {

        when (actionType) {

            // The callback's own target field must hold the AddressListFragment whose empty view
            // is shown.
            14 -> {


                (target as ChangePasswordCallback

                ).apply {

                (this.target as AddressListFragment).showEmptyView(

                )
                return

            }
            }
            15 -> {


                (target as GXNewBaseActivity

                ).apply {

                // Dismisses only a showing dialog on a live activity, then clears the reference so
                // later runs do nothing.
                if (!isFinishing &&

                    progressDialog != null &&

                    progressDialog!!.isShowing) {

                    progressDialog!!.dismiss(

                    )
                    progressDialog =

                            null

                }
                return

            }

            }
            16 -> {

                (target as H5BrowseActivity

                ).apply {

                // Reports "3" on each tick, then reposts itself; a null refreshHandler ends the
                // chain.
                homeViewModel?.report(

                        "3")
                refreshHandler?.postDelayed(

                    this@TaskRunnable, 120000L
                )
                return

            }
            }
            17 -> {

                (target as GoodsDetailNewActivity

                ).apply {
                // Rotates through the rule texts: with 3 entries, pageIndex 0,1,2,3 shows entries
                // 0,1,2,0; an empty list makes the modulo throw ArithmeticException.
                val index =
                            pageIndex++ % stepRuleTexts.size
                val ruleView =
                    getCachedView(com.transsion.shopnc.R.id.tvGoodsDetailRebateRuleContent) as TextView?
                ruleView?.text = stepRuleTexts[index] as CharSequence
                val viewBack = com.transsion.shopnc.R.id.viewBack
                // Reposts only while viewBack is attached, so the rotation stops once the view
                // leaves the window.
                if (getCachedView(viewBack)!!.isAttachedToWindow) {
                    getCachedView(viewBack)!!.postDelayed(this@TaskRunnable, 1500L)
                }
                return


            }

            }
            18 -> {

                (target as HomeActivity

                ).apply {

                // The first run only logs and clears the flag without reposting, so a repeating
                // chain relies on this runnable being posted again from elsewhere.
                if (isFirstLaunch) {
                    Log.d("TAG", "\u9996\u6b21\u6267\u884c\u4efb\u52a1")
                    isFirstLaunch = false
                } else {
                    Log.d(
                        "HandlerSchedule",
                        "\u4efb\u52a1\u6267\u884c\u4e8e\uff1a" + System.currentTimeMillis()
                    )
                    // The reported code depends on the global AppConfig.statusFlag: "3" when set,
                    // "4" otherwise.
                    if (AppConfig.statusFlag) {
                        viewModel.report("3")
                    } else {
                        viewModel.report("4")
                    }
                    handler?.postDelayed(
                            this@TaskRunnable, 120000L
                    )
                }
                return
            }
            }
            19 -> {

                (target as SwitchAccountActivity

                ).apply {

                // Shows the popup centered over the activity's content view.
                letterPopup.showAtLocation(
                            this.getWindow().getDecorView().findViewById<View?>(
                       android.R.id.content), Gravity.CENTER, 0, 0)
                return
            }
            }
            else  -> {
                (target as CacheCleanThread).run {

                // The cleaner thread's owner must be a SettingActivity, which shows the success
                // toast and then refreshes the displayed cache size.
                val activity =
                            owner as SettingActivity
                with(activity) {

                    ToastUtils.showToastSafely(
                        this,
                        getString(
                            R.string.cache_cleanup_succeeded
                        )
                    )
                    showCacheSize()
                }


            }
            }
        }
    }
}
