/*
 * Starts deleting one invoice when its view is clicked. It shows the activity's shared loading
 * dialog, creating it first if needed, then has the view model's repository run the delete request
 * and post the outcome to deleteResult.
 */
package com.transsion.shopnc.order.confirm

import android.view.View
import app.databinding.LoadingDialog
import app.api.ApiClient

class InvoiceDeleteClickListener(private val activity: InvoiceManagerActivity, private val invoiceId: Long) : View.OnClickListener {
    override fun onClick(v: View?) {
        // One dialog is reused; the deleteResult observer dismisses it.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = LoadingDialog(activity, 0)
        }
        activity.loadingDialog?.show()
        val vm = activity.viewModel
        val liveData = vm.deleteResult
        val repository = vm.repository
        repository.execute(ApiClient.getService().deleteUserInvoice(invoiceId), liveData)
    }
}
