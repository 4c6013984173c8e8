package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.widget.EditText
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
import shopserver.ShopServer

/** Job J5: a registered phone with a PIN goes from the phone check to the PIN page; the 4-digit PIN signs in and Home opens. */
@RunWith(RobolectricTestRunner::class)
class PinSignInTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun signsInWithPin() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        login.findViewById<EditText>(R.id.etLoginNewAccount).setText(ShopTestSupport.PHONE)
        ShopTestSupport.click(login, R.id.tvLoginNewContinue)
        ShopTestSupport.waitUntil { login.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is LoginPinFragment }
        listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit).zip("2468".toList())
            .forEach { (id, digit) -> login.findViewById<EditText>(id).setText(digit.toString()) }
        ShopTestSupport.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(ShopTestSupport.PHONE, SpUtils.getString2("phone_name"))
    }
}
