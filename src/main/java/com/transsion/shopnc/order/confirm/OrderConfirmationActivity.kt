/*
 * Shows the order confirmation screen for a set of cart entries, lets the user adjust each
 * seller's options, and submits the order. initData parses the intent's cart strings, starts a
 * checkout through OrderConfirmVm and hands four LiveData streams to OrderConfirmObserver
 * instances tagged 0 to 3. Edits to delivery type, address, invoice or reward change
 * sellerSettings and the related fields in place. requestOrderOperate then re-prices through
 * confirmOrderOperate into couponLiveData, and submitOrder sends the same state to submitOrder
 * into detailLiveData. The companion fields are static, so every instance of the screen shares
 * them.
 */
package com.transsion.shopnc.order.confirm

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.address.Address
import com.transsion.shopnc.cart.CartSKU
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.goods.detailnew.ItemClickListener
import com.transsion.shopnc.utils.SpUtils
import app.api.ApiClient
import dialog.AlertDialogBuilder
import config.ApiConfig
import app.databinding.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderConfirmationActivity : GXNewBaseActivity(), OrderConfirmCallback, View.OnClickListener {

    /**
     * Static JVM fields, shared by all instances of the activity; submitOrder reads the two flags
     * below.
     */
    companion object {
        @JvmField
        var sellerDeliveryFlag: Int? = null

        @JvmField
        var orderTypeFlag: Int? = null
        @JvmField
        var selfPickUpAddressText: String? = null
        @JvmField
        var pendingSellerList: List<SelfPickUpAddress>? = null

        /**
         * Self-pickup addresses keyed by seller id, filled by updateDeliveryType whenever a seller
         * picks a pickup point; the initial capacity is 64.
         */
        @JvmField
        val selfPickUpAddresses: HashMap<String?, SelfPickUpAddress?> = HashMap(64)

        /**
         * Collects the ids of coupons whose isChecked equals 1, in list order; a null or empty
         * list gives an empty result. For example, flags [1, 0, 1] on ids a, b, c give [a, c].
         */
        @JvmStatic
        fun getCheckedCouponIds(beans: List<CouponBean>?): java.util.ArrayList<String> {
            val ids: java.util.ArrayList<String> = ArrayList()
            if (beans != null) {
                for (i in beans.indices) {
                    if (beans[i].isChecked == 1) {
                        ids.add(beans[i].id)
                    }
                }
            }
            return ids
        }
    }

    /**
     * API共用参数
     */
    var cartList: ArrayList<SummitCart>? = null
    /**
     * Per-seller settings sent in both request bodies; the delivery, invoice, address and reward
     * handlers change these entries in place.
     */
    @JvmField
    var sellerSettings: ArrayList<SellerSetting?>? = null
    /**
     * Sent unchanged as the order total on submit.
     */
    var totalPayAmount: String? = null
    @JvmField
    var usedPlatformRewardAmount: String? = null
    @JvmField
    var receiveAddressId: String? = null
    /**
     * Set by the address event and cleared in onResume, which then redraws the address row and
     * re-prices.
     */
    var needRefresh = false
    /**
     * Parsed from the intent and reused when the checkout is fetched again after a failed submit.
     */
    var cartItems = ArrayList<CartItem>()

    @JvmField
    var platformRewardInput: String? = null
    /**
     * Holds a seller's reward amount from before the last updateUsedRewardAmount change.
     */
    var previousRewardAmount: String? = null
    var selectedCouponIds: java.util.ArrayList<CouponBean>? = null
    //发票 ID 用于提交订单
    @JvmField
    var invoiceId: Long = 0

    /**
     * 杂项参数
     */
    var firstLoad = true
    lateinit var layoutManager: LinearLayoutManager
    var submitButton: TextView? = null
    @JvmField
    var goodsRecyclerView: RecyclerView? = null
    var finalAmountView: TextView? = null
    var cashbackWindow: CashbackTipWindow? = null
    @JvmField
    var couponFragment: OrderSelectCouponListFragment? = null
    lateinit var viewModel: OrderConfirmVm
    var loadingDialog: LoadingDialog? = null
    lateinit var adapter: OrderConfirmMultiAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_order_confirm
    }

    /**
     * The back button gets a ConfirmExitListener with mode 0 instead of finishing directly.
     */
    override fun initView() {
        goodsRecyclerView = findViewById(R.id.orderConfirmGoodsRv)
        finalAmountView = findViewById(R.id.orderFinalTv)
        submitButton = findViewById(R.id.orderSubmit)
        submitButton?.setOnClickListener(this)

        layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        goodsRecyclerView?.setLayoutManager(layoutManager)
        findViewById<View>(R.id.ivBaseReturn).setOnClickListener(
            ConfirmExitListener(
                this, 0
            )
        )
    }

    override fun initData() {
        val intent = intent
        val cartList: ArrayList<String>? = intent.getStringArrayListExtra("cartList")
        if (!cartList.isNullOrEmpty()) {
            cartItems = ArrayList(cartList.size)
            for (i in cartList.indices) {
                // same result as String.split in Java, which drops trailing empty parts
                val str = cartList[i].split("/").dropLastWhile { it.isEmpty() }
                // Each entry must split into exactly three parts, id/productSkuId/price. For
                // example, "12/345/9.90" gives id 12, sku 345 and price 9.90. An entry such as
                // "12/345" ends initData at that point: the screen is not closed, no checkout is
                // sent and viewModel stays unset.
                if (str.size != 3) {
                    return
                }
                val cartItem = CartItem()
                cartItem.id = str[0]
                cartItem.productSkuId = str[1]
                cartItem.price = str[2]
                cartItems.add(cartItem)
            }
            // The index given to each observer picks the stream it handles: 0 for the checkout, 1
            // for the submit result (the target of submitOrder), 2 for the re-priced result (the
            // target of requestOrderOperate) and 3 for payment.
            viewModel = ViewModelProvider(this).get(OrderConfirmVm::class.java)
            showLoading()
            viewModel.checkout(cartItems)
            viewModel.checkoutLiveData.observe(this, OrderConfirmObserver(this, 0))
            viewModel.detailLiveData.observe(this, OrderConfirmObserver(this, 1))
            viewModel.couponLiveData.observe(this, OrderConfirmObserver(this, 2))
            viewModel.paymentLiveData.observe(this, OrderConfirmObserver(this, 3))
        } else {
            // With no cart entries there is nothing to confirm, so the screen closes at once.
            finish()
        }
    }

    /**
     * Clearing the field makes the next showLoading build a fresh dialog.
     */
    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * The submission failed with this error code and the user confirmed the message: the checkout
     * is fetched again, so the screen shows what the server now holds.
     */
    fun onSubmitErrorConfirmed(error: Int?) {
        showLoading()
        viewModel.checkout(cartItems)
    }

    /**
     * Changes only the first seller whose id matches. A pickup address sets its id and caches the
     * address; no pickup address resets the id to 0. The order is then re-priced with the current
     * reward and coupons, and invalidCartList entries are dropped. An unknown seller still
     * triggers the re-price, but null sellerSettings skips it.
     */
    override fun updateDeliveryType(
        sellerId: String?,
        deliveryType: Int?,
        selfPickUpAddress: SelfPickUpAddress?,
        invalidCartList: List<CartSKU?>?
    ) {
        if (sellerSettings == null) return
        var j = 0
        while (j < sellerSettings!!.size) {
            val sellerSetting = sellerSettings!![j]
            if (TextUtils.equals(sellerSetting!!.sellerId, sellerId)) {
                sellerSetting!!.deliveryType = deliveryType
                if (selfPickUpAddress != null) {
                    sellerSetting!!.selfPickUpId = selfPickUpAddress.id
                    selfPickUpAddresses[sellerId] = selfPickUpAddress
                } else {
                    sellerSetting!!.selfPickUpId = 0
                }
                break
            }
            j++
        }
        requestOrderOperate(usedPlatformRewardAmount, selectedCouponIds, invalidCartList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 returns the chosen invoice. Its id (0 if the extra is missing) goes to
        // every seller, and its description goes to the first adapter row of type 5.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            invoiceId = data.getLongExtra("id", 0)
            val invoiceDesc = data.getStringExtra("string")
            if (sellerSettings != null) {
                var j = 0
                while (j < sellerSettings!!.size) {
                    val sellerSetting = sellerSettings!![j]
                    sellerSetting!!.invoiceId = invoiceId
                    j++
                }
                val list = adapter.getData()
                for (k in list.indices) {
                    val item = list[k]
                    if (item.getItemType() == 5) {
                        val invoiceItem = item as RvInvoiceItem
                        invoiceItem.string = invoiceDesc
                        adapter.notifyItemChanged(k)
                        break
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.orderSubmit) {
            // Ignores clicks that ApiConfig rejects as too frequent.
            if (!ApiConfig.isClickAllowed()) return
            if (sellerSettings == null || sellerSettings!!.isEmpty()) return
            if (TextUtils.isEmpty(receiveAddressId)) {
                showToast(getString(R.string.address_is_required))
                return
            }
            for (j in sellerSettings!!.indices) {
                val sellerSetting = sellerSettings!![j]
                // The first seller without a delivery type blocks submission with a dialog that
                // names its shop.
                if (sellerSetting!!.deliveryType == null) {
                    // falls back to the last shop item seen, or 0, when the seller is not found
                    var position = 0
                    var shopName = ""
                    val list = adapter.getData()
                    // The scan starts at 1 because row 0 is the address row. For example, row
                    // types [0, 1, 2, 1] where the seller matches row 3 give position 3. If no
                    // shop row matches, position is still 3 (the last shop row) and shopName stays
                    // empty.
                    var p = 1
                    while (p < list.size) {
                        val data = list[p]
                        if (data.getItemType() == 1) {
                            val shopItem = data as RvShopItem
                            if (TextUtils.equals(shopItem.sellerGroup.sellerId, sellerSetting.sellerId)) {
                                position = p
                                shopName = shopItem.sellerGroup.sellerShop
                                break
                            }
                            position = p
                        }
                        p++
                    }
                    val dialog: Dialog = AlertDialogBuilder(this, 0).create(
                        (getString(R.string.please_select_delivery_method_1, shopName).toString() + "\n"
                                + getString(R.string.please_select_delivery_method)),
                        getString(R.string.confirm),
                        ItemClickListener(position, 2, this)
                    )
                    // The dialog cannot be dismissed without pressing confirm.
                    dialog.setCancelable(false)
                    dialog.show()
                    return
                }
            }
            // pay type
            var sellerPayType: Int? = null // pay type of the first seller
            var different = false // whether sellers use different pay types
            // A seller missing payType or payTypeName stops submission. For example, pay types [1,
            // 1, 2] set different, so the tip dialog shows every shop group with the displayed
            // total. Pay types [1, 1] submit directly.
            for (j in sellerSettings!!.indices) {
                val sellerSetting = sellerSettings!![j]
                if (sellerSetting!!.payType == null || sellerSetting!!.payTypeName == null) {
                    showToast(getString(R.string.pay_error_no_payment_method))
                    return
                } else if (sellerPayType == null) {
                    sellerPayType = sellerSetting!!.payType
                } else if (sellerPayType != sellerSetting!!.payType) {
                    different = true
                }
            }
            if (different) {
                val groups = ArrayList<SellerGroup>()
                val list = adapter.getData()
                for (j in list.indices) {
                    val data = list[j]
                    if (data.getItemType() == 1) {
                        groups.add((data as RvShopItem).sellerGroup)
                    }
                }
                val orderSummitTipDialog = OrderSummitTipDialog(finalAmountView!!.text.toString(), groups, this)
                orderSummitTipDialog.show(getSupportFragmentManager(), null)
            } else {
                submitOrder()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cashback popup is dismissed here so it is not left attached to a destroyed window.
        if (cashbackWindow != null) {
            cashbackWindow!!.dismiss()
            cashbackWindow = null
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers edited addresses on the main thread. The goodsRecyclerView check ignores
     * events that arrive before initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditAddressCallback(address: Address) {
        if (goodsRecyclerView == null) return
        var needClearId = false
        // Clearing applies only when an address is already selected and the incoming one has
        // neither a receiver name nor a province.
        if (!TextUtils.isEmpty(receiveAddressId)) {
            if (TextUtils.isEmpty(address.getReceiveName())) {
                if (TextUtils.isEmpty(address.getProvinceName())) {
                    needClearId = true
                }
            }
        }
        // Acts only when row 0 is the address row. With no address in the row, one is built from
        // the event (numeric ids turned into strings) and selected. Otherwise the clear case drops
        // the selection, or the other case overwrites the existing address in place.
        if (adapter.getData()[0].getItemType() == 0) {
            val addressItem = adapter.getData()[0] as RvAddressItem
            var newReceiveAddress = addressItem.receiveAddress
            if (newReceiveAddress == null) {
                newReceiveAddress = ReceiveAddress(
                    address.getId().toString() + "",
                    "",
                    address.getReceiveName(),
                    address.getReceivePhone(),
                    address.getProvinceId().toString() + "",
                    address.getProvinceName(),
                    address.getCityId().toString() + "",
                    address.getCityName(),
                    address.getRegionId().toString() + "",
                    address.getRegionName(),
                    address.getAddress(),
                    address.getRemark(),
                    address.getIsDefault(),
                    address.getLatitude(),
                    address.getLongitude(),
                    "",
                    1
                )
                addressItem.receiveAddress = newReceiveAddress
                receiveAddressId = newReceiveAddress.id
            } else if (needClearId) {
                receiveAddressId = null
                addressItem.receiveAddress = null
            } else {
                newReceiveAddress.id = address.getId().toString() + ""
                newReceiveAddress.receiveName = address.getReceiveName()
                newReceiveAddress.receivePhone = address.getReceivePhone()
                newReceiveAddress.provinceId = address.getProvinceId().toString() + ""
                newReceiveAddress.provinceName = address.getProvinceName()
                newReceiveAddress.cityId = address.getCityId().toString() + ""
                newReceiveAddress.cityName = address.getCityName()
                newReceiveAddress.regionId = address.getRegionId().toString() + ""
                newReceiveAddress.regionName = address.getRegionName()
                newReceiveAddress.address = address.getAddress()
                receiveAddressId = newReceiveAddress.id
            }
            // The redraw and re-price wait for onResume.
            needRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            adapter.notifyItemChanged(0)
            // Every seller's delivery type and pickup id are reset, so each seller must choose
            // again before onClick lets the order through.
            for (j in sellerSettings!!.indices) {
                val sellerSetting = sellerSettings!![j]
                sellerSetting!!.deliveryType = null
                sellerSetting!!.selfPickUpId = null
            }
            requestOrderOperate(usedPlatformRewardAmount, selectedCouponIds, null)
        }
    }

    /**
     * 获取购物车详情
     */
    fun requestOrderOperate(
        usedPlatformRewardAmount: String?,
        selectedCouponIds: java.util.ArrayList<CouponBean>?,
        invalidCartList: List<CartSKU?>?
    ) {
        // Removes every cartList entry whose productSkuId matches an invalid item. The index
        // advances only when nothing was removed, because removeAt shifts the next entry into slot
        // i. For example, skus [A, B, C] with invalid [B] leave [A, C], and C is still checked.
        if (!invalidCartList.isNullOrEmpty()) {
            // remove invalid items
            var i = 0
            while (i < cartList!!.size) {
                var removed = false
                for (invalidItem in invalidCartList) {
                    if (cartList!![i].productSkuId == invalidItem!!.productSkuId) {
                        cartList!!.removeAt(i)
                        removed = true
                        break
                    }
                }
                if (!removed) i++
            }
        }
        showLoading()
        val orderOperateRequestBody: OrderOperateRequestBody = OrderOperateRequestBody()
        orderOperateRequestBody.receiveAddressId = receiveAddressId
        orderOperateRequestBody.sellerSettingList = sellerSettings
        orderOperateRequestBody.cartList = cartList
        orderOperateRequestBody.usedPlatformRewardAmount = usedPlatformRewardAmount
        orderOperateRequestBody.selectCouponIds = getCheckedCouponIds(selectedCouponIds)
        // The re-priced result arrives on couponLiveData, which observer 2 handles.
        viewModel.checkoutRequester
            .execute(ApiClient.getService().confirmOrderOperate(orderOperateRequestBody), viewModel.couponLiveData)
    }

    override fun showToast(message: String?) {
        val toast = Toast.makeText(this@OrderConfirmationActivity, message, Toast.LENGTH_SHORT)
        // The toast is centred on screen instead of using the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun showLoading() {
        // A dialog that is already showing is reused, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialog(this, 0)
            loadingDialog!!.show()
        }
    }

    fun submitOrder() {
        showLoading()

        val submitRequestBody: OrderSummitRequestBody = OrderSummitRequestBody()
        submitRequestBody.orderType = 0
        var addressId = receiveAddressId
        // When both static flags equal 1, the order is sent without a receive address; otherwise
        // the selected address id is used.
        if (orderTypeFlag != null && orderTypeFlag == 1
            && sellerDeliveryFlag != null && sellerDeliveryFlag == 1
        ) {
            addressId = null
        }
        submitRequestBody.receiveAddressId = addressId
        submitRequestBody.sellerSettingList = sellerSettings
        submitRequestBody.cartList = cartList
        submitRequestBody.totalPayAmount = totalPayAmount
        submitRequestBody.usedPlatformRewardAmount = usedPlatformRewardAmount
        submitRequestBody.selectCouponIds = getCheckedCouponIds(selectedCouponIds)
        val googleAdsId: String? = SpUtils.getString2("key_google_ads_id")

        // The advertising id read from preferences is attached only when it is non-empty.
        if (!TextUtils.isEmpty(googleAdsId)) {
            submitRequestBody.deviceNetId = googleAdsId
        }
        viewModel.checkoutRequester
            .execute(ApiClient.getService().submitOrder(submitRequestBody), viewModel.detailLiveData)
    }

    /**
     * Changes only the first seller whose id matches and keeps its old amount in
     * previousRewardAmount. It does not re-price. Null settings or an unknown seller leave
     * everything unchanged.
     */
    fun updateUsedRewardAmount(sellerId: String?, usedRewardAmount: String?) {
        if (sellerSettings != null) {
            var j = 0
            while (j < sellerSettings!!.size) {
                if (TextUtils.equals(sellerSettings!![j]!!.sellerId, sellerId)) {
                    previousRewardAmount = sellerSettings!![j]!!.usedRewardAmount
                    sellerSettings!![j]!!.usedRewardAmount = usedRewardAmount
                    break
                }
                j++
            }
        }
    }
}
