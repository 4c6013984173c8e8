/*
 * Lets the user pick a saved invoice for an order, declare that none is needed, or add a new
 * personal or company invoice, then hands the choice back as the activity result. initData wires
 * the clickable views to onClick and asks InvoiceManagerVm to load the saved invoices.
 * initViewModel observes the view model's four LiveData fields: it rebuilds the list adapter,
 * picks a default content type, and reloads the list after a successful add or delete. invoiceId
 * and invoiceText hold the current selection, which the row click handler, onSelect and the
 * confirm branch all share. invoiceType and selectedContentType fill the add request.
 */
package com.transsion.shopnc.order.confirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityInvoiceManagerBinding
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import app.databinding.LoadingDialog
import dialog.AlertDialogBuilder

class InvoiceManagerActivity : BaseMVVMActivity<InvoiceManagerVm, ActivityInvoiceManagerBinding>(),
    View.OnClickListener,
    InvoiceManagerHost, InvoiceListActionListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onDelete to the id of the row whose delete was asked for; starts at DEFAULT_VALUE,
     * which is 0.
     */
    var lastSelectedId: Long = DEFAULT_VALUE.toLong()
    var loadingDialog: LoadingDialog? = null
    /**
     * Id of the chosen invoice; 0 means none is chosen. It is seeded from the "id" extra, so
     * convert can mark the caller's earlier choice as selected on the first load.
     */
    var invoiceId: Long = 0L
    /**
     * Text returned under "string": describeInvoice of a clicked row, the value passed to
     * onSelect, or the no-invoice text.
     */
    var invoiceText: String? = null
    /**
     * 1 means personal and 2 means company; only 2 makes a title required and sent.
     */
    private var invoiceType = 1
    /**
     * Content type sent with a new invoice. When content types load, it is set to the first one;
     * onSelectContentType changes it. While it is null, confirm on the add form does nothing.
     */
    var selectedContentType: InvoiceContentTypeBean? = null


    override fun isToolbarEnabled(): Boolean {
        return false
    }


    override fun getLayoutId2(): Int {
        return R.layout.activity_invoice_manager
    }

    override fun initData(bundle: Bundle?) {
        invoiceId = intent.getLongExtra("id", 0L)
        binding.run {
            ivBaseReturn.setOnClickListener(this@InvoiceManagerActivity)
            tvAdd.setOnClickListener(this@InvoiceManagerActivity)
            confirmButton.setOnClickListener(this@InvoiceManagerActivity)
            noCheckbox.setOnClickListener(this@InvoiceManagerActivity)
            yesCheckbox.setOnClickListener(this@InvoiceManagerActivity)
            tvContent.setOnClickListener(this@InvoiceManagerActivity)
            personalTv.setOnClickListener(this@InvoiceManagerActivity)
            companyTv.setOnClickListener(this@InvoiceManagerActivity)
            ivClose.setOnClickListener(this@InvoiceManagerActivity)
            // The item animator is removed, so the notifyDataSetChanged after each row click
            // redraws without change animations.
            rvList.run {
                setHasFixedSize(true)
                setItemAnimator(null)
                setLayoutManager(LinearLayoutManager(this@InvoiceManagerActivity))
            }
        }
        // The response lands in viewModel.invoices and is handled by the observer in
        // initViewModel.
        viewModel.loadInvoices()

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Hides the add button, opens the form and fetches content types into
            // viewModel.contentTypes, whose observer then selects the first one.
            R.id.tvAdd -> {
                v.visibility = View.GONE
                binding.rlAddNewInvoice.visibility = View.VISIBLE
                viewModel.repository.execute(
                    ApiClient.getService().getInvoiceContentLanguages(),
                    viewModel.contentTypes
                )
            }

            // Acts only while the company form is showing, so tapping personal when it is already
            // selected does nothing. It hides the title input and moves the highlight background
            // to personal.
            R.id.personal_tv -> {
                if (binding.titleView.visibility == View.VISIBLE) {
                    invoiceType = 1
                    binding.titleView.visibility = View.GONE
                    binding.etContent.visibility = View.GONE
                    binding.personalTv.setBackgroundResource(R.drawable.shape_border_e60039_solid_fce5eb_corner_14dp)
                    binding.companyTv.setBackgroundResource(R.drawable.shape_f5f6f8_corner_14dp)
                }
            }

            // Mirrors the personal branch: it switches to company, shows the title input and moves
            // the highlight.
            R.id.company_tv -> {
                if (binding.titleView.visibility == View.GONE) {
                    invoiceType = 2
                    binding.titleView.visibility = View.VISIBLE
                    binding.etContent.visibility = View.VISIBLE
                    binding.personalTv.setBackgroundResource(R.drawable.shape_f5f6f8_corner_14dp)
                    binding.companyTv.setBackgroundResource(R.drawable.shape_border_e60039_solid_fce5eb_corner_14dp)
                }
            }

            // Reads content types that have already loaded; if none have arrived or the list is
            // empty, the tap is ignored. A pick in the dialog comes back through
            // onSelectContentType.
            R.id.tvContent -> {
                val apiResult = viewModel.contentTypes.value as? ApiResult<*>
                val baseResponseBean = (if (apiResult != null) apiResult.data else null) as? BaseResponseBean<*>
                val dataBean = baseResponseBean?.data as? List<InvoiceContentTypeBean>
                if (!dataBean.isNullOrEmpty()) {
                    InvoiceContentTypeListDialog(this, dataBean).show(
                        supportFragmentManager,
                        null
                    )
                }
            }

            R.id.confirm_button -> {
                // While the add form is open, confirm submits a new invoice; otherwise it returns the selection.
                val InvoiceViewChanged: Boolean = binding.rlAddNewInvoice.visibility == View.VISIBLE
                if (InvoiceViewChanged) {
                    // Company invoices need a non-empty title, while personal ones send "". For
                    // example, type 2 with an empty etContent shows a toast and returns before any
                    // request.
                    val title: String = if (invoiceType == 2) {
                        val title = binding.etContent.getText().toString()
                        if (title.isEmpty()) {
                            Toast.makeText(
                                this,
                                R.string.please_input_invoice_title,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        title
                    } else {
                        ""
                    }
                    // If no content type has loaded yet, confirm returns without any message.
                    val selectedContentType = this.selectedContentType ?: return
                    val addInvoiceRequestData =
                        InvoiceAddRequestBody(invoiceType, title, selectedContentType.key)
                    // The dialog is created once and reused; the addResult and deleteResult
                    // observers dismiss it.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(this, 0)
                    }
                    loadingDialog?.show()
                    viewModel.repository.execute(
                        ApiClient.getService().saveUserInvoice(addInvoiceRequestData),
                        viewModel.addResult
                    )
                } else {
                    // A checked "no" wins: the id is reset to 0 and the no-invoice text is
                    // returned. If neither box is checked, the current id and text are returned as
                    // they are.
                    if (binding.noCheckbox.isChecked) {
                        invoiceId = 0L
                        invoiceText = getString(R.string.no_need_for_invoice)
                    } else if (binding.yesCheckbox.isChecked && invoiceId == 0L) {
                        Toast.makeText(this, R.string.please_choose_an_invoice, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    val intent = Intent()
                    intent.putExtra("id", invoiceId)
                    intent.putExtra("string", invoiceText)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            // 8 is View.GONE, so the list, its label and the add button are all hidden, and the
            // add form is closed.
            R.id.no_checkbox -> {
                binding.yesCheckbox.setChecked(false)
                binding.noCheckbox.setChecked(true)
                setContentVisibility(8, 8)
                binding.rlAddNewInvoice.visibility = View.GONE
            }

            R.id.ivBaseReturn -> {
                onBackPressed()
            }

            // Clears the title and closes the form; the chosen type and content type stay as they
            // were.
            R.id.ivClose -> {
                binding.etContent.setText(null)
                binding.tvAdd.visibility = View.VISIBLE
                binding.rlAddNewInvoice.visibility = View.GONE
            }

            // The list and its label show only when the adapter has rows; the add button always
            // shows. For example, with no saved invoices itemCount is 0, so the list is GONE and
            // only the add button is visible.
            R.id.yes_checkbox -> {
                binding.yesCheckbox.setChecked(true)
                binding.noCheckbox.setChecked(false)
                val itemCount = binding.rvList.adapter?.itemCount ?: 0
                setContentVisibility(if (itemCount > 0) View.VISIBLE else View.GONE, View.VISIBLE)
            }
        }
    }

    override fun initViewModel() {
        viewModel.invoices.observe(this) {
            run {
                // The response is unwrapped through ApiResult and BaseResponseBean; each load
                // builds a fresh adapter.
                val data = ((it as? ApiResult<*>)?.data as? BaseResponseBean<*>)?.data as? List<InvoiceBean>
                val adapter: BaseQuickAdapter<InvoiceBean?, BaseViewHolder> = object :
                    BaseQuickAdapter<InvoiceBean?, BaseViewHolder>(
                        R.layout.item_invoice_layout, data
                    ) {
                    // The row text comes from describeInvoice, and the checkmark is selected only
                    // when the row's id equals invoiceId.
                    override fun convert(baseViewHolder: BaseViewHolder, value: InvoiceBean?) {
                        if (value == null) return
                        // tv_invoice_info  checkbox
                        baseViewHolder.setText(R.id.tv_invoice_info, describeInvoice(value))
                        (baseViewHolder.getView<View?>(R.id.checkbox) as ImageView).setSelected(
                            value.id.toLong() == invoiceId
                        )
                    }
                }
                // The clicked row becomes the selection and all rows are redrawn, so only its
                // checkmark stays selected. Unlike onSelect, this leaves the yes/no checkboxes
                // untouched.
                adapter.onItemClickListener =  BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    val invoice = adapter.data[position] as InvoiceBean
                    invoiceId = invoice.id.toLong()
                    invoiceText = describeInvoice(invoice)
                    adapter.notifyDataSetChanged()
                }
                // This counts rows in the new adapter, and acts only when one is being replaced.
                // On the first load there is none, so visibility stays as it is.
                val orderConfirmAdapter = binding.rvList.adapter
                if (orderConfirmAdapter != null) {
                    setContentVisibility(
                        if (adapter.itemCount > 0) View.VISIBLE else View.GONE,
                        View.VISIBLE
                    )
                }

                binding.rvList.adapter = adapter
            }
        }
        // Every content-type response resets the pick to the first entry, which replaces an
        // earlier dialog choice. An empty or unreadable response leaves the pick unchanged.
        viewModel.contentTypes.observe(this) {
            val contentTypes = ((it as? ApiResult<*>)?.data as? BaseResponseBean<*>)?.data as? List<InvoiceContentTypeBean>
            if (contentTypes?.isNotEmpty() == true) {
                selectedContentType = contentTypes[0]
                binding.invoiceContentTv.setText(selectedContentType!!.value)
            }
        }
        // Success means an ApiResult with a null errorMsg, and the list is reloaded so the new
        // invoice appears. Otherwise the server's msg is shown when data is present, or a generic
        // error when it is not.
        viewModel.addResult.observe(this) {
            loadingDialog?.dismiss()
            val result = it as? ApiResult<*>
            if (result != null && result.errorMsg == null) {
                viewModel.loadInvoices()
            } else if (result?.data != null) {
                Toast.makeText(
                    this,
                    (result?.data as? BaseResponseBean<*>)?.msg,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
        }
        // A successful delete response also reloads the list.
        viewModel.deleteResult.observe(this){
            // A failed delete only dismisses the dialog, with no message.
            loadingDialog?.dismiss()
            val result = it as? ApiResult<*>
            if (result != null && result.errorMsg == null) {
                viewModel.loadInvoices()
            }
        }
    }


    /** The content type picked in InvoiceContentTypeListDialog. */
    override fun onSelectContentType(bean: InvoiceContentTypeBean) {
        selectedContentType = bean
        binding.invoiceContentTv.setText(bean.value)
    }

    /** A row of the list was chosen: it becomes the invoice and "yes" is checked. */
    override fun onSelect(id: Long, text: String?) {
        invoiceId = id
        invoiceText = text
        binding.yesCheckbox.isChecked = true
        binding.noCheckbox.isChecked = false
    }

    /** The delete button of a row: asks first, then InvoiceDeleteClickListener deletes it. */
    override fun onDelete(id: Long) {
        // The id is stored before the confirmation dialog opens; InvoiceDeleteClickListener also
        // receives it directly.
        lastSelectedId = id
        AlertDialogBuilder(this, 0).setMessageAndButtons(
            getString(R.string.are_you_sure_to_delete_it),
            getString(R.string.yes),
            getString(R.string.no),
            InvoiceDeleteClickListener(this, id)
        ).show()
    }

    fun describeInvoice(value: InvoiceBean): String {
        // Type 1 gives the personal label plus the content explanation; any other type gives the
        // company label, the title, then the explanation. For example, type 2 with title "ABC" and
        // explanation "Goods" gives "<company> ABC Goods".
        return (if (value.invoiceType == 1) getString(R.string.personal) else getString(R.string.company).toString() + " " + value.invoiceTitle) + " " + value.invoiceContentExplain
    }

    /**
     * The first argument drives both the list and its "choose" label, and the second drives the
     * add button. Callers pass View visibility constants.
     */
    fun setContentVisibility(listVisibility: Int, inputFrameVisibility: Int) {
        binding.ctvChoose.visibility = listVisibility
        binding.rvList.visibility = listVisibility
        binding.tvAdd.visibility = inputFrameVisibility
    }
}
