/*
 * A Robolectric test. setUp attaches the application object, wires SpUtils and points ApiClient at
 * a ShopServer on a free port; tearDown stops that server. The token saved under USERKEY links the
 * two calls of the first test, and the second test empties it to drive the logout path.
 */
package app.api

import android.app.Application
import android.content.Context
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.member.account.login.Data
import com.transsion.shopnc.member.account.login.LoginRequestBody
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import shopserver.ShopServer
import java.lang.ref.WeakReference

/**
 * Drives ShopApi through ApiClient (OkHttp, AuthInterceptor, Gson converter, RxJava2 adapter)
 * against the stand-in shop server: sign in, then buyer info with the returned token; and the
 * HTTP 401 path of ResponseCallback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // ApiClient reads ShopApplicationLike.instance (cache dir, logout); it is attached to the
        // test's context without running the app's onCreate.
        val app = ShopApplicationLike()
        // attach is invoked by reflection, giving the object Robolectric's application as its
        // context.
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach",
            ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()))
        ShopApplicationLike.instance = app
        // SpUtils reads and writes preferences through this context; save and getString2 below
        // depend on it.
        SpUtils.contextRef = WeakReference(app)
        // Port 0 lets the system choose a free port; baseUrl reports the port it chose.
        server = ShopServer.start(0)
        ApiClient.setBaseUrl(server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signInThenBuyerInfoWithTheToken() {
        // blockingFirst waits on this thread for the sign-in reply.
        val reply = ApiClient.getService()
            .loginWithEgatee(LoginRequestBody("1", "8012345678", 2, "secret123"))
            .blockingFirst()
        // The raw body is parsed with the app's Gson. Code 1 is the sign-in success the test
        // expects.
        val login = ToastUtils.getGson().fromJson(reply.string(), Data::class.java)
        assertEquals(1, login.code)
        // The buyer info call below only passes when this token is the stored USERKEY.
        SpUtils.save(login.access_token, "USERKEY")

        val info = ApiClient.getService().getBuyerInfo().blockingFirst()
        assertEquals(true, info.success)
        assertEquals("1", info.data!!.countryId)
        // The buyer info must belong to the signed-in buyer: its id matches buyerId from the
        // sign-in reply.
        assertEquals(login.buyerId.toString(), info.data!!.id)
    }

    @Test
    fun http401LogsOut() {
        // With an empty stored token, the buyer info call is expected to come back with HTTP 401.
        SpUtils.save("", "USERKEY")
        // Cleared first, so the assertion below can only pass if this call set it.
        ShopApplicationLike.flagV = false
        // blockingSubscribe runs the call and delivers its callbacks on this thread, so the checks
        // below see the outcome.
        ApiClient.getService().getBuyerInfo().blockingSubscribe(object : ResponseCallback() {
            override fun handleValue(t: Any) {
                // Reaching the success handler would mean the 401 path was not taken.
                throw AssertionError("a signed-out buyer info call must fail")
            }
        })
        assertTrue(ShopApplicationLike.flagV)
        // The started sign-in screen is looked up on the application's shadow, not on an
        // activity's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(started)
        assertEquals("com.transsion.shopnc.member.account.login.LoginRegisterActivity", started.component!!.className)
    }
}
