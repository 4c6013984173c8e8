package state

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state: whether a newer version is available (the notice shown on the version rows) and
 * the event of the app going to the background (true) or coming back (false).
 */
object AppUpdateState {
    @JvmField
    var isEnabled: Boolean = false

    @JvmField
    val updateEvent = MutableLiveData<Boolean>()

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
