/*
 * Follows a newly approved shop's first sign-in through onboarding: retailer type, then
 * categories, then the profile, and finally Home. signInAs repeats the login steps for a buyer
 * other than the default one and returns the intent the login page starts. Every page of the
 * onboarding lives in the same ChooseRetailerAndCategoryActivity, so the test waits for each
 * page's list to fill from the server before clicking. clickItem lays out a list first, which
 * makes its view holders exist. The final checks read the stored buyer fields and confirm that
 * Home is the only activity started.
 */
package com.transsion.shopnc.member.account.choose

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.click
import com.egatee.store.ShopTestSupport.waitUntil
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.login.LoginRegisterActivity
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
 * Job J9: a shop signing in for the first time after approval goes through the onboarding: a shop its
 * salesman brought picks its retailer type, then the categories it sells, then completes its profile, and
 * lands on Home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The sign-in steps of ShopTestSupport.signIn, for another buyer. */
    private fun signInAs(phone: String, password: String): Intent {
        // jump_type 2 is the same extra the other sign-in tests pass to the login page.
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java, Intent().putExtra("jump_type", 2)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        click(login, R.id.tvSelectAccount)
        login.findViewById<EditText>(R.id.etLoginNewAccount).setText(phone)
        login.findViewById<EditText>(R.id.etLoginNewPassword).setText(password)
        click(login, R.id.tvLoginNewContinue)
        // The login answer comes from the server, so the test polls until an activity start is
        // queued.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    private fun RecyclerView.clickItem(position: Int) {
        // Measuring and then laying out in a 1000x4000 px box makes the list bind its rows, so the
        // holder at the position exists.
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun firstSignInPicksRetailerTypeCategoriesCompletesProfileThenHome() {
        // The buyer is marked approved on the server before signing in.
        server.review("712345678", true)
        val next = signInAs("712345678", "waiting1")
        assertEquals(ChooseRetailerAndCategoryActivity::class.java.name, next.component?.className)

        // The retailer-type page: the shop has a salesman and no type yet; it is a wholesaler.
        val choose = Robolectric.buildActivity(ChooseRetailerAndCategoryActivity::class.java, next).setup().get()
        choose.findViewById<RecyclerView>(R.id.rvChooseRetailerType).clickItem(1)
        click(choose, R.id.tvNextStep)
        // The categories page follows once the app has handled the server's reply.
        waitUntil { (choose.findViewById<RecyclerView?>(R.id.rvChooseCategory)?.adapter?.itemCount ?: 0) == 3 }
        // Choosing item 1 on the retailer-type page stores buyerType "1".
        assertEquals("1", server.buyerField("712345678", "buyerType"))
        val categories = choose.findViewById<RecyclerView>(R.id.rvChooseCategory)
        categories.clickItem(0)
        click(choose, R.id.tvStart)

        // The profile page: its options come from the server.
        waitUntil { choose.findViewById<RecyclerView>(R.id.rvIdentity)?.adapter?.itemCount == 3 }
        choose.findViewById<EditText>(R.id.etPopPerfectInfoEmail).setText("kamau@duka.co.ke")
        choose.findViewById<RecyclerView>(R.id.rvGender).clickItem(0)
        choose.findViewById<RecyclerView>(R.id.rvReasonSource).clickItem(1)
        choose.findViewById<RecyclerView>(R.id.rvIdentity).clickItem(0)
        click(choose, R.id.tvGoToHome)

        waitUntil { server.buyerField("712345678", "profileComplete") == "true" }
        // Home only: the sign-in routed once, so no second onboarding follows.
        val started = generateSequence { shadowOf(choose).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(HomeActivity::class.java.name), started)
        // The single category picked is stored as a one-element labels array.
        assertEquals("[\"L1\"]", server.buyerField("712345678", "labels"))
        assertEquals("kamau@duka.co.ke", server.buyerField("712345678", "email"))
        assertEquals("Shop owner", server.buyerField("712345678", "profileIdentity"))
    }
}
