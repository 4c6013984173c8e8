/*
 * Screen showing one after-sales request. initViewModel reads the refund id from the intent, asks
 * the view model to load its process, and observes both process and detail with
 * AfterSalesDetailObserver. The buttons copy copyText to the clipboard, open the progress screen
 * with afterSalesInfo, or ask for confirmation before cancelling through ActionClickListener.
 * While afterSalesInfo is null the progress button does nothing.
 */
package com.transsion.shopnc.aftersale.info

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.click.ActionClickListener
import app.click.AfterSalesDetailObserver
import com.egatee.store.R
import com.transsion.shopnc.aftersale.process.AfterSalesProcessActivity
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityAfterSalesDetailBinding
import dialog.AlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_after_sales_detail.*

class AfterSalesDetailActivity :
    BaseMVVMActivity<AfterSalesDetailVm, ActivityAfterSalesDetailBinding>(),
    View.OnClickListener {
    companion object {
        const val defaultCode = 0
    }

    override fun initViewModel() {
        // A missing extra yields an empty id, which is still passed to loadProcess.
        refundId = intent.getStringExtra("refund_id") ?: ""
        viewModel.loadProcess(refundId)
        // Observers are bound to this activity's lifecycle, so they receive no updates after it is
        // destroyed.
        viewModel.process.observe(this, AfterSalesDetailObserver(this, 0))
        viewModel.detail.observe(this, AfterSalesDetailObserver(this, 1))
    }

    // Assigned in initViewModel; reading it before then throws.
    lateinit var refundId: String
    var copyText: String? = null
    var afterSalesInfo: AfterSalesInfoBean? = null

    override fun getLayoutId2(): Int = R.layout.activity_after_sales_detail
    override fun initData(savedInstanceState: Bundle?) {
        copy_btn.setOnClickListener(this)
        check_progress_btn.setOnClickListener(this)
        cancel_btn.setOnClickListener(this)
    }

    override fun getTitleText(): String = getString(R.string.after_scale_detail)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_btn -> {
                // The listener reaches the dialog through this ref once it has been created.
                val dialogRef = Ref.ObjectRef<Dialog>()
                val dialog = AlertDialogBuilder(this, 0)
                    .createConfirmDialog(
                        getString(R.string.cancel_after_sales_tip),
                        getString(R.string.t_confirm),
                        getString(R.string.t_cancel),
                        ActionClickListener(0, dialogRef, this)
                    )
                dialog.show()
                // The listener reads the dialog only through this ref, which is filled right after
                // show.
                dialogRef.element = dialog
            }
            R.id.check_progress_btn -> {
                val processInfo = afterSalesInfo ?: return
                val intent = Intent(this, AfterSalesProcessActivity::class.java)
                val bundle = Bundle()
                // The bean travels as a Serializable extra under "after_sale_info", which the
                // progress screen must read with the same key.
                bundle.putSerializable("after_sale_info", processInfo)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.copy_btn -> {
                // A null copyText is copied as an empty string.
                val clipData = ClipData.newPlainText("label", copyText ?: "")
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(
                    this,
                    getString(R.string.tip_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
