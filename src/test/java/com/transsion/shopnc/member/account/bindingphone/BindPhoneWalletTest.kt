/*
 * Drives the bind-phone path for a signed-in buyer with no bound phone. The prompt is started
 * directly, with the wallet URL as clickWalkUrl. Confirming the number starts the verify dialog;
 * once the send-code reply fills randomCode, the code the server sent is typed in. The verify
 * dialog then finishes and starts H5BrowseActivity with that same URL as LOADURL, and the server
 * stores the bound number.
 */
package com.transsion.shopnc.member.account.bindingphone

import android.content.Intent
import android.widget.EditText
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.click
import com.egatee.store.ShopTestSupport.waitUntil
import com.transsion.shopnc.env.h5.H5BrowseActivity
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Job J31: a buyer without a bound phone opens the wallet: the bind-phone prompt takes the number, the
 * SMS code binds it and trusts this device, and the wallet page opens.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneWalletTest {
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
    fun bindPhoneThenWalletOpens() {
        // Only the stored session matters here; the returned intent is not used.
        ShopTestSupport.signIn()
        // What the Account tab's wallet entry starts while no phone is bound.
        val context = RuntimeEnvironment.getApplication()
        val prompt = Robolectric.buildActivity(BindingPhoneTipsDialogActivity::class.java,
            Intent(context, BindingPhoneTipsDialogActivity::class.java).putExtra("clickWalkUrl", ApiConfig.myWallet())).setup().get()
        ShopTestSupport.assertShows(prompt, "Bind phone number", "Confirm")
        prompt.findViewById<EditText>(R.id.etBindingPhone).setText("8012345678")
        click(prompt, R.id.tvConfirm)

        val verify = Robolectric.buildActivity(VerifyCodeDialogActivity::class.java, shadowOf(prompt).nextStartedActivity).setup().get()
        ShopTestSupport.assertShows(verify, "Verify")
        click(verify, R.id.tvSendCode)
        // A non-empty randomCode shows the send-code reply has come back.
        waitUntil { verify.randomCode.isNotEmpty() }
        // Only the code is typed and nothing is clicked, so entering the code alone must trigger
        // the binding.
        verify.findViewById<EditText>(R.id.etCode).setText(server.smsCode())
        waitUntil { verify.isFinishing }

        val wallet = shadowOf(verify).nextStartedActivity
        assertEquals(H5BrowseActivity::class.java.name, wallet.component?.className)
        // The URL passed as clickWalkUrl must come back as the wallet page's LOADURL.
        assertEquals(ApiConfig.myWallet(), wallet.getStringExtra("LOADURL"))
        assertEquals("8012345678", server.buyerField(ShopTestSupport.PHONE, "accountPhone"))
    }
}
