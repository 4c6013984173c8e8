/*
 * Shows a confirmation page after personal info is saved, and routes the user on close, on the
 * enter button or on back, using two intent extras: jumpType picks the action and type turns on
 * the guidance call. jumpType 0 and 2 post the "personalInfoFinish" string on EventBus so that
 * subscribed pages close. jumpType 4 restarts HomeActivity as a fresh task, and jumpType 1 calls
 * showErrorView. Every path then finishes this page. start fills both extras, and onCreate reads
 * them before any click can arrive.
 */
package com.transsion.shopnc.personalinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import shop.listeners.PersonalSuccessfulResultHandler
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.home.HomeActivity
import app.net.UserSession
import org.greenrobot.eventbus.EventBus

open class PersonalSuccessfulActivity : GXNewBaseActivity() {
    @BindView(R.id.tvEnterPage)
    lateinit var tvEnterPage: TextView
    @BindView(R.id.ivClose)
    lateinit var ivClose: ImageView
    /**
     * Nonzero type relabels the enter button in onCreate. It also adds a k_2.openGuidance call on
     * back, and on enter when jumpType is 0. It defaults to 0.
     */
    @JvmField
    var type = 0
    /**
     * Chooses the exit route. Only 0, 1, 2 and 4 are handled, so any other value, such as 3, just
     * finishes the page.
     */
    @JvmField
    var jumpType = 0

    final override fun getLayoutId(): Int {
        return R.layout.activity_personal_successful
    }

    final override fun initView() {}

    @OnClick(*intArrayOf(R.id.ivClose, R.id.tvEnterPage))
    open fun onViewClicked(view: View) {
        // Close and enter differ only for jumpType 0: enter also calls k_2.openGuidance when type
        // is nonzero, and close does not.
        when (view.id) {
            R.id.ivClose -> {
                if (jumpType == 0 || jumpType == 2) {
                    EventBus.getDefault()
                        .post("personalInfoFinish")
                } else if (jumpType == 1) {
                    showErrorView()
                    // the user key and result handler are only prepared; no request is sent from here
                    val userKey = UserSession.userKey
                    val handler = PersonalSuccessfulResultHandler(this)
                } else if (jumpType == 4) {
                    navigateHome(true)
                }
                finish()
            }
            R.id.tvEnterPage -> {
                when (jumpType) {
                    0 -> {
                        EventBus.getDefault()
                            .post("personalInfoFinish")
                        if (type != 0) {
                            k_2.openGuidance(
                                this@PersonalSuccessfulActivity,
                                PersonalSuccessfulActivity::class.java.simpleName
                            )
                        }
                    }
                    1 -> {
                        showErrorView()
                        // the user key and result handler are only prepared; no request is sent from here
                        val userKey = UserSession.userKey
                        val handler = PersonalSuccessfulResultHandler(this)
                    }
                    2 -> EventBus.getDefault()
                        .post("personalInfoFinish")
                    4 -> navigateHome(true)
                }
                finish()
            }
        }
    }

    /**
     * The outcome of the step sent for jumpType 1 (PersonalSuccessfulResultHandler): home on
     * success, the network error text otherwise.
     */
    fun showResult(success: Boolean) {
        if (success) navigateHome(true) else showToast(netErrorMessage)
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the current task, so Home becomes its root and Back cannot
     * return to the personal info pages. Both callers here pass true for hasSettingRegion.
     */
    fun navigateHome(hasSettingRegion: Boolean) {
        val intent =
            Intent(this@PersonalSuccessfulActivity, HomeActivity::class.java)
        intent.putExtra("hasSettingRegion", hasSettingRegion)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    final override fun onBackPressed() {
        // Posts the finish event so that pages below this one close too. Unlike the buttons, this
        // path does not look at jumpType.
        super.onBackPressed()
        EventBus.getDefault()
            .post("personalInfoFinish")
        if (type != 0) {
            k_2.openGuidance(
                this,
                PersonalSuccessfulActivity::class.java.simpleName
            )
        }
        finish()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before tvEnterPage is touched below; otherwise the lateinit field throws.
        ButterKnife.bind(this)
        // Missing extras default to 0, which gives jumpType 0 behaviour and the normal button
        // label.
        type = intent.getIntExtra("type", 0)
        jumpType = intent.getIntExtra("jumpType", 0)
        if (type != 0) {
            tvEnterPage.text = getString(R.string.new_user_guidance)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: GXNewBaseActivity, type: Int, jumpType: Int) {
            val intent = Intent(
                activity,
                PersonalSuccessfulActivity::class.java
            )
            // These keys match the ones onCreate reads.
            intent.putExtra("type", type)
            intent.putExtra("jumpType", jumpType)
            activity.startActivity(intent)
        }
    }
}
