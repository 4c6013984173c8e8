/*
 * Shows the result page after an order is submitted or paid. initData restores the order id,
 * status name, notices and seller info, starts an order-detail request and builds the seller,
 * notice and recommendation sections. initViewModel registers observers on the ViewModel's
 * LiveData, and the view-model status drives the result display. Button clicks go through
 * onViewClick, and back navigation is tracked before other activities are finished. Views are
 * looked up through findViewCached, which stores each view found by id.
 */
package com.transsion.shopnc.order.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.appsflyer.internal.c_2
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityOrderSubmissionStatusBinding
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.goods.detailnew.ClickDispatcher
import com.transsion.shopnc.order.OrderDetailActivity
import com.transsion.shopnc.order.confirm.PayResultExposure
import com.transsion.shopnc.widget.CustomTextView
import app.util2.LoginNavigator
import app.app.observer.DispatchObserver
import app.account.phone.OrderNavigator
import com.transsion.shopnc.order.status.ExpandInfoSpan
import orderstatus.StatusObserver
import tracking.AthenaTracker

class OrderSubmissionStatusActivity :
    BaseMVVMActivity<OrderSubmissionStatusViewModel, ActivityOrderSubmissionStatusBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Opens the submission result with the extras initData reads: the order id, how many child
         * orders it has, the status name and, for self pick-up, the count and the seller's address,
         * phone and name.
         */
        fun go(
            context: Context, orderId: String?, childOrderCount: Int, status: String, selfPickUpNumber: Int,
            sellerAddress: String?, sellerPhone: String?, sellerName: String?
        ) {
            // Each extra is put under the same key that initData reads, so a renamed key must
            // change in both places.
            val intent = Intent(context, OrderSubmissionStatusActivity::class.java)
            intent.putExtra("orderID", orderId)
            intent.putExtra("ChildOrderCount", childOrderCount)
            intent.putExtra("status", status)
            intent.putExtra("selfPickUpNumber", selfPickUpNumber)
            intent.putExtra("sellerAddress", sellerAddress)
            intent.putExtra("sellerPhone", sellerPhone)
            intent.putExtra("sellerName", sellerName)
            context.startActivity(intent)
        }
    }

    /**
     * Values come from the savedInstanceState bundle. When it is null, status stays SubmitSuccess,
     * childOrderCount stays 1 and the string fields stay null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The default argument covers a bundle without "status"; a null bundle skips the let and
        // keeps the field's initial name.
        savedInstanceState?.getString(
            "status", OrderSubmissionStatusViewModel.Status.SubmitSuccess.name
        )?.let {
            status = it
        }

        orderId = savedInstanceState?.getString("orderID")

        // The elvis operator keeps 1 when the bundle is null. So the check-order button treats a
        // missing count as a single order.
        childOrderCount = savedInstanceState?.getInt("ChildOrderCount", 1) ?: 1
        activityTip = savedInstanceState?.getString("showActivityTipe")
        couponInfo = savedInstanceState?.getString("sendCouponInfo")

        val selfPickUpNumber = savedInstanceState?.getInt("selfPickUpNumber")
        sellerAddress = savedInstanceState?.getString("sellerAddress")
        sellerPhone = savedInstanceState?.getString("sellerPhone")
        sellerName = savedInstanceState?.getString("sellerName")


        // With no order id, no exposure is reported and no detail request starts. Otherwise the
        // detail response is delivered into orderResult, which initViewModel observes.
        orderId?.let {
            PayResultExposure.exposePayResult(it)

            viewModel.apply {
                this.repository.execute(ApiClient.getService().getOrderDetail(it), orderResult)
            }
        }
        findViewById<View>(R.id.btn_right)?.visibility = View.GONE

            // Only the self pick-up status shows the seller block; every other status hides it.
            if (status == OrderSubmissionStatusViewModel.Status.SubmitSuccessSelfPickUpNew.name) {
                val tvSellerName = findViewCached(id.tvSellerName) as TextView
                // Example: sellerName "Shop" and sellerPhone "123" give "Shop (123)". phoneStart
                // is 5 and the span covers 5..10, so the parentheses are coloured along with the
                // digits.
                val phone = "($sellerPhone)"
                val ssb = SpannableStringBuilder(sellerName).append(" ")
                if (phone.isNotEmpty()) {
                    val phoneStart = ssb.length
                    ssb.append(phone)
                    ssb.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.C4285F4)),
                        phoneStart, phoneStart + phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvSellerName.text = ssb
                (findViewCached(id.tvSellerAddress) as TextView).text = sellerAddress
                (findViewCached(id.layerSellerInfo) as ConstraintLayout).visibility =
                    View.VISIBLE

            } else {
                (findViewCached(id.layerSellerInfo) as ConstraintLayout).visibility = View.GONE
            }

        // valueOf throws IllegalArgumentException when status is not an exact enum name. postValue
        // hands the value to observers on the main thread later, not synchronously.
        viewModel.statusLiveData.postValue(OrderSubmissionStatusViewModel.Status.valueOf(status))
        // The coupon notice is inflated without a parent and added to ll_notice first. Its views
        // are looked up only after that addView, because findViewById can only reach them once
        // they are in the hierarchy.
        if (!TextUtils.isEmpty(couponInfo)) {
            val mCouponView = LayoutInflater.from(this).inflate(R.layout.layout_coupon, null)
            (findViewCached(id.ll_notice) as LinearLayout).addView(mCouponView)
            val mTvCouponInfo: CustomTextView = findViewCached(id.tv_coupon_tip) as CustomTextView
            mTvCouponInfo.text = couponInfo
            (findViewCached(id.iv_coupon_close) as ImageView).setOnClickListener(
                ExpandInfoSpan(this, mCouponView, 0)
            )
            mTvCouponInfo.setOnClickListener(ClickDispatcher(3))
        }
        // The cashback notice goes below the coupon notice when both are shown.
        if (!TextUtils.isEmpty(activityTip)) { // 如果 后台返回的优惠信息有回值,则显示
            // The blank spacer is added only when both notices are present, so a lone notice has
            // no gap above it.
            if (!TextUtils.isEmpty(couponInfo)) {
                blankView = LayoutInflater.from(this).inflate(R.layout.layout_blank_10_transparent, null)
                (findViewCached(id.ll_notice) as LinearLayout).addView(blankView)
            }
            val mCashbackView = LayoutInflater.from(this).inflate(R.layout.layout_cashback, null)
            (findViewCached(id.ll_notice) as LinearLayout).addView(mCashbackView)
            val mTvCashbackInfo: CustomTextView = findViewCached(id.tv_cashback_info) as CustomTextView
            mTvCashbackInfo.text = activityTip
            (findViewCached(id.iv_cashback_close) as ImageView).setOnClickListener(
                ExpandInfoSpan(this, mCashbackView, 1)
            )
        }

        // The grid uses three columns, laid out vertically.
        val manager = GridLayoutManager(this, 3).apply {
            orientation = RecyclerView.VERTICAL
        }

        (findViewCached(id.rv_recommend) as RecyclerView).layoutManager = manager
        // recommendList starts as an empty list in the ViewModel, so the !! only fails if the
        // value has been set to null. The adapter is built on that same list instance.
        val list = viewModel.recommendList.value
        adapter = RecommendListAdapter(list!!)
        (findViewCached(id.rv_recommend) as RecyclerView).adapter = adapter
        adapter.setOnItemClickListener(c_2(this, 14))
    }

    /**
     * Assigned at the end of initData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecommendListAdapter

    override fun getTitleText(): String {
        return getString(R.string.title_result_of_submit)
    }

    /**
     * orderResult and submitResult both get a StatusObserver but with the arguments in opposite
     * order; pickUpResult gets a DispatchObserver.
     */
    override fun initViewModel() {
        viewModel.orderResult.observe(this, StatusObserver(viewModel, this))
        viewModel.pickUpResult.observe(this, DispatchObserver(this, 16))
        viewModel.submitResult.observe(this, StatusObserver(this, viewModel))
    }

    /**
     * super.onBackPressed runs first, then the click is tracked and finishOtherActivities is
     * called with null and false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AthenaTracker.track("submssion result", "SubResClick", null)
        ShopApplicationLike.instance.finishOtherActivities(null, false)
    }

    /**
     * The title's return button follows the same path as the system back key, so both are tracked
     * the same way.
     */
    override fun onReturnClick(view: View) {
        onBackPressed()
    }

    /**
     * Only the two button ids are handled; any other view id does nothing.
     */
    fun onViewClick(view:View){
        when (view.id) {
            R.id.btn_back_to_home -> {
                AthenaTracker.track("submssion result", "BacktohomeClick", null)

                LoginNavigator.openHomeTab(0, this)
            }
            R.id.btn_check_order -> {
                AthenaTracker.track("submssion result", "CheckorderClick", null)

                // Example: childOrderCount 1 with id "A1" opens that order's detail. A count of 3,
                // or an empty id, opens the order list at tab 0 instead.
                if (childOrderCount <= 1 && !TextUtils.isEmpty(orderId)) {
                    OrderDetailActivity.start(this, orderId, false)
                } else {
                    OrderNavigator.openOrderList(this, 0, false)
                }
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_order_submission_status
    }

    private var orderId: String? = null
    private  var activityTip:String? = null
    private var couponInfo:String? = null
    var blankView:View? = null

    private var sellerAddress:String? = null
    private var sellerPhone:String? = null
    private var sellerName:String? = null
    
    /**
     * Only non-null lookups are stored, so an id that is not found yet is searched again on the
     * next call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Holds an enum constant's name as a String, so it can be stored in a Bundle and later turned
     * back with valueOf.
     */
    private var status = OrderSubmissionStatusViewModel.Status.SubmitSuccess.name
    private var childOrderCount = 1


    /**
     * The first call for an id runs findViewById; later calls return the stored view without
     * searching again.
     */
    fun findViewCached(id: Int): View?{
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
