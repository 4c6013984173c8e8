package com.transsion.shopnc.member

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.waitUntil
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.personalinfo.ShopImageActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Job J27: from the Account tab the signed-in buyer opens the personal information, sees the shop's data
 * and renames the shop; leaving the field saves it on the server. A tap on the "Shop images" row opens the shop's photos.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PersonalInfoTest {
    private lateinit var server: ShopServer
    private lateinit var page: ActivityController<PersionalInfoActivity>

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
        // The page's data comes by EventBus on the main thread; a bus of an earlier test may still hold that
        // test's undelivered posting, which would keep it from delivering this test's.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun renameShopIsSaved() {
        val info = openPersonalInfo(ShopTestSupport.signIn())
        val shopName = info.findViewById<EditText>(R.id.et_shop_name)
        waitUntil { shopName.text.toString() == "Ada Stores" }

        editThenTapOutside(info, shopName, "Ada Mega Stores")
        waitUntil { server.buyerField(ShopTestSupport.PHONE, "buyerName") == "Ada Mega Stores" }

        ShopTestSupport.assertShows(info, "Shop images")
        ShopTestSupport.click(info, R.id.rlShopDetail)
        ShopTestSupport.started(ShopImageActivity::class.java)
    }

    @Test
    fun shopWithoutBuyerTypeShowsItsData() {
        val signedIn = ShopTestSupport.signIn()
        server.buyerField(ShopTestSupport.PHONE, "buyerType", "")
        val info = openPersonalInfo(signedIn)
        waitUntil { info.findViewById<EditText>(R.id.et_shop_name).text.toString() == "Ada Stores" }
        assertEquals(View.GONE, info.findViewById<View>(R.id.tvProfileType).visibility)
    }

    @Test
    fun emailWithDotIsSaved() {
        val info = openPersonalInfo(ShopTestSupport.signIn())
        val email = info.findViewById<EditText>(R.id.et_email)
        waitUntil { email.text.toString() == "ada@example.test" }

        editThenTapOutside(info, email, "ada.obi@example.com")
        waitUntil { server.buyerField(ShopTestSupport.PHONE, "email") == "ada.obi@example.com" }
    }

    @Test
    fun invitationCodeLeavesTheOwnerAlone() {
        val signedIn = ShopTestSupport.signIn()
        // An owner name on record longer than the 30 characters the owner field takes.
        server.buyerField(ShopTestSupport.PHONE, "contactName", "Adaeze Okonkwo of Allen Avenue, Ikeja")
        val info = openPersonalInfo(signedIn)
        waitUntil { info.findViewById<EditText>(R.id.et_shop_owner).text.isNotEmpty() }

        // Typing an invitation code and leaving its field sends the code and says nothing about the owner.
        editThenTapOutside(info, info.findViewById(R.id.etInvitationCode), "MR1001")
        waitUntil { server.buyerField(ShopTestSupport.PHONE, "mrCode") == "MR1001" }
        assertNotEquals(info.getString(R.string.personal_info_error_email_count), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileReplyWithoutDataKeepsThePage() {
        val info = openPersonalInfo(ShopTestSupport.signIn())
        val shopName = info.findViewById<EditText>(R.id.et_shop_name)
        waitUntil { shopName.text.toString() == "Ada Stores" }

        // A profile reply that carries no data, such as a refused request.
        PersonalInfoCallback(info.fragment, 0).onSuccess("""{"code":10001,"msg":"Please try again","data":null}""")
        assertEquals("Ada Stores", shopName.text.toString())
    }

    @Test
    fun refusedSaveAfterLeavingThePage() {
        val info = openPersonalInfo(ShopTestSupport.signIn())
        waitUntil { info.findViewById<EditText>(R.id.et_shop_name).text.toString() == "Ada Stores" }
        page.pause().stop().destroy()

        // The server refuses a save whose reply comes after the buyer has left the page.
        PersonalInfoCallback(info.fragment, 1).onSuccess("""{"code":10001,"msg":"Please try again"}""")
    }

    /** From Home's account tab, the header opens the personal information page. */
    private fun openPersonalInfo(signedIn: Intent): PersionalInfoActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        ShopTestSupport.click(home, R.id.iv_menu_head)
        val next = generateSequence { shadowOf(home).nextStartedActivity }.last { it.component?.className == PersionalInfoActivity::class.java.name }
        page = Robolectric.buildActivity(PersionalInfoActivity::class.java, next).setup()
        return page.get()
    }

    private fun editThenTapOutside(info: PersionalInfoActivity, field: EditText, text: String) {
        field.requestFocus()
        // Robolectric's Activity.getCurrentFocus() answers only what the test sets, not the focused view.
        shadowOf(info).setCurrentFocus(field)
        field.setText(text)
        // A tap outside the field ends the edit.
        val now = SystemClock.uptimeMillis()
        info.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5000f, 5000f, 0))
    }
}
