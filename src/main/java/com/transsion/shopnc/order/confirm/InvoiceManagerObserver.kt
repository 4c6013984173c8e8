package com.transsion.shopnc.order.confirm

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult

/**
 * One class serves four result streams: kind 0 is the invoice list, 1 content types, 2 add, any
 * other value delete. The generic casts are unchecked, so a mismatched kind fails only when
 * payload data is used.
 */
class InvoiceManagerObserver(private val activity: InvoiceManagerActivity, private val kind: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (kind) {
            //get invoices
            0 -> {
                val apiResult = t as ApiResult<BaseResponseBean<List<InvoiceBean>?>>
                // The dialog is dismissed before any check, so it closes on failure or a missing
                // payload too.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = null
                }
                if (apiResult.data != null) {
                    if (apiResult.data!!.success == true) {
                        val list = apiResult.data?.data
                        if (list != null && !list.isEmpty()) {
                            val binding = activity.binding
                            val adapter = InvoiceListAdapter(activity, list)
                            binding.rvList.adapter = adapter
                            var has: Boolean = false
                            for (i in 0 until list.size) {
                                val invoice = list[i]
                                // An existing selection wins: that invoice is marked default and
                                // every other one unmarked. With no selection, the server's
                                // default becomes the selection.
                                if (activity.invoiceId != 0L) {
                                    if (invoice.id == activity.invoiceId) {
                                        activity.binding.yesCheckbox.isChecked = true
                                        activity.binding.noCheckbox.isChecked = false
                                        invoice.isDefault = true
                                        activity.invoiceText = activity.describeInvoice(invoice)
                                        has = true
                                    } else {
                                        invoice.isDefault = false
                                    }
                                } else {
                                    if (invoice.isDefault) {
                                        activity.invoiceId = invoice.id
                                        activity.invoiceText = activity.describeInvoice(invoice)
                                        has = true
                                    }
                                }
                            }
                            // If the selected id is absent from the new list, the selection resets
                            // to zero.
                            if (!has) {
                                activity.invoiceId = 0L
                            }
                            if (activity.binding.yesCheckbox.isChecked) {
                                activity.setContentVisibility(View.VISIBLE, View.VISIBLE)
                            }
                        } else {
                            // An empty list clears the adapter and hides the list; the second area
                            // follows the checkbox.
                            activity.binding.rvList.adapter = null
                            activity.setContentVisibility(View.GONE, if (activity.binding.yesCheckbox.isChecked) View.VISIBLE else View.GONE)
                        }

                    }
                }
            }
            //get invoice type
            1 -> {
                val apiResult = t as ApiResult<BaseResponseBean<List<InvoiceContentTypeBean>>>
                if (apiResult.data != null) {
                    if (apiResult.data!!.success == true) {
                        val list = apiResult.data?.data
                        if (list != null && !list.isEmpty()) {
                            // The first type becomes the selection; an empty list keeps the
                            // previous one.
                            activity.selectedContentType = list[0]
                            activity.binding.tvContent.text = list[0].value
                        }
                    }
                }
            }
            //add
            2 -> {
                val apiResult = t as ApiResult<BaseResponseBean<InvoiceBean>>
                if (apiResult.data != null) {
                    if (apiResult.data!!.success == true) {
                        val invoice = apiResult.data?.data
                        activity.binding.etContent.text = null
                        activity.binding.rvList.visibility = View.VISIBLE
                        activity.binding.rlAddNewInvoice.visibility = View.GONE
                        // The reload comes back through kind 0, which dismisses the loading dialog
                        // left open here.
                        activity.viewModel.loadInvoices()
                    }
                }
                var tag = apiResult.errorMsg
                // Nothing to report when there is no message and the request did not fail
                if (TextUtils.isEmpty(tag) && (apiResult.data == null || apiResult.data!!.success == true)) {
                    return
                }
                apiResult.data?.code
                // The tag takes precedence; the server message is used only when the tag is null,
                // so an empty tag stays empty.
                if (tag == null) {
                    tag = apiResult.data?.msg
                }
                if (activity.loadingDialog != null) {
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = null
                }
                Toast.makeText(activity, tag ?: "", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                }.show()

            }
            //delete
            else -> {
                val apiResult = t as ApiResult<BaseResponseBean<String>>
                if (apiResult.data != null) {
                    if (apiResult.data!!.success == true) {
                        apiResult.data?.data
                        // Clearing happens only when the last selected id equals the current
                        // selection.
                        if (activity.lastSelectedId == activity.invoiceId) {
                            activity.invoiceId = 0
                            activity.invoiceText = null
                        }
                        activity.viewModel.loadInvoices()
                    }
                }
                var tag = apiResult.errorMsg
                // Nothing to report when there is no message and the request did not fail
                if (TextUtils.isEmpty(tag) && (apiResult.data == null || apiResult.data!!.success == true)) {
                    return
                }
                apiResult.data?.code
                if (tag == null) {
                    tag = apiResult.data?.msg
                }
                if (activity.loadingDialog != null) {
                    activity.loadingDialog?.dismiss()
                    activity.loadingDialog = null
                }
                Toast.makeText(activity, tag ?: "", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                }.show()
            }
        }
    }
}
