/*
 * A process-wide singleton of mutable fields; the strings start empty and the ints at 0 until a
 * launch path writes them.
 */
package state

import androidx.lifecycle.MutableLiveData

/**
 * What the app was opened with (a deep link or a wake-up JSON from a web page), kept until the
 * home screen or the login flow acts on it.
 */
object IntentState {
    /** The action of a deep link with an id: purchased, productPromotion, stockCoverage, purchaseIncentive. */
    @JvmField
    var action: String = ""

    @JvmField
    var smId: String = ""

    /** The country id a deep link is meant for. */
    @JvmField
    var cid: String = ""

    @JvmField
    var h5PageId: String = ""

    @JvmField
    var countryId: String = ""

    /** The wakeUpAppJson parameter of the link that opened the app. */
    @JvmField
    var wakeUpAppJson: String = ""

    /**
     * DeferredLinkCallback writes the wakeUpAppJson value of a deferred app link here.
     */
    @JvmField
    var pendingDeepLink: String = ""

    @JvmField
    var pendingState: Int = 0

    @JvmField
    var launchState: Int = 0

    @JvmField
    var homeEntryState: Int = 0

    /** Set when a page opened from a deep link should refresh the screens behind it. */
    @JvmField
    val pendingRefresh = MutableLiveData<Boolean>()

    /**
     * As with any MutableLiveData, value may be set only on the main thread; other threads must
     * use postValue.
     */
    @JvmField
    val showLoading = MutableLiveData<Boolean>()

    /** Intents handed over for the app to open. */
    @JvmField
    val intentEvent = MutableLiveData<Any>()
}
