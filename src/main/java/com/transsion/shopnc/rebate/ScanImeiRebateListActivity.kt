package com.transsion.shopnc.rebate

import app.app.observer.DispatchObserver
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityScanImeiRebateBinding
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.order.ActionClickListener
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import com.transsion.shopnc.zxing.CaptureActivity
import dialog.AlertDialogBuilder
import config.ApiConfig
import kotlinx.android.synthetic.main.activity_scan_imei_rebate.*
import app.util.ResUtils
import app.util2.LoginNavigator

/**
 * The view model fills giftsResult, and a DispatchObserver with code 17 handles each result.
 */
class ScanImeiRebateListActivity : BaseMVVMActivity<RebateListViewModel, ActivityScanImeiRebateBinding>() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Always empty, so the first load requests the unfiltered list.
     */
    private val searchKeyword: String = ""
    private val rebateItems = arrayListOf<QuickMultipleEntity>()

    override fun getLayoutId2(): Int {
        return R.layout.activity_scan_imei_rebate
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initData(bundle: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.C_FE6532)
        smartRefreshLayout.run {
            setEnableLoadMore(true)
            // Load-more fires only on an explicit pull, not on reaching the end of the list.
            setEnableAutoLoadMore(false)
            setEnableFooterFollowWhenNoMoreData(false)
            setRefreshHeader(MaterialHeader(context))
            setOnLoadMoreListener(ScanImeiRebateListListener(this@ScanImeiRebateListActivity))
        }
        adapter = ScanImeiRebateAdapter(rebateItems)
        adapter.setOnItemChildClickListener(ScanImeiRebateListListener(this))
        rvScanImei.layoutManager = LinearLayoutManager(this)
        rvScanImei.adapter = adapter
        viewModel.loadReabteGiftsList(searchKeyword)
    }

    lateinit var adapter: ScanImeiRebateAdapter

    /**
     * Handles the history and scan entries by view id; other ids are ignored.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.llRebateHistory -> {
                H5BrowseActivity.startWithUrl(this, "${ApiConfig.baseUrl}/m/rebate/rebateHistory")
            }
            R.id.llScanImei -> {
                // The scanner opens only with camera permission. Otherwise permission is requested
                // with code 1000. A grant does not open the scanner, so the user taps again.
                if (ContextCompat.checkSelfPermission(this@ScanImeiRebateListActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(this, CaptureActivity::class.java)
                    // The ZXing scan action is set on the intent for CaptureActivity.
                    intent.action = "com.google.zxing.client.android.SCAN"
                    startActivity(intent)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), 1000)
                }
            }
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was interrupted, so there is nothing to handle.
        if (grantResults.isEmpty()) {
            return
        }
        if (1000 == requestCode) {
            // Only the first result is checked because only CAMERA was requested. A denial shows a
            // dialog whose listener uses action code 10.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AlertDialogBuilder(this, 0)
                        .create(ResUtils.getStringRes(R.string.permission_denied, this), ResUtils.getStringRes(R.string.t_confirm, this),
                                ResUtils.getStringRes(R.string.t_cancel, this), ActionClickListener(this, 10))
                        .show()
            }
        }
    }

    override fun initViewModel() {
        // The observer is tied to this activity's lifecycle.
        viewModel.giftsResult.observe(this, DispatchObserver(this, 17))
    }

}
