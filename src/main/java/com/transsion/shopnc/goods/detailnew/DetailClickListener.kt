package com.transsion.shopnc.goods.detailnew

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeLinkAndUrlData
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.home.adapter.SellerTopDelegateAdapter
import com.transsion.shopnc.order.confirm.OrderConfirmMultiAdapter
import com.transsion.shopnc.order.confirm.PayListDialog
import com.transsion.shopnc.order.confirm.SellerGroup
import com.transsion.shopnc.savemoney.OrderGoodsItem
import com.transsion.shopnc.savemoney.SaveMoneyRecordAdapter
import com.transsion.shopnc.savemoney.SetionSaveMoneyEntity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import app.api.ApiClient
import app.store.event.PayListCallback
import imageloader.ImageLoader
import app.util2.LoginNavigator
import app.databinding.LoadingDialog

/**
 * One click listener for several screens; kind selects the branch, and each branch casts target,
 * holder, extra and data to its own types, so a wrong kind/argument pairing fails with
 * ClassCastException.
 */
class DetailClickListener(val target: Any?, val holder: Any?, val extra: Any?, val data: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Home fixed-nav tab: view is the clicked view (its tag is the list index), adapter goes in
     * holder, tab in extra, list in data.
     */
    constructor(list: List<HomeLinkAndUrlData>?, view: View?, adapter: FixedNavDelegateAdapter?, tab: TabLayout.Tab) : this(view, adapter, tab, list, 1)

    /**
     * Order-confirm pay list: holder and group are swapped into holder/extra order, list goes in
     * data.
     */
    constructor(adapter: OrderConfirmMultiAdapter?, list: MutableList<PayListDialogBean>, holder: BaseViewHolder, group: SellerGroup) : this(adapter, holder, group, list, 3)

    override fun onClick(v: View?) {
        when(kind) {
            0->{
                val addToCartDialog = target as AddToCartDialog
                val priceList = holder as ArrayList<CartTotalPrice>
                val viewModel = extra as AddToCartViewModel

                val productList = data as MutableList<ShopCart>

                // Copied out once so the login step below sees a single snapshot of the dialog's
                // listener.
                val loginListener: LoginPromptListener? = if (addToCartDialog.skuSelectListener == null) {
                    null
                } else {
                    addToCartDialog.skuSelectListener
                }

                val activity = addToCartDialog.activity
                // Nothing happens once the dialog has no activity, since the loading dialog needs
                // one.
                if (activity != null) {

                    //选中状态有变动时，把价格列表中的商品加入提交列表
                    if (addToCartDialog.skuChanged) {
                        try {
                            //数据条数大于1时，将数量为0的数据去掉
                            if (priceList.size > 1) {
                                val iterator = priceList.iterator()
                                while (iterator.hasNext()) {
                                    val mCartTotalPrice = iterator.next()
                                    if (mCartTotalPrice.count.toInt() == 0) {
                                        iterator.remove()
                                    }
                                }
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        viewModel.submitCartItems(priceList)

                        for (cartTotalPrice in priceList) {
                            // totalCount is added to and never reset here, so repeated clicks with
                            // a changed selection keep increasing it.
                            addToCartDialog.totalCount = addToCartDialog.totalCount + cartTotalPrice.count.toInt()

                            val mShopCart = ShopCart(cartTotalPrice.count,
                                    cartTotalPrice.skuId, cartTotalPrice.price)
                            productList.add(mShopCart)
                        }
                    }

                    if (productList.isNotEmpty()) {
                        // A single zero-count item means nothing was chosen: toast and stop before
                        // any request or login.
                        if (productList.size == 1 && productList[0].productCount == "0") {
                            ToastUtils.showToast(addToCartDialog.getString(R.string.quantity_needed))
                            return
                        }
                        try {
                            //购物车中如果数量有0，去除
                            val iterator = productList.iterator()
                            while (iterator.hasNext()) {
                                val mShopCart = iterator.next()
                                // Zero-count items are dropped before submission, e.g. counts
                                // "2","0","1" send two items.
                                if (mShopCart.productCount.toInt() == 0) {
                                    iterator.remove()
                                }
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        // Checked again because the removal above can empty the list; then nothing
                        // is sent and no toast is shown.
                        if (productList.isNotEmpty()) {

                            // No stored user key means not logged in: go to login (2 is the source
                            // code passed along) and close the dialog instead of adding.
                            if (SpUtils.getString2("USERKEY").isNullOrEmpty()){

                                if (loginListener != null) {
                                    loginListener.onCleared()
                                } else {
                                    if (addToCartDialog.context is Activity) {
                                        LoginNavigator.openLogin(addToCartDialog.context as Activity, 2)
                                    } else {
                                        LoginNavigator.openLogin(addToCartDialog.context, 2)
                                    }
                                }

                                addToCartDialog.dismiss()
                            }
                            else {

                                // Created lazily and reused on later clicks.
                                if (addToCartDialog.loadingDialog == null) {
                                    addToCartDialog.loadingDialog = LoadingDialog(activity, 0)
                                }
                                addToCartDialog.loadingDialog?.show()

                                val reqBean = AddToCartRequestBodyBean(productList)
                                // The result is delivered through viewModel.result; dismissing the
                                // loading dialog is left to whoever observes it.
                                viewModel._goodsDetailRepository.execute(ApiClient.getService().saveShopCart(reqBean), viewModel.addCartLiveData)
                            }

                        }
                    } else {
                        ToastUtils.showToast(addToCartDialog.getString(R.string.quantity_needed))
                    }
                }
            }

        1 ->{
            val setting = target as View
            val list1 = data as List<HomeLinkAndUrlData>
            val tab1 = extra as TabLayout.Tab
            val adapter = holder as FixedNavDelegateAdapter
            // The clicked view's tag must be an Int index into list1.
            val type = list1[setting.tag as Int].type
            if (type != null) {
                if (type == "flash") {
                    adapter.navigator.navigate(tab1.position, type)
                } else {
                    adapter.navigator.navigate(tab1.position, type)
                }
            } else {
                val link = list1[setting.tag as Int].link
                // customPage links carry the target page in the pageId query parameter; the first
                // four characters are skipped before parsing.
                if (link != null && link.startsWith("customPage")) {
                    val encodedLink = link.substring(4, link.length)
                    val pageId = Uri.parse(encodedLink).getQueryParameter("pageId")
                    // A customPage link without pageId does nothing; any other link navigates with
                    // an empty id.
                    if (pageId != null)
                        adapter.navigator.navigate(tab1.position, pageId!!)
                } else
                    adapter.navigator.navigate(tab1.position, "")
            }
        }

        2 ->{
            val adapter = holder as SellerTopDelegateAdapter
            val context = data as Context
            val setting = extra as HomeSetting
            val key = target as String
            // An empty key sends the user to login instead of dialing.
            if (key.isEmpty()) {
                LoginNavigator.openLogin(adapter.getContext(), 2)
            } else {
                // 上报首页点击埋点
                HomeTracker.track(HomeFragment.trackPageId, HomeFragment.trackPageName,
                        adapter.getModuleBean()?.setting?.track?.module_id ?: "",
                        "topSeller", "21", adapter.getModuleBean()?.setting?.track?.sub_module_id ?: "", setting.contactTel ?: "")

                // data must be an Activity, not just a Context, or this cast fails.
                ToastUtils.dial((context as Activity),
                        "" + context.getString(R.string.phone) + ":" + setting.contactTel + "/", null)
            }
        }
            3 ->{
                val adapter = target as OrderConfirmMultiAdapter
                val payList = data as MutableList<PayListDialogBean>
                val group = extra as SellerGroup
                val holder = holder as BaseViewHolder
                // 10 is passed unchanged to PayListCallback together with the row's holder and
                // group.
                PayListDialog(payList, PayListCallback(adapter, 10, holder, group))
                        .show(adapter.hostActivity.supportFragmentManager, null)
            }

            else -> {

                val adapter = target as SaveMoneyRecordAdapter
                val holder = extra as BaseViewHolder
                val entity = data as SetionSaveMoneyEntity
                val helper = adapter.dataHelper
                if (helper != null) {
                    holder.layoutPosition

                    var imageUrl =
                        (entity.t as OrderGoodsItem).goods_image ?: ""
                    val fullScreenPopup = PopupWindow()
                    val sceCtx = helper.activity
                    val picView = LayoutInflater.from(sceCtx)
                        .inflate(R.layout.dialog_certificate_picture, null)
                    fullScreenPopup.contentView = picView
                    fullScreenPopup.width = WindowManager.LayoutParams.MATCH_PARENT
                    fullScreenPopup.height = WindowManager.LayoutParams.MATCH_PARENT

                    // Tapping the background, the photo, or outside the photo all close the popup;
                    // the numbers only tag which listener fired.
                    picView.setOnClickListener(
                        PopupDismissListener(
                            fullScreenPopup,
                            1
                        )
                    )

                    val iv = picView.findViewById<PhotoView>(R.id.ivPicture)
                    iv.setOnPhotoTapListener(
                        PopupDismissListener2(
                            fullScreenPopup,
                            2
                        )
                    )

                    iv.setOnOutsidePhotoTapListener(
                        PopupDismissListener2(
                            fullScreenPopup,
                            3
                        )
                    )
                    iv.isZoomable = true

                    try {
                        // Loading into a destroyed activity would throw, so it is skipped; other
                        // load errors are only logged.
                        if (!sceCtx.isDestroyed) {
                            ImageLoader.retriever(sceCtx).get(sceCtx).load(
                                imageUrl ?: ""
                            ).into(iv)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    fullScreenPopup.isOutsideTouchable = true
                    fullScreenPopup.isFocusable = true
                    // A background drawable is set so outside touches can dismiss the popup.
                    fullScreenPopup.setBackgroundDrawable(ColorDrawable())
                    // Activity 已结束时不显示
                    if (!sceCtx.isFinishing) {
                        fullScreenPopup.showAtLocation(
                            picView, Gravity.CENTER, 0, 0
                        )
                    }
                }
            }
    }
}}
