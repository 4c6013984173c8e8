/*
 * Shows the daily points check-in screen and keeps it in step with the server. initView shows a
 * one-time guide, then calls requestClockData once at start and again on every tap of ctvCheck.
 * Each request sends the current checkInValue with the stored user key. A reply with code 2000
 * replaces checkInValue with the server's check_in field and redraws the tip, content text,
 * checkbox and points link. checkInValue is therefore the state carried from one request to the
 * next.
 */
package com.transsion.shopnc.integral.activity

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import app.net.RequestCallback
import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.ApiConfig
import kotlinx.android.synthetic.main.activity_integral_clock.*
import app.net.UserSession
import java.util.HashMap

class IntegralClockActivity : GXNewBaseActivity() {
    /**
     * Starts as "0" and is sent as check_in; after each 2000 reply it holds the server's value,
     * where "1" is treated as checked in.
     */
    var checkInValue = "0"

    /**
     * True only when the guide preference was still unset; it is kept for the activity's life so
     * that a checked-in reply can show the guide again.
     */
    private var firstShowFlag = false

    override fun getLayoutId(): Int {
        immersiveEnabled = false
        return R.layout.activity_integral_clock
    }

    override fun initView() {
        ToastUtils.setupActivity(this)
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        // The preference defaults to true, so the guide appears once; false is written straight
        // away, so later launches skip it even if this one closes early.
        firstShowFlag = SpUtils.getBoolean2("isFirstShowIntegralClockGuide", true)
        if (firstShowFlag) {
            SpUtils.put(false, "isFirstShowIntegralClockGuide")
            llGuid1.visibility = View.VISIBLE
        }


        requestClockData()
        ctvCheck.setOnClickListener {
            requestClockData()
        }

        ivBack.setOnClickListener { finish() }

        llGuid1.setOnClickListener { llGuid1.visibility = View.GONE }
        llGuid2.setOnClickListener { llGuid2.visibility = View.GONE }

        tvEPoint.setOnClickListener {
            val intent = Intent(this, IntegralExchangeActivity::class.java)
            intent.putExtra("bundle", "")
            startActivity(intent)
        }


    }


    private fun requestClockData() {
        showLoading()
        val para = HashMap<String, String>()
        para["check_in"] = checkInValue
        para["key"] = SpUtils.getString2("USERKEY")
        UserSession.request(ApiConfig.baseUrl + "/mobile/index.php?act=integral&op=clock", para, object : RequestCallback {
            override fun onSuccess(result: String?) {
                dismissLoadingDialog()

                // The loading dialog is always dismissed, but results that arrive while the screen
                // is not resumed are dropped without touching the views. The reply comes on
                // OkHttp's thread; the views are touched on the main thread.
                runOnUiThread { if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (!result.isNullOrEmpty()) {
                        // Codes other than 2000 change nothing on screen, with no text update and
                        // no toast.
                        when (JSONHelper.getValue(result, "code").toInt()) {
                            2000 -> {
                                checkInValue = JSONHelper.getValue(result, "datas", "check_in")

                                if (checkInValue == "1") {
                                    //已签到
                                    tvTopTip.text = getString(R.string.clock_tip_msg5)
                                    tvContent.text = getString(R.string.clock_tip_msg6)
                                    tvEPoint.visibility = View.VISIBLE
                                    ctvCheck.isChecked = true
                                    // While firstShowFlag is set, every checked-in reply shows the
                                    // guide again, even after the user has closed it.
                                    if (firstShowFlag) llGuid1.visibility = View.VISIBLE

                                } else {
                                    //未签到
                                    tvTopTip.text = getString(R.string.clock_tip_msg3)
                                    tvContent.text = getString(R.string.clock_tip_msg1)
                                    // The points link stays hidden until the server reports a
                                    // check-in.
                                    tvEPoint.visibility = View.GONE
                                    ctvCheck.isChecked = false


                                }


                            }
                            else -> {
                            }
                        }
                    } else {
                        ToastUtils.show(getString(R.string.loading_failure))
                    }
                } }
            }

            // A failed request shows the same toast as an empty reply, and only while the screen
            // is resumed.
            override fun onFailure(e: Exception) {

                dismissLoadingDialog()
                runOnUiThread { if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ToastUtils.show(getString(R.string.loading_failure))
                } }
            }
        })
    }


}
