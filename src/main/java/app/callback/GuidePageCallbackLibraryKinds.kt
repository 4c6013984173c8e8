/*
 * Implements several callback interfaces on one class whose kind field picks the behaviour for
 * apply and extract, while then and processRegistrar ignore kind. apply turns a crash report (kind
 * 14) or a messaging event (kind 16) into bytes through the matching encoder, and extract reads
 * one platform value from the given Context. No state is kept beyond kind, so an instance can be
 * called any number of times.
 */
package app.callback

import app.components.RegistrarProcessor
import app.crash.CrashReport
import app.crashjson.ReportJsonTransform
import app.events.MessagingEvent
import app.tasks.TaskCallback
import com.google.android.gms.tasks.Task
import app.version.DeviceInfoSource
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.o_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

/**
 * Holds the kinds un-merged from GuidePageCallback that nothing in the app constructs: the crash
 * report and messaging event encoders (apply kinds 14 and 16), the component registrar step, the
 * messaging task continuation and the library-version platform values.
 */
class GuidePageCallbackLibraryKinds(val kind: Int) :
    DeviceInfoSource,
    RegistrarProcessor,
    TaskCallback {

    /**
     * Any kind other than 14 or 16 returns null; the argument is passed to the encoder without a
     * null check.
     */
    @Throws(Exception::class)
    fun apply(t: Any?): Any? {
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
            // The writer's text is encoded as UTF-8 for the returned bytes.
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
        else -> null
    }
    }

    /**
     * Hands back the registrar's own component list unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar) = registrar.getComponents()

    /**
     * Returns 403 for every task, including a null one.
     */
    override fun then(task: Task<*>?): Any =
        403


    /**
     * The value reported for a library-version component: kind 0 the target SDK, 1 the minimum SDK
     * (API 24 on), 2 the device type, any other the installer package; "" when unknown.
     */
    override fun extract(context: android.content.Context): String {
        val packageManager = context.packageManager
        return when (kind) {
            0 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            // ApplicationInfo.minSdkVersion exists only from API 24, so older devices always
            // report an empty string.
            1 -> if (android.os.Build.VERSION.SDK_INT >= 24) context.applicationInfo?.minSdkVersion?.toString() ?: "" else ""
            // The first matching feature wins.
            2 -> when {
                packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                // The embedded feature is checked only on API 26 and later; a device matching none
                // of the four features gets an empty string.
                android.os.Build.VERSION.SDK_INT >= 26 &&
                    packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }
            else -> packageManager.getInstallerPackageName(context.packageName)
                ?.replace(' ', '_')?.replace('/', '_') ?: ""
        }
    }
}
