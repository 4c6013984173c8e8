/*
 * Sets up the incentive list with a pull-to-refresh that loads itself on open, and two
 * RebateListViewModel streams, each watched by an AccessoryIncentiveObserver told apart by an
 * index. The upload button opens a two-item picture sheet whose choice
 * AccessoryIncentivePageListener takes. The picked picture returns in onActivityResult and is
 * uploaded through the view model, whose upload result reaches the second observer. Views are
 * found through an id cache kept for the activity's life.
 */
package com.transsion.shopnc.rebate.accessory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import camera.CameraUtils
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityAccessoryIncentiveBinding
import com.transsion.shopnc.rebate.RebateListViewModel
import dialog.ActionSheetDialog

/**
 * 配件激励: the accessory incentives running now. The first one's period, amount and ratio are
 * kept for the upload screen, which opens once an invoice picture has been uploaded.
 */
class AccessoryIncentiveActivity : BaseMVVMActivity<RebateListViewModel, ActivityAccessoryIncentiveBinding>() {

    var adapter: BaseQuickAdapter<AccessoryIncentiveBean, BaseViewHolder>? = null
    var emptyView: View? = null
    var rebateId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var rebateAmount: String? = null
    var rebateRatio: String? = null
    var permission: String? = Manifest.permission.READ_EXTERNAL_STORAGE
    var requestBodies: ArrayList<AccessoryUploadInvoiceRequestBody>? = arrayListOf()
    var incentiveId: String? = null
    var incentiveType: String? = null

    /**
     * Views found so far, by id. A found view is never looked up again; a missing one is not
     * stored, so it is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId2(): Int = R.layout.activity_accessory_incentive

    override fun isToolbarEnabled(): Boolean = false

    override fun initData(bundle: Bundle?) {
        mBinding.setVariable(8, mViewModel)
        // Hard casts: the layout must contain these views, or initData throws.
        val list = findCachedViewById(R.id.rvAccessoryIncentive) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<AccessoryIncentiveBean, BaseViewHolder>(R.layout.item_accessory_incentive) {
            override fun convert(helper: BaseViewHolder, item: AccessoryIncentiveBean?) {
                item ?: return
                // Each row shows the period on the first line and the amount and ratio on the
                // second; missing values become empty text.
                helper.setText(
                    R.id.tvAccessoryIncentiveItem,
                    "${item.startTime ?: ""} - ${item.endTime ?: ""}\n${item.rebateAmount ?: ""} ${item.rebateRatio ?: ""}"
                )
            }
        }
        list.adapter = adapter
        // Inflated against the list's parent to get its layout params, but not attached here.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_coupons_list, list.parent as ViewGroup, false)
        findCachedViewById(R.id.ivBack)?.setOnClickListener { onViewClick(it) }
        findCachedViewById(R.id.llAccessoryIncentiveUploadInvoice)?.setOnClickListener { onViewClick(it) }
        (findCachedViewById(R.id.smartRefreshLayout) as SmartRefreshLayout).run {
            setOnRefreshListener(AccessoryIncentivePageListener(this@AccessoryIncentiveActivity))
            // autoRefresh fires the refresh listener, so the first load needs no separate call.
            autoRefresh()
        }
    }

    override fun initViewModel() {
        // Both streams use the same observer class; the index tells the list result from the
        // upload result.
        viewModel.accessoryIncentiveResult.observe(this, AccessoryIncentiveObserver(this, 0))
        viewModel.uploadResult.observe(this, AccessoryIncentiveObserver(this, 1))
    }

    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.llAccessoryIncentiveUploadInvoice -> {
                // A fresh listener per tap receives the chosen sheet position. Items follow the
                // array order: taking a photo first, choosing from the album second.
                val pageListener = AccessoryIncentivePageListener(this)
                ActionSheetDialog(
                    getString(R.string.t_cancel), -1,
                    arrayOf(getString(R.string.take_phto), getString(R.string.select_album)),
                    this, AlertView.Style.ActionSheet,
                    OnItemClickListener<Any?> { _, position -> pageListener.onItemSelected(position) }
                ).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick ends here with nothing uploaded.
        if (resultCode != Activity.RESULT_OK) return
        // 1001 is the camera, 2002 the gallery; the picture is uploaded as it is.
        val path = when (requestCode) {
            1001 -> CameraUtils.getPhotoPath(this)
            2002 -> CameraUtils.getImagePath(this, data?.data, null)
            else -> ""
        }
        // A null or empty path, which every other request code gives, uploads nothing.
        if (!TextUtils.isEmpty(path)) {
            viewModel.uploadImage(path)
        }
    }
}
