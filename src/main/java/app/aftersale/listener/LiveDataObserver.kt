/*
 * Applies LiveData results to ApplyAfterSalesActivity, with the constructor's mode choosing the
 * response type to cast to and how to use it. Mode 0 takes after-sales preparation data and builds
 * the product summary, the upload list, the reason dialog and the return-method choice. Mode 1
 * takes the submit result and, on success, closes the screen and opens the success page. Mode 2
 * takes a seller address list, and any other mode takes a refund address list. Each mode writes
 * into the activity's fields, and modes read what others stored: refundItems from mode 0 picks the
 * return-method label, and prepareBean and refundAddress feed the submit summary.
 */
package app.aftersale.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.click2.ActivityClickListener
import com.egatee.store.R
import com.transsion.shopnc.R.id as ViewIds
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.address.SellerAddress
import com.transsion.shopnc.aftersale.apply.AfterSalesReasonListDialog
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity
import com.transsion.shopnc.aftersale.apply.ApplyResult
import com.transsion.shopnc.aftersale.apply.SubmitSuccessActivity
import com.transsion.shopnc.aftersale.select.AfterSalesPrepareBean
import com.transsion.shopnc.aftersale.select.RefundAddress
import com.transsion.shopnc.base.mvvm.ActivityTask
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.comment.bean.CommentPictureBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.PersonalItemView
import event.OrderStatusEvent
import org.greenrobot.eventbus.EventBus
import imageloader.ImageLoader
import kotlinx.coroutines.b0_2
import unnamed.StringUtils

/**
 * The casts below are unchecked, so an instance must observe only LiveData whose value type
 * matches its mode.
 */
class LiveDataObserver(
    private val activity: ApplyAfterSalesActivity,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(apiResult: Any?) {
        when (mode) {
            0 -> {
                val result = apiResult as ApiResult<BaseResponseBean<AfterSalesPrepareBean>>
                val result2 = result.data
                val bean = result2?.data
                if (bean != null) {
                    activity.prepareBean = bean
                    // Exchange (2) and return (3) both hide the batch return view; any other type
                    // leaves it unchanged.
                    if (activity.afterSalesType == 3) {
                        activity.setBatchReturnVisible(false)
                    } else if (activity.afterSalesType == 2) {
                        activity.setBatchReturnVisible(false)
                    }
                    activity.orderId = bean.orderChildId
                    activity.maxCount = bean.canApplyProductCount // 可申请数量
                    activity.refundNo = bean.orderChildId
                    val shopLayout = activity.findViewById<LinearLayout>(ViewIds.llApplyAfterSaleTypeShopInfo)!!
                    // The container is cleared first so that a repeated emission replaces the
                    // product row instead of stacking a second one.
                    shopLayout.removeAllViews()
                    // Inflated without attaching; the container only supplies layout parameters
                    // until the filled row is added.
                    val view = LayoutInflater.from(activity).inflate(
                        R.layout.item_after_sale_status_list_goods, shopLayout, false
                    )
                    val ivShop = view.findViewById<ImageView>(R.id.ivAfterSalesItemShopImage)
                    val tvShopName = view.findViewById<TextView>(R.id.tvAfterSalesItemShopName)
                    val tvShopAttr = view.findViewById<TextView>(R.id.tvAfterSalesItemShopNum)
                    val tvGoodsPrice = view.findViewById<TextView>(R.id.tvSelectAfterSalesGoodsPrice)
                    val ll_apply_package_container = view.findViewById<LinearLayout>(R.id.ll_apply_package_container)
                    tvGoodsPrice.visibility = View.VISIBLE

                    // rounded corners with the placeholder used while loading and on error
                    val options = StringUtils.applyRequestTransform(
                        ivShop.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        ImageViewLoader.options(R.mipmap.placeholder, R.mipmap.placeholder),
                        true
                    )
                    val request = ImageLoader.with(ivShop).load(bean.productMainImage)
                    request.applyOptions(options)
                    request.into(ivShop)
                    tvShopName.text = bean.productName
                    ToastUtils.setPrefixedText(tvGoodsPrice, bean.realAmount, R.dimen.sp_10)
                    view.findViewById<TextView>(R.id.tv_attr).text = bean.productAttribute
                    // Shows the quantity that can still be applied for, e.g. "x 3" when
                    // canApplyProductCount is 3.
                    tvShopAttr.text = "x ${bean.canApplyProductCount}"
                    shopLayout.addView(view)
                    // productType 2 shows the package label, indents the name and adds one row per
                    // package item; packageItemList must then be non-null, or the !! throws.
                    if (bean.productType == 2) {
                        view.findViewById<View>(R.id.tv_after_sale_package).visibility = View.VISIBLE
                        // 设置套餐信息
                        ToastUtils.setIndentedText(activity, tvShopName, bean.productName)
                        for (item in bean.packageItemList!!) {
                            // This inner view shadows the product row; each item's layout is
                            // inflated separately and only its PersonalItemView is kept.
                            val view = LayoutInflater.from(activity).inflate(
                                R.layout.after_sales_list_package_bottom,
                                view.findViewById(ViewIds.ll_apply_package_container),
                                false
                            )
                            val packageView = view.findViewById<PersonalItemView>(
                                R.id.after_list_package_bottom
                            )
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin = activity.resources.getDimensionPixelOffset(R.dimen.dp_7)
                            params.leftMargin = 0
                            params.rightMargin = 0
                            packageView.layoutParams = params
                            packageView.setLeftText(item.skuProductName)
                            packageView.setRightText("x ${item.packageItemQuantity}")
                            // A view can have only one parent, so the PersonalItemView is detached
                            // from the layout it was inflated in before the package container adds
                            // it; addView would throw otherwise.
                            if (packageView.parent != null) {
                                (packageView.parent as ViewGroup).removeView(packageView)
                            }
                            ll_apply_package_container.addView(packageView)
                        }
                    }
                    // apply appends a type-1 bean to selectedItems and yields that list, which is
                    // cast and handed to the upload adapter; ItemChildClickListener2's delete
                    // handler later keeps one such entry present.
                    activity.uploadAdapter.setNewData(activity.selectedItems.apply {
                        val bean = CommentPictureBean().apply {
                            type = 1
                        }
                        this.add(bean)
                    } as MutableList<Any?>)
                    // A null reason list adds nothing to batchItems.
                    bean.refundReasonList?.let {
                        activity.batchItems.addAll(it)
                    }
                    // The reason dialog opens as soon as preparation data arrives, and its item
                    // clicks go to ReasonListClickListener.
                    val reasonListDialog = AfterSalesReasonListDialog()
                    reasonListDialog.show(activity.supportFragmentManager,
                        "afterSalesReasonListDialog")
                    reasonListDialog.setOnItemSingleChildClickListener(ReasonListClickListener(activity))
                    activity.refundItems = bean.shippingMethodList
                    if (activity.refundItems != null) {
                        // The number of return methods decides the flow. With one, its id becomes
                        // the address mode at once. With two, the return-method row becomes
                        // clickable and any method flagged as default is applied. Any other count
                        // leaves the mode unset.
                        when (activity.refundItems!!.size) {
                            1 -> {
                                activity.addressMode = activity.refundItems?.get(0)?.id
                                activity.refreshAddress()
                            }

                            2 -> {
                                activity.findViewById<ConstraintLayout>(ViewIds.clReturnMethod)
                                    .setOnClickListener(ActivityClickListener(activity, 7))
                                val selectMethod = activity.refundItems?.filter { it.isDefault == 1 }
                                // When b0_2.v returns false for the filtered list, the first entry
                                // with isDefault == 1 sets the address mode.
                                if (!b0_2.v(selectMethod)) {
                                    activity.addressMode = selectMethod?.get(0)?.id
                                    activity.refreshAddress()
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val result = apiResult as ApiResult<BaseResponseBean<ApplyResult>>
                // The ActivityTask is posted to the UI thread for every submit result, before the
                // response is checked.
                activity.runOnUiThread(ActivityTask(activity, 1))
                val bean = result.data
                if (bean != null) {
                    // The server message is toasted whatever the code; only code 1 goes on to
                    // build the summary and leave the screen.
                    ToastUtils.showToastBottom(bean.msg)
                    if (bean.code == 1) {
                        // Types 1, 2 and 3 map to the repair, exchange and return labels; any
                        // other type gives an empty label.
                        val returnTypeText: String = when (activity.afterSalesType) {
                            1 -> activity.getString(R.string.after_sales_repair_goods)
                            2 -> activity.getString(R.string.after_sales_exchange_goods)
                            3 -> activity.getString(R.string.after_sales_return_of_goods)
                            else -> ""
                        }
                        // The return-method name comes from the preparation data's method whose id
                        // equals afterSalesBean's shippingMethod.
                        val psm = activity.prepareBean?.shippingMethodList?.filter {
                            it.id == activity.afterSalesBean?.shippingMethod
                        }?.get(0)?.name

                        val rn = activity.refundAddress?.receiveName
                        val rp = activity.refundAddress?.receivePhone
                        val refundId = StringBuilder().append(bean.data?.id).toString()

                        val time = bean.data?.platformSellerAuditTime
                        // the phone number is masked except its first three and last four digits
                        val returnMethodText =
                            activity.getString(R.string.name, rn) + "\r\n" + activity.getString(R.string.tel) + (rp?.let {
                                // For example "0812345678" has length 10, so indices 3 to 5 are
                                // starred, giving "081***5678". Numbers shorter than 8 characters
                                // are shown unmasked, and a null phone adds nothing.
                                if (it.length >= 8) {
                                    it.foldIndexed(StringBuilder()) { index, acc, c -> if (index in 3 until it.length - 4) acc.append("*") else acc.append(c) }
                                } else {
                                    StringBuilder(it)
                                }
                            } ?: "")
                        // The summary has four CRLF-separated lines: after-sales type, return
                        // method, receiver name and masked phone.
                        val contentInfo = activity.getString(R.string.after_sale_type, returnTypeText) +
                                "\r\n" +
                                activity.getString(R.string.return_method) +
                                " " +
                                psm +
                                "\r\n" +
                                returnMethodText
                        // The activity is finished and an OrderStatusEvent is posted before the
                        // success page opens. That page opens only when the audit time is present;
                        // without it the user simply leaves this screen.
                        activity.finish()
                        EventBus.getDefault().post(OrderStatusEvent(null))
                        if (time != null) {
                            SubmitSuccessActivity.Companion.newInstance(
                                activity,
                                refundId,
                                contentInfo,
                                time
                            )
                        }

                    }
                }
            }

            2 -> {
                val result = apiResult as ApiResult<BaseResponseBean<List<SellerAddress>>>
                // errorMsg is read first because its toast below is shown whether or not data
                // arrived.
                val tag = result.errorMsg
                val bean = result.data?.data
                // A non-null list always shows the address view and hides the no-address view; the
                // first entry is copied only when b0_2.v returns false.
                if (bean != null) {
                    activity.findViewById<ConstraintLayout>(ViewIds.viewApplyAfterSaleAddress)!!.visibility =
                        View.VISIBLE
                    activity.findViewById<LinearLayout>(ViewIds.viewApplyAfterSaleNoAddress)!!.visibility =
                        View.GONE
                    if (!b0_2.v(bean)) {
                        // The first seller address becomes the refund address. Its ids are
                        // converted with toInt, isDefault true becomes 1 and false 0, and
                        // receiveName is passed again as the last argument.
                        activity.refundAddress = RefundAddress(
                            bean[0].address,
                            bean[0].cityId.toInt(),
                            bean[0].cityName,
                            bean[0].id.toInt(),
                            if (bean[0].isDefault) 1 else 0,
                            bean[0].provinceId.toInt(),
                            bean[0].provinceName,
                            bean[0].receiveName,
                            bean[0].receivePhone,
                            bean[0].regionId.toInt(),
                            bean[0].receiveName
                        )
                        val returnMethod1 = activity.refundItems?.let {
                            it.filter { it.id == 1 }
                        }
                        // This branch labels the method with id 1 and uses the tips2 text; the
                        // refund-address branch uses id 2 and tips1.
                        if (returnMethod1 != null) {
                            activity.findViewById<TextView>(ViewIds.tvApplyAfterRetrunMethod)!!.setText(returnMethod1[0].name)
                        }
                        activity.findViewById<TextView>(ViewIds.tvApplyAfterRetrunMethodContent)!!.text =
                            activity.getString(R.string.return_method_tips2)

                        // The address line joins province, city, region and street address in that
                        // order, separated by single spaces.
                        activity.showAddress(bean[0].receiveName,
                            bean[0].receivePhone,
                            bean[0].provinceName + " " + bean[0].cityName + " " + bean[0].regionName + " " + bean[0].address)
                    }
                }
                // Any non-null errorMsg shows a generic error toast, even when an address was
                // shown above.
                if (tag != null) {
                    ToastUtils.showToastBottom(activity.getString(R.string.something_error))
                }
            }

            else -> {
                val result = apiResult as ApiResult<BaseResponseBean<List<RefundAddress>?>>
                val bean = result.data?.data
                // A null list changes nothing. When b0_2.v(bean) is true, the no-address view
                // shows and refundAddress is cleared; otherwise the first entry is shown.
                if (bean != null) {
                    if (b0_2.v(bean)) {
                        activity.findViewById<ConstraintLayout>(ViewIds.viewApplyAfterSaleAddress)
                            .visibility =
                            View.GONE
                        activity.findViewById<LinearLayout>(ViewIds.viewApplyAfterSaleNoAddress)
                            .visibility =
                            View.VISIBLE
                        // With refundAddress cleared, a later successful submit builds its summary
                        // without a stored receiver.
                        activity.refundAddress = null
                        val returnMethod1 = activity.refundItems
                            ?.let { it.filter { it.id == 2 } }
                        if (returnMethod1 != null) {
                            activity.findViewById<TextView>(ViewIds.tvApplyAfterRetrunMethod)!!.text = returnMethod1[0].name
                        }
                        activity.findViewById<TextView>(ViewIds.tvApplyAfterRetrunMethodContent)!!.text =
                            activity.getString(R.string.return_method_tips1)
                    } else {
                        activity.findViewById<ConstraintLayout>(ViewIds.viewApplyAfterSaleAddress)
                            .visibility =
                            View.VISIBLE
                        activity.findViewById<LinearLayout>(ViewIds.viewApplyAfterSaleNoAddress)
                            .visibility =
                            View.GONE
                        // Unlike the seller-address branch, the first RefundAddress is stored as
                        // is, with no conversion.
                        activity.refundAddress = bean[0]
                        val returnMethod1 = activity.refundItems
                            ?.let { it.filter { it.id == 2 } }
                        if (returnMethod1 != null) {
                            activity.findViewById<TextView>(ViewIds.tvApplyAfterRetrunMethod).text = returnMethod1[0].name
                        }
                        activity.findViewById<TextView>(ViewIds.tvApplyAfterRetrunMethodContent).text =
                            activity.getString(R.string.return_method_tips1)
                        activity.showAddress(
                            bean[0].receiveName,
                            bean[0].receivePhone,
                            bean[0].provinceName + " " + bean[0].cityName + " " + bean[0].regionName + " " + bean[0].address
                        )
                    }
                }
            }
        }
    }
}
