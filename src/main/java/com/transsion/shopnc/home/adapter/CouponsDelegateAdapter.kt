/*
 * Shows home-page coupon cards as rows of a vlayout DelegateAdapter, one row per position up to
 * the itemCount passed in by the caller. Each bind first reports a module exposure. It then picks
 * the card background from setting.style and colours six text views by setting.column (1 or any
 * other value) crossed with setting.style (1, 2 or any other value). Next it reports a per-coupon
 * exposure and fills the texts through CouponTexts.bind. Finally it overrides the get button by
 * claim state. The card and the get button both get a CouponClickListener built with the context,
 * this adapter and the position, and they differ only in the last argument.
 */
package com.transsion.shopnc.home.adapter

import com.transsion.shopnc.home.CouponTexts
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import layouthelper.LayoutHelperConfig

/**
 * itemCount and data are passed separately, and each bind reads mData[position], so itemCount must
 * not be larger than data.size.
 */
class CouponsDelegateAdapter(context: Context, layoutHelper: LayoutHelperConfig, itemCount: Int, layoutId: Int, data: ArrayList<CouponBean>, item: HomeModuleBean, homeClickListener: HomeClickListener)
    : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private val itemCount: Int
    private val context: Context?
    private val layoutHelper: LayoutHelper
    /**
     * These three are public, while context, layoutId and layoutHelper are private.
     */
    val homeClickListener: HomeClickListener
    private val layoutId: Int
    val mData: ArrayList<CouponBean>
    val item: HomeModuleBean

    init {
        this.homeClickListener = homeClickListener
        this.context = context
        this.layoutHelper = layoutHelper
        this.itemCount = itemCount
        this.layoutId = layoutId
        this.mData = data
        this.item = item
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every row inflates the same caller-given layout, so it must hold llHomeCoupon and the
        // six text ids read in onBindViewHolder.
        return BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val helper:BaseViewHolder = viewHolder as BaseViewHolder
        // Binding is skipped when context or item.setting is null, and a recycled holder then
        // keeps whatever a previous bind set.
        context?.let {context ->
            item?.setting?.let {
                HomeTracker.trackModuleExposure(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    item.setting?.track?.module_id?:""
                    , "coupons",
                    "14"
                )
                //优惠券背景
                val llHomeCoupon = helper.getView<LinearLayout>(R.id.llHomeCoupon)
                if (llHomeCoupon != null) {
                    // A style other than 1, 2 or 3 leaves the background as the layout or an
                    // earlier bind left it.
                    when (item?.setting?.style) {
                        1 -> {
                            llHomeCoupon.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_coupon_1))
                        }
                        2 -> {
                            llHomeCoupon.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_coupon_2))
                        }
                        3 -> {
                            llHomeCoupon.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_coupon_3))
                        }
                    }
                }
                //根据不同样式 设置颜色
                val tvPrice = helper.getView<TextView>(R.id.tvPrice)
                val tvMenPrice = helper.getView<TextView>(R.id.tvOff)
                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                val tvType = helper.getView<TextView>(R.id.tvTime)
                val tvBrand = helper.getView<TextView>(R.id.tvCouponType)
                val tvGet = helper.getView<TextView>(R.id.tvUseNow)
                // Two cases differ by column: with column 1 the get button always gets the red
                // rounded background, and with any other column its background is cleared. For
                // example, column 2 with style 2 gives a red price, a black off text, title and
                // time, a red brand and a white get text with no background.
                when(item?.setting?.column){
                    1->{
                        when(item.setting?.style){
                            1->{
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvMenPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvType.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvBrand.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvBrand.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_border_white_14corner))
                                tvGet.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvGet.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_goodsdetail_add_to_cart_e60039_22dp))
                            }
                            2->{
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvMenPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvTitle.setTextColor(ContextCompat.getColor(context,  R.color.black))
                                tvType.setTextColor(ContextCompat.getColor(context, R.color.black))
                                tvBrand.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvBrand.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_e60039_border_corner_14dp))
                                tvGet.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvGet.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_goodsdetail_add_to_cart_e60039_22dp))
                            }
                            else->{
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvMenPrice.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvTitle.setTextColor(ContextCompat.getColor(context,  R.color.black))
                                tvType.setTextColor(ContextCompat.getColor(context, R.color.black))
                                tvBrand.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvBrand.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_e60039_border_corner_14dp))
                                tvGet.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvGet.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_goodsdetail_add_to_cart_e60039_22dp))
                            }
                        }
                    }
                    else->{
                        when(item.setting?.style){
                            1->{
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvMenPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvType.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvBrand.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvBrand.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_border_white_14corner))
                                tvGet.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvGet.setBackground(null)
                            }
                            2->{
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvMenPrice.setTextColor(ContextCompat.getColor(context, R.color.black))
                                tvTitle.setTextColor(ContextCompat.getColor(context,  R.color.black))
                                tvType.setTextColor(ContextCompat.getColor(context, R.color.black))
                                tvBrand.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvBrand.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_e60039_border_corner_14dp))
                                tvGet.setTextColor(ContextCompat.getColor(context, R.color.white))
                                tvGet.setBackground(null)
                            }
                            else->{
                                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvMenPrice.setTextColor(ContextCompat.getColor(context, R.color.black))
                                tvTitle.setTextColor(ContextCompat.getColor(context,  R.color.black))
                                tvType.setTextColor(ContextCompat.getColor(context, R.color.black))
                                tvBrand.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvBrand.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_e60039_border_corner_14dp))
                                tvGet.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                                tvGet.setBackground(null)
                            }
                        }
                    }
                }
                
                // This runs every time this position is bound, so a card scrolled away and back is
                // reported again.
                HomeTracker.trackCouponExposure(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    item.setting?.track?.module_id?:""
                    , "coupons",
                    "14",
                    item.setting?.track?.sub_module_id?:""
                    ,mData[position].id
                )
                // Texts are filled after the colour table. The claim-state block below then
                // replaces the get button's text, colour and background.
                CouponTexts.bind(context,mData[position],tvPrice,tvMenPrice,tvTitle,tvBrand,tvType)
                // Example with maxGetCount 3: an alreadyGetCount of 3 disables the card and shows
                // the received style, and 1 enables it with the get-coupon style. A count of 4
                // matches neither branch, so the button keeps the colours from the table above and
                // whatever text and enabled state it had before.
                if (mData[position].alreadyGetCount == mData[position].maxGetCount){
                    //已领完
                    llHomeCoupon.setEnabled(false)
                    llHomeCoupon.setClickable(false)
                    tvGet.setText(context.getString(R.string.received))
                    tvGet.setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                    tvGet.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_goodsdetail_get_coupon_eaeaea_14dp))
                }else if (mData[position].alreadyGetCount<mData[position].maxGetCount){
                    llHomeCoupon.setEnabled(true)
                    llHomeCoupon.setClickable(true)
                    tvGet.setText(context.getString(R.string.get_coupon))
                    tvGet.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvGet.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_state_selected_buy_now))
                }
                // The card and the button differ only by this last value, 0 or 1. Listeners are
                // replaced on each bind, so a recycled card never keeps an old position.
                llHomeCoupon.setOnClickListener(CouponClickListener(context,this,position,0))
                tvGet.setOnClickListener(CouponClickListener(context,this,position,1))
            }
        }
    }

    /**
     * Returns the same type for every position, and onCreateViewHolder does not look at the type.
     */
    override fun getItemViewType(position: Int): Int {
        return 14
    }
    /**
     * Returns the count the caller passed in, not mData.size.
     */
    override fun getItemCount(): Int {
        return itemCount
    }


}
