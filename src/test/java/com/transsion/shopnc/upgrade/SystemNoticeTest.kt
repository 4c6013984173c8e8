/*
 * Covers two dialogs that the server's state brings up, against a local ShopServer that the test
 * switches before acting. For maintenance, it opens personal info from the account tab, turns the
 * server's maintenance mode on and submits an invitation code. The next activity the application
 * starts must then be SystemNoticeDialogActivity, whose SystemNoticeDialog is then closed. For
 * updates, a newer release is registered on the server before the account tab opens. The version
 * row must then open UpdateDialogActivity with its texts, and Settings, opened afterwards, must
 * show its new-version dot.
 */
package com.transsion.shopnc.upgrade

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.fragment.SettingsTest
import com.transsion.shopnc.member.PersionalInfoActivity
import com.transsion.shopnc.member.PersonalInfoFragment
import com.transsion.shopnc.system.SettingActivity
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

/**
 * Job J36: while the server is down for maintenance (HTTP 509) a request opens the system notice over the
 * screen; its close button dismisses it. A newer version on the server opens the update dialog from the
 * account tab's version row; Settings then marks its version row.
 */
@RunWith(RobolectricTestRunner::class)
class SystemNoticeTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun maintenanceShowsSystemNotice() {
        val home = SettingsTest.accountTab()
        ShopTestSupport.click(home, R.id.iv_menu_head)
        val info = Robolectric.buildActivity(PersionalInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = info.supportFragmentManager.fragments.filterIsInstance<PersonalInfoFragment>().first()

        // Maintenance is switched on only after both screens are open, so only the invitation-code
        // request meets it.
        server.maintenance(true)
        fragment.etInvitationCode.setText("MR1001")
        // The Done action on the field sends the code to the server.
        fragment.etInvitationCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val app = shadowOf(info.application)
        // The start is read from the application's shadow. peek leaves the intent in place, so the
        // following nextStartedActivity still gets it.
        ShopTestSupport.waitUntil { app.peekNextStartedActivity() != null }
        val noticeIntent = app.nextStartedActivity
        assertEquals(SystemNoticeDialogActivity::class.java.name, noticeIntent.component?.className)

        val notice = Robolectric.buildActivity(SystemNoticeDialogActivity::class.java, noticeIntent).setup().get()
        // The dialog fragment is added after setup, so the wait is for any fragment to appear.
        ShopTestSupport.waitUntil { notice.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = notice.supportFragmentManager.fragments.filterIsInstance<SystemNoticeDialog>().first()
        assertTrue(ShopTestSupport.onScreen(dialog.requireView(), "The system is under maintenance. Please try again later."))
        dialog.requireView().findViewById<android.view.View>(R.id.ivClose).performClick()
        // Closing the dialog must also finish the activity that holds it.
        assertTrue(notice.isFinishing)
    }

    @Test
    fun newerVersionOpensUpdateDialog() {
        // The release is registered before accountTab runs, so the version check sees it.
        server.release(3, "1.2.0", 1)
        val home = SettingsTest.accountTab()
        ShopTestSupport.click(home, R.id.rl_version)
        val update = Robolectric.buildActivity(UpdateDialogActivity::class.java, ShopTestSupport.started(UpdateDialogActivity::class.java)).setup().get()
        // idle runs the pending work that adds UpdateDialogFragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = update.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().first()
        listOf("V1.2.0", "First release", "Update now").forEach { assertTrue(it, ShopTestSupport.onScreen(dialog.requireView(), it)) }
        assertTrue(dialog.requireView().findViewById<android.widget.ImageView>(R.id.ivClose).let { ShopTestSupport.onScreen(it) && it.drawable != null })
        // Settings, opened after the check, marks its version row with the new-version dot
        val again = Robolectric.buildActivity(com.transsion.shopnc.home.HomeActivity::class.java).setup()
        // A second HomeActivity gets a new intent with toHomeItem set to 9; SettingActivity's
        // start is then expected from it.
        again.newIntent(android.content.Intent(again.get(), com.transsion.shopnc.home.HomeActivity::class.java).putExtra("toHomeItem", 9))
        // visible() attaches the window so onScreen can judge the dot.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, ShopTestSupport.started(SettingActivity::class.java)).setup().visible().get()
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(settings.findViewById(R.id.iv_setting_newversion)) }
    }
}
