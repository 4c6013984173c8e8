/*
 * Opens the sign-in host on the sign-in page, taps the Google button and looks for the consent
 * dialog among the current page's child fragments.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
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
import shopserver.ShopServer

/** Job J6: Google sign-in first asks for consent (OtherLoginDialogFragment) before handing over to the sign-in service. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun googleAsksConsentFirst() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        ShopTestSupport.click(login, R.id.tvGoogleLogin)
        val page = login.supportFragmentManager.findFragmentById(R.id.fragmentLayout)!!
        // The dialog sits in the page's child fragment manager, not the activity's, under the tag
        // "facebookLogin".
        val consent = page.childFragmentManager.findFragmentByTag("facebookLogin")
        // Both checks are needed: a fragment that is added but whose dialog is not showing would
        // fail the second one.
        assertTrue(consent is OtherLoginDialogFragment && consent.dialog!!.isShowing)
    }
}
