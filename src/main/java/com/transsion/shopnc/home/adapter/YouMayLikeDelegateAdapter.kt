/*
 * Shows the "you may like" block of the home page as one vlayout row with view type 17. The row
 * holds an optional title bar driven by recommend.setting and a two-column product grid. Each bind
 * reports exposure, builds a new ProductListNewAdapter for products, attaches it to the inner
 * RecyclerView and hands it to homeClickListener through bindAdapters. A tap on a product goes
 * back through refreshAllGoods on the same listener, with that product's showPrice. When products
 * is null the grid is hidden.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.callbacks.MultiCallback
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.appsflyer.internal.c_2
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.ProductListItemDecoration
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.PersonalityRecommend
import layouthelper.LayoutHelperConfig
import app.util2.LoginNavigator
import outline.RoundOutlineProvider
import utils.CacheSizeUtils
import java.util.ArrayList

/**
 * The constructor values are assigned to fields in init; a HomeFragment is accepted but stored
 * only as a HomeClickListener.
 */
class YouMayLikeDelegateAdapter(
    context: FragmentActivity,
    layoutHelper: LayoutHelperConfig,
    products: ArrayList<CartYouMayLikeBean.Record>?,
    recommend: PersonalityRecommend?,
    homeClickListener: HomeFragment
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    val homeClickListener: HomeClickListener
    private val context: Context
    private val layoutHelper: LayoutHelper
    /**
     * The row count is fixed at one.
     */
    private val itemCount = 1
    /**
     * Stored as a read-only List; this adapter never changes it and passes it straight to the
     * product grid.
     */
    private val products: List<CartYouMayLikeBean.Record>?
    var recommend: PersonalityRecommend?
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.item_home_you_may_like,
                    parent,
                    false
                )
        )
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The module id is sent empty on every bind, because this module has no track setting of
        // its own.
        HomeTracker.trackModuleExposure(
            HomeFragment.currentPageName,
            HomeFragment.currentPageId,
            "",
            "personalityRecommend",
            "17"
        )
        val holder = holder as BaseViewHolder
        val itemList = holder.getView<RecyclerView>(R.id.rvBottomYouMayLike)
        val titleText = holder.getView<TextView>(R.id.tvYouMayLikeTitle)
        val llTitle = holder.getView<LinearLayout>(R.id.llYouMayLikeTitle)

        // Title rules: with no setting, only titleText is hidden and llTitle keeps its state. If
        // isOpenAwsRecommend is not 1, the whole bar is hidden. If it is 1 and isShowName is 1,
        // the bar shows with optional colours. For example, isOpenAwsRecommend 1 with isShowName 0
        // hides the bar but still gives it the rounded outline.
        if (recommend?.setting == null) {
            titleText.visibility = View.GONE
        } else {
            if (recommend?.setting?.isOpenAwsRecommend == 1) {
                if (recommend?.setting?.isShowName == 1) {
                    llTitle.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(recommend?.setting?.backgroundColor)) {
                        llTitle.setBackgroundColor(Color.parseColor(recommend?.setting?.backgroundColor))
                    }
                    titleText.text = recommend?.setting?.titleName
                    if (!TextUtils.isEmpty(recommend?.setting?.textColor)) {
                        titleText.setTextColor(Color.parseColor(recommend?.setting?.textColor))
                    }
                } else {
                    llTitle.visibility = View.GONE
                }
                // The 8dp rounded outline is set whenever the recommend switch is 1, whether or
                // not the bar was just hidden.
                llTitle.clipToOutline = true
                llTitle.outlineProvider =
                    RoundOutlineProvider(CacheSizeUtils.dp2px(context, 8.0), 1, llTitle)
            } else {
                llTitle.visibility = View.GONE
            }
        }

        if (products != null) {
            itemList.visibility = View.VISIBLE
            // A new adapter is built on each bind. The lambda reads productAdapter when the tap
            // happens, so it uses the latest one. A null record there gives an empty price string.
            productAdapter = ProductListNewAdapter(1) { skuId, position, from ->
                val priceString =
                    (productAdapter?.data?.get(position) as CartYouMayLikeBean.Record?)?.showPrice
                        ?: ""
                homeClickListener.refreshAllGoods(
                    skuId,
                    priceString,
                    position,
                    from,
                    null,
                    null,
                    null,
                    productAdapter,
                    null
                )
            }
            // The check keeps the spacing decoration to one instance when the same inner
            // RecyclerView is bound again; without it, the gaps would stack up.
            if (itemList.itemDecorationCount == 0) {
                itemList.addItemDecoration(ProductListItemDecoration())
            }
            // Two columns per row.
            itemList.layoutManager = GridLayoutManager(context, 2)
            // The item animator is cast to SimpleItemAnimator, so the inner list must keep such an
            // animator. Change animations are then turned off, so updated products are not
            // cross-faded.
            itemList.adapter = productAdapter
            (itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // child and item click handlers for the product grid
            productAdapter?.setOnItemChildClickListener(MultiCallback(18, this, itemList))
            productAdapter?.setOnItemClickListener(c_2(this, 6))
            // Data is set after the listeners are attached, so the first rows shown already
            // respond to taps.
            productAdapter?.setNewData(products)

            // Only the product adapter slot is filled, which lets the listener refresh this grid
            // later.
            homeClickListener.bindAdapters(null, null, null, productAdapter)
        } else {
            itemList.visibility = View.GONE
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 17
    }

    /**
     * Holds the adapter from the latest bind, and it stays null until a bind runs with non-null
     * products.
     */
    var productAdapter: ProductListNewAdapter? = null

    init {
        this.homeClickListener = homeClickListener
        this.context = context
        this.layoutHelper = layoutHelper
        this.products = products
        this.recommend = recommend
    }
}
