/*
 * Shows a dialog-styled screen that asks the user for a phone number to bind. onCreate fills the
 * country flag and dialling code from AppConfig, limits the number field to EnvConfig.phoneLength
 * characters, and hands the confirm and close buttons to TipsButtonListener. Each view is looked
 * up once through findCachedView and then kept in viewCache for the life of the activity. The
 * screen closes itself when a BindPhoneSuccessEvent is posted on EventBus, so it has to stay
 * registered from onCreate until onDestroy.
 */
package com.transsion.shopnc.member.account.bindingphone

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.phone.TipsButtonListener
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityBindingPhoneDialogBinding
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.member.account.devices.DevicesModel
import config.AppConfig
import statusbar.StatusBarUtils
import unnamed.BindPhoneSuccessEvent
import app.account.change.LoginTextWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindingPhoneTipsDialogActivity : BaseMVVMActivity<DevicesModel, ActivityBindingPhoneDialogBinding>(), View.OnClickListener {
    /**
     * Comes from the launching intent's "clickWalkUrl" extra; it is the empty string when the
     * extra is absent and is never null.
     */
    var clickWalkUrl: String = ""
    private val viewCache = mutableMapOf<Int, View>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so a translucent or floating window has its orientation
        // unlocked before any base-class setup.
        if (isTranslucentOrFloating()) {
            unlockScreenOrientation()
        }
        super.onCreate(savedInstanceState)
        // Paired with the matching unregister call in onDestroy.
        EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c000000_60))
        clickWalkUrl = intent.getStringExtra("clickWalkUrl") ?: ""

        val ivBindingPhoneCountry = findCachedView(id.ivBindingPhoneCountry) as ImageView
        // The options use country_default as both the placeholder and the error drawable, so a
        // missing country image still shows a flag.
        a_2.k(
            ivBindingPhoneCountry,
            AppConfig.country_image,
            RequestOptions().placeholder(R.mipmap.country_default).error(R.mipmap.country_default),
            ivBindingPhoneCountry
        )
        (findCachedView(id.tvBindingPhoneCountryCode) as TextView).setText(AppConfig.country_code)
        (findCachedView(id.etBindingPhone) as EditText).addTextChangedListener(LoginTextWatcher(this, 3))
        (findCachedView(id.etBindingPhone) as EditText).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(EnvConfig.phoneLength)))
        (findCachedView(id.tvConfirm) as TextView).setOnClickListener(TipsButtonListener(this, 0))
        (findCachedView(id.imClose) as ImageView).setOnClickListener(TipsButtonListener(this, 1))
    }

    override fun onClick(v: View?) {

    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_binding_phone_dialog
    }

    /**
     * On a cache hit the stored view comes back. On a miss findViewById runs and a found view is
     * cached, while an id that isn't found returns null through the non-local return without being
     * cached, so a later call looks again. Callers cast the result with as, so a missing view
     * fails at that cast.
     */
    fun findCachedView(i: Int): View? {
        return viewCache.getOrPut(i) { findViewById<View>(i)?.let { viewCache[i] = it; it } ?: return null }
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initData(bundle: Bundle?) {
        val binding = binding
        val viewModel = viewModel
        // Applies pending data-binding changes right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Reads the field's text on every call. Example with phoneLength 10: empty text gives false,
     * and 9 or 10 characters give true.
     */
    fun isPhoneValid(): Boolean {
        val phone = (findCachedView(id.etBindingPhone) as EditText).text.toString()
        return phone.isNotEmpty() && phone.length <= EnvConfig.phoneLength
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.i("AAAA", "BindingPhoneTipsDialogActivity onBackPressed: ")
    }

    override fun initViewModel() {

    }

    /**
     * Delivered on the main thread, so finish can be called directly when a phone binding succeeds
     * somewhere else in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneSuccessEvent(event: BindPhoneSuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val defaultStatus = 0
    }
}
