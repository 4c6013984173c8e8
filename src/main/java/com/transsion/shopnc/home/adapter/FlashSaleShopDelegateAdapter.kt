/*
 * Renders a single flash-sale section for a vlayout DelegateAdapter: a rounded card with a header
 * (title, optional "more" controls, countdown) above a nested product list. The HomeModuleBean
 * setting decides colors, spacing, list direction and timing. The ShopInfoFlashSaleData list is
 * copied into HomeFlashSaleData and fed to FlashSaleAdapter for one column or to
 * FlashSaleVerticalAdapter otherwise. Every bind rebuilds the child adapter and reapplies all
 * settings. Clicks go to listener objects that receive this adapter, and moreLink exposes the
 * module's link.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.CartFlyAnimator
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFlashSaleData
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.ShopInfoFlashSaleData
import com.transsion.shopnc.widget.MyRecycleView
import com.transsion.shopnc.widget.OrderCountDownTimer
import app.store.event.PayListCallback
import layouthelper.ShopAdapterConfig
import outline.RoundOutlineProvider
import utils.CacheSizeUtils
import java.text.ParseException
import java.text.SimpleDateFormat

class FlashSaleShopDelegateAdapter(
    context: Context,
    layoutHelper: ShopAdapterConfig,
    val dataList: List<ShopInfoFlashSaleData>?,
    val item: HomeModuleBean,
    val homeClickListener: HomeClickListener,
    val pageSource: String?,
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    val context: Context? = context
    val layoutHelper: LayoutHelper = layoutHelper
    /**
     * One row per section; the products live in the nested list.
     */
    private val itemCount = 1
    var sectionState: CartFlyAnimator? = null

    /** Where "more" leads: the module's link. */
    val moreLink: String?
        get() = item.setting?.link

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }


    override fun getItemCount(): Int {
        return itemCount
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        context ?: return
        //region load view
        val rlFlashSale = viewHolder.getView<LinearLayout>(R.id.rlFlashSale)
        val tvMore = viewHolder.getView<TextView>(R.id.tvMore)
        val ivMore = viewHolder.getView<ImageView>(R.id.ivMore)
        val ivFlashSale = viewHolder.getView<ImageView>(R.id.ivFlashSale)
        val clHomeFlashSaleTop = viewHolder.getView<ConstraintLayout>(R.id.clHomeFlashSaleTop)
        // The 8dp rounded corners are fixed and do not depend on the setting.
        val provider = RoundOutlineProvider(CacheSizeUtils.dp2px(context, 8.0), 1, rlFlashSale)
        rlFlashSale.clipToOutline = true
        rlFlashSale.outlineProvider = provider
        val setting = item.setting
        // Without a setting only the outline is applied, and products, colors and countdown are
        // all skipped.
        if (setting != null) {
            //region more switch?
            if (setting.more) {
                tvMore.visibility = View.VISIBLE
                ivMore.visibility = View.VISIBLE
                // The text and the arrow share a listener class, which differs only in its
                // trailing argument.
                tvMore.setOnClickListener(FlashSaleShopMoreClickListener(context, this,0))
                ivMore.setOnClickListener(FlashSaleShopMoreClickListener(context, this,1))
            } else {
                tvMore.visibility = View.GONE
                ivMore.visibility = View.GONE
            }
            //endregion
            //region data send replace key
            if (dataList != null) {
                val beans: MutableList<HomeFlashSaleData> = ArrayList<HomeFlashSaleData>()
                for (bean in dataList) {
                    // Copies each shop entry into the home data shape. The SKU name fills two
                    // slots, and the image is the SKU main image, or the product main image when
                    // the SKU one is empty.
                    beans.add(
                        HomeFlashSaleData(
                            bean.productSpuId,
                            bean.promotionPrice,
                            bean.productSkuName,
                            bean.productSkuName,
                            if (TextUtils.isEmpty(bean.productSkuMainImage)) bean.productMainImage.toString() else bean.productSkuMainImage.toString(),
                            bean.sale,
                            bean.productSkuPrice,
                            bean.productSkuId,
                            bean.minQuantity,
                            bean.saleUnitName,
                            0,
                            bean.sellerShop,
                            bean.sellerType,
                        )
                    )
                }
                //endregion
                //region more recycleview setting
                val rvHorizontal = viewHolder.getView<MyRecycleView>(R.id.rvHorizontal)
                val rvVertical = viewHolder.getView<RecyclerView>(R.id.rvVertical)
                // leftSpace is in dp; for example, 12 becomes 12dp in pixels. The horizontal list
                // pads all four sides by that amount, the vertical list only its top.
                val dimen: Int = CacheSizeUtils.dp2px(context, setting.leftSpace)
                // Exactly 1 selects the horizontal list; any other column value uses the vertical
                // one, and the list not used is hidden.
                if (setting.column==1) {
                    rvHorizontal.visibility = View.VISIBLE
                    rvVertical.visibility = View.GONE
                    rvHorizontal.setPadding(dimen, dimen, dimen, dimen)
                    rvHorizontal.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    // Only the horizontal adapter receives tracking ids, which are empty strings
                    // when track is missing.
                    val adapter = FlashSaleAdapter(setting.track?.module_id ?: "",setting.track?.sub_module_id ?: "")
                    rvHorizontal.setAdapter(adapter)
                    adapter.setOnItemClickListener(FlashSaleShopItemClickListener(context, this,0))
                    // The list is copied into a new ArrayList<Any?> to match FlashSaleAdapter's
                    // Any? item type.
                    adapter.setNewData(ArrayList<Any?>(beans))
                } else {
                    rvHorizontal.visibility = View.GONE
                    rvVertical.visibility = View.VISIBLE
                    rvVertical.setPadding(0, dimen, 0, 0)
                    rvVertical.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                    val adapter = FlashSaleVerticalAdapter(null,null,null)
                    rvVertical.setAdapter(adapter)
                    adapter.setOnItemClickListener(FlashSaleShopItemClickListener(context, this,1))
                    // Child-view clicks in the vertical list go to PayListCallback, along with the
                    // adapter, the list and this section.
                    adapter.setOnItemChildClickListener(PayListCallback(adapter, 9, rvVertical, this))
                    adapter.setNewData(beans)
                }
            }
            //endregion
            // 设置背景
            if (!setting.contBackground.isNullOrEmpty()) {
                // Only emptiness is checked, so the string must be parseable by Color.parseColor
                // or the call throws.
                rlFlashSale.setBackgroundColor(Color.parseColor(setting.contBackground))
            }
            // flashSale title
            if (!setting.titleBackground.isNullOrEmpty()) {
                clHomeFlashSaleTop.setBackgroundColor(Color.parseColor(setting.titleBackground))
            }
            // flashSale title tvFlashTitle tvStartSoon
            val tvFlashTitle = viewHolder.getView<TextView>(R.id.tvFlashTitle)
            val tvStartSoon = viewHolder.getView<TextView>(R.id.tvStartSoon)
            // Lengths 7 and 9 match the #RRGGBB and #AARRGGBB forms, such as "#FF5500"; any other
            // value leaves the layout colors in place.
            if (setting.titleColor?.length == 7 || setting.titleColor?.length == 9) {
                tvFlashTitle.setTextColor(Color.parseColor(setting.titleColor))
                tvStartSoon.setTextColor(Color.parseColor(setting.titleColor))
                tvMore.setTextColor(Color.parseColor(setting.titleColor))
                ivMore.setColorFilter(Color.parseColor(setting.titleColor))
                ivFlashSale.setColorFilter(Color.parseColor(setting.titleColor))
            }
            // flashSale time
            val longTime = setting.activeGroup
            // The label and timer are set only when both timestamps exist; otherwise they keep the
            // visibility set in the layout.
            if (longTime?.endTimeTamp != null && longTime.startTimeTamp != null) {
                val countdown = viewHolder.getView<OrderCountDownTimer>(R.id.fSCountDownTimer)
                val tvFlashSalesStartAt = viewHolder.getView<TextView>(R.id.tvFlashSalesStartAt)
                tvFlashSalesStartAt.visibility = View.VISIBLE
                var date: String = longTime.startDate ?: ""
                var start: Long = 0
                try {
                    // startDate is parsed as local date-time text; an empty or malformed value is
                    // caught and leaves start at 0.
                    var sdf: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    start = sdf!!.parse(date).time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The reference point is the parsed startDate, not the device clock. If
                // startTimeTamp lies after it, the timer counts to the start, otherwise to the
                // end, converted from milliseconds to seconds. For example, start T with
                // startTimeTamp T+3,600,000 gives 3600 seconds and the start_at label.
                if (start < longTime.startTimeTamp!!) {
                    tvFlashSalesStartAt.text=context.getString(R.string.start_at)
                    countdown.setTime((longTime.startTimeTamp!! - start) / 1000)
                } else {
                    tvFlashSalesStartAt.text=context.getString(R.string.deal_ends_in)
                    countdown.setTime((longTime.endTimeTamp!! - start) / 1000)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is no bound flag here, so each onBindViewHolder call reapplies the whole setup.
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_flash_sale, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return 16
    }

}
