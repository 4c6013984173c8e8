/*
 * Renders a single top-seller row with seller image and badges, name, description, address, a
 * three-column grid of best-selling goods, and message and contact buttons. All content comes from
 * homeModule.setting. When homeModule or its setting is null the holder is left unbound and no
 * exposure is recorded. The same setting object is passed to the click listeners. The goods grid
 * is fed by a SellerTopGoodsChildAdapter labelled "topSeller" and "21", the same labels used for
 * the module exposure and the value from getItemViewType.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.cart.ProductListItemDecoration
import com.transsion.shopnc.goods.detailnew.DetailClickListener
import com.transsion.shopnc.home.GoodsSaleTopList
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.SpUtils
import app.click.ActionClickListener
import imageloader.ImageLoader
import layouthelper.ShopAdapterConfig
import app.observer.ClickDispatcher
import unnamed.StringUtils

class SellerTopDelegateAdapter(
    val context: Context, layoutHelper: ShopAdapterConfig,
    val homeModule: HomeModuleBean?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the constructor argument in init and returned by onCreateLayoutHelper.
     */
    private var layoutHelper: LayoutHelper? = null

    init {
        this.layoutHelper = layoutHelper
    }

    override fun onCreateLayoutHelper(): LayoutHelper? {
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_home_pop_seller_top, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder
        homeModule?.let { module ->
        module.setting?.let { setting ->
            HomeTracker.trackModuleExposure(HomeFragment.currentPageName, HomeFragment.currentPageId, setting?.track?.module_id ?: "","topSeller", "21")
            // A tap anywhere on the card goes to ActionClickListener with this adapter and the
            // bound setting.
            baseViewHolder.getView<ConstraintLayout>(R.id.clHomePopSellerTop).setOnClickListener(ActionClickListener(12, this, setting))
            val ivVip = baseViewHolder.getView<ImageView>(R.id.ivVip)
            // Only 0 hides the badge, and any other value, including a negative one, shows it.
            if (setting.isPaidSeller == 0) {
                ivVip.visibility = View.GONE
            } else {
                ivVip.visibility = View.VISIBLE
            }
            val ivReal = baseViewHolder.getView<ImageView>(R.id.ivReal)
            // The ivReal badge has no flag of its own; it is shown exactly when headImg is
            // non-empty.
            if (setting.headImg.isNullOrEmpty()) {
                ivReal.visibility = View.GONE
            } else {
                ivReal.visibility = View.VISIBLE
            }
            val ivMailable = baseViewHolder.getView<ImageView>(R.id.ivMailable)
            // Same rule as the paid badge: 0 hides it and every other value shows it.
            if (setting.isSupportDelivery == 0) {
                ivMailable.visibility = View.GONE
            } else {
                ivMailable.visibility = View.VISIBLE
            }
            val ivHomePopSellerTop = baseViewHolder.getView<ImageView>(R.id.ivHomePopSellerTop)
            // Options are built from the dp_8 dimension in pixels and the placeholder mipmap. A
            // null headImg is replaced before loading.
            val requestOptions = StringUtils.applyRequestTransform(ivHomePopSellerTop.context.resources.getDimensionPixelSize(
                    R.dimen.dp_8), a_2.b(
                R.mipmap.placeholder,
                R.mipmap.placeholder), true)
            val request = ImageLoader.with(ivHomePopSellerTop).load(setting.headImg ?: "")
            request.apply(requestOptions)
            request.into(ivHomePopSellerTop)
            baseViewHolder.getView<TextView>(R.id.tvHomePopSellerTopSellerName).text = setting.sellerName
            // For example, empty remarks with allManageCategoryStr "Phones, Tablets" show "Phones,
            // Tablets". Non-empty remarks always win.
            val sellerRemarks =
                if (setting.sellerRemarks.isNullOrEmpty()) setting.allManageCategoryStr else setting.sellerRemarks
            baseViewHolder.getView<TextView>(R.id.tvHomePopSellerTopSellerDesc).text = sellerRemarks

            // Null parts become empty, but the separating spaces stay. For example, province "A",
            // city null, region "C" and address "D" give "A  C D", with two spaces after A.
            baseViewHolder.getView<TextView>(R.id.tvHomePopSellerTopAddress).text =
            StringBuilder().append(setting.provinceName ?: "").append(' ').append(setting.cityName ?: "")
            .append(' ').append(setting.regionName ?: "").append(' ').append(setting.sellerAddress ?: "").toString()

            var goodsSaleTopList: List<GoodsSaleTopList>? = setting.goodsSaleTopList
            // The grid is bound only for a non-null list, and an empty list still installs an
            // adapter with no cells. For a null list a rebound holder keeps whatever grid it
            // showed before.
            if (goodsSaleTopList != null) {
                val rvHomePopSellerTopGoods = baseViewHolder.getView<RecyclerView>(R.id.rvHomePopSellerTopGoods)
                val sellerTopGoodsChildAdapter = SellerTopGoodsChildAdapter(homeModule?.setting?.track?.module_id ?: "",
                    homeModule?.setting?.track?.module_id ?: "", "topSeller", "21")
                // Checked so that rebinding a recycled holder does not stack extra decorations.
                if (rvHomePopSellerTopGoods.itemDecorationCount == 0) {
                    rvHomePopSellerTopGoods.addItemDecoration(ProductListItemDecoration())
                }
                rvHomePopSellerTopGoods.layoutManager = GridLayoutManager(context, 3)
                rvHomePopSellerTopGoods.adapter = sellerTopGoodsChildAdapter
                // This is the same list reference held in goodsSaleTopList, which the click
                // listener below also receives.
                sellerTopGoodsChildAdapter.setNewData(setting.goodsSaleTopList)
                sellerTopGoodsChildAdapter.setOnItemClickListener(app.aftersale.listener.ClickDispatcher(
                    9, this, goodsSaleTopList))
            }
            
            // The key is read at bind time and captured by both listeners, so a later change is
            // seen only after the row is bound again.
            val userKey = SpUtils.getString2("USERKEY")
            baseViewHolder.getView<TextView>(R.id.tvSendMessage).setOnClickListener(
                ClickDispatcher(userKey, 13, this, setting))
            if (context != null) {
                baseViewHolder.getView<TextView>(R.id.tvShowContact).setOnClickListener(
                    DetailClickListener(userKey, this, setting, context, 2)
                )
            }
            }
        }
    }

    /**
     * Always a single seller row.
     */
    override fun getItemCount(): Int {
        return 1
    }
    /**
     * Matches the "21" label used for module exposure and for the goods child adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return 21
    }

}
