/*
 * Copies one query parameter of a fetched deferred link into shared state; a null link, a missing
 * target URI or a missing wakeUpAppJson parameter leaves pendingDeepLink unchanged.
 */
package startup

import com.facebook.applinks.AppLinkData
import state.IntentState

/**
 * Receives the Facebook deferred app link fetched at home start (type 19). The target link's
 * wakeUpAppJson is kept in [IntentState.pendingDeepLink], and home opens it (SplashActivity.openLink)
 * when a new intent arrives.
 */
class DeferredLinkCallback(val type: Int) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val targetUri = appLinkData?.targetUri ?: return
        IntentState.pendingDeepLink = targetUri.getQueryParameter("wakeUpAppJson") ?: return
    }
}
