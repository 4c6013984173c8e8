/*
 * Signs in with phone and password through ShopTestSupport.signIn, whose callback checks the
 * sign-in screen's texts, and then builds Home from the returned intent. The assertions cover the
 * stored session key and account name. They then wait for Home's view model to receive the buyer
 * data before checking that no LoginTipsDialogFragment was added.
 */
package com.transsion.shopnc.member.account.login

import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** Job J3: sign in with phone and password on the sign-in screen (its title and buttons on screen); the session is kept and Home opens with no blocking prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PasswordSignInTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer() }
    @After fun tearDown() { server.stop() }

    @Test fun signsInWithPassword() {
        // signIn returns the intent of the activity started after sign-in, and the next line
        // expects that intent to target HomeActivity.
        val next = ShopTestSupport.signIn { ShopTestSupport.assertShows(it, "Sign in / Register", "Forgot password?", "Continue", "Continue with phone number") }
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(SpUtils.getString2("USERKEY").isNotEmpty())
        assertEquals(ShopTestSupport.PHONE, SpUtils.getString2("account_name"))
        // Home is built from that same intent, so it starts with whatever extras the sign-in
        // passed on.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        ShopTestSupport.waitUntil { home.viewModel.userData.value != null }   // the buyer info came: no blocking prompt over Home
        assertTrue(home.supportFragmentManager.fragments.none { it is LoginTipsDialogFragment })
    }
}
