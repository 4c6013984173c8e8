/*
 * Drives the one-time-code sign-in on a Robolectric sign-in host against a local shop server. The
 * companion exposes the same flow so other tests can start from a buyer who is signed in without a
 * PIN. Each test gets a fresh server in setUp, which also clears SpUtils' cached preference and
 * editor handles; tearDown stops the server. The flow types the phone and taps Continue. It then
 * waits for the OTP page to hold its random code, types the code the server recorded, and waits
 * for the PIN tips page.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.widget.EditText
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.VerificationCodeInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** Job J4: a registered phone without a PIN goes from the phone check to the OTP page; the code the server sent signs in, and the PIN creation follows. */
@RunWith(RobolectricTestRunner::class)
class OtpSignInTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun signsInWithSmsCode() {
        val login = signInWithOtp(server)
        // Signed in; a buyer without a PIN is asked to create one next.
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is CreatePinTipsFragment)
        assertTrue(SpUtils.getString2("USERKEY").isNotEmpty())
        assertEquals(PHONE, SpUtils.getString2("phone_name"))
    }

    companion object {
        /** The seeded buyer without a PIN. */
        const val PHONE = "8098765432"

        /** Signs [PHONE] in with the code the server sends, up to the PIN tips page the sign-in host shows next. */
        fun signInWithOtp(server: ShopServer): LoginRegisterActivity {
            // The jump_type extra of 2 opens the host straight on the sign-in page; a bare Intent
            // shows the country list instead.
            val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
            val page = { login.supportFragmentManager.findFragmentById(R.id.fragmentLayout) }
            login.findViewById<EditText>(R.id.etLoginNewAccount).setText(PHONE)
            ShopTestSupport.click(login, R.id.tvLoginNewContinue)
            // Waits until the OTP page is shown and its randomCode is set before reading the
            // server's code, so the code typed next is the one this page asked for.
            ShopTestSupport.waitUntil { (page() as? LoginOtpFragment)?.randomCode != null }
            login.findViewById<VerificationCodeInputView>(R.id.vcivCode).setText(server.smsCode())
            ShopTestSupport.waitUntil { page() is CreatePinTipsFragment }
            return login
        }
    }
}
