/*
 * Runs the device management screen. onCreate reads the stored Google ads id, wires the back
 * button and pull-to-refresh, then asks the view model to bind this device with that id.
 * initViewModel hands googleDeviceResult and googleAdsIdResult to DevicesManagerObserver with
 * codes 0 and 1, so each result reaches that observer with its own code.
 */
package com.transsion.shopnc.member.account.devices

import android.os.Bundle
import android.widget.ImageView
import app.click2.ActivityClickListener
import app.devices.DevicesManagerObserver
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityDevicesBinding
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

// 设备管理
class DevicesManagerActivity : BaseMVVMActivity<HomeActivityViewModel, ActivityDevicesBinding>() {
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Starts empty and is filled from SpUtils in onCreate before bindGoogleDevice reads it.
     */
    var googleAdsId = ""

    companion object {
        /**
         * Code given to the googleDeviceResult observer; the ads-id observer gets 1 instead.
         */
        const val defaultCode = 0
    }

    override fun getLayoutId2(): Int = R.layout.activity_devices
    override fun isToolbarEnabled(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding
        val viewModel = viewModel
        // Flushes pending data-binding changes so the views show the current binding state at
        // once.
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleAdsId = SpUtils.getString2("key_google_ads_id")
        findViewById<ImageView>(R.id.imBack).setOnClickListener(ActivityClickListener(this, 27))
        refreshLayout = findViewById(R.id.smartRefreshLayout)
        refreshLayout?.setOnRefreshListener(SearchListCallbacks(this, 7))
        refreshLayout?.setRefreshHeader(MaterialHeader(this))

        // Runs on every onCreate, including when the activity is recreated, so the bind request
        // can be sent more than once.
        viewModel.bindGoogleDevice(googleAdsId)
    }

    override fun initViewModel() {
        viewModel.googleDeviceResult.observe(this, DevicesManagerObserver(this, defaultCode))
        viewModel.googleAdsIdResult.observe(this, DevicesManagerObserver(this, 1))
    }
}
