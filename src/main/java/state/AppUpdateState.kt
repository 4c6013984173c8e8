/*
 * Holds app-wide flags as static fields and runs the version check. checkUpdate sends the
 * installed version code to the server on an IO thread. Back on the main thread, it records
 * hasNewVersion and, when asked to prompt, either opens the update dialog or posts
 * NoNewVersionEvent on the EventBus.
 */
package state

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.egatee.store.R
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.env.retrofitnet.DefaultObserver
import com.transsion.shopnc.upgrade.UpdateBean
import com.transsion.shopnc.upgrade.UpdateDialogActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import versioncheck.NoNewVersionEvent

/**
 * App-wide state: whether a newer version is available (the notice shown on the version rows) and
 * the event of the app going to the background (true) or coming back (false).
 */
object AppUpdateState {
    @JvmField
    var isEnabled: Boolean = false

    /** Whether the last version check found a newer version than this build's. */
    @JvmField
    var hasNewVersion: Boolean = false

    @JvmField
    val updateEvent = MutableLiveData<Boolean>()

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Asks the server for a version newer than this build's version code. With [prompt], a newer
     * one opens the update dialog (notice, download url, version name, size, forced flag) and none
     * posts NoNewVersionEvent.
     */
    @JvmStatic
    fun checkUpdate(prompt: Boolean) {
        val app = ShopApplicationLike.instance
        // versionCode is the installed build's code; both the request and the newer-version
        // comparison use it.
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        ApiClient.getService().checkAppVersion(versionCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<BaseResponseBean<UpdateBean>>() {
                override fun handleNext(t: BaseResponseBean<UpdateBean>) {
                    val bean = t.data
                    // hasNewVersion is written before the prompt check, so a silent check still
                    // updates it, and a reply without data makes it false. With an installed code
                    // of 40, a reply of 41 sets it to true and a reply of 40 sets it to false.
                    hasNewVersion = bean != null && bean.versionCode > versionCode
                    if (!prompt) return
                    if (bean != null && hasNewVersion) {
                        // The application context needs FLAG_ACTIVITY_NEW_TASK to start an
                        // activity.
                        app.startActivity(Intent(app, UpdateDialogActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("notice", bean.notice)
                            .putExtra("url", bean.downloadUrl)
                            .putExtra("versionName", bean.versionName)
                            .putExtra("size", bean.fileSize)
                            .putExtra("force", bean.forcedUpgrade))
                    } else {
                        // With prompt set, this runs whenever no newer version came back,
                        // including a reply without data.
                        EventBus.getDefault().post(NoNewVersionEvent(app.getString(R.string.no_new_version)))
                    }
                }
            })
    }
}
