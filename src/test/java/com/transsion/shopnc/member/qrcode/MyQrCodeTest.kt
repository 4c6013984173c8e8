/*
 * Signs in, opens Home on the Account tab and follows the QR entry into MyQRCodeActivity. It
 * checks the buyer id the intent carries and the size of the drawn QR bitmap. The QR tap is
 * retried inside waitUntil because it starts the QR screen only once the account data is in. The
 * matching intent is then used to build the QR screen.
 */
package com.transsion.shopnc.member.qrcode

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.waitUntil
import com.transsion.shopnc.home.HomeActivity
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
 * Job J28: from the Account tab the signed-in buyer opens "my QR code"; the poster code is fetched and
 * the QR is drawn on the screen, two thirds of its width.
 */
@RunWith(RobolectricTestRunner::class)
class MyQrCodeTest {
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
    fun accountQrOpensAndDrawsThePosterCode() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        var next: Intent? = null
        // The QR entry opens once the account info has given the buyer's id.
        waitUntil {
            home.findViewById<View>(R.id.ivQr).performClick()
            // Drains every intent Home has started so far and keeps the last one aimed at
            // MyQRCodeActivity. While no such intent exists, next stays null and the loop taps
            // again.
            next = generateSequence { shadowOf(home).nextStartedActivity }.lastOrNull { it.component?.className == MyQRCodeActivity::class.java.name }
            next != null
        }
        assertEquals(3001, next!!.getIntExtra("buyerId", 0))

        val qr = Robolectric.buildActivity(MyQRCodeActivity::class.java, next).setup().get()
        val image = qr.findViewById<ImageView>(R.id.ivQr)
        waitUntil { image.drawable is BitmapDrawable }
        val width = android.graphics.Point().also { qr.windowManager.defaultDisplay.getSize(it) }.x
        // Integer arithmetic gives the expected width; for a display 480 px wide, 480 * 2 / 3 =
        // 320.
        assertEquals(width * 2 / 3, (image.drawable as BitmapDrawable).bitmap.width)
    }
}
