// Holds the members un-merged from k_2 (com.facebook.login.widget.k_2) that nothing in the app calls:
// the copied library internals (Tink, Crashlytics settings, datatransport, dynamite version policy,
// Gson constructor, UTF-8 check) the obfuscator had merged into the app's navigation helpers.
// Left out of the build (excluded-sources.txt).
package com.facebook.login.widget

import android.content.Context
import clock.EventClock
import com.google.android.gms.internal.firebase_auth_api.a3_2
import com.google.android.gms.internal.firebase_auth_api.f6_2
import com.google.android.gms.internal.firebase_auth_api.l6_2
import com.google.android.gms.internal.firebase_auth_api.m1_2
import com.google.android.gms.internal.firebase_auth_api.qc
import com.google.android.gms.internal.firebase_auth_api.r5_2
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.TreeMap
import java.util.TreeSet
import org.json.JSONException
import org.json.JSONObject
import results.ComparisonResult
import session.SessionSettings
import versions.VersionProvider
import versions.VersionResolver

/**
 * One class stands behind several unrelated interfaces; the methods that branch on kind (n, get,
 * c) behave differently per instance, while the others ignore it.
 */
class k_2 : com.google.android.datatransport.runtime.dagger.internal.b_2, VersionResolver,
    com.google.firebase.crashlytics.internal.settings.d_2, f6_2, m1_2, qc, com.google.gson.internal.ObjectConstructor {
    /**
     * Fixed at construction and read on every call: n() maps 0 and 1 to a sorted map or set, get()
     * maps 5 to a string, and c() maps 8 to the remote-first strategy; every other value takes
     * each method's default branch.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Reports 32, the same key length that a() insists on.
     */
    public override fun zza(): Int {
        return 32
    }

    public override fun zzb(): ByteArray {
        return l6_2.k
    }

    @Throws(GeneralSecurityException::class)
    public override fun a(key: ByteArray, text: ByteArray, nonce: ByteArray, info: ByteArray): ByteArray {
        // Any key that is not exactly 32 bytes is refused before any work is done, so r5_2 is only
        // ever built with a 32-byte key.
        if (key.size != 32) {
            throw InvalidAlgorithmParameterException("Unexpected key length: 32")
        }
        // ByteBuffer.wrap shares the nonce array, so the buffer starts at position 0 with its
        // limit at the nonce length.
        val content: ByteBuffer = ByteBuffer.wrap(nonce)
        val builder: r5_2 = r5_2(0, key)
        return builder.e(content, text, info)
    }

    companion object {
        /**
         * Checks whether bytes[index, limit) form well-formed UTF-8.
         */
        @JvmStatic
        fun isValidUtf8(bytes: ByteArray, index: Int, limit: Int): Boolean {
            var index = index
            // Skip the leading ASCII run
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            while (index < limit) {
                // Byte-to-Int conversion sign-extends, so lead bytes 0x80..0xFF arrive as
                // -128..-1, and each threshold below is a signed lead-byte bound.
                val oneByte = bytes[index++].toInt()
                if (oneByte < 0) {
                    if (oneByte < -0x20) {
                        // Two-byte sequence
                        if (index >= limit) {
                            return false
                        }
                        // Leads below -0x3e (0xC0, 0xC1, or a stray continuation byte) are
                        // rejected, and the next byte must be a continuation (-128..-65, i.e.
                        // 0x80..0xBF); for example, 0xC3 0xA9 is -61, -87 and passes.
                        if (oneByte < -0x3e || bytes[index++] > -0x41) {
                            return false
                        }
                    } else if (oneByte < -0x10) {
                        // Three-byte sequence
                        if (index >= limit - 1) {
                            // With fewer than two bytes left, the tail is handed to a3_2.a and
                            // counts as valid only when it returns 0.
                            return a3_2.a(bytes, index, limit) == 0
                        }
                        val b2 = bytes[index++].toInt()
                        // A 0xE0 lead needs a second byte of at least 0xA0 to rule out overlong
                        // forms, and a 0xED lead needs one below 0xA0 to rule out surrogates.
                        if (b2 > -0x41 || oneByte == -0x20 && b2 < -0x60 || oneByte == -0x13 && b2 >= -0x60 || bytes[index++] > -0x41) {
                            return false
                        }
                    } else {
                        // Four-byte sequence
                        if (index >= limit - 2) {
                            return a3_2.a(bytes, index, limit) == 0
                        }
                        val byte2 = bytes[index++].toInt()
                        // The shift packs the lead and second byte into one range test: for F0 90
                        // the sum is 0 and passes, F0 8F gives -1 and fails, F4 8F passes, and F4
                        // 90 gives 0x40000000 shr 30 = 1 and fails, as do leads F5 and above.
                        if (byte2 > -0x41 || ((byte2 + 112) + (oneByte shl 28)) shr 30 != 0 || bytes[index++] > -0x41 || bytes[index++] > -0x41) {
                            return false
                        }
                    }
                }
            }
            return true
        }

    }

    public override fun n(): Any {
        when (kind) {
            0 -> return TreeMap<Any, Any>()
            1 -> return TreeSet<Any>()
            else -> return ArrayList<Any>()
        }
    }

    public override fun get(): Any {
        when (kind) {
            5 -> return "com.google.android.datatransport.events"
            else -> return EventClock(0)
        }
    }

    @Throws(JSONException::class)
    public override fun d(timeSource: k_2, json: JSONObject): com.google.firebase.crashlytics.internal.settings.a_2 {
        // Each optional field falls back to its default when absent; only "features" is required,
        // since getJSONObject throws JSONException if it is missing.
        val settingsVersion: Int = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffSteps = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionJson = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        // The session cap defaults to 8 when absent; the second argument is always 4.
        val sessionSettingsData = SessionSettings(sessionJson.optInt("max_custom_exception_events", 8), 4)
        val features = json.getJSONObject("features")
        val featureData = com.google.firebase.auth.internal.q_2(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false)
        )
        // Without expires_at, expiry is now plus the cache duration: the default 3600 seconds
        // becomes now + 3,600,000 ms.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }

        return com.google.firebase.crashlytics.internal.settings.a_2(
            expiresAtMillis,
            sessionSettingsData,
            featureData,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffSteps
        )
    }

    /**
     * The selection is 1 for remote, -1 for local and 0 when neither version is found.
     */
    public override fun c(context: Context, config: String, versionProvider: VersionProvider): ComparisonResult {
        when (kind) {
            8 -> {
                // Remote version wins whenever it is present
                val result = ComparisonResult()
                // Local is only looked up when remote is 0; with both at 0 the selection stays at
                // its initial value.
                result.remoteVersion = versionProvider.getRemoteVersion(context, config, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = versionProvider.getLocalVersion(context, config)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
                return result
            }
            else -> {
                // Pick whichever version is higher; local wins ties
                val result = ComparisonResult()
                result.localVersion = versionProvider.getLocalVersion(context, config)
                if (result.localVersion != 0) {
                    // When a local version exists, remote is asked with false instead of true.
                    result.remoteVersion = versionProvider.getRemoteVersion(context, config, false)
                } else {
                    result.remoteVersion = versionProvider.getRemoteVersion(context, config, true)
                }
                val v = result.localVersion
                val v1 = result.remoteVersion
                // For local 3 and remote 3 the result is -1, since ties go to local; for local 0
                // and remote 5 it is 1.
                if (v == 0 && v1 == 0) {
                    result.selection = 0
                } else if (v >= v1) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
        }
    }
}
