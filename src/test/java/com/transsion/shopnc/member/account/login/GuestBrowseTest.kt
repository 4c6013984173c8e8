package com.transsion.shopnc.member.account.login

import android.content.Intent
import com.egatee.store.R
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
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** Job J10: Skip on the sign-in page browses Home as a guest, with no session kept. */
@RunWith(RobolectricTestRunner::class)
class GuestBrowseTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun skipOpensHomeAsGuest() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        ShopTestSupport.click(login, R.id.tvSkip)
        val home = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(login.isFinishing)
        assertTrue(SpUtils.getString2("USERKEY").isEmpty())
    }

}
