package com.transsion.shopnc.env.h5

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.facebook.applinks.AppLinkData
import com.transsion.shopnc.activity.SplashActivity
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeSecondActivity
import com.transsion.shopnc.rebate.RebateListActivity
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import startup.DeferredLinkCallback
import java.time.Duration

/**
 * Job J37: deep links into the running app: a link presets the country, a wake-up link names the screen
 * to open with its extras, and an action link opens the purchase-incentive list; a wake-up link that
 * starts the app, and a deferred link, open their goods after Home.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Each test gets its own server, and tearDown stops it.
        server = ShopTestSupport.startServer()
        // The user allowed notifications before, so Home asks for nothing on top of the links.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() { server.stop() }

    /**
     * Builds the link page with an ACTION_VIEW intent carrying the link and runs it through setup,
     * so the link is handled when the activity is created.
     */
    private fun open(link: String): H5OpenAppActivity =
        Robolectric.buildActivity(H5OpenAppActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /** Opens [link] as the launcher's splash screen would. */
    private fun splash(link: String): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /**
     * Builds a wake-up link whose JSON names the country, the class to open and key/value pairs,
     * and those pairs arrive as extras. Uri.encode keeps the JSON inside the one wakeUpAppJson
     * parameter. The defaults are spu 1001 and sku 10011.
     */
    private fun wakeUp(countryCode: String, spu: String = "1001", sku: String = "10011"): String = "egatee://open?wakeUpAppJson=" + Uri.encode(
        """{"countryCode":"$countryCode","packageStr":"com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity",""" +
            """"data":[{"key":"spu_id","value":"$spu"},{"key":"sku_id","value":"$sku"}]}""")

    @Test
    fun linksOpenTheScreensTheyName() {
        // A running Home stands for an app that is already open when the link arrives.
        Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
        // A link that changes the country restarts the app at the splash.
        val restart = shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        assertEquals("com.transsion.shopnc.activity.SplashActivity", restart.component?.className)

        // Country NG matches the preset just set, so the named goods screen opens with the link's
        // extras.
        val goods = shadowOf(open(wakeUp("NG"))).nextStartedActivity
        assertEquals("com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity", goods.component?.className)
        assertEquals("1001", goods.getStringExtra("spu_id"))
        assertEquals("10011", goods.getStringExtra("sku_id"))

        // The action id purchaseIncentive opens the rebate list.
        val rebates = shadowOf(open("egatee://open?id=purchaseIncentive&smId=7&cid=1")).nextStartedActivity
        assertEquals("com.transsion.shopnc.rebate.RebateListActivity", rebates.component?.className)
    }

    @Test
    fun h5PageLinkOpensItsPage() {
        Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
        // The restart started by the country link is taken off the queue here, so the checks below
        // only see what the page link starts.
        shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        open("egatee://open?h5pageId=cat-2&countryId=1")
        assertEquals("cat-2", ShopTestSupport.started(HomeSecondActivity::class.java).getStringExtra("page_id"))
    }

    @Test
    fun actionLinkAfterH5PageLinkOpensNoEmptyPage() {
        Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
        shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        // Drains the application's queue of started intents, since generateSequence stops at the
        // first null. Each call returns only the class names started since the previous call.
        val startedNames = { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList() }
        splash("egatee://open?h5pageId=cat-3&countryId=1")
        assertEquals("cat-3", ShopTestSupport.started(HomeSecondActivity::class.java).getStringExtra("page_id"))
        // Discards what else the page link started (the sign-in), so the next drain sees only the
        // action link's result.
        startedNames()   // the rest the page link started (the sign-in)
        splash("egatee://open?id=purchaseIncentive&smId=7&cid=1")
        // The action link starts exactly one screen, the rebate list, and no empty page.
        assertEquals(listOf(RebateListActivity::class.java.name), startedNames())
        // The same through the link page.
        open("egatee://open?h5pageId=cat-2&countryId=1")
        assertEquals("cat-2", ShopTestSupport.started(HomeSecondActivity::class.java).getStringExtra("page_id"))
        startedNames()   // the splash
        open("egatee://open?id=purchaseIncentive&smId=7&cid=1")
        assertEquals(listOf(RebateListActivity::class.java.name), startedNames())
    }

    @Test
    fun purchasedLinkOpensThePurchasedPage() {
        Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
        shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        open("egatee://open?id=purchased")
        // Both the link page and the splash open the purchased link in H5BrowseActivity with
        // LOADURL set to ApiConfig.purchasedUrl().
        assertEquals(ApiConfig.purchasedUrl(), ShopTestSupport.started(H5BrowseActivity::class.java).getStringExtra("LOADURL"))
        splash("egatee://open?id=purchased")
        assertEquals(ApiConfig.purchasedUrl(), ShopTestSupport.started(H5BrowseActivity::class.java).getStringExtra("LOADURL"))
    }

    @Test
    fun wakeUpLinkOfAnotherCountryOpensNothing() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        shadowOf(open("egatee://open?countryId=1&countryCode=NG")).nextStartedActivity
        // A wake-up link for KE, while the preset country is NG, starts nothing and only shows the
        // unsupported-country toast.
        assertNull(shadowOf(open(wakeUp("KE"))).nextStartedActivity)
        assertEquals(home.getString(R.string.current_country_dont_support_activity), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coldStartAndDeferredLinksOpenTheirGoods() {
        ShopTestSupport.signIn()
        // The app is closed: a new process has no screens, and the session stays stored.
        ShopApplicationLike.instance.activities.clear()
        open(wakeUp("NG", "1002", "10021"))
        Robolectric.buildActivity(SplashActivity::class.java, ShopTestSupport.started(SplashActivity::class.java)).setup()
        // Lets a little over 3 seconds pass on the main looper, so the splash's delayed step runs
        // and starts Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.started(HomeActivity::class.java)).setup()
        // The goods detail is started after Home, carrying the cold-start link's goods.
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java,
            ShopTestSupport.started(GoodsDetailNewActivity::class.java)).setup().get()
        // Returns an empty string until the title view exists and has text, so waitUntil can poll
        // it.
        val title = { detail.findViewById<TextView?>(R.id.goodsTitleNew)?.text?.toString() ?: "" }
        ShopTestSupport.waitUntil { title().isNotEmpty() }
        // The title belongs to the goods of spu 1002 named in the cold-start link.
        assertTrue(title(), title().startsWith("Nova Lite feature phone"))

        // The deferred link the Facebook SDK hands over opens when Home next gets an intent.
        DeferredLinkCallback(19).onDeferredAppLinkDataFetched(AppLinkData.createFromAlApplinkData(
            Intent(Intent.ACTION_VIEW, Uri.parse(wakeUp("NG", "1004", "10041"))).putExtra("al_applink_data", Bundle())))
        // The stored deferred link is only acted on when Home receives a new intent.
        home.newIntent(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        // The goods opened are those of the deferred link's spu 1004.
        assertEquals("1004", ShopTestSupport.started(GoodsDetailNewActivity::class.java).getStringExtra("spu_id"))
    }
}
