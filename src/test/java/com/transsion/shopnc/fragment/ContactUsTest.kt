/*
 * Checks that "Contact us" on the account tab offers the country's service numbers and dials the
 * one picked. The test waits for the account fragment to load its data before clicking, since the
 * list comes after that load. It then picks the dialog's second entry and checks the dial intent
 * that follows.
 */
package com.transsion.shopnc.fragment

import android.content.Intent
import android.os.Looper
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer

/** Job J33: "Contact us" on the account tab lists the country's service numbers and dials the one chosen. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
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
    fun contactUsDialsServiceNumber() {
        val home = SettingsTest.accountTab()
        // The cast gives access to the fragment manager, where the account fragment is found.
        val account = (home as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<AccountFragment>().first()
        // Clicking before the account info loads would find no numbers to list, so the test waits
        // for it first.
        ShopTestSupport.waitUntil { account.homeViewModel?.accountInfo?.value?.data?.data != null }
        ShopTestSupport.click(home, R.id.rl_LoginContactUs)

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog lists exactly two numbers.
        assertEquals(2, dialog.listView.adapter.count)
        shadowOf(dialog).clickOnItem(1)
        // Runs the work queued by the pick, so the dial intent has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The chosen number arrives as a tel: URI, and the app only dials it, never places the
        // call.
        assertEquals("tel:2348000000002", dial.dataString)
    }
}
