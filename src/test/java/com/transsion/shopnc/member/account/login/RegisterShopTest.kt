/*
 * Runs the full registration of a new shop in a country that needs approval, against the local
 * server. It first chooses the country on a host opened with a bare intent. It then reopens the
 * host on the sign-in page, where an unknown phone leads to RegisterFragment. The form is filled
 * field by field, including a three-level region picked from the fragment's popup, and submitted
 * twice. Without the agreement ticked it must show a toast and create no buyer; with it ticked,
 * the audit page appears. Approving on the server and tapping Refresh then signs in and starts
 * onboarding.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.click
import com.egatee.store.ShopTestSupport.waitUntil
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Job J7: a shop registers in a country whose accounts need approval (only with the user agreement ticked), sees
 * that it is pending with the support phone, and after approval "Refresh" signs it in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class RegisterShopTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
        SpUtils.prefs = null; SpUtils.editor = null
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Items get no views until the list is laid out, so it is measured and laid out in a fixed
     * 1000 by 2000 box first. findViewHolderForAdapterPosition returns null for a position that
     * was not laid out, and the !! then fails the test.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(0, 0); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun registerAwaitApprovalThenRefreshSignsIn() {
        // The country choice the splash opens first (no jump_type): Kenya, where accounts await approval.
        val country = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent()).setup().get()
        val countries = country.findViewById<RecyclerView>(R.id.rv_select_country)
        // The country list loads asynchronously; waiting for exactly two entries ensures position
        // 1 exists before it is clicked.
        waitUntil { (countries.adapter?.itemCount ?: 0) == 2 }
        countries.clickItem(1)
        click(country, R.id.tv_title_next)
        ShopTestSupport.started(HomeActivity::class.java)   // Next goes on to Home with the country's settings

        // The sign-in page (as Home's sign-in gate opens it): a phone without an account goes on to the registration page.
        val host = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        host.findViewById<EditText>(R.id.etLoginNewAccount).setText("733445566")
        click(host, R.id.tvLoginNewContinue)
        waitUntil { host.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is RegisterFragment }
        val page = host.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as RegisterFragment
        ShopTestSupport.assertShows(host, "Register", "733445566", "Send")
        click(host, R.id.tvNewFragmentSendCode)
        // smsCode() stays null until the server has recorded a code, so this wait also shows the
        // send request reached it.
        waitUntil { server.smsCode() != null }
        host.findViewById<EditText>(R.id.etNewFragmentVerCode).setText(server.smsCode())
        host.findViewById<EditText>(R.id.etNewFragmentPassword).setText("duka2026")
        host.findViewById<EditText>(R.id.etRegisterAccount).setText("Wanjiru Duka")
        // Region: province, city, area from the popup.
        click(host, R.id.tv_register_region)
        val regions = page.popupView!!.findViewById<RecyclerView>(R.id.rvRegion)
        // Each level's names arrive only after the previous pick. Each name is therefore awaited
        // in the adapter's data before its index is looked up and clicked; indexOfFirst would give
        // -1 if the name were absent.
        for (name in listOf("Nairobi", "Westlands", "Parklands")) {
            waitUntil { page.regionAdapter.data.any { it.name == name } }
            regions.clickItem(page.regionAdapter.data.indexOfFirst { it.name == name })
        }
        waitUntil { host.findViewById<TextView>(R.id.tv_register_region).text.isNotEmpty() }
        host.findViewById<EditText>(R.id.et_register_address).setText("Parklands Road, shop 2")
        // Without the agreement ticked the shop is not registered.
        click(host, R.id.tvNewFragmentCreateAccount)
        assertEquals("Please agree to the user agreement", ShadowToast.getTextOfLatestToast())
        // buyerField gives null for this phone while no buyer exists, which shows that the first
        // tap registered nothing.
        assertNull(server.buyerField("733445566", "buyerName"))
        host.findViewById<CheckBox>(R.id.cbNewFragmentAgreement).isChecked = true
        click(host, R.id.tvNewFragmentCreateAccount)

        // Pending approval: the audit page with the country's support phone.
        waitUntil { host.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is RegisterAuditFragment }
        waitUntil { host.findViewById<TextView>(R.id.tvRegisterAuditPhoneName).text == "254700000001" }
        // Refresh is tapped only after this wait, so the sign-in it triggers does not run ahead of
        // the salt response.
        waitUntil { (host.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as RegisterAuditFragment).saltSource != "1" }   // the signing salt came too
        assertTrue(host.findViewById<TextView>(R.id.tvRegisterAuditStatusInfo).text.contains("733445566"))
        ShopTestSupport.assertShows(host, "254700000001", "Refresh")

        // Approval is applied directly on the server; the app learns of it only when Refresh asks
        // for progress.
        server.review("733445566", true)
        click(host, R.id.tvGetProgress)
        // Approved: signed in, and a new shop goes on to the onboarding.
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertTrue(SpUtils.getString2("USERKEY").isNotEmpty())
        // nextStartedActivity removes the intent that was only peeked above, so it is read exactly
        // once here.
        assertEquals(ChooseRetailerAndCategoryActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertEquals("Wanjiru Duka", server.buyerField("733445566", "buyerName"))
    }
}
