package com.transsion.shopnc.env.h5

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Job J37: deep links into the running app: a link presets the country, a wake-up link names the screen
 * to open with its extras, and an action link opens the purchase-incentive list.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
        // The user allowed notifications before, so Home asks for nothing on top of the links.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() { server.stop() }

    private fun open(link: String): H5OpenAppActivity =
        Robolectric.buildActivity(H5OpenAppActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    private fun wakeUp(countryCode: String): String = "egatee://open?wakeUpAppJson=" + Uri.encode(
        """{"countryCode":"$countryCode","packageStr":"com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity",""" +
            """"data":[{"key":"spu_id","value":"1001"},{"key":"sku_id","value":"10011"}]}""")

    @Test
    fun linksOpenTheScreensTheyName() {
        Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
        val restart = shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        assertEquals("com.transsion.shopnc.activity.SplashActivity", restart.component?.className)

        val goods = shadowOf(open(wakeUp("NG"))).nextStartedActivity
        assertEquals("com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity", goods.component?.className)
        assertEquals("1001", goods.getStringExtra("spu_id"))
        assertEquals("10011", goods.getStringExtra("sku_id"))

        val rebates = shadowOf(open("egatee://open?id=purchaseIncentive&smId=7&cid=1")).nextStartedActivity
        assertEquals("com.transsion.shopnc.rebate.RebateListActivity", rebates.component?.className)
    }

    @Test
    fun wakeUpLinkOfAnotherCountryOpensNothing() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        assertNull(shadowOf(open(wakeUp("KE"))).nextStartedActivity)
        assertEquals(home.getString(R.string.current_country_dont_support_activity), ShadowToast.getTextOfLatestToast())
    }
}
