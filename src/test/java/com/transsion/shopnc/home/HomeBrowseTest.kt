package com.transsion.shopnc.home

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import app.api.ApiClient
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.adapter.NewUserCouponClickListener
import com.transsion.shopnc.home.adapter.NewUserDelegateAdapter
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
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/** Job J11: browse the home page: the nav tabs and the modules of each page load from the server. */
@RunWith(RobolectricTestRunner::class)
class HomeBrowseTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() { server = ShopTestSupport.startServer() }

    @After
    fun tearDown() { server.stop() }

    @Test
    fun homeShowsTabsAndModules() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        val tabHome = home.supportFragmentManager.findFragmentByTag("navigation0") as TabHomeFragment
        val tabs = tabHome.requireView().findViewById<TabLayout>(R.id.tabLayoutHome)
        ShopTestSupport.waitUntil { tabs.tabCount > 1 }
        assertEquals("For you", tabs.getTabAt(0)!!.text)
        ShopTestSupport.waitUntil { pageItems(tabHome, 0) > 0 }

        tabs.getTabAt(1)!!.select()
        ShopTestSupport.waitUntil { pageItems(tabHome, 1) > 0 }
    }

    /** The Accessories tab's page has a gift pack: choosing the tab pops it up over Home. */
    @Test
    fun tabPagePopsUpItsGiftPack() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        val tabHome = home.supportFragmentManager.findFragmentByTag("navigation0") as TabHomeFragment
        val tabs = tabHome.requireView().findViewById<TabLayout>(R.id.tabLayoutHome)
        ShopTestSupport.waitUntil { tabs.tabCount > 2 }
        assertEquals("Accessories", tabs.getTabAt(2)!!.text)
        tabs.getTabAt(2)!!.select()
        ShopTestSupport.waitUntil { tabHome.childFragmentManager.findFragmentByTag("homeGiftPackageDialog") is HomeNewDiscountDialog }
    }

    /** A new buyer is shown the new-user coupon pop-up on Home; its arrow claims the coupons. */
    @Test
    fun newBuyerClaimsNewUserCouponFromPopup() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        ShopTestSupport.waitUntil { home.supportFragmentManager.fragments.any { it is NewUserCouponDialog } }
        val popup = home.supportFragmentManager.fragments.filterIsInstance<NewUserCouponDialog>().first()
        ShopTestSupport.waitUntil { popup.requireView().findViewById<RecyclerView>(R.id.rv_content).childCount > 0 }
        for (text in listOf("New user coupons", "₦1,000", "Orders over ₦ 5,000", "Get")) assertTrue(text, ShopTestSupport.onScreen(popup.requireView(), text))
        popup.requireView().findViewById<View>(R.id.ivArrowGet).performClick()
        ShopTestSupport.waitUntil { ApiClient.getService().getNewUserFromApp().blockingFirst().data?.isGetNewUserCoupon == 1 }
    }

    /** A buyer who has already ordered still gets the pop-up; the arrow's claim is refused and the refusal is shown. */
    @Test
    fun orderedBuyerSeesNewUserCouponRefusal() {
        val start = ShopTestSupport.signIn()
        ShopTestSupport.receivedOrder(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        ShopTestSupport.waitUntil { home.supportFragmentManager.fragments.any { it is NewUserCouponDialog } }
        val popup = home.supportFragmentManager.fragments.filterIsInstance<NewUserCouponDialog>().first()
        popup.requireView().findViewById<View>(R.id.ivArrowGet).performClick()
        ShopTestSupport.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "New-user coupons are for a first order only" }
    }

    /** A new-user block whose business line has no coupons still takes a tap on its title. */
    @Test
    fun newUserBlockWithoutCouponsTakesTap() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent()).get()
        val bean = com.google.gson.Gson().fromJson("""{"setting":{"showType":2},"data":[]}""", NewUserCouponBean::class.java)
        val adapter = NewUserDelegateAdapter(activity, layouthelper.ShopAdapterConfig(), bean, "home", null,
            com.transsion.shopnc.goods.dbr.SecondShopInfoFragment())
        NewUserCouponClickListener(adapter, bean, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" }, 2).onClick(View(activity))
    }

    /**
     * The signed-in buyer's For you page shows its goods down the screen, the country's activity pop-up shows without
     * a tab switch, and the guide's Back closes the guide; the goods modules' titles show and a tap on a goods card
     * opens that goods' detail.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun forYouShowsGoodsPopupAndGuideBack() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        ShopTestSupport.waitUntil { home.supportFragmentManager.fragments.any { it is HomeActivityDialog } }
        val goods = { home.window.decorView.findViewWithText("Cola soft drink 35cl crate") }
        ShopTestSupport.waitUntil { goods() != null }
        // the first Deals card's title and price show on the first screen once its seller's picture has come
        val card = goods()!!.parent as View
        ShopTestSupport.waitUntil { card.findViewById<ImageView>(R.id.ivGoodsSeller).drawable != null }
        ShopTestSupport.assertShows(home, "Deals", "Cola soft drink 35cl crate")
        assertTrue(ShopTestSupport.onScreen(card.findViewById(R.id.tvHomeGoodPrice)))
        val at = IntArray(2).also { goods()!!.getLocationInWindow(it) }
        assertTrue(goods()!!.height > 0 && at[0] in 0 until home.window.decorView.width && at[1] in 0 until home.window.decorView.height)

        ShopTestSupport.click(home, R.id.btnBack)
        assertNull(home.findViewById<View>(R.id.btnBack))

        // a tap on the goods' card title opens its detail; the Deals and Best sellers titles show down the page
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 2f, at[1] + 2f, 0))
        ShopTestSupport.waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == GoodsDetailNewActivity::class.java.name }
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(detail.window.decorView, "Cola soft drink 35cl crate 24 bottles") }
        val page = generateSequence(goods()!!.parent as View) { it.parent as? View }.first { it.id == R.id.rvContent } as RecyclerView
        for (title in listOf("Deals", "Best sellers"))
            ShopTestSupport.waitUntil { ShopTestSupport.onScreen(page, title) || false.also { page.scrollBy(0, 100) } }
    }

    /** A quantity typed into a Deals card's count and sent with the keyboard's send key (no key event) goes to the cart. */
    @Test
    fun dealsCountSentFromKeyboardReachesCart() {
        val start = ShopTestSupport.signIn()
        ShopTestSupport.api(server, "api/order/shopCart/productCountUpdate", """{"productSkuId":10021,"productCount":5}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        val goods = { home.window.decorView.findViewWithText("Nova Lite feature phone") }
        ShopTestSupport.waitUntil { goods() != null }
        val count = (goods()!!.parent as View).findViewById<EditText>(R.id.etNumberEditCount)
        ShopTestSupport.waitUntil { count.text.toString() == "5" }
        count.setText("8")
        count.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val cart = { org.json.JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")).let { lines -> (0 until lines.length()).map { lines.getJSONObject(it) } } }
        ShopTestSupport.waitUntil { cart().any { it.getLong("skuId") == 10021L && it.getLong("count") == 8L } }
    }

    private fun View.findViewWithText(text: String): View? = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .firstOrNull { it.isShown }

    private fun pageItems(tabHome: TabHomeFragment, position: Int): Int {
        val page = tabHome.childFragmentManager.fragments.filterIsInstance<HomeFragment>()
            .firstOrNull { it.arguments?.getInt("tabPosition") == position && it.view != null } ?: return 0
        return page.requireView().findViewById<RecyclerView>(R.id.rvContent).adapter?.itemCount ?: 0
    }
}
