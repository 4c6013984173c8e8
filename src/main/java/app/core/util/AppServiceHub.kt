/*
 * Groups several unrelated callback and parser implementations behind one class, each override
 * serving one of its interfaces. The companion object holds two okio path helpers, seven
 * ready-made instances and a login manager shared by every instance. The overrides do separate
 * jobs: convert a response body and close it, scale a float read from JSON, return a measurement
 * value, turn a serialized AES-EAX key into a key object after validating it, and create the
 * analytics connector component. registerComponents binds six provider singletons to two interface
 * types each.
 */
package app.core.util

import android.content.Context
import app.click2.AppContext
import app.net.RequestCallback
import b0.ColorValueParser
import b0.JsonReaderUtils
import com.facebook.login.o_2
import com.google.android.gms.internal.firebase_auth_api.c1_2
import com.google.android.gms.internal.firebase_auth_api.j9_2
import com.google.android.gms.internal.firebase_auth_api.l7_2
import com.google.android.gms.internal.firebase_auth_api.n7
import com.google.android.gms.internal.firebase_auth_api.s3_2
import com.google.android.gms.internal.firebase_auth_api.s6
import com.google.android.gms.internal.firebase_auth_api.t4_2
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.measurement.o6_2
import com.google.android.gms.measurement.internal.y1_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import app.support.KeyMaterial
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import k5.ComponentRegistry
import kotlin.coroutines.h_2
import l5.ComponentRegistryImpl
import okhttp3.s0_2
import okio.ByteString
import okio.x_2
import retrofit2.k_2
import w2.AppInstanceIdProvider
import w2.LifecycleListener
import w2.ScreenEventHandler
import w2.SessionIdProvider
import w2.SessionTracker
import w2.NetworkEventHandler
import w2.AppDataProvider
import w2.AnalyticsEventSender
import w2.UserEventHandler
import w2.CrashReportProvider
import w2.PurchaseEventHelper
import w2.TokenRefresher
import w2.ConsentProvider
import w2.ErrorEventHandler
import w2.EventSubscriber
import w2.DeviceInfoProvider
import w2.AnalyticsLogger
import w2.AnalyticsLoggerImpl
import w4.Component
import w4.ComponentContainer
import storage.CryptoKey

class AppServiceHub :
    RequestCallback, h_2, y1_2, s6, ColorValueParser, okhttp3.b_2,
    k_2, Component {

    companion object {

        @JvmStatic
        fun isNotClassFile(child: x_2): Boolean {
            // child.a holds the raw path bytes, and only the part after the last separator is
            // checked.
            var name: ByteString = child.a
            // the file name starts after the last slash or backslash
            var separator = name.lastIndexOf(okio.internal.f_2.a)
            if (separator == -1) {
                separator = name.lastIndexOf(okio.internal.f_2.b)
            }
            if (separator != -1) {
                name = name.substring(separator + 1)
            } else if (child.d() != null && name.size == 2) {
                name = ByteString.EMPTY
            }
            // The comparison ignores case, so "lib/Foo.CLASS" gives name "Foo.CLASS" and returns
            // false, while "lib/Foo.kt" returns true.
            return !name.utf8().endsWith(
                ".class", ignoreCase = true)
        }

        @JvmStatic
        fun toRelativePath(child: x_2, parent: x_2): x_2 {
            // Works on the string forms: for parent "/root" and child "/root/x/Y.class" the text
            // passed on is "/x/Y.class", leading slash included; a child outside parent keeps its
            // full path, with backslashes turned into forward slashes.
            return okio.internal.b_2.c.c(
                child.toString()
                    .removePrefix(parent.toString())
                    .replace('\\', '/')
            )
        }

        @JvmField
        var loginManager: o_2? = null

        /**
         * The class has no instance fields, so these seven instances differ only by identity.
         */
        @JvmField
        val accept: AppServiceHub = AppServiceHub()
        @JvmField
        val aws: AppServiceHub = AppServiceHub()
        @JvmField
        val parser: AppServiceHub = AppServiceHub()
        @JvmField
        val keyParser: AppServiceHub = AppServiceHub()
        @JvmField
        val converter: AppServiceHub = AppServiceHub()
        @JvmField
        val factory: AppServiceHub = AppServiceHub()
        @JvmField
        val configurator: AppServiceHub = AppServiceHub()
    }

    override fun onSuccess(response: String?) {}

    override fun onFailure(error: Exception?) {}

    /**
     * Builds the manager lazily on the first call; after that the stored one is returned
     * unchanged, whatever context is passed.
     */
    @Synchronized
    fun getLoginManager(context: Context?): o_2? {

        // A null context falls back to the application context.
        val appContext = context ?: AppContext.getApplicationContext()

        if (loginManager == null) {

            val applicationId = AppContext.getApplicationId()

            loginManager = o_2(appContext, applicationId)
        }

        return loginManager
    }

    override fun h(o1: Any?): Any? {
        val movie = o1 as s0_2

        // The finally block closes the body after retrofit2.s_2.a returns or throws, so that call
        // must finish reading it first.
        try {
            return retrofit2.s_2.a(
                movie)
        } finally {
            movie.close()
        }
    }

    override fun parse(
        newHandler: com.airbnb.lottie.parser.moshi.a_2?,

        result: Float

    ): Any? {
        // Scales the parsed number, so 0.5 read with result 2 gives 1.0.
        return JsonReaderUtils.readFloat(
            newHandler
        ) * result
    }

    override fun zza(): Any? {
        m6_2.b.zza() as o6_2
        // The value of o6_2.n.b() is cast to Long and throws ClassCastException if it is anything
        // else.
        return o6_2.n.b() as Long
    }

    @Throws(GeneralSecurityException::class)
    override fun l(aliasName: n7?): CryptoKey? {
        val serialization = aliasName as l7_2
        // A wrong type URL raises IllegalArgumentException, not GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }
        try {
            val keyProto = j9_2.x(serialization.c, c1_2.b)
            if (keyProto.u() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = com.google.firebase.messaging.t_2(null as Any?)
            val keySize = keyProto.z().zzd()
            // Key size is checked before the IV size, so input bad in both reports the key size.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize)
                    )
                )
            }
            parametersBuilder.b = keySize
            val ivSize = keyProto.y().u()
            if (ivSize != 12 && ivSize != 16) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        Integer.valueOf(ivSize)
                    )
                )
            }
            parametersBuilder.c = ivSize
            // d always gets the fixed value 16, whatever the serialized key holds.
            parametersBuilder.d = 16
            val prefixType = serialization.e
            // Maps prefix types by ordinal; ordinals 2 and 4 both give t4_2.c, and ordinal 0 or
            // any above 4 is rejected.
            val variant = when (prefixType.ordinal) {
                1 -> t4_2.b
                2 -> t4_2.c
                3 -> t4_2.d
                4 -> t4_2.c
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.zza())
            }
            parametersBuilder.e = variant
            val parameters = parametersBuilder.w()
            val keyBuilder = s3_2(1, 0)
            keyBuilder.b = parameters
            // The key bytes come from the same z() field that supplied the size checked above.
            keyBuilder.c = KeyMaterial.wrap(keyProto.z().zzq())
            keyBuilder.d = serialization.f
            return keyBuilder.h()
        } catch (parseError: zzags) {
            throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
    }

    override fun create(
        s4Modifiers: ComponentContainer?
    ): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(s4Modifiers)
    }

    fun registerComponents(
        registry: ComponentRegistry
    ) {
        (registry as ComponentRegistryImpl).run {

            // Each of the six providers is registered for two types in turn, twelve registrations
            // in all.
            register(
                LifecycleListener::class.java,
                AppInstanceIdProvider.INSTANCE
            )
            register(
                ScreenEventHandler::class.java,
                AppInstanceIdProvider.INSTANCE
            )
            register(
                SessionTracker::class.java,
                SessionIdProvider.INSTANCE
            )
            register(
                NetworkEventHandler::class.java,
                SessionIdProvider.INSTANCE
            )
            register(
                AnalyticsEventSender::class.java,
                AppDataProvider.INSTANCE
            )
            register(
                UserEventHandler::class.java,
                AppDataProvider.INSTANCE
            )
            register(
                CrashReportProvider::class.java,
                EventSubscriber.INSTANCE
            )

            register(
                PurchaseEventHelper::class.java,
                EventSubscriber.INSTANCE
            )
            register(
                TokenRefresher::class.java,
                ConsentProvider.INSTANCE
            )
            register(
                ErrorEventHandler::class.java,
                ConsentProvider.INSTANCE
            )

            register(
                AnalyticsLogger::class.java,
                DeviceInfoProvider.INSTANCE
            )
            register(
                AnalyticsLoggerImpl::class.java,
                DeviceInfoProvider.INSTANCE
            )

        }
    }
}
