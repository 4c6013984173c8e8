/*
 * Drives an after-sales application screen in which the user picks a quantity, types or chooses a
 * reason, attaches uploaded photos, picks a return or pickup address and optionally a set of
 * batch-return goods, then submits. Network calls go through viewModel.itemAdapter.execute, each
 * pushing its result into a LiveData that initViewModel observes with a LiveDataObserver tagged 0
 * to 3. EventBus delivers address selections, address updates and the batch-return goods chosen on
 * another page, and handlers copy them into shared fields such as refundAddress and batchGoods.
 * EventBus is registered in initData and unregistered in onDestroy. Submission validates the
 * fields in order, builds one ApplyAfterSalesJsonBean and finishes the screen once
 * submitStateLiveData emits.
 */
package com.transsion.shopnc.aftersale.apply

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.aftersale.listener.ItemChildClickListener2
import app.aftersale.listener.LiveDataObserver
import app.aftersale.listener.ReasonListClickListener
import app.aftersale.listener.ReasonTextWatcher
import events.AddressSelectedEvent
import events.AddressUpdateEvent
import camera.CameraUtils
import com.egatee.store.R
import com.transsion.shopnc.address.AddressManageActivity
import com.transsion.shopnc.address.SellerAddressReq
import com.transsion.shopnc.aftersale.ApplyAfterSalesBatchReturnActivity
import com.transsion.shopnc.aftersale.ApplyAfterSalesImgRvAdapter
import com.transsion.shopnc.aftersale.ApplyAfterSalesUploadAdapter
import com.transsion.shopnc.aftersale.BatchReturnData
import com.transsion.shopnc.aftersale.select.AfterSalesPrepareBean
import com.transsion.shopnc.aftersale.select.RefundAddress
import com.transsion.shopnc.aftersale.select.RefundReason
import com.transsion.shopnc.aftersale.select.ShippingMethod
import com.transsion.shopnc.comment.bean.CommentPictureBean
import com.transsion.shopnc.aftersale.select.SelectAfterSalesTypeActivity
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityApplyAfterSaleBinding
import com.transsion.shopnc.utils.ToastUtils
import config.ApiConfig
import event.Navigator
import java.io.File
import kotlinx.android.synthetic.main.activity_apply_after_sale.*
import kotlinx.coroutines.b0_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import upload.FileUploader

class ApplyAfterSalesActivity :
    BaseMVVMActivity<ApplyAfterSalesViewModel, ActivityApplyAfterSaleBinding>() {
    /**
     * initData overwrites this with the intent extra, so it is -1 when the extra is absent; the
     * submit fallback to 1 only applies while it is still null.
     */
    var afterSalesType: Int? = null //售后类型 1售后 2换货 3退货
    /**
     * Only 1 and 2 are acted on; null or any other value leaves the address views without an
     * action and makes refreshAddress do nothing, and submit sends -1 for null.
     */
    var addressMode: Int? = null //收件方式 1：自行寄回 2：售后上门取件
    var orderId: String? = null
    /**
     * Key of the order item: it is sent in the prepare request, used as the single row at submit
     * and passed to the batch-return page, and is empty when the intent lacks it.
     */
    private var orderItemId: String = ""

    lateinit var uploadAdapter: ApplyAfterSalesUploadAdapter
    /**
     * Uploaded picture urls, joined with commas at submit; this list must stay index-aligned with
     * uploadAdapter's data.
     */
    val imagePaths = ArrayList<String>()
    var reasonName: String? = null
    var reasonId: Int? = null
    var afterSalesBean: ApplyAfterSalesJsonBean? = null
    var refundItems: List<ShippingMethod>? = null
    var prepareBean: AfterSalesPrepareBean? = null
    var refundAddress: RefundAddress? = null
    private var reasonWatcher: ReasonTextWatcher? = null
    /**
     * Upper bound of the quantity stepper; at 1 the plus button cannot raise the count above 1.
     */
    var maxCount = 1
    /**
     * Position at which the next uploaded picture is inserted into both imagePaths and the
     * adapter; at 0 each new picture goes to the front.
     */
    var pendingCount = 0
    var refundNo: String? = ""
    /**
     * Appended to on every stepper tap and handed whole to the batch-return page, so it grows with
     * each tap rather than holding one entry per item.
     */
    private val batchReturnData = arrayListOf<BatchReturnData>()


    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_apply_after_sale
    }

    /**
     * Reads the static SelectAfterSalesTypeActivity.defaultType, not afterSalesType from the
     * intent; 2 gives the exchange title, 3 the return title and any other value the repair title.
     */
    override fun getTitleText(): String {
        return when (SelectAfterSalesTypeActivity.defaultType) {
            2 -> getString(R.string.after_sales_exchange_goods)
            3 -> getString(R.string.after_sales_return_of_goods)
            else -> getString(R.string.after_sales_repair_goods)
        }
    }

    val selectedItems: ArrayList<CommentPictureBean> = arrayListOf() //选择的单品

    val batchItems: ArrayList<RefundReason> = arrayListOf() //多品售后

    override fun initData(bundle: Bundle?) {
        binding.updateViews()
        // EventBus throws when the same subscriber registers twice, so the isRegistered check lets
        // initData run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        rvAfterSalesImage.layoutManager = GridLayoutManager(this, 3)
        uploadAdapter = ApplyAfterSalesUploadAdapter()
        rvAfterSalesImage.adapter = uploadAdapter
        uploadAdapter.setOnItemChildClickListener(ItemChildClickListener2(this, 0))

        //多品售后
        orderItemId = intent.getStringExtra("orderItemId") ?: ""
        // With the default -1 neither branch matches and the batch-return views keep whatever
        // visibility the layout gives them.
        afterSalesType = intent.getIntExtra("after_sales_type", -1)
        when (afterSalesType) {
            3 -> {
                setBatchReturnVisible(true)
            }

            2, 1 -> {
                setBatchReturnVisible(false)
            }
        }

        // The prepare result lands in orderLiveData, which initViewModel observes with tag 0.
        viewModel.itemAdapter.execute(ApiClient.getService().getAfterSalesPrepare(orderItemId), viewModel.orderLiveData)
        // Kept in a field so onDestroy can remove this exact watcher instance from the text field.
        reasonWatcher = ReasonTextWatcher(this)
        etApplyAftereReason.addTextChangedListener(reasonWatcher)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Camera capture, started with this code from onRequestPermissionsResult after the
            // camera permission is granted; the photo path is read from CameraUtils, not from
            // data.
            1001 -> {
                val absolutePath = CameraUtils.getPhotoPath(this)
                if (resultCode == Activity.RESULT_OK && absolutePath.isNotEmpty()) {
                    CameraUtils.processPhoto(this, File(absolutePath))
                    // A cancelled capture or an empty stored photo path means nothing was
                    // captured, so upload is skipped.
                    val imgString = CameraUtils.getImagePath(this, null, absolutePath)
                    if (!TextUtils.isEmpty(imgString)) {
                        uploadPicture(imgString)
                    }
                }
            }

            // Gallery pick, started with code 101 after the storage permission is granted, so the
            // permission request code doubles as the activity request code.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            // Any exception while resolving the picked uri is caught and turned
                            // into the choice_picture_error toast instead of an upload.
                            val tmpPath = CameraUtils.getImagePath(this, data.data, null)
                            uploadPicture(tmpPath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.showToast(this, getString(R.string.choice_picture_error))
                        }
                    }
                }
            }
        }
    }

    /** The goods chosen on the batch-return page; when there are any, the application returns them. */
    var batchGoods: List<Goods> = emptyList()

    /**
     * Replaces batchGoods wholesale, so the next submit sends one row per chosen goods instead of
     * the single order item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatchReturnChosen(event: Navigator) {
        batchGoods = event.goods
        // The list is laid out horizontally, and an empty goods list passes null to setNewData.
        val goodsRows = findViewById<RecyclerView>(R.id.rvBatchReturnGoods)
        goodsRows.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // each chosen goods carries the page's whole list of chosen goods
        goodsRows.adapter = ApplyAfterSalesImgRvAdapter().apply { setNewData(event.goods.lastOrNull()?.all_goods_data?.toMutableList<Any?>()) }
    }

    /**
     * Refetches the address list for the current addressMode through refreshAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressUpdate(event: AddressUpdateEvent) {
        //收到通知刷新数据
        refreshAddress()
    }

    override fun onDestroy() {
        // The same watcher instance stored in initData is removed before the activity goes away.
        reasonWatcher?.apply {
            etApplyAftereReason.removeTextChangedListener(this)
        }
        // Unregistered without a check because initData always registers.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddressSelectedEvent) {
        // The field is overwritten even when the event carries null; the old display stays but
        // submit then stops with the add-address toast.
        refundAddress = event.address
        refundAddress?.let {
            // Parts are joined with single spaces, and a null part prints as "null" in a Kotlin
            // string template, e.g. "Lagos null Ikeja 5 Road".
            showAddress(
                it.receiveName,
                it.receivePhone,
                "${it.provinceName} ${it.cityName} ${it.regionName} ${it.address}"
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted permission request returns no results, and indexing grantResults[0] would
        // then throw.
        if (grantResults.isEmpty()) return
        if (100 == requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CameraUtils.getInstance().takePhoto(this, 1001)
            } else {
                val need =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                // A false rationale after a denial means the system will not show the prompt
                // again, so only then is the permission_denied toast shown.
                if (!need) {
                    ToastUtils.showToast(this, getString(R.string.permission_denied))
                }
            }
        } else if (101 == requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                // Reusing 101 routes the picked image to the 101 branch of onActivityResult.
                startActivityForResult(intent, requestCode)
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                val need =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        readStoragePermission
                    )
                if (!need) {
                    ToastUtils.showToast(this, getString(R.string.permission_denied))
                }
            }
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivApplyAfterSaleminus -> { // 减1
                val number = etApplyAfterSaleNum.text.toString()
                // Empty text counts as 1; otherwise the value drops by one with a floor of 1, e.g.
                // "3" becomes 2 and "1" stays 1.
                val count = if (ToastUtils.isEmpty(number)) {
                    1
                } else {
                    Math.max(number.toInt() - 1, 1)
                }
                etApplyAfterSaleNum.setText(count.toString())
                batchReturnData.add(
                    BatchReturnData(
                        orderItemId,
                        goods_num = maxCount.toString()
                    )
                )

                // Each stepper button is greyed (CAFA7A7) at its bound and black otherwise, so
                // after a decrement the plus button turns black again unless the count equals
                // maxCount.
                if (count == 1) {
                    ivApplyAfterSaleminus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.CAFA7A7
                        )
                    )
                } else {
                    ivApplyAfterSaleminus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.c000000
                        )
                    )
                }
                if (count == maxCount) {
                    ivApplyAfterSalePlus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.CAFA7A7
                        )
                    )
                } else {
                    ivApplyAfterSalePlus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.c000000
                        )
                    )
                }
            }

            R.id.ivApplyAfterSalePlus -> { // 加1
                val number = etApplyAfterSaleNum.text.toString()
                // Raises by one only below maxCount and clamps otherwise: with maxCount 5, "4"
                // gives 5, "5" stays 5 and "7" becomes 5; "-3" gives max(-2, 1) = 1.
                val count = if (ToastUtils.isEmpty(number)) {
                    1
                } else {
                    val current = number.toInt()
                    if (current < maxCount) Math.max(current + 1, 1) else maxCount
                }
                // Only fails when the text is empty and maxCount is below 1, in which case the
                // count 1 is not written back.
                if (count <= maxCount) {
                    etApplyAfterSaleNum.setText(count.toString())
                    batchReturnData.add(
                        BatchReturnData(
                            orderItemId,
                            goods_num = maxCount.toString()
                        )
                    )
                }

                if (count == maxCount) {
                    ivApplyAfterSalePlus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.CAFA7A7
                        )
                    )
                } else {
                    ivApplyAfterSalePlus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.c000000
                        )
                    )
                }
                if (count == 1) {
                    ivApplyAfterSaleminus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.CAFA7A7
                        )
                    )
                } else {
                    ivApplyAfterSaleminus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.c000000
                        )
                    )
                }
            }

            R.id.tvApplyAfterSaleReasonContent -> {
                val afterSalesReasonListDialog = AfterSalesReasonListDialog()
                afterSalesReasonListDialog.show(
                    getSupportFragmentManager(),
                    "afterSalesReasonListDialog"
                )
                // The chosen reason comes back through ReasonListClickListener, which is given
                // this activity.
                afterSalesReasonListDialog.setOnItemSingleChildClickListener(
                    ReasonListClickListener(this)
                )
            }

            R.id.tvApplyAfterSaleSubmit -> {
                // When ApiConfig.isClickAllowed() returns false the tap is dropped before any
                // validation.
                if (!ApiConfig.isClickAllowed()) return
                val productNumber = etApplyAfterSaleNum.text.toString()
                // Checks run in this order and the first failure stops submission: empty quantity
                // returns with no message, then a non-positive quantity, a missing address, the
                // picture check and an empty reason each show their own toast.
                if (ToastUtils.isEmpty(productNumber)) {
                    return
                }
                if (productNumber.toInt() <= 0) {
                    ToastUtils.showToast(this, getString(R.string.number_of_applications_incorrect))
                    return
                }
                // reasonName is taken from the typed text at submit, replacing any earlier value,
                // while reasonId keeps whatever was set before and is sent as 0 when null.
                reasonName = etApplyAftereReason.text.toString()
                if (refundAddress == null) {
                    ToastUtils.showToast(this, getString(R.string.add_your_address))
                    return
                }
                if (b0_2.v(imagePaths)) {
                    ToastUtils.showToast(this, getString(R.string.after_sales_upload_pictures))
                    return
                }
                if (ToastUtils.isEmpty(reasonName)) {
                    ToastUtils.showToast(
                        this,
                        getString(R.string.please_describe_reasons_for_after_sales)
                    )
                    return
                }

                if (addressMode == 2 || addressMode == 1) { // 取件或自行邮寄
                    setBatchReturnVisible(false)
                }

                // 多品售后
                val list = if (batchGoods.isEmpty()) listOf(
                    mapOf(
                        "orderItemId" to orderItemId,
                        "productCount" to productNumber
                    )
                ) else batchGoods.map { mapOf("orderItemId" to (it.rec_id ?: ""), "productCount" to (it.num ?: 0).toString()) }

                // Rows sent to the server: with no batch goods, one map of orderItemId and the
                // typed quantity; otherwise one map per goods, with a null rec_id sent as "" and a
                // null num as "0". E.g. two chosen goods give two rows, and the typed quantity is
                // ignored.
                afterSalesBean = ApplyAfterSalesJsonBean(
                    refundNo ?: "",
                    imagePaths.joinToString(separator = ","),
                    refundAddress?.id,
                    reasonId ?: 0,
                    reasonName ?: "",
                    addressMode ?: -1,
                    afterSalesType ?: 1,
                    list
                )
                // The loading indicator stays up until submitStateLiveData emits; the submit
                // response itself goes to orderItemsLiveData, observed with tag 1.
                showLoading()
                viewModel.itemAdapter.execute(ApiClient.getService().submitAfterSalesApply(afterSalesBean!!), viewModel.orderItemsLiveData)
            }

            R.id.viewBgBatchReturn -> {
                val orderIdd = orderId ?: ""
                val orderItemIdd = orderItemId

                // The batch-return page gets the order id ("" when null), the item id and the
                // accumulated batchReturnData; its choice comes back as a Navigator event handled
                // by onBatchReturnChosen.
                val intent = Intent(this, ApplyAfterSalesBatchReturnActivity::class.java)
                intent.putExtra("order_id", orderIdd)
                intent.putExtra("recIds", orderItemIdd)
                intent.putExtra("batch_return_data", batchReturnData)
                startActivity(intent)
            }
            R.id.viewApplyAfterSaleNoAddress, R.id.viewApplyAfterSaleAddress -> {
                // 自行邮寄或上门自取
                if (addressMode == 1) {
                    // 自行邮寄地址列表
                    val sid = "" + refundAddress?.id
                    // sid is built as "" + id, so a missing address gives the string "null"; the
                    // seller-address request asks for type "2" with country and seller ids from
                    // prepareBean, 0 before prepare data has loaded.
                    val req = SellerAddressReq(
                        listOf("2"),
                        prepareBean?.countryId ?: 0L,
                        prepareBean?.sellerId ?: 0L
                    )
                    AddressManageActivity.start(
                        this,
                        sid,
                        "after_sale_self_ship_address",
                        req
                    )
                } else if (addressMode == 2) {
                    // 上门取件地址列表
                    val sid = "" + refundAddress?.id
                    // Pickup mode opens the list with no seller request.
                    AddressManageActivity.start(
                        this,
                        sid,
                        "after_sale_pick_up_address",
                        null
                    )
                }
            }
        }
    }

    override fun initViewModel() {
        // The integer passed to each LiveDataObserver tells it which stream it is handling: 0
        // prepare data, 1 submit result, 2 seller addresses, 3 buyer addresses.
        viewModel.orderLiveData.observe(this, LiveDataObserver(this, 0))
        viewModel.orderItemsLiveData.observe(this, LiveDataObserver(this, 1))
        // Hides loading and closes the screen on any emitted value.
        viewModel.submitStateLiveData.observe(this) {
            hideLoading()
            finish()
        }
        viewModel.refundDetailLiveData.observe(this, LiveDataObserver(this, 2))
        viewModel.refundAddressLiveData.observe(this, LiveDataObserver(this, 3))
    }

    fun refreshAddress() {
        if (addressMode == 1) {
            // Self-ship mode only refetches when orderId is set; the seller list goes to
            // refundDetailLiveData (tag 2) and pickup mode's buyer list to refundAddressLiveData
            // (tag 3).
            if (orderId != null) {
                // 自行邮寄
                val param = SellerAddressReq(
                    listOf("2"),
                    prepareBean?.countryId ?: 0L,
                    prepareBean?.sellerId ?: 0L
                )
                viewModel.itemAdapter.execute(ApiClient.getService().listSellerAddresses(param), viewModel.refundDetailLiveData)
            }
        } else if (addressMode == 2) {
            viewModel.itemAdapter.execute(ApiClient.getService().listBuyerAddresses(), viewModel.refundAddressLiveData)
        }
    }

    private fun uploadPicture(path: String) {
        // Loading is hidden in the upload callback whatever the result, and an empty url adds
        // nothing to either list.
        showLoading()
        val list: MutableList<File?> = ArrayList<File?>()
        list.add(File(path))
        // The upload callback inserts a non-empty url at the tapped slot in both imagePaths and
        // the adapter data, so they stay index-aligned; the delete handler relies on that
        // alignment when removing by position.
        FileUploader.upload(ApiConfig.uploadUrl(), list, null) { url ->
            hideLoading()
            if (!TextUtils.isEmpty(url)) {
                imagePaths.add(pendingCount, url!!)
                uploadAdapter.addData(pendingCount, CommentPictureBean().apply { img = url })
            }
        }
    }

    /**
     * All three batch-return views are shown or hidden together.
     */
    fun setBatchReturnVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBgBatchReturn.visibility = View.VISIBLE
            tvApplyAfterBatchReturn.visibility = View.VISIBLE
            ivBatchReturn.visibility = View.VISIBLE
        } else {
            viewBgBatchReturn.visibility = View.GONE
            tvApplyAfterBatchReturn.visibility = View.GONE
            ivBatchReturn.visibility = View.GONE
        }
    }

    /**
     * Swaps the no-address placeholder for the filled address block and fills its three text
     * fields.
     */
    fun showAddress(name: String?, phone: String?, address: String?) {
        viewApplyAfterSaleAddress.visibility = View.VISIBLE
        viewApplyAfterSaleNoAddress.visibility = View.GONE
        viewApplyAfterSaleAddress.visibility = View.VISIBLE
        tvApplyAfterSaleAddressName.visibility = View.VISIBLE
        tvApplyAfterSaleAddressPhone.visibility = View.VISIBLE
        tvApplyAfterSaleAddress.visibility = View.VISIBLE
        ivApplyAfterSaleAddressOpen.visibility = View.VISIBLE
        tvApplyAfterSaleAddressName.text = name
        tvApplyAfterSaleAddressPhone.text = phone
        tvApplyAfterSaleAddress.text = address
    }

    /**
     * Checked in the rationale test for request 101 and can be reassigned.
     */
    var readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE

}
