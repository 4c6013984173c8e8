/*
 * A single Robolectric test. It builds the splash activity while a ShopServer runs, checks that
 * the application instance and the animation view exist, advances the main clock past the timer
 * and reads which screen the splash started.
 */
package com.transsion.shopnc.activity

import android.os.Looper
import com.egatee.store.R
import com.transsion.shopnc.env.ShopApplicationLike
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.time.Duration

/**
 * Job J1: the manifest's Application starts, the launcher splash shows its animation, and after its
 * 3 s timer a visitor without a stored session goes on to the sign-in host, as the code routes it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The app's docurl string points at this port.
        server = ShopServer.start(18080)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun applicationStartsSplashShowsThenSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(ShopApplicationLike.instance)
        assertNotNull(splash.findViewById(R.id.animationView))

        // 3100 ms passes the 3 s timer with 100 ms to spare, running the start it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        // nextStartedActivity reads the intent the splash itself started.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("com.transsion.shopnc.member.account.login.LoginRegisterActivity", next.component?.className)
        // The splash closes itself once it hands over.
        assertTrue(splash.isFinishing)
    }
}
