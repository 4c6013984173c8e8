/*
 * Acts as console, file-descriptor opener and record listener, and its companion and instance
 * methods drive app-event logging, model asset loading, token refresh and caching, and redacted
 * log output. App event methods share EventLoggerState, guarding the flush behavior and flush
 * executor with its lock. Logging and redaction share SdkLogger.replacements: strings registered
 * through s are rewritten in every later message that p prints. A descriptor returned by f is
 * released by passing it to o.
 */
package com.google.common.reflect

import android.content.Intent
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseArray

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.beust.jcommander.ParameterException
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.facebook.LoggingBehavior
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.internal.FeatureManager.Feature
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.athena.data.TrackData

import sdkinternal.FeatureClassRegistry
import sdkinternal.SdkLogger

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import app.util2.AthenaConfig
import codeless.CodelessMatcher
import console.TextConsole
import download.FileDownloadTask
import download.ResultListener
import eventlog.EventLoggerState
import eventlog.EventQueue
import fileopen.FileOpener
import listeners.ResultCallback
import modelasset.FileSlave
import modelasset.ModelFiles
import modelasset.ModelManager
import postinstall.PostInstallProcessor
import app.click2.AppContext
import sdkcore.AuthTokenCache
import sdkcore.AuthTokenManager
import sdkcore.TokenManager
import sdkutil.ErrorLogger
import tasks.PeriodicTask
import tokens.TokenCallback
import tracking.DailyRecord
import tracking.RecordListener

class s_2 : RecordListener, TextConsole, FileOpener, ResultCallback {

    constructor(helper: a_2)

    constructor(any: Any?)

    override fun a(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * Reads one line of standard input whatever echoInput is, and rethrows any IOException wrapped
     * in ParameterException.
     */
    override fun c(echoInput: Boolean): CharArray {
        return try {
            BufferedReader(InputStreamReader(System.`in`)).readLine().toCharArray()
        } catch (e: IOException) {
            throw ParameterException(e)
        }
    }

    override fun e(prompt: String?) {
        println(prompt)
    }

    @Throws(FileNotFoundException::class)
    override fun f(file: File?): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun j(prompt: String?) {
        print(prompt)
    }

    /**
     * Expects a SparseArray of DailyRecord values and sends a separate "day_up_record" tracking
     * event for each entry, in index order; an empty array sends nothing.
     */
    override fun m(records: Any?) {
        val array = records as SparseArray<*>
        for (index in 0 until array.size()) {
            val record = array.valueAt(index) as DailyRecord
            val data = TrackData()
            data.a(record.appId, 0, "appid")
            data.f("date", record.date)
            data.a(record.count, 0, "count")
            data.a(record.packet, 0, "packet")
            AthenaConfig.forApp(9999L).track("day_up_record", data, 9999L)
        }
    }

    override fun n(error: Throwable?) {
    }

    @Throws(IOException::class)
    override fun o(descriptor: Any?) {
        (descriptor as ParcelFileDescriptor).close()
    }

    companion object {
        /**
         * First queues the event with its ids on EventQueue's executor, then hands it to
         * post-install processing when enabled, then checks activation.
         */
        @JvmStatic
        fun b(event: AppEvent, ids: AccessTokenAppIdPair) {
            val instance = EventLoggerState.tag
            val queue = EventQueue.instance
            val executor = EventQueue.executor
            executor.execute(androidx.browser.trusted.d_2(7, ids, event))
            val registry = FeatureClassRegistry.instance
            // Both the feature flag and the processor must be enabled; explicit events always
            // pass, while implicit ones pass only if their name is in
            // PostInstallProcessor.eventNames.
            if (FeatureClassRegistry.isEnabled(Feature.OnDevicePostInstallEventProcessing) && PostInstallProcessor.isEnabled()) {
                val appId = ids.applicationId
                val isListedImplicit = (event.isImplicit && PostInstallProcessor.eventNames.contains(event.name))
                if (!event.isImplicit || isListedImplicit) {
                    AppContext.executor().execute(androidx.browser.trusted.d_2(15, appId, event))
                }
            }
            // Only explicit events are checked, and only until activation has been recorded:
            // "fb_mobile_activate_app" sets the flag, and any earlier explicit event logs the
            // warning instead.
            if (!event.getIsImplicit() && !EventLoggerState.activateAppCalled) {
                if (event.name == "fb_mobile_activate_app") {
                    EventLoggerState.activateAppCalled = true
                } else {
                    SdkLogger.logger.q(LoggingBehavior.APP_EVENTS, "AppEvents", "Warning: Please call AppEventsLogger.activateApp(...)" + "from the long-lived activity's onResume() method" + "before logging other app events.")
                }
            }
        }

        /**
         * Returns null for null input or for any exception while parsing.
         */
        @JvmStatic
        fun d(jsonObject: JSONObject?): FileSlave? {
            return if (jsonObject == null) {
                null
            } else {
                try {
                    val useCase = jsonObject.getString("use_case")
                    val assetUri = jsonObject.getString("asset_uri")
                    // rules_uri is optional and defaults to null, while use_case, asset_uri,
                    // version_id and thresholds are required: a missing key makes the getter
                    // throw, so the result is null.
                    val rulesUri = jsonObject.optString("rules_uri", null)
                    val versionId = jsonObject.getInt("version_id")
                    val models = ModelManager.models
                    val thresholdArray = jsonObject.getJSONArray("thresholds")
                    val thresholds: FloatArray?
                    if (thresholdArray == null) {
                        thresholds = null
                    } else {
                        // An entry that throws JSONException stays 0f, but a non-numeric string
                        // throws NumberFormatException, which reaches the outer catch, so ["0.5",
                        // "x"] yields null overall.
                        thresholds = FloatArray(thresholdArray.length())
                        for (index in 0 until thresholdArray.length()) {
                            try {
                                thresholds[index] = thresholdArray.getString(index).toFloat()
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    FileSlave(useCase, assetUri, rulesUri, versionId, thresholds)
                } catch (e: Exception) {
                    null
                }
            }
        }

        @JvmStatic
        fun g(url: String?, filename: String?, listener: ResultListener?) {
            // Downloads only when a url is given and the file is not already in the model
            // directory; otherwise the listener gets the local file at once and must be non-null.
            val file = File(ModelFiles.directory(), filename)
            if (url != null && !file.exists()) {
                FileDownloadTask(url, file, listener).execute()
            } else {
                listener!!.onResult(file)
            }
        }

        @JvmStatic
        fun h() {
            val expirationTime = AccessToken.v
            // Returns without action when r() yields null; otherwise w() decides between a forced
            // refresh through TokenManager and a fetch using the client's e.
            val loginStatusClient = com.google.android.gms.iid.b_2.r() ?: return
            if (!com.google.android.gms.iid.b_2.w()) {
                TokenManager.shared.getInstance().refresh(null, true)
                return
            }
            ErrorLogger.fetchWithToken(TokenCallback(), loginStatusClient.e)
        }

        @JvmStatic
        fun i(): FlushBehavior {
            synchronized(EventLoggerState.lock) {
                return EventLoggerState.flushBehavior
            }
        }

        @JvmStatic
        fun l() {
            // Creates the executor only once under the lock; a later call sees it set and returns,
            // so the daily task is scheduled only once.
            synchronized(EventLoggerState.lock) {
                if (EventLoggerState.flushExecutor != null) {
                    return
                }
                EventLoggerState.flushExecutor = ScheduledThreadPoolExecutor(1)
            }
            val flushTask = PeriodicTask(4)
            val scheduledThreadPoolExecutor = checkNotNull(EventLoggerState.flushExecutor)
            // Runs at once, then every 86400 seconds, which is one day.
            scheduledThreadPoolExecutor.scheduleAtFixedRate(flushTask, 0, 86400, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun t(authenticationToken: AuthenticationToken?) {
            // Creates the manager lazily with double-checked locking, so concurrent callers share
            // one instance.
            val e = AuthTokenManager.instance ?: synchronized(AuthTokenManager.lock) {
                AuthTokenManager.instance ?: AuthTokenManager(
                    LocalBroadcastManager.getInstance(AppContext.applicationContext()),
                    AuthTokenCache()
                ).also { AuthTokenManager.instance = it }
            }
            val oldAuthToken = e.currentToken
            e.currentToken = authenticationToken

            val cache = e.cache
            // A non-null token is stored in preferences as JSON and a serialization failure is
            // ignored; a null token removes the stored copy and clears the session.
            if (authenticationToken != null) {
                try {
                    cache.preferences.edit().putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", authenticationToken.a().toString()).apply()
                } catch (ignored: JSONException) {
                }
            } else {
                cache.preferences.edit().remove("com.facebook.AuthenticationManager.CachedAuthenticationToken").apply()
                ErrorLogger.clearSession(AppContext.applicationContext())
            }
            // Broadcasts the old and new tokens only when they differ, so setting the same token
            // again sends nothing.
            if (!ErrorLogger.areEqual(oldAuthToken, authenticationToken)) {
                val intent = Intent(AppContext.applicationContext(), CurrentAuthenticationTokenChangedBroadcastReceiver::class.java)
                intent.setAction("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED")
                intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldAuthToken)
                intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", authenticationToken)
                e.broadcastManager.sendBroadcast(intent)
            }
        }
    }

    /**
     * Synchronized on this object, so concurrent callers cannot create two matchers.
     */
    @Synchronized
    fun k(): CodelessMatcher {
        if (CodelessMatcher.instance == null) {
            CodelessMatcher.instance = CodelessMatcher()
        }
        return CodelessMatcher.instance as CodelessMatcher
    }

    fun p(loggingBehavior: LoggingBehavior, priority: Int, tag: String, string: String) {
        var str = string
        if (AppContext.isLoggingEnabled(loggingBehavior)) {
            // Locks this object, as s does, so a replacement cannot be added while messages are
            // being rewritten; every key occurrence is replaced in map iteration order.
            synchronized(this) {
                val it = SdkLogger.replacements.entries.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    str = str.replace(next.key as String, next.value as String, false)
                }
            }
            // Adds the prefix only when it is missing, so tag "AppEvents" becomes
            // "FacebookSDK.AppEvents".
            Log.println(priority, if (tag.startsWith("FacebookSDK.", false)) tag else "FacebookSDK.$tag", str)
            // Developer errors also print the stack trace of a new exception, which shows where
            // the message was logged.
            if (loggingBehavior == LoggingBehavior.DEVELOPER_ERRORS) {
                Exception().printStackTrace()
            }
        }
    }

    fun q(loggingBehavior: LoggingBehavior, tag: String, string: String) {
        // Priority 3 is Log.DEBUG.
        p(loggingBehavior, 3, tag, string)
    }

    fun r(loggingBehavior: LoggingBehavior, tag: String, format: String, vararg varargs: Any?) {
        // Checks logging first so that disabled behaviors skip the formatting cost.
        if (AppContext.isLoggingEnabled(loggingBehavior)) {
            p(loggingBehavior, 3, tag, java.lang.String.format(format, *Arrays.copyOf(varargs, varargs.size)))
        }
    }

    /**
     * Registers a string, typically a token, that p replaces with "ACCESS_TOKEN_REMOVED" in every
     * later message.
     */
    @Synchronized
    fun s(original: String) {
        SdkLogger.replacements.put(original, "ACCESS_TOKEN_REMOVED")
    }

}
