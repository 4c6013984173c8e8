/*
 * Keeps three untyped slots whose roles are set by the constructor's type code, so each method
 * casts them to what its variant stores. The variants cover builders with missing-field checks, a
 * settings URL with a request factory and logger, a development-platform probe, an object
 * allocator, a named toString builder and an SdkCore-backed config holder. The SdkCore variant is
 * also kept as one shared instance through getInstance. Its second slot is a MultiTypeHolder(15)
 * whose ConfigHolder feeds pickRandomFrame. Among the instance methods only n and toString branch
 * on type; the companion fills request headers and a metadata map from one settings object.
 */
package app.crashreport

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import app.common.MultiTypeHolder
import b5.f_2
import b5.g_2
import c5.l0_2
import c5.q1_2
import com.bumptech.glide.load.engine.g0_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.common.reflect.v_2
import com.google.firebase.crashlytics.internal.common.q_2
import com.google.firebase.crashlytics.internal.settings.e_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.k_2
import com.google.gson.internal.l
import com.google.gson.internal.m
import com.transsion.ga.ErrorReporter
import config.ConfigHolder
import kotlin.jvm.internal.n
import logging.LoggerHolder
import org.json.JSONObject
import p4.h_2
import sdk.SdkCore
import unnamed.StringUtils
import app.util.AppInfoUtils
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.util.Arrays
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

/** Holder with three untyped slots whose meaning depends on [type]. */
class CrashReportingSupport : p4.d_2, g_2, j_2 {
    /**
     * Among the instance methods only n and toString read this.
     */
    @JvmField
    var type: Int = 0

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Puts each argument into its slot unchanged; the caller picks the code.
     */
    constructor(first: Any?, type: Int, second: Any?, third: Any?) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixed at code 8, with the first parameter landing in third.
     */
    constructor(third: Any?, first: Any?, second: Any?) {
        type = 8
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * type is set to 10 before the check, and a null URL throws before any slot is filled.
     * parseSettingsResponse reads the logger from third and the URL from first.
     */
    constructor(url: String?, factory: r2.a_2, variant: Int) {
        val logger = o5.e_2.t
        type = 10
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        third = logger
        second = factory
        first = url
    }

    /**
     * A fresh MultiTypeHolder(15) in second gives pickRandomFrame a ConfigHolder, and third starts
     * a counter at zero.
     */
    constructor(sdk: SdkCore) {
        type = 0
        second = MultiTypeHolder(15)
        third = AtomicInteger(0)
        first = sdk
    }

    constructor(name: String) {
        type = 4
        // One empty v_2 serves as both head (second) and tail (third). addValue links new holders
        // after the tail, and toString starts from the head's d.
        val head = v_2(null as Any?)
        third = head
        second = head
        first = name
    }

    constructor(values: Array<String>) {
        // first keeps the given array, and the list and map start empty.
        type = 3
        first = values
        second = ArrayList<Any?>()
        third = HashMap<Any?, Any?>()
    }

    constructor(url: String, factory: r2.a_2) : this(url, factory, 0)

    /**
     * Delegates to the one-argument m3_2 constructor.
     */
    constructor(source: m3_2, variant: Int) : this(source)

    /** Detects the development platform (Unity or Flutter) of the host app. */
    constructor(source: m3_2) {
        type = 7
        third = source
        // A zero resource id means the Unity version string is absent. A non-zero id sets first to
        // Unity and second to that string.
        val resourceId = com.google.firebase.crashlytics.internal.common.d_2.l(source.b as Context,
                "com.google.firebase.crashlytics.unity_version", "string")
        if (resourceId != 0) {
            first = "Unity"
            second = (source.b as Context).resources.getString(resourceId)
            val message = "Unity Editor version is: " + (second as String)
            // The message is logged only when the tag is loggable at level 2.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            val isFlutter: Boolean
            // Flutter is detected by whether flutter_assets/NOTICES.Z opens. The stream is closed
            // at once, and an IOException counts as not Flutter.
            if ((source.b as Context).assets != null) {
                isFlutter = try {
                    val stream: InputStream? = (source.b as Context).assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            } else {
                isFlutter = false
            }
            if (isFlutter) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // With neither marker found, both slots stay null.
                first = null
                second = null
            }
        }
    }

    /** Picks the first allocator strategy that works on this runtime. */
    constructor(source: g0_2, instanceClass: Class<*>) {
        type = 12
        third = source
        second = instanceClass
        // Three reflective routes are tried in order, each only after the previous one threw:
        // sun.misc.Unsafe.allocateInstance, ObjectStreamClass with a constructor id, then
        // ObjectInputStream.newInstance. If all three fail, com.google.gson.internal.n() is used.
        val allocator: n = try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            k_2(allocateInstance, unsafe)
        } catch (e: Exception) {
            try {
                val getConstructorId = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                // The constructor id is fetched for Object's class and passed, with the
                // newInstance method, into l.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Integer.TYPE)
                newInstance.isAccessible = true
                l(constructorId, newInstance)
            } catch (e2: Exception) {
                try {
                    val newInstance = ObjectInputStream::class.java
                            .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.isAccessible = true
                    m(newInstance)
                } catch (e3: Exception) {
                    com.google.gson.internal.n()
                }
            }
        }
        // n with code 12 calls q on this allocator with the class held in second.
        first = allocator
    }

    override fun f(task: h_2) {
        // first is a client whose map a holds entries keyed by the string in second, and third is
        // a timeout future.
        val client = first as n3.a_2
        val key = second as String
        val timeout = third as ScheduledFuture<*>
        // The key is removed under the map's own monitor. The timeout is then cancelled with
        // false, so an already running timeout is not interrupted.
        synchronized(client.a) {
            client.a.remove(key)
        }
        timeout.cancel(false)
    }

    fun pickRandomFrame(): Pair<Int, Any?> {
        // Reads pathBytes from the ConfigHolder inside the MultiTypeHolder(15) built by the
        // SdkCore constructor.
        val pathBytes = ((second as MultiTypeHolder).first as ConfigHolder).pathBytes
        if (pathBytes != null && pathBytes.size > 0) {
            // The index is the current time in milliseconds modulo the array size; a size of 4 at
            // 1003 ms gives index 3. The pair carries both the index and the element.
            val keyIndex = (System.currentTimeMillis() % pathBytes.size).toInt()
            return Pair(keyIndex, pathBytes[keyIndex])
        }
        // A null or empty array yields index 0 with AppInfoUtils.fallbackKey.
        return Pair(0, AppInfoUtils.fallbackKey)
    }

    fun buildSettings(): b3.b_2? {
        // Each null slot appends its name, so a null first and third throw "Missing required
        // properties: delta flags" and nothing is built.
        var missing = if ((first as Long?) == null) " delta" else ""
        if ((second as Long?) == null) {
            missing = missing + " maxAllowedDelay"
        }
        @Suppress("UNCHECKED_CAST")
        if ((third as Set<Nothing>?) == null) {
            missing = StringUtils.concat(missing, " flags")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        @Suppress("UNCHECKED_CAST")
        return b3.b_2(first as Long?, second as Long?, third as Set<Nothing>?)
    }

    /**
     * Reads length bytes into the buffer in first, starting at the offset in second[0], then moves
     * the offset on. Offset 10 with length 5 fills 10..14 and leaves 15. If read throws, the
     * offset stays unchanged; the source is closed either way.
     */
    override fun a(source: f_2, length: Int) {
        try {
            source.read(first as ByteArray, (second as IntArray)[0], length)
            (second as IntArray)[0] += length
        } finally {
            source.close()
        }
    }

    fun initSdkConfig() {
        // The finally block runs on both paths, so the file config and aesKey from AppInfoUtils
        // reach SdkCore even after a load failure that was logged and reported.
        try {
            AppInfoUtils.loadConfig(SdkCore.getContext())
        } catch (e: Exception) {
            LoggerHolder.logger.error(Log.getStackTraceString(e))
            ErrorReporter.report("initSDKConfig", e)
            return
        } finally {
            (first as SdkCore).applyFileConfig(AppInfoUtils.fileConfig)
            (first as SdkCore).aesKey = AppInfoUtils.aesKey
        }
    }

    fun buildThreadInfo(): l0_2? {
        // Checks name, importance and frames the same way as buildSettings, and builds l0_2 only
        // when none is missing.
        var missing = if ((first as String?) == null) " name" else ""
        if ((second as Int?) == null) {
            missing = missing + " importance"
        }
        if ((third as q1_2?) == null) {
            missing = StringUtils.concat(missing, " frames")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return l0_2(first as String?, second as Int?, third as q1_2?)
    }

    fun parseSettingsResponse(response: d1.a_2): JSONObject? {
        val code = response.a
        (third as o5.e_2).L("Settings response code was: " + code)
        var settingsJson: JSONObject? = null
        // Only codes 200 through 203 are parsed. A code such as 204 or 500 logs the status with
        // the URL and returns null.
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            val body = response.b as String?
            try {
                // An unparsable body is logged twice, once with the URL and once with the raw
                // body, and null is returned.
                settingsJson = JSONObject(body)
            } catch (e: Exception) {
                (third as o5.e_2).N("Failed to parse settings JSON from " + (first as String?), e)
                (third as o5.e_2).N("Settings response " + body, null)
            }
        } else {
            val logger = third as o5.e_2
            val message = StringUtils.startBuilderWithIntString("Settings request failed; (status: ", code, ") from ")
                    .append(first as String?).toString()
            if (logger.t(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
        }
        return settingsJson
    }

    /** Appends a named value to the linked list used by [toString]. */
    fun addValue(value: Any?, name: String?) {
        // The new holder is linked after the current tail in third and becomes the new tail, so
        // toString prints values in the order they were added.
        val holder = v_2(null as Any?)
        (third as v_2).d = holder
        third = holder
        holder.b = value
        holder.c = name
    }

    override fun n(): Any? {
        when (type) {
            // Code 12 creates an instance of the class in second through the allocator. Any
            // failure is rethrown with a message naming that class.
            12 -> {
                try {
                    return (first as n).q(second as Class<*>)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " + (second as Class<*>)
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e)
                }
            }
            else -> {
                // Every other code ends in StringUtils.fail and a NullPointerException.
                StringUtils.fail(first)
                throw NullPointerException()
            }
        }
    }

    override fun toString(): String {
        when (type) {
            // Only code 4 builds custom text. Name Foo with addValue(1, "a") and then
            // addValue(arrayOf(2, 3), null) prints Foo{a=1, [2, 3]}.
            4 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                var holder = (second as v_2).d as v_2?
                var separator = ""
                while (holder != null) {
                    val value = holder.b
                    builder.append(separator)
                    val name = holder.c as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    // An array value is wrapped once more for deepToString and the outer brackets
                    // are cut off, so nested arrays print their contents.
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.d as v_2?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Volatile, so the unlocked first read in getInstance sees a fully constructed object.
         */
        @Volatile
        @JvmField
        var INSTANCE: CrashReportingSupport? = null

        @JvmStatic
        fun getInstance(sdk: SdkCore): CrashReportingSupport? {
            // Double-checked locking. Only the first caller's sdk is used, and later arguments
            // have no effect once INSTANCE is set.
            if (INSTANCE == null) {
                synchronized(CrashReportingSupport::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = CrashReportingSupport(sdk)
                    }
                }
            }
            return INSTANCE
        }

        @JvmStatic
        fun addRequestHeaders(builder: v_2, settings: e_2) {
            // putHeader skips null values, and the installation id is read through q_2.c on every
            // call.
            putHeader(builder, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.a)
            putHeader(builder, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(builder, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.3.2")
            putHeader(builder, "Accept", "application/json")
            putHeader(builder, "X-CRASHLYTICS-DEVICE-MODEL", settings.b)
            putHeader(builder, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.c)
            putHeader(builder, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.d)
            putHeader(builder, "X-CRASHLYTICS-INSTALLATION-ID", (settings.e as q_2).c())
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun putHeader(builder: v_2, name: String, value: String?) {
            // A repeated name overwrites the earlier value in the builder's d map.
            if (value != null) {
                (builder.d as MutableMap<String, String>)[name] = value
            }
        }

        @JvmStatic
        fun buildMetadata(settings: e_2): HashMap<String?, String?> {
            val hashMap = HashMap<String?, String?>()
            hashMap["build_version"] = settings.h
            hashMap["display_version"] = settings.g
            // source is stored as the text form of settings.i.
            hashMap["source"] = settings.i.toString()
            val instance: String? = settings.f
            // instance is left out when it is null or empty, so an empty string adds no key.
            if (!TextUtils.isEmpty(instance)) {
                hashMap["instance"] = instance
            }
            return hashMap
        }
    }
}
