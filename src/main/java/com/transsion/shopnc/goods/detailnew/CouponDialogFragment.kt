/*
 * Shows a bottom sheet that lists coupons and lets the user claim one. coupons and couponId are
 * public vars read in onActivityCreated, which binds the list, sends item clicks either to login
 * or to AddToCartViewModel.getCoupon, and observes getCouponLiveData for the result. The clicked
 * index is kept in selectedPosition, so the result handler can update that coupon's
 * alreadyGetCount and redraw its row. onCreateDialog applies the sheet theme, and onStart makes
 * the sheet container transparent and stops outside taps from dismissing it.
 */
package com.transsion.shopnc.goods.detailnew

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import app.util2.LoginNavigator
import config.ApiConfig

class CouponDialogFragment : BottomSheetDialogFragment()  {
    var coupons: List<CouponBean>? = null
    var couponId: String? = null
    
    // 存储当前选中的优惠券位置
    var selectedPosition: Int = 0
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(com.transsion.shopnc.R.id.tvCouponClose).setOnClickListener {
            dismiss()
        }
        // Scoped to this fragment, so each dialog instance gets its own ViewModel and observer.
        val addToCartViewModel = ViewModelProvider(this)[AddToCartViewModel::class.java]
        
        val couponDialogAdapter = CouponDialogAdapter()
        // 设置适配器
        requireView().findViewById<RecyclerView>(com.transsion.shopnc.R.id.rvCoupon).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = couponDialogAdapter
        }
        couponDialogAdapter.setNewData(coupons)
        // A null or empty list ignores the click. A logged-out user is sent to login with argument
        // 2; otherwise the clicked coupon's id is claimed.
        couponDialogAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position // 记录当前点击的优惠券位置
            coupons?.apply {
                if (this.isEmpty()) return@setOnItemClickListener
                when {
                    !ApiConfig.isLoggedIn() -> LoginNavigator.openLogin(activity, 2)
                    else -> addToCartViewModel.getCoupon(this[selectedPosition].id)
                }
            }
        }
        
        
        // Observed with the fragment as owner. A failed response shows its msg, and processing
        // still goes on when data holds an Int, which is the returned count.
        addToCartViewModel.getCouponLiveData.observe(this) { result ->
            val response = result.data as BaseResponseBean<*>?
            response?.run {
                if (success == false) { ToastUtils.showToastCenter(this@CouponDialogFragment.activity, msg ?: "") }
                val remainCount = data as Int?
                remainCount?.apply {
                    coupons?.apply {
                        GoodsDetailAthenaHelper.goodsDetailDialogGetCouponsClick(
                            couponId ?: "",
                            msg ?: ""
                        )
                        // 判断是否全部领完
                        if(remainCount < this[selectedPosition].maxGetCount){
                            // A count below maxGetCount makes the toast report the difference,
                            // e.g. a max of 3 and a count of 1 shows 2. Otherwise the count is
                            // stored in alreadyGetCount, so a count of 3 with a max of 3 makes the
                            // adapter show the received state.
                            ToastUtils.showToastCenter(this@CouponDialogFragment.activity, getString(R.string.get_coupon_num_tips,
                                this[selectedPosition].maxGetCount - remainCount)
                            )
                        }else{
                            // 更新本地数据的状态
                            this[selectedPosition].alreadyGetCount = remainCount
                            couponDialogAdapter.notifyItemChanged(selectedPosition)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * setStyle must run before super.onCreateDialog, which builds the dialog from the chosen
     * theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 设置Dialog的主题和样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        var dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
    
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_coupon, container, false)
        return view
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // 设置Dialog的背景
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Outside taps no longer dismiss the sheet.
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        // design_bottom_sheet is the Material container that wraps the inflated layout; clearing
        // its background lets the layout's own background show.
        val bottomSheet = bottomSheetDialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }
}
