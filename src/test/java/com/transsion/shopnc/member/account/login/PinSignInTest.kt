/*
 * Walks the forgotten-PIN path end to end on the sign-in host: phone check to the PIN page, a
 * reset with the SMS code, creating and confirming a new PIN, then signing in with it. Every step
 * acts on whichever fragment currently fills fragmentLayout. page() reads that fragment afresh
 * each time because each transition replaces it. typePin fills the four single-digit fields of
 * that page in order, so the same helper serves the create, confirm and sign-in pages. The final
 * checks read the next started activity and the stored phone_name.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.time.Duration

/**
 * Job J5: a registered phone with a PIN goes from the phone check to the PIN page; "Forgot PIN?" resets it with the SMS
 * code (create, confirm: a mismatch shows its tip), and the new 4-digit PIN signs in and Home opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PinSignInTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun resetsPinAndSignsInWithIt() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        val page = { login.supportFragmentManager.findFragmentById(R.id.fragmentLayout) }
        // zip pairs the four field ids with the characters of pin, so a shorter string fills fewer
        // fields and extra characters are dropped; for "1357", firstDigit gets 1 and fourthDigit
        // gets 7.
        val typePin = { pin: String -> listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit).zip(pin.toList())
            .forEach { (id, digit) -> page()!!.requireView().findViewById<EditText>(id).setText(digit.toString()) } }
        login.findViewById<EditText>(R.id.etLoginNewAccount).setText(ShopTestSupport.PHONE)
        ShopTestSupport.click(login, R.id.tvLoginNewContinue)
        ShopTestSupport.waitUntil { page() is LoginPinFragment }
        ShopTestSupport.assertShows(login, "Enter your PIN", "Forgot PIN?")
        ShopTestSupport.click(login, R.id.tvJumForgotPin)
        ShopTestSupport.waitUntil { page() is ResetPinFragment }
        ShopTestSupport.assertShows(login, "Reset PIN", ShopTestSupport.PHONE, "Send", "Next")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))     // a user's pause: the send button ignores taps within 500 ms
        ShopTestSupport.click(login, R.id.tvResetPinSendCode)
        ShopTestSupport.waitUntil { login.findViewById<TextView>(R.id.tvResetPinSendCode).text.startsWith("Resend") }   // sent: the countdown runs
        login.findViewById<EditText>(R.id.etResetPinSMSCode).setText(server.smsCode())
        ShopTestSupport.click(login, R.id.tvResetPinNext)
        ShopTestSupport.waitUntil { page() is CreatePinFragment }
        ShopTestSupport.assertShows(login, "Create PIN")
        typePin("1357")
        ShopTestSupport.waitUntil { page() is CreatePinConfirmFragment }
        // A mismatched confirmation keeps the confirm page up with its tip, so the assertion runs
        // without a wait and the next typePin lands on the same page.
        typePin("1358")
        ShopTestSupport.assertShows(login, "Confirm PIN", "The two PINs do not match")
        typePin("1357")
        // After a matching confirmation the host returns to the PIN page, where the same PIN is
        // typed again to sign in.
        ShopTestSupport.waitUntil { page() is LoginPinFragment }
        typePin("1357")
        ShopTestSupport.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(ShopTestSupport.PHONE, SpUtils.getString2("phone_name"))
    }
}
