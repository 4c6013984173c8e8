/*
 * Covers two ways of ending up without a session: skipping sign-in to browse as a guest, and a
 * stored session the server refuses at the next start. setUp clears SpUtils' cached preferences
 * and editor so that reads go to the current test's Application. Restarting the server on the same
 * port drops the sessions it knew, so the splash start finds the stored session refused, clears
 * USERKEY and opens the sign-in page.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.os.Looper
import android.view.View
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.activity.SplashActivity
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
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.time.Duration

/**
 * Job J10: Skip on the sign-in page browses Home as a guest, with no session kept; a stored session the
 * server no longer accepts (401) is ended at the next start and the sign-in page opens.
 */
@RunWith(RobolectricTestRunner::class)
class GuestBrowseTest {
    private lateinit var server: ShopServer

    /**
     * Dropping the cached prefs and editor keeps one test's stored values from leaking into the
     * next.
     */
    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun skipOpensHomeAsGuest() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        ShopTestSupport.click(login, R.id.tvSkip)
        val home = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // Skip must also finish the sign-in page.
        assertTrue(login.isFinishing)
        assertTrue(SpUtils.getString2("USERKEY").isEmpty())
    }

    @Test fun refusedSessionEndsAndSignInOpens() {
        ShopTestSupport.signIn()
        // The server restarts and no longer knows the session the app keeps.
        server.stop(); server = ShopServer.start(18080)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advancing the main looper's clock by 3100 ms runs every post delayed up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val signIn = ShopTestSupport.started(LoginRegisterActivity::class.java)
        // The sign-in page is opened with the same jump_type 2 as the direct sign-in flow.
        assertEquals(2, signIn.getIntExtra("jump_type", 0))
        assertTrue(SpUtils.getString2("USERKEY").isEmpty())
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, signIn).setup().get()
        // The reopened sign-in page still offers Skip.
        assertTrue(login.findViewById<View>(R.id.tvSkip).isShown)
    }
}
