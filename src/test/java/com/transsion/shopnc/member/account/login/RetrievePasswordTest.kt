/*
 * Exercises the forgot-password path from the sign-in page and proves the new password works by
 * signing in with it. The host opens on the sign-in page, and the reset goes through
 * RetrievePasswordFragment and ResetPasswordNewFragment. The flow then lands back on
 * LoginFragment, where the account field is chosen before the phone and new password are typed.
 * Success is judged only by a non-empty USERKEY in preferences.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.time.Duration

/** Job J8: forgot password from the sign-in page: SMS code, new password, back to sign-in, which takes the new password. */
@RunWith(RobolectricTestRunner::class)
class RetrievePasswordTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun resetsPassword() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        val page = { login.supportFragmentManager.findFragmentById(R.id.fragmentLayout) }
        ShopTestSupport.click(login, R.id.tvLoginNewForgotPassword)
        ShopTestSupport.waitUntil { page() is RetrievePasswordFragment }
        login.findViewById<EditText>(R.id.etRetrievePasswordNumber).setText(ShopTestSupport.PHONE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))     // a user's pause: the send button ignores taps within 500 ms
        ShopTestSupport.click(login, R.id.tvRetrievePasswordSendCode)
        // Both conditions must hold: the server has recorded a code, and the fragment has set
        // pendingPhone. Together they keep Next from being tapped while the send response is still
        // outstanding.
        ShopTestSupport.waitUntil { server.smsCode() != null && (page() as RetrievePasswordFragment).pendingPhone != null }
        login.findViewById<EditText>(R.id.etRetrievePasswordSMSCode).setText(server.smsCode())
        ShopTestSupport.click(login, R.id.tvRetrievePasswordNext)
        ShopTestSupport.waitUntil { page() is ResetPasswordNewFragment }
        login.findViewById<EditText>(R.id.etResetPassword).setText("newpass99")
        ShopTestSupport.click(login, R.id.tvResetPassword)
        // Saving the new password returns the host to LoginFragment rather than signing in, so a
        // second sign-in with the new password follows.
        ShopTestSupport.waitUntil { page() is LoginFragment }
        ShopTestSupport.click(login, R.id.tvSelectAccount)
        login.findViewById<EditText>(R.id.etLoginNewAccount).setText(ShopTestSupport.PHONE)
        login.findViewById<EditText>(R.id.etLoginNewPassword).setText("newpass99")
        ShopTestSupport.click(login, R.id.tvLoginNewContinue)
        ShopTestSupport.waitUntil { SpUtils.getString2("USERKEY").isNotEmpty() }
        assertTrue(SpUtils.getString2("USERKEY").isNotEmpty())
    }
}
