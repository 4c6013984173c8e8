/*
 * Builds and holds one shared Retrofit ShopApi service over OkHttp, with a 10 MiB on-disk response
 * cache, an AuthInterceptor, no cookies and no proxy. getService creates the service lazily under
 * a lock. createService also stores its result in apiService, so every call to it replaces the
 * shared instance. setBaseUrl adds a trailing slash to the url, clears apiService and rebuilds the
 * service at once. The cache is made in the init block from the application's cache directory, so
 * ShopApplicationLike.instance must exist before ApiClient is first touched.
 */
package app.api

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.utils.ToastUtils
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Cache
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private const val CACHE_DIR = "cache"

    // 10 MiB of responses under <cacheDir>/cache
    private const val CACHE_SIZE = 10L * 1024 * 1024

    @JvmField
    val cache: Cache

    @JvmField
	var baseUrl: String = "https://api.store.example/"

    /**
     * Volatile so the unlocked first read in getService sees a service published by another
     * thread.
     */
    @JvmField
	@Volatile
    var apiService: ShopApi? = null

    /**
     * Rewritten by AuthInterceptor on every request, so it holds the Authorization value of the
     * latest request.
     */
    @JvmField
	var authorization: String = ""

    init {
        val cacheFile = File(ShopApplicationLike.instance.cacheDir, CACHE_DIR)
        cache = Cache(cacheFile, CACHE_SIZE)
    }

    // Double-checked locking: the service is created once and then reused
    @JvmStatic
    fun getService(): ShopApi {
        var service = apiService
        if (service == null) {
            synchronized(this) {
                if (!baseUrl.endsWith("/")) {
                    baseUrl = "$baseUrl/"
                }
                // Reads apiService again under the lock, so threads that waited do not each build
                // a service.
                service = apiService ?: createService(baseUrl)
            }
        }
        return service!!
    }

    @JvmStatic
    fun createService(baseUrl: String): ShopApi {
        val authInterceptor = AuthInterceptor()
        val okHttpBuilder = OkHttpClient().newBuilder().apply {
            cookieJar(CookieJar.NO_COOKIES)
            connectTimeout(120, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            addInterceptor(authInterceptor)
            cache(ApiClient.cache)
            proxy(Proxy.NO_PROXY)
        }

        val retrofit = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(okHttpBuilder.build())
            addConverterFactory(GsonConverterFactory.create(ToastUtils.getGson()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()

        val service = retrofit.create(ShopApi::class.java)
        // Storing the service here is what lets getService reuse it on later calls.
        apiService = service
        return service
    }

    /**
     * 释放缓存
     *
     * @param baseUrl
     */
    @JvmStatic
	fun setBaseUrl(baseUrl: String) {
        ApiClient.baseUrl = baseUrl
        if (!ApiClient.baseUrl.endsWith("/")) {
            ApiClient.baseUrl = "${ApiClient.baseUrl}/"
        }
        // Clearing the field first makes getService build a new service against the new url.
        apiService = null
        getService()
    }
}
