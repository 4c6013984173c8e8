/*
 * Covers the first-start country choice and the language switch. choosesCountry builds the sign-in
 * host with no intent, so it shows the country list, then picks the first entry. It checks three
 * effects of Next: AppConfig.countryId, the BuyerInfo saved under user_country_info, and Home
 * being started. switchesLanguage opens the language screen from the sign-in page and confirms the
 * third language. It then checks the stored language code and that the sign-in host is restarted
 * with jump_type 2.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.transsion.shopnc.member.SwitchLanguageActivity
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** Job J2: on first start the sign-in host lists the countries on screen, and Next keeps the chosen one and goes on to Home; the sign-in page switches the language. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SelectCountryTest {
    private lateinit var server: ShopServer

    @Before fun setUp() { server = ShopTestSupport.startServer(); SpUtils.prefs = null; SpUtils.editor = null }
    @After fun tearDown() { server.stop() }

    @Test fun choosesCountry() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        val list = login.findViewById<RecyclerView>(R.id.rv_select_country)
        // Waits for at least two rows, so position 0 has a view holder and both asserted country
        // names can be on screen.
        ShopTestSupport.waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        ShopTestSupport.assertShows(login, "Select your country", "Next", "Nigeria", "Kenya")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShopTestSupport.click(login, R.id.tv_title_next)
        assertEquals("1", AppConfig.countryId)
        val saved = SpUtils.getObject(BuyerInfo::class.java, "user_country_info") as BuyerInfo
        assertEquals("NG", saved.countryInfo?.countryCode)
        ShopTestSupport.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test fun switchesLanguage() {
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        ShopTestSupport.click(login, R.id.tvLoginLanguage)
        // The language screen is built from the intent the sign-in host started, so it receives
        // the same extras as in the app.
        val languages = Robolectric.buildActivity(SwitchLanguageActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val list = languages.findViewById<RecyclerView>(R.id.rv_list)
        // RecyclerView creates item views only on layout, so the list is laid out in a fixed 1080
        // by 1920 box before the holder at position 2 is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShopTestSupport.clickText(languages, "Confirm")
        assertEquals("ha", SpUtils.getString2("egt-lang"))
        // Confirm restarts the sign-in host on the sign-in page, with jump_type 2, rather than on
        // the country list.
        val restart = shadowOf(languages).nextStartedActivity
        assertEquals(LoginRegisterActivity::class.java.name, restart.component?.className)
        assertEquals(2, restart.getIntExtra("jump_type", 0))
    }
}
