package com.transsion.shopnc.rebate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.webbridge.H5JsBridge
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.env.h5.H5BridgeTest
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.zxing.CaptureActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer
import java.io.File
import java.time.Duration

/**
 * Job J25: the account tab's purchase-incentive tile opens the rebate list, whose order-incentive tab and sale-out tab
 * each show the country's rebate, its name, earnings and progress readable on screen; the scanner's submit button opens
 * the IMEI page, where a typed IMEI is listed among the successful ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RebateListTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        SpUtils.editor = null   // a new Application each test: drop the shared editor of the last one's preferences
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The list the shown tab's page holds once loaded (tab 1: order incentive, 2: sale-out incentive). */
    private fun shown(activity: RebateListActivity, tab: Int): List<RebateListBean> {
        ShopTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<RebateListFragment>()
                .any { it.listType == tab && (it.adapter?.data?.size ?: 0) > 0 }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<RebateListFragment>().first { it.listType == tab }.adapter!!.data
    }

    /** The rebate list the account tab's purchase-incentive tile opens. */
    private fun openRebates(): RebateListActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShopTestSupport.click(home, R.id.viewPromotionLeft)
        return Robolectric.buildActivity(RebateListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The order-incentive page of [activity]. */
    private fun orderPage(activity: RebateListActivity): RebateListFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<RebateListFragment>().first { it.listType == 1 }

    /** The order-incentive page of [activity] showing [rebate] alone, after [seconds] have passed. */
    private fun showAlone(activity: RebateListActivity, rebate: RebateListBean, seconds: Long) {
        orderPage(activity).adapter!!.setNewData(listOf(rebate))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Waits until the picture the server serves has replaced the placeholder in [activity]'s first view [id]. */
    private fun pictureLoaded(activity: Activity, id: Int) {
        val placeholder = activity.getDrawable(R.mipmap.placeholder)!!.intrinsicWidth
        ShopTestSupport.waitUntil { activity.findViewById<ImageView?>(id)?.drawable?.intrinsicWidth.let { it != null && it != placeholder } }
    }

    @Test
    fun rebatesFromAccountTile() {
        val rebates = openRebates()
        assertEquals("Nova activation rebate", shown(rebates, 1)[0].rebateName)
        // the tabs and the rebate's header: its name above what was earned and the progress against the limit,
        // and the first goods card's texts beside its picture
        pictureLoaded(rebates, R.id.ivGoodsImage)
        ShopTestSupport.assertShows(rebates,
            "Order incentive", "Sale-out incentive", "Nova activation rebate", "0/50", "Nova X5 smartphone 64GB Black", "Lagos Mobile Hub")
        // the first card's add-to-cart word puts its goods in the buyer's cart
        ShopTestSupport.assertShows(rebates, "Add to cart")
        ShopTestSupport.click(rebates, R.id.tvHomeGoodsAddToCart)
        val sku = shown(rebates, 1)[0].records!![0].id
        ShopTestSupport.waitUntil { ShopTestSupport.post(server, "api/order/shopCart/listShopCart", "{}").contains("\"productSkuId\":\"$sku\"") }
        // the rules icon is drawn and opens the rules, whose close icon shows and closes them
        assertTrue(rebates.findViewById<ImageView>(R.id.ivRebateListRule).drawable != null)
        ShopTestSupport.click(rebates, R.id.ivRebateListRule)
        val rules = rebates.supportFragmentManager.fragments.filterIsInstance<RebateListFragment>()[0].childFragmentManager.fragments.filterIsInstance<RebateRuleDetailDialog>().single()
        assertTrue(ShopTestSupport.onScreen(rules.requireView().findViewById(R.id.ivClose)))
        rules.requireView().findViewById<View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rules.dialog == null)
        fun top(id: Int) = IntArray(2).also { rebates.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.tvRebateListTitle) < top(R.id.tvRebateListTips))
        // each of the rebate's goods is a card of its own, below the other, and the cart button shows above the tabs
        val lite = ArrayList<View>().also { rebates.window.decorView.findViewsWithText(it, "Nova Lite feature phone Grey", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(ShopTestSupport.scrolledOnScreen(lite) && ShopTestSupport.onScreen(rebates.findViewById(R.id.ivGoodsDetailCart)))

        ShopTestSupport.click(rebates, R.id.tvSaleOutIncentive)
        assertEquals("Nova activation rebate", shown(rebates, 2)[0].rebateName)
    }

    /** Once the list has loaded, the refresh header that the opening refresh pulled down closes again. */
    @Test
    fun refreshHeaderClosesOnLoad() {
        val rebates = openRebates()
        shown(rebates, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val header = orderPage(rebates).requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).refreshHeader!!.view
        assertFalse(ShopTestSupport.onScreen(header))
    }

    /** A stepped rebate whose step rule came without steps shows, and the list stays up. */
    @Test
    fun steppedRebateWithoutStepsShows() {
        val rebates = openRebates()
        val rebate = shown(rebates, 1)[0]
        showAlone(rebates, rebate.copy(rebateType = 4, rebateStepRuleDTOList = listOf(RebateStepRuleDTO(emptyList()))), 3)
        ShopTestSupport.assertShows(rebates, "Nova activation rebate")
    }

    /** A card that rotated stepped rule tips, given a fixed-sum rebate, keeps that rebate's rule. */
    @Test
    fun fixedRuleStaysAfterSteppedTips() {
        val rebates = openRebates()
        val rebate = shown(rebates, 1)[0]
        showAlone(rebates, rebate.copy(rebateType = 4, rebateStepRuleDTOList = listOf(RebateStepRuleDTO(listOf(Step("100", 2), Step("300", 5), Step("600", 10))))), 2)
        showAlone(rebates, rebate.copy(rebateType = 5, rebateRuleFixedDTOList = listOf(RebateRuleFixedDTO("1500", 3))), 4)
        // its texts are read: Robolectric's ViewAnimator shadow counts the shown child apart from the view
        val rule = orderPage(rebates).requireView().findViewById<TextSwitcher>(R.id.tvRebateListRule)
        val texts = (0 until rule.childCount).map { (rule.getChildAt(it) as TextView).text.toString() }
        assertTrue(texts.toString(), rebates.getString(R.string.rebate_rule_1_tips_start_1, 3, "${config.AppConfig.currencySymbol} 1500") in texts)
    }

    @Test
    fun typedImeiListed() {
        // A page names the scan-to-activate list, as home links do; its scan entry opens the scanner.
        val h5 = H5BridgeTest.openMyShop()
        shadowOf(h5.application).grantPermissions(Manifest.permission.CAMERA)
        (shadowOf(h5.webView).getJavascriptInterface("android") as H5JsBridge).go2AnyActivity(ScanImeiRebateListActivity::class.java.name)
        val list = Robolectric.buildActivity(ScanImeiRebateListActivity::class.java, shadowOf(h5).nextStartedActivity).setup().get()
        ShopTestSupport.assertShows(list, "Please submit IMEI")   // the scan entry
        // the rebate's IMEI rows: each model's picture, name, count and incentive
        ShopTestSupport.waitUntil { list.adapter.data.size > 2 }
        pictureLoaded(list, R.id.ivItemPhone)
        ShopTestSupport.assertShows(list, "Nova X5", "Nova Lite", "Successful: 0", "Incentive amount: ₦ 1500.00")
        ShopTestSupport.click(list, R.id.llScanImei)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        ShopTestSupport.click(scanner, R.id.tvCaptureSubmit)
        val page = Robolectric.buildActivity(SubmitScanImeiActivity::class.java, shadowOf(scanner).nextStartedActivity).setup().visible().get()

        val field = page.findViewById<EditText>(R.id.etImei)
        field.setText("356938035643809")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        ShopTestSupport.waitUntil { page.findViewById<TextView>(R.id.tvSuccess).text.toString() == "Successful (1)" }
        val row = page.findViewById<RecyclerView>(R.id.rvImeiSuccess).getChildAt(0).findViewById<TextView>(R.id.tvSuccessImei)
        assertEquals("356938035643809", row.text.toString())
        assertTrue(row.isShown && row.height > 0)
    }

    @Test
    fun tappedVoucherPictureIsReplaced() {
        val h5 = H5BridgeTest.openMyShop()
        shadowOf(h5.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        (shadowOf(h5.webView).getJavascriptInterface("android") as H5JsBridge).go2AnyActivity(ScanImeiRebateListActivity::class.java.name)
        val list = Robolectric.buildActivity(ScanImeiRebateListActivity::class.java, shadowOf(h5).nextStartedActivity).setup().get()
        ShopTestSupport.click(list, R.id.llScanImei)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        ShopTestSupport.click(scanner, R.id.tvCaptureSubmit)
        val page = Robolectric.buildActivity(SubmitScanImeiActivity::class.java, shadowOf(scanner).nextStartedActivity).setup().visible().get()
        val pictures = page.findViewById<RecyclerView>(R.id.rvImeiDocuments)
        // a voucher picture from the album, then another one chosen from a tap on it: it takes the first one's place
        for (tap in listOf({ page.findViewById<View>(R.id.ivUploadPicture) }, { pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivScanImeiSaleAdd) })) {
            val before = page.imagePaths!!.toList()
            tap().performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
            val photo = File(page.cacheDir, "voucher${before.size}.png").apply { outputStream().use {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            ShopTestSupport.waitUntil { page.imagePaths!!.isNotEmpty() && page.imagePaths != before }
        }
        assertEquals(1, page.imagePaths!!.size)
    }
}
