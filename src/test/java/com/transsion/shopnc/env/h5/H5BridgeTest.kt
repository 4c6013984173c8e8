/*
 * Checks that the "My shop" entry opens the shop's web page and that the page's native bridge
 * opens a product. openMyShop builds the browser activity from the intent the account tab starts.
 * Robolectric's web view renders nothing, so the helper finishes the local trampoline page itself
 * and checks that the shop address is loaded next. The test then takes the bridge object
 * registered under "android" and calls it directly, as the page would.
 */
package com.transsion.shopnc.env.h5

import app.webbridge.H5JsBridge
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.fragment.SettingsTest
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Job J34: "My shop" on the account tab opens the shop's H5 page in H5BrowseActivity (through the local
 * trampoline page), and the page's call to the `android` bridge opens the product natively.
 */
@RunWith(RobolectricTestRunner::class)
class H5BridgeTest {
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
    fun shopPageLoadsAndBridgeOpensProduct() {
        val h5 = openMyShop()
        // The page calls android.toGoodsDetailActivity(skuId, spuId) for a product of the seeded catalogue.
        (shadowOf(h5.webView).getJavascriptInterface("android") as H5JsBridge).toGoodsDetailActivity("10011", "1001")
        val detail = shadowOf(h5).nextStartedActivity
        assertEquals("com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity", detail.component?.className)
        assertEquals("1001", detail.getStringExtra("spu_id"))
        assertEquals("10011", detail.getStringExtra("sku_id"))
    }

    companion object {
        /** Account tab, "My shop", then the web view as a device runs it: the trampoline page finishes, the shop page loads. */
        fun openMyShop(): H5BrowseActivity {
            // Signs in and opens the account tab, the starting point for both this test and the
            // cashback test.
            val home = SettingsTest.accountTab()
            ShopTestSupport.click(home, R.id.tvMyShop)
            val h5 = Robolectric.buildActivity(H5BrowseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val web = shadowOf(h5.webView)
            assertEquals("file:///android_asset/redirecturl.html", web.lastLoadedUrl)
            // Nothing runs the page in the test, so onPageFinished is called by hand, and the
            // client then goes on to the shop address.
            web.webViewClient.onPageFinished(h5.webView, web.lastLoadedUrl)
            assertEquals(ApiConfig.sellerUrl, web.lastLoadedUrl)
            return h5
        }
    }
}
