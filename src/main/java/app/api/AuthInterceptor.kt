/*
 * Rewrites every outgoing request before it is sent, adding the SYSTEM_TYPE, auth, country,
 * language, os and user-agent headers. The token is read from SpUtils under "USERKEY" and is
 * treated as empty when nothing is stored. It decides both the Bearer or Basic Authorization value
 * and the access_token header. As a side effect, the chosen Authorization value is also written to
 * ApiClient.authorization, which other code can read.
 */
package app.api

import android.text.TextUtils
import config.AppConfig
import app.net.UserSession
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

class AuthInterceptor : Interceptor {
    /**
     * Adds the system type, authorization, country, language, os and user agent headers to every
     * request. Form bodies of POST requests are decoded and encoded again; GET requests get their
     * url rebuilt when a user key is stored.
     *
     * @param chain The chain of interceptors.
     * @return The response obtained by proceeding with the modified request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method: String = request.method
        val formBuilder = FormBody.Builder()
        val newRequestBuilder = request.newBuilder()
        val token =
            SpUtils.getString2("USERKEY") ?: ""
        // SYSTEM_TYPE "1" is added only when the request has no headers at all. If the request has
        // any header, only an existing SYSTEM_TYPE value is kept. For example, a request that
        // carries just an Accept header is sent without SYSTEM_TYPE.
        if (request.headers.size == 0) {
            newRequestBuilder.addHeader("SYSTEM_TYPE", "1")
        }else{
            for (i in 0 until request.headers.size) {
                if (request.headers.name(i) == "SYSTEM_TYPE") {
                    newRequestBuilder.header(
                        "SYSTEM_TYPE",
                        request.headers.value(i)
                    )
                }
            }
        }


        if (method == "POST") {
            val body: RequestBody? = request.body
            if (body is FormBody) {
                val params: FormBody = body
                // name and value return decoded text, and FormBody.Builder.add encodes it again,
                // so each field is sent re-encoded.
                for (i in 0 until params.size) {
                    val name: String = params.name(i)
                    val value: String = params.value(i)
                    formBuilder.add(name, value)
                }
                newRequestBuilder.method(method, formBuilder.build())
            } else if (body != null) {
                newRequestBuilder.method(method, body)
            }
        } else if (method == "GET") {
            if (!TextUtils.isEmpty(token)) {
                val builder = request.url.newBuilder()
                builder.scheme(request.url.scheme)
                builder.host(request.url.host)
                newRequestBuilder.url(builder.build())
            }
        }
        ApiClient.authorization =
            if (ToastUtils.isEmpty(token)) "Basic BASIC_AUTH_CREDENTIALS" else "Bearer $token"
        // Expands the stored language code into an Accept-Language value
        var lang = SpUtils.getString2(
            "egt-lang",
            "en-US"
        )!!
        // Known codes are expanded to a primary and a fallback tag, for example "fr-FR" becomes
        // "fr-FR,fr". Any other code, such as "de", is sent unchanged. With no stored value,
        // "en-US,en" is sent.
        if (lang == "en-US") {
            lang = "en-US,en"
        } else if (lang == "fr-FR") {
            lang =
                "fr-FR,fr"
        } else if (lang == "ha") {
            lang =
                "ha-NG,ha"
        } else if (lang == "sw") {
            lang =
                "sw,sw"
        }else if (lang == "ar") {
            lang =
                "ar-SA,sa"
        }else if (lang == "pt") {
            lang =
                "pt-AO,pt"
        }
        // addHeader appends, so a header the request already carried is sent twice rather than
        // replaced.
        newRequestBuilder.addHeader("Content-Type", "application/json")
        newRequestBuilder.addHeader("access_token", token)
        newRequestBuilder.addHeader("Authorization", ApiClient.authorization)
        // Throws NullPointerException when AppConfig.countryId is null, and the request fails.
        newRequestBuilder.addHeader("COUNTRY_ID", AppConfig.countryId!!)
        newRequestBuilder.addHeader("COUNTRY_CODE", AppConfig.countryCode)
        newRequestBuilder.addHeader("Accept-Language", lang)
        newRequestBuilder.header("os", "android;${UserSession.osVersion};${UserSession.appVersionInfo}")
        // Removing the header first leaves exactly one User-Agent, the one from UserSession.
        newRequestBuilder.removeHeader("User-Agent")
        newRequestBuilder.addHeader("User-Agent", UserSession.userAgent)
        return chain.proceed(newRequestBuilder.build())
    }
}
