/*
 * Fills its header from the period, amount and ratio extras of its intent, showing missing extras
 * as empty text. It loads the invoice list once at start into pageResult and submits invoiceList
 * through saveAccessories into otherResult. Four RebateListViewModel streams are each watched by
 * an AccessoryUploadObserver, told apart by an index from 0 to 3. Views come through an id cache,
 * as on the incentive screen.
 */
package com.transsion.shopnc.rebate.accessory

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityAccessoryUploadBinding
import com.transsion.shopnc.rebate.RebateListViewModel

/**
 * 配件上传: the invoices put up for the accessory incentive the previous screen chose, and the
 * button that submits them.
 */
class AccessoryUploadActivity : BaseMVVMActivity<RebateListViewModel, ActivityAccessoryUploadBinding>() {

    var adapter: AccessoryUploadAdapter? = null
    /**
     * Sent whole on submit; a null list sends nothing.
     */
    var invoiceList: ArrayList<AccessoryUploadInvoiceRequestBody>? = arrayListOf()
    var imagePermission: String = Manifest.permission.READ_EXTERNAL_STORAGE

    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId2(): Int = R.layout.activity_accessory_upload

    override fun isToolbarEnabled(): Boolean = false

    override fun initData(bundle: Bundle?) {
        mBinding.setVariable(8, mViewModel)
        (findCachedViewById(R.id.textView) as TextView).text =
            "${intent.getStringExtra("start_time") ?: ""} - ${intent.getStringExtra("end_time") ?: ""}"
        (findCachedViewById(R.id.textView2) as TextView).text =
            "${intent.getStringExtra("rebate_amount") ?: ""} ${intent.getStringExtra("rebate_rebate_ratio") ?: ""}"
        val list = findCachedViewById(R.id.rvAccessoryUpload) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        adapter = AccessoryUploadAdapter()
        list.adapter = adapter
        findCachedViewById(R.id.ivBack)?.setOnClickListener { onViewClick(it) }
        findCachedViewById(R.id.llAccessoryUploadInvoice)?.setOnClickListener { onViewClick(it) }
        // The list is requested only here, once per creation of the screen.
        viewModel.repository.execute(ApiClient.getService().getAccessoryList(), viewModel.pageResult)
    }

    override fun initViewModel() {
        viewModel.pageResult.observe(this, AccessoryUploadObserver(this, 0))
        viewModel.uploadResult.observe(this, AccessoryUploadObserver(this, 1))
        viewModel.statusResult.observe(this, AccessoryUploadObserver(this, 2))
        viewModel.otherResult.observe(this, AccessoryUploadObserver(this, 3))
    }

    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.llAccessoryUploadInvoice -> {
                // Submits every invoice on the screen; the answer closes it.
                val body = invoiceList ?: return
                viewModel.repository.execute(ApiClient.getService().saveAccessories(body), viewModel.otherResult)
            }
        }
    }
}
