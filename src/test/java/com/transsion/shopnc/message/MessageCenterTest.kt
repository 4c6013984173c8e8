/*
 * Covers the message centre from two entry points against the local server. The first test feeds a
 * data-only push message into the messaging service and reads the notification posted under the
 * message id. It replays the notification's tap intent into a new Home and follows the started
 * message centre into the list for one type. The second test seeds two unread order messages and
 * opens the Orders type from Home's message button. It checks that opening a row clears only that
 * row's unread dot and that delete asks for confirmation. Lists that load through the refresh
 * layout are awaited while the main looper clock moves on.
 */
package com.transsion.shopnc.message

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.google.firebase.messaging.RemoteMessage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.transsion.shopnc.env.MyFirebaseMessagingService
import com.transsion.shopnc.home.HomeActivity
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/**
 * Job J26: a push message shows a notification; tapping it opens Home, which routes it to the message
 * centre; the centre lists the message types with their unread counts and a type opens its messages, whose unread
 * rows carry a dot until opened; the delete prompt asks once.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() { server = ShopTestSupport.startServer() }

    @After
    fun tearDown() { server.stop() }

    @Test
    fun notificationOpensMessageCentreAndItsList() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm").setData(mapOf("msgType" to "2", "type" to "17",
            "msgId" to "7", "title" to "New notice", "text" to "You have a new notice")).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up under 7, the msgId sent above, so the service posts each
        // message under its own id.
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("New notice", shadowOf(notification).contentTitle)
        // savedIntent is the intent inside the notification's PendingIntent. The Home built from
        // it starts the centre, and that started intent is read from the application's record.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(HomeActivity::class.java, tapped).setup()
        val centreIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, centreIntent.component?.className)

        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java, centreIntent).setup().get()
        val rows = centre.findViewById<LinearLayout>(R.id.ll_message_center_container)
        ShopTestSupport.waitUntil { rows.childCount == 3 }
        // Rows keep a fixed order: index 0 is Orders, as the second test clicks it, and index 1 is
        // Notices.
        val notices = rows.getChildAt(1)
        assertEquals("Notices", notices.findViewById<TextView>(R.id.tv_message_type).text.toString())
        assertEquals("1", notices.findViewById<TextView>(R.id.tv_unread).text.toString())

        notices.performClick()
        val list = Robolectric.buildActivity(MessageCenterListActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_message_list)
        // The list loads through the refresh layout's automatic pull, which animates: the clock moves on while waiting.
        ShopTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (rv.adapter?.itemCount ?: 0) > 0 }
        // Exactly one message is expected: the single notice pushed above.
        assertEquals(1, (rv.adapter as MessageListAdapter).data.size)
    }

    @Test
    fun openedOrderMessageIsRead() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        ShopTestSupport.receivedOrder(server)   // "Order placed" and "Order received", both unread
        ShopTestSupport.click(home, R.id.rlHomeMessage)
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java, ShopTestSupport.started(MessageCenterActivity::class.java)).setup().get()
        val types = centre.findViewById<LinearLayout>(R.id.ll_message_center_container)
        ShopTestSupport.waitUntil { types.childCount == 3 }
        types.getChildAt(0).performClick()   // Orders
        // visible() attaches the window so the rows get real sizes; without it, isShown and height
        // in dots() would stay false or zero.
        val list = Robolectric.buildActivity(MessageCenterListActivity::class.java, shadowOf(centre).nextStartedActivity).setup().visible().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_message_list)
        // dots reads the first two laid-out rows and reports, for each, whether its unread marker
        // is both shown and given a height. A marker that is gone or has zero height counts as
        // read.
        val dots = { (0..1).map { rv.getChildAt(it).findViewById<View>(R.id.tv_unread).let { dot -> dot.isShown && dot.height > 0 } } }
        val pull = list.findViewById<SmartRefreshLayout>(R.id.sml_msg_list)
        // The list loads through the refresh layout's automatic pull, which animates: the clock moves on until it settles.
        ShopTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (rv.adapter?.itemCount ?: 0) > 1 && pull.state == RefreshState.None }
        assertEquals(listOf(true, true), dots())

        // Opening the first row must clear only its dot; the second row keeps its dot, which shows
        // the read state is tracked per message.
        rv.getChildAt(0).findViewById<View>(R.id.cl_msg_list_content).performClick()
        ShopTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dots() == listOf(false, true) }

        ShopTestSupport.click(list, R.id.tv_msg_edit)
        // The delete tap follows edit mode. The prompt checked below is the latest dialog shown,
        // and it is only inspected, not confirmed.
        ShopTestSupport.click(list, R.id.tv_msg_list_del)
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure to delete it?", prompt.findViewById<TextView>(R.id.tvAlertMessage).text.toString())
        assertEquals("Confirm", prompt.findViewById<TextView>(R.id.tvAlertConfirm).text.toString())
    }
}
