/*
 * Keeps its own copy of the activity's coupon list, shown through CouponAdapter. Taps send a
 * reselect request built from the activity's address, cart and seller settings. Only the confirm
 * button writes the sheet's list back to the activity. checkedCount and checkedAmount hold what
 * the summary line last showed, and updateSummary is the one place that changes them. Without a
 * host the sheet closes at once.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.home.CouponTexts
import config.AppConfig

/**
 * Coupon sheet of the checkout page. A tap on a coupon asks the server to recount the selection
 * with it (the reply comes back through the activity's payment LiveData and updateSummary); the
 * confirm button recalculates the order with the chosen coupons, and that reply closes the sheet.
 */
class OrderSelectCouponListFragment(private val host: OrderConfirmationActivity? = null) : BottomSheetDialogFragment() {

    /**
     * Null until onViewCreated. Its items are the same list object that the click positions index.
     */
    var adapter: CouponAdapter? = null
    var checkedCount = 0
    var checkedAmount: String? = null
    /**
     * Null until the view exists, so an earlier updateSummary call only stores the numbers.
     */
    private var summaryView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_order_select_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the system without its checkout page, the sheet has nothing to show.
        val activity = host ?: return dismiss()
        // A copy, so the sheet's list and the activity's field stay separate; the activity's field
        // is replaced only on confirm.
        val coupons = ArrayList<CouponBean>(activity.selectedCouponIds ?: emptyList())
        summaryView = view.findViewById(R.id.tvCouponSummary)
        view.findViewById<View>(R.id.tvCouponClose).setOnClickListener { dismiss() }
        val couponAdapter = CouponAdapter(coupons)
        adapter = couponAdapter
        view.findViewById<RecyclerView>(R.id.rvCoupon).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = couponAdapter
        }
        // coupons is the adapter's own backing list, so the clicked position picks the coupon
        // shown in that row.
        couponAdapter.setOnItemClickListener { _, _, position -> reselect(activity, coupons[position]) }
        view.findViewById<View>(R.id.tvCouponConfirm).setOnClickListener {
            // A fresh list built from the sheet's items becomes the activity's selection before
            // the recalculation reads it back.
            activity.selectedCouponIds = ArrayList(couponAdapter.items)
            activity.requestOrderOperate(activity.usedPlatformRewardAmount, activity.selectedCouponIds, null)
        }
        // The first summary counts coupons whose isChecked is 1 and takes the amount from the
        // first coupon row of the checkout list. With no such row, the amount is null and shows as
        // 0.
        updateSummary(checkedCount, checkedAmount, coupons.size,
            coupons.count { it.isChecked == 1 }, activity.adapter.data.filterIsInstance<RvCouponItem>().firstOrNull()?.totalCouponAmount)
    }

    /** Asks the server for the selection as it would be with [coupon] taken in or out. */
    private fun reselect(activity: OrderConfirmationActivity, coupon: CouponBean) {
        val body = SelectCouponRequestBody()
        body.receiveAddressId = activity.receiveAddressId
        body.cartList = activity.cartList
        body.sellerSettingList = activity.sellerSettings?.filterNotNull()
        body.selectCouponIds = OrderConfirmationActivity.getCheckedCouponIds(adapter?.items)
        // The current selection and the tapped coupon are sent separately.
        body.expectSelectCouponId = coupon.id
        activity.showLoading()
        // The reply is posted to paymentLiveData rather than returned here.
        activity.viewModel.checkoutRequester
            .execute(ApiClient.getService().reSelectCoupon(body), activity.viewModel.paymentLiveData)
    }

    /**
     * Shows how many of the available coupons are selected and what they take off; the new count
     * and amount replace the ones the sheet held.
     */
    fun updateSummary(previousCount: Int, previousAmount: String?, availableCount: Int, count: Int, amount: String?) {
        checkedCount = count
        checkedAmount = amount
        // Example: 2 of 5 coupons taking 150 off fill the string with 2, 5 and the currency symbol
        // followed by " 150". A null amount shows as "0".
        summaryView?.text = getString(R.string.coupon_selected_summary, count, availableCount,
            AppConfig.currencySymbol.toString() + " " + (amount ?: "0"))
    }

    class CouponAdapter(val items: MutableList<CouponBean>) :
        BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupons, items) {
        override fun convert(helper: BaseViewHolder, item: CouponBean) {
            CouponTexts.bind(mContext, item, helper.getView(R.id.tvPrice), helper.getView(R.id.tvOff),
                helper.getView(R.id.tvTitle), helper.getView(R.id.tvCouponType), helper.getView(R.id.tvTime))
            val tvUseNow = helper.getView<TextView>(R.id.tvUseNow)
            // Every row carries the same label; only its visibility marks the checked coupons.
            tvUseNow.text = mContext.getString(R.string.selected)
            // INVISIBLE rather than GONE keeps the label's space, so checked and unchecked rows
            // lay out alike.
            tvUseNow.visibility = if (item.isChecked == 1) View.VISIBLE else View.INVISIBLE
        }
    }
}
