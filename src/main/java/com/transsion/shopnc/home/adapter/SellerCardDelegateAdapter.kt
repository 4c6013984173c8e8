/*
 * Renders one seller card row in a vlayout page, with avatar, label, name, remarks, two action
 * buttons and a three-column grid of the seller's products. Binding reads the nullable
 * SellerCardData and HomeSetting. When the data is null nothing is bound or tracked. Seller fields
 * come from data.sellerInfo and the grid from data.product, and each part is filled only when
 * present. The grid is driven by a SellerCardProductChildAdapter that receives the module and
 * sub-module ids from homeSetting.track, and clicks go to SellerCardClickListener and
 * HomeItemClickListener with this adapter passed in.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.cart.ProductListItemDecoration
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.SellerCardData
import imageloader.ImageLoader
import layouthelper.ShopAdapterConfig

class SellerCardDelegateAdapter(
    val context: Context, layoutHelper: ShopAdapterConfig,
    private val sellerCardData: SellerCardData?,
    val homeSetting: HomeSetting?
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
            LayoutInflater.from(context).inflate(R.layout.item_home_pop_seller_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder
        // The module exposure needs both sellerCardData and homeSetting. With a null homeSetting
        // the card still binds but records no module exposure. The "shopCard" and "18" labels
        // match getItemViewType and the child adapter's product exposures.
        sellerCardData?.let { data ->
             homeSetting?.let { setting ->
                 HomeTracker.trackModuleExposure(HomeFragment.currentPageName, HomeFragment.currentPageId, setting.track?.module_id ?: "", "shopCard", "18")
            }
            data.sellerInfo?.let { seller ->
                val ivHomePopSellerCard = baseViewHolder.getView<ImageView>(R.id.ivHomePopSellerCard)
                // placeholder_circle serves both while loading and on failure, and the avatar is
                // cropped to a circle.
                val requestOptions = RequestOptions()
                    .placeholder(R.mipmap.placeholder_circle)
                    .error(R.mipmap.placeholder_circle)
                    .circleCrop()
                // The options are applied to the request before into() starts loading into the
                // view.
                val request = ImageLoader.with(ivHomePopSellerCard).load(seller.headImg)
                request.apply(requestOptions)
                request.into(ivHomePopSellerCard)
                val tvHomePopSellerCardLabel = baseViewHolder.getView<TextView>(R.id.tvHomePopSellerCardLabel)
                // Both branches set visibility explicitly. A recycled holder may have been hidden
                // by an earlier bind with no label.
                if (seller.sellerLabelName.isNullOrEmpty()) {
                    tvHomePopSellerCardLabel.visibility = View.GONE
                } else {
                    tvHomePopSellerCardLabel.text = seller.sellerLabelName
                    tvHomePopSellerCardLabel.visibility = View.VISIBLE
                }
                baseViewHolder.getView<TextView>(R.id.tvHomePopSellerCardName).text = seller.sellerName
                baseViewHolder.getView<TextView>(R.id.tvHomePopSellerCardDesc).text = seller.sellerRemarks
                // Both buttons share one listener class and get the same seller. The last
                // argument, 0 or 1, tells them apart.
                baseViewHolder.getView<TextView>(R.id.tvHomePopSellerCardCallPhone).setOnClickListener(SellerCardClickListener(this, seller, 0))
                baseViewHolder.getView<TextView>(R.id.tvHomePopSellerCardMoreProduct).setOnClickListener(SellerCardClickListener(this, seller, 1))
            }

            data.product?.let { product ->
                val rvHomePopSellerCardGoods = baseViewHolder.getView<RecyclerView>(R.id.rvHomePopSellerCardGoods)
                val modelName = homeSetting?.track?.module_id ?: ""
                val subModelName = homeSetting?.track?.sub_module_id ?: ""
                // A fresh child adapter is built on every bind and replaces whatever adapter the
                // grid held before.
                val sellerCardProductChildAdapter = SellerCardProductChildAdapter(modelName,subModelName)
                rvHomePopSellerCardGoods.layoutManager = GridLayoutManager(context, 3)
                rvHomePopSellerCardGoods.adapter = sellerCardProductChildAdapter
                // The decoration is added only once. Without the count check, every rebind of a
                // recycled holder would stack another decoration and widen the spacing.
                if (rvHomePopSellerCardGoods.itemDecorationCount == 0) rvHomePopSellerCardGoods.addItemDecoration(ProductListItemDecoration())
                sellerCardProductChildAdapter.setNewData(product)
                // The click listener gets both the product list and the whole card data, so it can
                // resolve a tapped position against the list it was bound with.
                sellerCardProductChildAdapter.setOnItemClickListener(
                    HomeItemClickListener(this, product, data, 3))
            }
        }
    }

    /**
     * Always a single card row.
     */
    override fun getItemCount(): Int {
        return 1
    }
    /**
     * Matches the "18" label passed to both module and product exposure tracking.
     */
    override fun getItemViewType(position: Int): Int {
        return 18
    }
}
