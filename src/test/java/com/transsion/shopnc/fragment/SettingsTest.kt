/*
 * Robolectric tests of the account tab's password change and of the settings screen, each run
 * against a fresh ShopServer that is started before every test and stopped after it. The change
 * test reaches the account tab through accountTab and follows the ChangePasswordActivity that Home
 * starts. It submits the old and new passwords, then checks the server's stored password and the
 * cleared session key. It also checks which screen Home opens once the change's result is handed
 * back. The wrong-password test checks that a refusal from the server leaves the password and the
 * screen as they were. The settings test taps the version row.
 */
package com.transsion.shopnc.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.ChangePasswordActivity
import com.transsion.shopnc.member.account.login.LoginRegisterActivity
import com.transsion.shopnc.system.SettingActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Job J32: settings on the account tab: change the password; the server holds the new one, the session
 * ends and Home hands over to sign-in. The settings screen shows its rows and this build's version, whose
 * row asks the server for a newer one.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Replaced in every setUp, so no test sees the accounts or passwords that another test
     * changed.
     */
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
        SpUtils.editor = null // the edit SpUtils keeps open belongs to the previous test's Application
    }

    @After
    fun tearDown() {
        // Runs after a failed assertion too, so the next test can start its own server.
        server.stop()
    }

    @Test
    fun changePasswordFromAccountTab() {
        val home = accountTab()
        ShopTestSupport.click(home, R.id.rl_change_psw)
        // accountTab has already cleared Home's earlier start requests, so the next request for a
        // result is the one the tap made.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChangePasswordActivity::class.java.name, request.intent.component?.className)
        // The change screen is built from the same intent that Home sent, so its result can later
        // be routed back to Home as an answer to that request.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, request.intent).setup().get()
        change.oldPasswordItem.contentEdit.setText(ShopTestSupport.PASSWORD)
        change.newPasswordItem.contentEdit.setText("newpass99")
        ShopTestSupport.click(change, R.id.bt_changepassword_submit)
        // Submitting waits on the server; the screen finishing is the sign that the change
        // succeeded.
        ShopTestSupport.waitUntil { change.isFinishing }

        assertTrue(server.passwordIs(ShopTestSupport.PHONE, "newpass99"))
        // The stored user key is empty after the change, which shows that the session ended.
        assertEquals("", SpUtils.getString2("USERKEY"))
        // Cleared so the assertion below sees only what Home starts in reply to the result.
        shadowOf(home).clearNextStartedActivities()
        // Hands the change screen's result code and data back to Home against the original request
        // intent, as the system would on return.
        shadowOf(home).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertEquals(LoginRegisterActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongOldPasswordShowsServerMessage() {
        val home = accountTab()
        ShopTestSupport.click(home, R.id.rl_change_psw)
        // Built from the intent the tap started; nothing is fed back to Home in this test.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        change.oldPasswordItem.contentEdit.setText("wrongpass1")
        change.newPasswordItem.contentEdit.setText("newpass99")
        ShopTestSupport.click(change, R.id.bt_changepassword_submit)
        // The server's message is shown as it is.
        ShopTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "The old password is wrong" }
        // The stored password is still the sign-in one, and the change screen stays open so the
        // user can try again.
        assertTrue(server.passwordIs(ShopTestSupport.PHONE, ShopTestSupport.PASSWORD))
        assertFalse(change.isFinishing)
    }

    @Test
    fun settingsRowsAndVersionCheck() {
        // Kept as a controller rather than the activity, so that newIntent can deliver a second
        // intent to the running Home.
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup()
        // a link naming Home's settings item, as a notification or a web page hands it to Home
        home.newIntent(Intent(home.get(), HomeActivity::class.java).putExtra("toHomeItem", 9))
        // The settings screen is built from ShopTestSupport.started rather than from an intent
        // that Home recorded.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, ShopTestSupport.started(SettingActivity::class.java)).setup().get()
        // "1.0.0" is the version text the row must show for this build.
        ShopTestSupport.assertShows(settings,
            "Settings", "Language", "Change password", "Version", "1.0.0", "Clear cache", "About us", "Log out")
        // the server offers no version newer than this build's
        ShopTestSupport.click(settings, R.id.rl_setting_version)
        // The toast appears only after the server answers, so the test waits for its text rather
        // than reading it at once.
        ShopTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "You are using the latest version" }
    }

    companion object {
        /** Signs in, opens Home with the intent sign-in starts and switches to the account tab as the user does. */
        fun accountTab(): Activity {
            val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
            ShopTestSupport.click(home, R.id.navigation_account)
            // The tab's content is added after the click, so the row is waited for before callers
            // tap it.
            ShopTestSupport.waitUntil { home.findViewById<View>(R.id.rl_change_psw) != null }
            shadowOf(home).clearNextStartedActivities() // Home's own start-up requests (the notification permission)
            return home
        }
    }
}
