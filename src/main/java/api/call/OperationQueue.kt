/*
 * Each of the four constructors fills the same untyped fields for a different role. The
 * SharedPreferences constructor and load keep a separator-joined topic queue in an ArrayDeque
 * guarded by its own lock. The okhttp constructor wraps a ResponseCodec so that finishCall,
 * readResponseHeaders and trackFailure report failures to the connection and the call. The
 * ReportCallback constructor forwards connection results and sign-in failures to that manager, and
 * the Context constructor stamps Firebase headers onto an HttpURLConnection. Each method casts the
 * fields to the types its role expects, so a method of another role fails at the cast.
 */
package api.call

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.common.ConnectionResult
import com.google.firebase.auth.FirebaseAuth

import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayDeque
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.o0_2

import org.json.JSONException
import org.json.JSONObject

import app.AppInstance
import client.ApiClient
import client.ConnectionResultCallback
import codec.ResponseCodec
import platform.DefaultHeartBeatController
import navigation.Navigator
import app.crashreport.TaskRunnable
import tasks.TaskUtils

class OperationQueue : ConnectionResultCallback,
    com.google.android.gms.internal.firebase_auth_api.i {
    /**
     * Holds the topic ArrayDeque, the ResponseCodec, null or the AppInstance, depending on the
     * constructor; zza reads it as the temporary proof string.
     */
    @JvmField
    var queue: Any? = null
    /**
     * Holds the SharedPreferences, the call, the ApiClient or the Context; zza reads it as the
     * phone number.
     */
    @JvmField
    var preferences: Any? = null
    /**
     * Holds the preferences key of the queue, the event listener or the AthenaParams key;
     * applyHeaders replaces it with its cached package holder, and zza reads it as session info.
     */
    @JvmField
    var queueKey: Any? = null
    /**
     * Holds the item separator, the finder or the client version prefix; zza reads it as the
     * verification code.
     */
    @JvmField
    var separator: Any? = null
    
    /**
     * Holds the executor, the codec's connection or the ReportCallback manager; in header mode it
     * holds the locale, which applyHeaders clears after use, and zza reads it as the id token.
     */
    @JvmField
    var executor: Any? = null
    
    /**
     * When true, removeItem schedules nothing and zza omits the operation field; applyHeaders
     * picks the UI or core suffix by it.
     */
    @JvmField
    var firebaseUi: Boolean = false

    constructor(
        call: okhttp3.internal.connection.h_2,
        eventListener: Navigator,
        finder: okhttp3.internal.connection.d_2,
        codec: ResponseCodec
    ) {
        this.preferences = call
        this.queueKey = eventListener
        this.separator = finder
        this.queue = codec
        this.executor = codec.getConnection()
    }

    constructor(preferences: SharedPreferences, executor: Executor) {
        queue = ArrayDeque<String>()
        this.firebaseUi = false
        this.preferences = preferences
        queueKey = "topic_operation_queue"
        separator = ","
        this.executor = executor
    }

    constructor(manager: ReportCallback, client: ApiClient, key: AthenaParams) {
        this.executor = manager
        this.separator = null
        this.queueKey = key
        this.preferences = client
        this.queue = null
        this.firebaseUi = false
    }

    constructor(context: Context, firebaseApp: AppInstance, clientVersion: String) {
        firebaseUi = false
        kotlinx.coroutines.b0_2.k(context)
        preferences = context
        kotlinx.coroutines.b0_2.k(firebaseApp)
        queue = firebaseApp
        separator = String.format("Android/%s/%s", "Fallback", clientVersion)
    }

    companion object {
        @JvmStatic
        fun load(
            preferences: SharedPreferences,
            executor: Executor,
        ): OperationQueue {
            // Rebuilds the queue from the stored string under the deque lock, so no other
            // synchronized access sees it half filled.
            val w = OperationQueue(preferences, executor)
            synchronized(w.queue as ArrayDeque<String>) {
                (w.queue as ArrayDeque<String>).clear()
                val string = (w.preferences as SharedPreferences).getString(w.queueKey as String, "")
                // A stored value without the separator, such as a lone item, leaves the queue
                // empty.
                if (!TextUtils.isEmpty(string) && string!!.contains(w.separator as String)) {
                    // keeps trailing empty items, like a negative limit in Java
                    val ss = string.split(w.separator as String)
                    if (ss.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided",
                        )
                    }
                    // For a stored "a,,b," the split gives a, empty, b, empty; the empty items are
                    // skipped, so the queue holds a then b.
                    for (s1 in ss) {
                        if (!TextUtils.isEmpty(s1)) {
                            (w.queue as ArrayDeque<String>).add(s1)
                        }
                    }
                }
                return w
            }
        }
    }

    /**
     * Records any IOException on the connection first, then hands this exchange, both flags and
     * the error to the call and returns its result.
     */
    fun finishCall(timeout: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        // the listener callbacks do nothing; the listener only has to be present
        if (requestDone) {
            this.queueKey as Navigator
        }
        if (timeout) {
            this.queueKey as Navigator
        }
        return (this.preferences as okhttp3.internal.connection.h_2).j(this, requestDone, timeout, e)
    }

    /**
     * Returns the head topic without removing it, or null when the queue is empty.
     */
    fun peekItem(): String? {
        synchronized(this.queue as ArrayDeque<String>) { return (this.queue as ArrayDeque<String>).peek() }
    }

    /**
     * Sets the returned builder's m field to this exchange, and a null builder is returned as is;
     * on IOException the failure is tracked and the same exception rethrown.
     */
    fun readResponseHeaders(expectContinue: Boolean): o0_2? {
        try {
            val responseBuilder = (this.queue as ResponseCodec).readResponseHeaders(expectContinue)
            if (responseBuilder != null) {
                responseBuilder.m = this
            }
            return responseBuilder
        } catch (e: IOException) {
            this.queueKey as Navigator
            this.trackFailure(e)
            throw e
        }
    }

    /**
     * Handling is posted to the manager's handler rather than run on the calling thread.
     */
    override fun onConnectionResult(result: ConnectionResult) {
        (executor as ReportCallback).handler.post(TaskRunnable(5, this, result))
    }

    /**
     * Removes the first matching topic under the deque lock; only an actual removal, with
     * firebaseUi false, schedules a task built from this queue on the executor.
     */
    fun removeItem(topic: String): Boolean {
        synchronized(this.queue as ArrayDeque<String>) {
            val remove = (this.queue as ArrayDeque<String>).remove(topic)
            if (remove && !this.firebaseUi) {
                (this.executor as Executor).execute(com.airbnb.lottie.d0_2(this, 16))
            }
            return remove
        }
    }

    /**
     * Only checks that the listener is a Navigator; any other value fails at the cast.
     */
    fun checkCall() {
        this.queueKey as Navigator
    }

    /**
     * Passes the error to the finder, then updates the codec's connection while holding that
     * connection's lock.
     */
    fun trackFailure(e: IOException) {
        (this.separator as okhttp3.internal.connection.d_2).c(e)
        val realConnection = (this.queue as ResponseCodec).getConnection()
        val connection = preferences as okhttp3.internal.connection.h_2
        synchronized(realConnection) {
            if (e is StreamResetException) {
                // A refused stream marks the connection only from the second refusal on: the first
                // raises n to 1, which is not above 1, and the second raises it to 2.
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    realConnection.n++
                    if (realConnection.n > 1) {
                        realConnection.j = true
                        realConnection.l_2++
                    }
                } else if (e.errorCode != ErrorCode.CANCEL || !connection.z) {
                    realConnection.j = true
                    realConnection.l_2++
                }
            } else {
                // Other errors mark it only when its g field is null or the connection was shut
                // down; the j_2.d call and the increment happen only while m_2 is zero.
                if (realConnection.g == null || e is ConnectionShutdownException) {
                    realConnection.j = true
                    if (realConnection.m_2 == 0) {
                        okhttp3.internal.connection.j_2.d(connection.a, realConnection.b, e)
                        realConnection.l_2++
                    }
                }
            }
        }
    }

    /**
     * Looks up the holder by the AthenaParams key in the manager's map; with no entry the failure
     * is dropped.
     */
    fun signInFailed(result: ConnectionResult) {
        val apiHolder = (executor as ReportCallback)
            .apiMap.get(queueKey as AthenaParams?) as FilterPopupHolder?
        if (apiHolder != null) {
            kotlinx.coroutines.b0_2.d(apiHolder.manager.handler)
            val client = apiHolder.client
            val name = client.javaClass.name
            val resultText = result.toString()
            // The builder capacity adds 25 for the fixed text: 19 characters of "onSignInFailed
            // for " and 6 of " with ".
            client.disconnect(
                StringBuilder(
                    name.length + 25 + resultText.length
                ).append("onSignInFailed for ").append(name).append(" with ").append(resultText).toString()
            )
            // After disconnecting, the holder also gets the result as a connection failure, with
            // null as the second argument.
            apiHolder.onConnectionFailed(result, null)
        }
    }

    fun applyHeaders(connection: HttpURLConnection) {
        // With clientVersion 1.0, the prefix Android/Fallback/1.0 becomes
        // Android/Fallback/1.0/FirebaseCore-Android, or ends in /FirebaseUI-Android when
        // firebaseUi is set.
        val firebaseUserAgent = if (firebaseUi) {
            (separator as String?).toString() + "/FirebaseUI-Android"
        } else {
            (separator as String?).toString() + "/FirebaseCore-Android"
        }
        // The package and certificate holder is built from the context on the first call and
        // cached in queueKey for later calls.
        if (queueKey as com.google.android.gms.internal.firebase_auth_api.q_2? == null) {
            val context = preferences as Context
            queueKey = com.google.android.gms.internal.firebase_auth_api.q_2(context, context.packageName)
        }
        connection.setRequestProperty(
            "X-Android-Package",
            (queueKey as com.google.android.gms.internal.firebase_auth_api.q_2).b,
        )
        connection.setRequestProperty(
            "X-Android-Cert",
            (queueKey as com.google.android.gms.internal.firebase_auth_api.q_2).zza(),
        )
        connection.setRequestProperty("Accept-Language", com.google.firebase.crashlytics.internal.common.d_2.u())
        connection.setRequestProperty("X-Client-Version", firebaseUserAgent)
        // The locale comes from executor, which this method sets to null at its end, so a locale
        // applies to one request only.
        connection.setRequestProperty("X-Firebase-Locale", this.executor as String?)
        val app = this.queue as AppInstance
        // The app is checked before its options are read for the GMPID header.
        app.checkNotDeleted()
        connection.setRequestProperty("X-Firebase-GMPID", app.options.applicationId)
        val firebaseAuth = FirebaseAuth.getInstance(this.queue as AppInstance)
        val healthProvider = firebaseAuth.p.get()
        var currentHeartBeatTag: String? = null
        if (healthProvider != null) {
            try {
                // Blocks this thread until the heartbeat header is ready; an execution failure or
                // interruption is logged and the header is sent as null, as it is when there is no
                // provider.
                currentHeartBeatTag = TaskUtils.await(
                    (healthProvider as DefaultHeartBeatController).getHeartBeatsHeader()
                ) as String?
            } catch (e: ExecutionException) {
                Log.w(
                    "LocalRequestInterceptor",
                    "Unable to get heartbeats: ".plus(e.message.toString()),
                )
                currentHeartBeatTag = null
            } catch (e: InterruptedException) {
                Log.w(
                    "LocalRequestInterceptor",
                    "Unable to get heartbeats: ".plus(e.message.toString()),
                )
                currentHeartBeatTag = null
            }
        }
        connection.setRequestProperty("X-Firebase-Client", currentHeartBeatTag)
        executor = null
    }

    /**
     * A non-empty temporary proof selects phoneNumber and temporaryProof; otherwise sessionInfo
     * and code are sent. With no proof, sessionInfo "s", code "123456", no token and firebaseUi
     * false, the object holds sessionInfo, code and operation 2.
     */
    @Throws(JSONException::class)
    override fun zza(): String {
        val obj = JSONObject()
        if (!TextUtils.isEmpty(queue as String?)) {
            obj.put("phoneNumber", preferences as String?)
            obj.put("temporaryProof", queue as String?)
        } else {
            val sessionInfo = queueKey as String?
            obj.put("sessionInfo", sessionInfo)
            obj.put("code", separator as String?)
        }
        // idToken is added only when present.
        val idToken = this.executor as String?
        if (idToken != null) {
            obj.put("idToken", idToken)
        }
        if (!this.firebaseUi) {
            obj.put("operation", 2)
        }
        return obj.toString()
    }


}
