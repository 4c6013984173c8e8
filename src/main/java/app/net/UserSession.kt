/*
 * The mutable fields are plain statics shared by all callers without locking. newRequest reads
 * userKey, userAgent and the country values when it builds a request, so a change affects only
 * requests built after it. get, request, post and upload all build through newRequest and send
 * through enqueue, which never blocks the caller.
 */
package app.net

import android.os.Build
import android.text.TextUtils
import config.AppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The signed-in buyer's session (the bearer key from prefs "USERKEY", the user id, the tokens the
 * login steps hand over, the link to replay after login) and the plain URL-string HTTP calls that
 * run outside Retrofit. Results arrive on OkHttp's thread through [RequestCallback].
 */
object UserSession {
    /**
     * A null or empty key leaves out both auth headers that newRequest would add.
     */
    @JvmField
    var userKey: String? = ""

    @JvmField
    var userId: String? = ""

    @JvmField
    var accessToken: String? = ""

    @JvmField
    var sessionToken: String? = ""

    @JvmField
    var tempToken: String? = ""

    @JvmField
    var userToken: String? = ""

    @JvmField
    var sessionKey: String? = ""

    @JvmField
    var pendingLink: String = ""

    @JvmField
    var pendingPage: String = ""

    @JvmField
    var pendingGoodsId: String = ""

    @JvmField
    var redirectUrl: String? = ""

    /**
     * RELEASE is read once, when the object is first used, and the elvis keeps the field non-null.
     */
    @JvmField
    var osVersion: String = Build.VERSION.RELEASE ?: ""

    /** package;channel;code=versionCode, built by the Application. */
    @JvmField
    var appVersionInfo: String = ""

    /**
     * Sent only when not empty, and then it replaces OkHttp's default User-Agent.
     */
    @JvmField
    var userAgent: String = ""

    @JvmField
    var channel: String = ""

    /**
     * One client serves every call here, so connections and threads are shared; connect, read and
     * write each time out after 30 seconds.
     */
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private val JSON = "application/json; charset=utf-8".toMediaType()

    /** Ends the session: the key, the user and the tokens of the login steps. */
    @JvmStatic
    fun clear() {
        // pendingLink, pendingPage, pendingGoodsId, redirectUrl and the device fields are left as
        // they are by clear.
        userKey = ""
        userId = ""
        accessToken = ""
        sessionToken = ""
        tempToken = ""
        userToken = ""
        sessionKey = ""
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // Close errors are swallowed, so callers cannot tell whether closing worked.
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun get(url: String, callback: RequestCallback?) {
        enqueue(newRequest(url).get().build(), callback)
    }

    @JvmStatic
    fun request(url: String, callback: RequestCallback?) {
        get(url, callback)
    }

    /** Without parameters a GET, with them a form POST. */
    @JvmStatic
    fun request(url: String, params: Map<String, String?>?, callback: RequestCallback?) {
        // An empty map still gives a POST, with an empty form body.
        if (params == null) {
            get(url, callback)
        } else {
            post(url, params, callback)
        }
    }

    /** A String body is sent as JSON, a map as a form, null as an empty form. */
    @JvmStatic
    fun post(url: String, body: Any?, callback: RequestCallback?) {
        // Null map keys are skipped and null values are sent as empty strings; any other body
        // type, null included, gives an empty form.
        val requestBody: RequestBody = when (body) {
            is String -> body.toRequestBody(JSON)
            is Map<*, *> -> {
                val form = FormBody.Builder()
                for ((key, value) in body) {
                    if (key != null) {
                        form.add(key.toString(), value?.toString() ?: "")
                    }
                }
                form.build()
            }
            else -> FormBody.Builder().build()
        }
        enqueue(newRequest(url).post(requestBody).build(), callback)
    }

    /** Sends the files as multipart parts named file, with the parameters as form fields. */
    @JvmStatic
    fun upload(url: String, files: List<File>?, params: Map<String, String?>?, callback: RequestCallback?) {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        params?.forEach { (key, value) -> multipart.addFormDataPart(key, value ?: "") }
        files?.forEach { file ->
            multipart.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType()))
        }
        // MultipartBody.Builder.build throws IllegalStateException when there is no part, so an
        // empty field is added when there is nothing to send.
        if (params.isNullOrEmpty() && files.isNullOrEmpty()) {
            multipart.addFormDataPart("", "")
        }
        enqueue(newRequest(url).post(multipart.build()).build(), callback)
    }

    private fun newRequest(url: String): Request.Builder {
        // url throws IllegalArgumentException for a string that is not an http or https URL; this
        // happens on the caller's thread, not through the callback.
        val builder = Request.Builder().url(url)
        val key = userKey
        if (key != null && !TextUtils.isEmpty(key)) {
            builder.header("access_token", key)
            builder.header("Authorization", "Bearer $key")
        }
        // header replaces any earlier value, and a null country id is sent as an empty value.
        builder.header("COUNTRY_ID", AppConfig.countryId ?: "")
        builder.header("COUNTRY_CODE", AppConfig.countryCode)
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent)
        }
        return builder
    }

    private fun enqueue(request: Request, callback: RequestCallback?) {
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // The whole body is read into memory as a string before the callback runs, and
                    // use closes the response afterwards.
                    val body = it.body?.string() ?: ""
                    if (it.isSuccessful) {
                        callback?.onSuccess(body)
                    } else {
                        // Replies outside 2xx become failures that carry the status and the body:
                        // a 404 with body x gives the message HTTP 404: x.
                        callback?.onFailure(IOException("HTTP " + it.code + ": " + body))
                    }
                }
            }
        })
    }
}
