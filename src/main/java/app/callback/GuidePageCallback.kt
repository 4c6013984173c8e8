package app.callback

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.applink.AppLinkHandler
import app.applink.AppLinkResult
import app.callbacks.ViewBinder
import app.common.EventCallback
import app.components.RegistrarProcessor
import app.crash.CrashReport
import app.crashjson.ReportJsonTransform
import app.events.MessagingEvent
import app.home.guide.NewbieGuideController
import app.listener.EventDispatcher
import app.listener.EventPayload
import app.rx.ValueConsumer
import app.rx.ValueMapper
import app.tasks.FailureListener
import app.tasks.TaskCallback
import com.google.android.gms.tasks.Task
import app.version.DeviceInfoSource
import com.egatee.store.R
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.o_2
import com.transsion.shopnc.home.HomeActionClickListener
import com.transsion.shopnc.utils.SpUtils
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * One instance serves many single-method interfaces. `kind` picks the branch in accept, apply and
 * bindView; the other methods ignore it.
 */
class GuidePageCallback(val kind: Int) :
    DeviceInfoSource,
    RegistrarProcessor,
    EventDispatcher,
    EventCallback,
    TaskCallback,
    ValueConsumer,
    AppLinkHandler,
    ViewBinder,
    FailureListener,
    top.zibin.luban.a_2,
    ValueMapper {

    override fun onFailure(e: Exception) {
        Log.e("GoogleFragmentKt", "Google Sign-in failed", e)
    }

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
override fun apply(t: Any?): Any? {
    return when (kind) {
        14 -> {
            val report = t as CrashReport?
            val encoder = ReportJsonTransform.encoder
            val writer = StringWriter()
            // An IOException while encoding is dropped, so the bytes returned are whatever text
            // the writer already holds, which may be empty or partial.
            try {
                encoder.j(writer, report)
            } catch (e: IOException) {
            }
            writer.toString().toByteArray(Charset.forName("UTF-8"))
        }
        16 -> {
            val event = t as MessagingEvent?
            val encoder = o_2.a
            val stream = ByteArrayOutputStream()
            try {
                // As with kind 14, an encoding IOException is dropped and the partially filled
                // stream is returned.
                encoder.d(event, stream)
            } catch (e: IOException) {
            }
            stream.toByteArray()
        }
        else -> {
            val adsId = t as String?
            val key = "key_google_ads_id"
            val cached = SpUtils.getString2(key)
            // A non-empty id wins and is written to SpUtils only when it differs from the cached
            // value. An empty or null id falls back to the cached one. If both are empty, this
            // throws IllegalArgumentException.
            when {
                !TextUtils.isEmpty(adsId) -> {
                    if (TextUtils.equals(cached, adsId)) adsId else { SpUtils.save(adsId, key); adsId }
                }
                !TextUtils.isEmpty(cached) -> cached
                else -> throw IllegalArgumentException("adsId is null")
            }
        }
    }
}

    override fun processRegistrar(registrar: ComponentRegistrar) = registrar.getComponents()

    override fun onDataFetched(data: AppLinkResult?) {
        // A null result is ignored. Missing arguments are logged as an empty JSON object.
        data?.let { deepLinkData ->
            Log.i(
                "TAG",
                "onCreate: ${deepLinkData.arguments ?: JSONObject()}"
            )
        }
    }

    override fun bindView(view: View, controller: NewbieGuideController) {
        when (kind) {
            // Kind 20 sends close and buy-now clicks as actions 2 and 3. Every other kind uses 0
            // and 1 on the same two views.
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

    /**
     * Returns 403 for every task, including a null one.
     */
    override fun then(task: Task<*>?): Any =
        403

    override fun onEvent(payload: EventPayload?) {
        return
    }

    /**
     * The value reported for a library-version component: kind 0 the target SDK, 1 the minimum SDK
     * (API 24 on), 2 the device type, any other the installer package; "" when unknown.
     */
    override fun extract(context: android.content.Context): String {
        val packageManager = context.packageManager
        return when (kind) {
            0 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            1 -> if (android.os.Build.VERSION.SDK_INT >= 24) context.applicationInfo?.minSdkVersion?.toString() ?: "" else ""
            // The first matching feature wins.
            2 -> when {
                packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                android.os.Build.VERSION.SDK_INT >= 26 &&
                    packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }
            else -> packageManager.getInstallerPackageName(context.packageName)
                ?.replace(' ', '_')?.replace('/', '_') ?: ""
        }
    }
}
