/*
 * Shows one home tab's goods as a one- or two-column grid and turns taps on it into the host's
 * callbacks. The host sets tabGoodsData and the listener properties before the view is created,
 * because onViewCreated reads them once to build the adapter. Row taps open a goods detail page,
 * while the add, remove and add-to-cart buttons read the quantity field and call
 * onAddToCartListener or onBuyNowListener. An EventBus subscription, live from onViewCreated to
 * onDestroyView, writes cart counts back into the list.
 */
package com.transsion.shopnc.home

import com.facebook.login.widget.k_2
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import config.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.egatee.store.R
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.adapter.GoodsHorizontalAdapter
import kotlinx.android.synthetic.main.fragment_tab_goods.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CacheSizeUtils

/**
 * @Description: 首页Goods tab
 */

class TabGoodsFragment : Fragment() {

    /**
     * DEFAULT_INDEX is the page type used when the fragment has no "page_type" argument; the
     * dispatch functions build a fresh listener from the data they are given, not from
     * tabGoodsData.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /** The goods list's row click, for a dispatcher that holds the tab's data and the fragment. */
        fun onGoodsItemClick(data: HomeTabGoodsData, fragment: TabGoodsFragment, position: Int) =
            fragment.getOnItemClickListener(data).onItemClick(fragment.goodsAdapter, null, position)

        /** The goods list's add, remove and add-to-cart buttons, for a dispatcher. */
        fun onGoodsItemChildClick(data: HomeTabGoodsData, fragment: TabGoodsFragment, view: View, position: Int) =
            fragment.getOnItemChildClickListener(data).onItemChildClick(fragment.goodsAdapter, view, position)
    }

    /**
     * Read only in onViewCreated, so assigning it later does not rebuild the list.
     */
    var tabGoodsData: HomeTabGoodsData? = null

    /**
     * Stays null until onViewCreated runs with column 0 or 2, so every use goes through safe
     * calls.
     */
    var goodsAdapter: GoodsHorizontalAdapter? = null

    //点击加入购物车。
    var onAddToCartListener: ((skuId: String,goodPrice: String, position: Int, skuQuantity: Int, isAdd: Boolean?) -> Unit)? = null

    //点击购买
    var onBuyNowListener: ((spuId: String, skuId: String, minBuyCount: Int) -> Unit)? = null

    /**
     * Called once, after the product list has been loaded into the new adapter.
     */
    var onAdapterReadyListener: ((adapter: GoodsHorizontalAdapter) -> Unit)? = null

    /**
     * Gets the goods image's window position and main image on add taps, and two nulls on remove
     * taps.
     */
    var flyToCartAnimator: CartFlyAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_goods, container, false)
    }

    /**
     * Unregistering here matches the registration in onViewCreated, so no event reaches rvTabGoods
     * after its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabSingleAddToCartEvent(event: HomeTabSingleAddToCartEvent) {
        // The count is written only if the item at event.position still has the event's skuId; for
        // example, an event for sku "A" at position 3 is ignored when position 3 now holds sku
        // "B".
        if (goodsAdapter?.data?.get(event.position)?.skuId == event.skuId) {
            goodsAdapter?.data?.get(event.position)?.productCartCount = event.productCount
            goodsAdapter?.notifyItemChanged(event.position)
        }
    }

    override fun onResume() {
        super.onResume()
        rootView?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check keeps a second register call from failing when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Null when no arguments were set; the adapter then falls back to DEFAULT_INDEX.
        val pageType = arguments?.getInt("page_type", DEFAULT_INDEX)

        tabGoodsData?.let {
            val layoutManager: StaggeredGridLayoutManager?
            val layoutId: Int
            when (it.column) {
                0 -> {
                    layoutId = R.layout.item_goods_one_columns
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                }
                2 -> {
                    layoutId = R.layout.item_goods_two_columns
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                }
                else -> {
                    // other column counts get no list
                    layoutId = R.layout.item_goods_one_columns
                    layoutManager = null
                }
            }

            // With no layout manager nothing is attached, goodsAdapter stays null and
            // onAdapterReadyListener is never called.
            if (layoutManager != null) {
                rvTabGoods.apply {

                    setLayoutManager(layoutManager)


                    // Quantity changes typed into a row go out with null for isAdd, which tells
                    // them apart from button taps (true or false).
                    goodsAdapter = GoodsHorizontalAdapter(
                        layoutId,
                        pageType ?: DEFAULT_INDEX,
                        it.track?.module_id ?: "",
                        it.track?.sub_module_id ?: "",
                        "tabs",
                        numberChangeListener = { skuId, position, number ->
                            onAddToCartListener?.invoke(skuId,
                                goodsAdapter?.data?.get(position)?.showPrice ?: "", position,
                                number, null)

                        }).apply {
                        // The 10 dp spacing and the item animator belong to rvTabGoods; turning
                        // off change animations lets notifyItemChanged redraw a row without a
                        // cross-fade.
                        addItemDecoration(StaggeredGridSpacingItemDecoration(rvTabGoods.context, CacheSizeUtils.dpToPx(this@TabGoodsFragment.context, 10.0)))
                        onItemClickListener = getOnItemClickListener(it)
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        onItemChildClickListener = getOnItemChildClickListener(it)
                    }
                    adapter = goodsAdapter
                }
                // The adapter's rows come from it.product, the same list the click listeners index
                // by position, so the two stay aligned.
                goodsAdapter?.setNewData(it.product)
                onAdapterReadyListener?.invoke(goodsAdapter!!)
            }
        }
    }

    /**
     * The product is looked up in tabGoodsData.product, while the image and quantity views are
     * looked up by the same position in goodsAdapter.
     */
    private fun getOnItemChildClickListener(tabGoodsData: HomeTabGoodsData) = OnItemChildClickListener { adapter, view, position ->

        val goods = tabGoodsData.product?.get(position)

        /*
                 * 商品加入购物车
                 */
        if (view.id == R.id.tvNumberEditAdd) { // 增加商品数量的按钮

            // If the image view is not found, startPos stays {0, 0} when it is handed to the
            // animator.
            val number = goodsAdapter?.getViewByPosition(rvTabGoods, position,
                R.id.ivGoodsImage) as ImageView?
            // 飞入购物车动画
            val startPos = IntArray(2)
            number?.getLocationInWindow(startPos)
            flyToCartAnimator?.onItemSelected(startPos, goods?.mainImage)

            // The quantity sent is the count shown in the row's edit box, with an empty box
            // counted as 0, and isAdd is true.
            val goodsNumber = goodsAdapter?.getViewByPosition(rvTabGoods, position,
                R.id.etNumberEditCount) as EditText
            val quantityStr = goodsNumber.text.toString()
            var quantity = 0
            if (quantityStr.isNotEmpty()) {
                quantity = quantityStr.toInt()
            }

            onAddToCartListener?.let {
                it(goods?.skuId ?: "", goods?.showPrice ?: "", position, quantity, true)
            }
        } else if (view.id == R.id.tvNumberEditRemove) { // 减少商品数量的按钮
            // Removing plays no fly animation, so the animator gets nulls.
            flyToCartAnimator?.onItemSelected(null, null)

            val goodsNumber = goodsAdapter?.getViewByPosition(rvTabGoods, position,
                R.id.etNumberEditCount) as EditText
            val quantityStr = goodsNumber.text.toString()
            var quantity = 0
            if (quantityStr.isNotEmpty()) {
                quantity = quantityStr.toInt()
            }

            // Same quantity reading as the add button, but isAdd is false.
            onAddToCartListener?.let {
                it(
                    goods?.skuId
                        ?: "", goods?.showPrice
                        ?: "", position, quantity, false)
            }
        } else if (view.id == R.id.tvSingleGoodsAddToCart) {

            val number = goodsAdapter?.getViewByPosition(rvTabGoods, position,
                R.id.ivGoodsImage) as ImageView?
            // 飞入购物车动画
            val startPos = IntArray(2)
            number?.getLocationInWindow(startPos)
            flyToCartAnimator?.onItemSelected(startPos, goods?.mainImage)
            // Only a known product with exactly one SKU is added straight from the list; any other
            // case goes to the buy flow below.
            if (goods != null && goods.skuCount == 1) {

                val goodsNumber = goodsAdapter?.getViewByPosition(rvTabGoods, position,
                    R.id.etNumberEditCount) as EditText
                val quantityStr = goodsNumber.text.toString()
                var quantity = 0
                if (quantityStr.isNotEmpty()) {
                    quantity = quantityStr.toInt()
                }

                onAddToCartListener?.let {
                    it(
                        goods.skuId
                            ?: "", goods.showPrice
                            ?: "", position, quantity, true)
                }
            } else {
                // The tap is reported with the track fields and promotion label, each falling back
                // to an empty string when missing.
                HomeAthenaHelper.reportTabGoodsAddToCart(
                    tabGoodsData.track?.tabModule
                        ?: "", tabGoodsData.track?.module
                        ?: "", tabGoodsData.track?.subModule ?: "", goods?.skuId
                        ?: "", position, goods?.promotionLabel ?: "")

                //goTo购买页
                onBuyNowListener?.invoke(goods?.spuId ?: "", goods?.skuId
                    ?: "", goods?.minBuyCount ?: 0)
            }
        }
    }


    /**
     * Products flagged isDealPopProduct open a web page built from their spuId and skuId; all
     * others are reported first and then handed to openGoodsDetailBySku with empty strings for
     * missing ids.
     */
    private fun getOnItemClickListener(tabGoodsData: HomeTabGoodsData) = OnItemClickListener { adapter, view, position ->

        if (tabGoodsData.product?.get(position)?.isDealPopProduct == true) {

            H5BrowseActivity.startWithUrl(
                requireContext() as Activity,
                ApiConfig.goodsDetailUrl(
                    tabGoodsData.product?.get(position)?.spuId,
                    tabGoodsData.product?.get(position)?.skuId))
        } else {
            HomeAthenaHelper.reportTabGoodsDetailClick(
                tabGoodsData.track?.tabModule
                    ?: "", tabGoodsData.track?.module
                    ?: "", tabGoodsData.track?.subModule ?: "", tabGoodsData.product?.get(position)?.skuId
                    ?: "", position, tabGoodsData.product?.get(position)?.promotionLabel ?: "")
            k_2.openGoodsDetailBySku(
                requireActivity(),
                tabGoodsData.product?.get(position)?.spuId ?: "",
                tabGoodsData.product?.get(position)?.skuId ?: "")
        }

    }

}
