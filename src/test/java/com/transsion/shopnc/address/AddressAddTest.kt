/*
 * One Robolectric test that walks the screens in order: sign in, the cart tab, the address book,
 * the edit form, three region levels, save, and the address book again. Each new screen is built
 * from the intent the previous one started, found with started, because Robolectric does not open
 * screens itself. The region result is handed back by hand. The server is checked directly with
 * get, and the final check reads the new row's position in the window.
 */
package com.transsion.shopnc.address

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.started
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.SelectAreaLevel1
import com.transsion.shopnc.member.SelectAreaLevel2
import com.transsion.shopnc.member.SelectAreaLevel3
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job J22: from the cart's address tip the buyer opens the address book, adds a delivery address
 * (receiver, phone, region picked level by level, street) and saves it; the server keeps it, and back on
 * the address book the buyer sees it in the list.
 */
@RunWith(RobolectricTestRunner::class)
class AddressAddTest {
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
    fun newAddressIsSavedWithItsRegion() {
        // The home screen starts from the intent that signIn returns.
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        ShopTestSupport.click(home, R.id.navigation_cart)
        // The tip becomes visible asynchronously, so the test waits before tapping it.
        ShopTestSupport.waitUntil { home.findViewById<android.view.View>(R.id.tvAddressTips).visibility == android.view.View.VISIBLE }
        ShopTestSupport.click(home, R.id.tvAddressTips)
        val book = Robolectric.buildActivity(AddressManageActivity::class.java, started(AddressManageActivity::class.java)).setup()
        // This list view is used again after the book is restarted, since it belongs to the same
        // activity instance.
        val list = book.get().findViewById<RecyclerView>(R.id.recyclerView)
        // The book must show its existing rows before a new address is added.
        ShopTestSupport.waitUntil { list.childCount > 0 }
        ShopTestSupport.assertShows(book.get(), "Address")   // the book's title
        ShopTestSupport.click(book.get(), R.id.addAddress)
        // Paused and stopped, as when the edit form covers it; it is restarted further down.
        book.pause().stop()
        val edit = Robolectric.buildActivity(AddressEditActivity::class.java, started(AddressEditActivity::class.java)).setup().get()
        edit.findViewById<EditText>(R.id.et_name).setText("Chidi Okafor")
        edit.findViewById<EditText>(R.id.et_phone).setText("8023456789")
        edit.findViewById<EditText>(R.id.et_address).setText("7 Opebi Road")
        ShopTestSupport.click(edit, R.id.reginArea)

        // province, city, area: each level opens the next; the last one's choice goes back to the form
        val regionRequest = started(SelectAreaLevel1::class.java)
        // The first level's request intent, kept in regionRequest, is where the final result is
        // delivered.
        pick(Robolectric.buildActivity(SelectAreaLevel1::class.java, regionRequest).setup().get(), 0)
        pick(Robolectric.buildActivity(SelectAreaLevel2::class.java, started(SelectAreaLevel2::class.java)).setup().get(), 0)
        val last = Robolectric.buildActivity(SelectAreaLevel3::class.java, started(SelectAreaLevel3::class.java)).setup().get()
        // Row 1 of the last level is the area whose name the server check below expects as
        // regionName.
        pick(last, 1)
        // Screens built separately are not linked. The last level's result code and data are
        // therefore handed to the form by hand, as its answer to the first region request.
        shadowOf(edit).receiveResult(regionRequest, shadowOf(last).resultCode, shadowOf(last).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))   // a user taps save more than the 500 ms click throttle after the region row
        ShopTestSupport.click(edit, R.id.save)

        // Saving is asynchronous, so the test polls the server until the receiver's name is
        // listed.
        ShopTestSupport.waitUntil { get("api/user/receiveaddress/listbuyeraddress").contains("Chidi Okafor") }
        val saved = get("api/user/receiveaddress/listbuyeraddress")
        // The saved entry must carry both the chosen region's name and the street.
        assertTrue(saved, saved.contains("\"regionName\":\"Opebi\"") && saved.contains("7 Opebi Road"))

        // back on the address book, the new address is a row of its list
        book.restart().start().resume()
        // More than one row means the address that was already there plus the new one; the wait is
        // limited to 10 s.
        ShopTestSupport.waitUntil(10) { list.childCount > 1 }
        // first throws when no row shows the new receiver.
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.receiver) }.first { it.text.toString() == "Chidi Okafor" }
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // The row's top edge, in window coordinates, must lie inside the window's height.
        assertTrue(row.isShown && row.height > 0 && at[1] in 0 until row.rootView.height)
    }

    /** Waits for a region level's list and taps its row [row]. */
    private fun pick(level: Activity, row: Int) {
        val list = level.findViewById<RecyclerView>(R.id.rv_selectarea)
        ShopTestSupport.waitUntil { list.childCount > row }
        list.getChildAt(row).performClick()
        // With a condition that is already true, this only idles the main looper once.
        ShopTestSupport.waitUntil { true }
    }

    private fun get(path: String): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        // Reads as the signed-in buyer, with the stored token.
        c.setRequestProperty("Authorization", "Bearer " + SpUtils.getString2("USERKEY"))
        // An error status makes getInputStream throw.
        return c.inputStream.bufferedReader().readText()
    }

}
