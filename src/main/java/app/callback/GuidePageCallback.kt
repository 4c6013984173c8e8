/*
 * One class serves as several unrelated callbacks, and kind picks the behavior in some of them.
 * apply resolves the Google ads id and keeps it in SpUtils. bindView wires a guide view's close
 * and buy-now buttons to HomeActionClickListener with action codes that depend on kind. The other
 * callbacks log through Log or do nothing the caller can observe.
 */
package app.callback

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.applinks.AppLinkData.CompletionHandler
import com.facebook.applinks.AppLinkData
import app.callbacks.ViewBinder
import app.home.guide.NewbieGuideController
import app.listener.EventDispatcher
import app.listener.EventPayload
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.android.gms.tasks.OnFailureListener
import com.egatee.store.R
import com.transsion.shopnc.home.HomeActionClickListener
import com.transsion.shopnc.utils.SpUtils
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class GuidePageCallback(val kind: Int) :
    EventDispatcher,
    Consumer<Any?>,
    CompletionHandler,
    ViewBinder,
    OnFailureListener,
    Function<Any?, Any?> {

    override fun onFailure(e: Exception) {
        Log.e("GoogleFragmentKt", "Google Sign-in failed", e)
    }

    /**
     * Both branches only cast t; a non-Disposable value throws ClassCastException.
     */
    override fun accept(t: Any?) {
        when (kind) {
            17 -> {
                val d = t as Disposable?
            }
            else -> {
                val d = t as Disposable?
            }
        }
    }

    @Throws(Exception::class)
override fun apply(t: Any): Any? {
    // The when has only an else branch, so every kind resolves the ads id the same way.
    return when (kind) {
        else -> {
            val adsId = t as String?
            val key = "key_google_ads_id"
            val cached = SpUtils.getString2(key)
            // If adsId is "a" and cached is "b", "a" is saved and returned. If adsId is null and
            // cached is "b", "b" is returned. If both are empty, IllegalArgumentException is
            // thrown.
            when {
                !TextUtils.isEmpty(adsId) -> {
                    // Writes to SpUtils only when the new id differs from the cached one.
                    if (TextUtils.equals(cached, adsId)) adsId else { SpUtils.save(adsId, key); adsId }
                }
                !TextUtils.isEmpty(cached) -> cached
                else -> throw IllegalArgumentException("adsId is null")
            }
        }
    }
}

    override fun onDeferredAppLinkDataFetched(data: AppLinkData?) {
        // A null data argument logs nothing; missing appLinkData logs an empty JSON object.
        data?.let { deepLinkData ->
            Log.i(
                "TAG",
                "onCreate: ${deepLinkData.appLinkData ?: JSONObject()}"
            )
        }
    }

    override fun bindView(view: View, controller: NewbieGuideController) {
        when (kind) {
            // Kind 20 sends action codes 2 and 3 for close and buy-now; every other kind sends 0
            // and 1.
            20 -> {
                val closeIv = view.findViewById<ImageView>(R.id.imClose)
                val buyNowTv = view.findViewById<TextView>(R.id.btnBack)
                closeIv.setOnClickListener(HomeActionClickListener(controller, 2))
                buyNowTv.setOnClickListener(HomeActionClickListener(controller, 3))
            }
            else -> {
                val closeIv = view.findViewById<ImageView>(R.id.imClose)
                val buyNowTv = view.findViewById<TextView>(R.id.btnBack)
                closeIv.setOnClickListener(HomeActionClickListener(controller, 0))
                buyNowTv.setOnClickListener(HomeActionClickListener(controller, 1))
            }
        }
    }

    override fun onEvent(payload: EventPayload?) {
        return
    }
}
