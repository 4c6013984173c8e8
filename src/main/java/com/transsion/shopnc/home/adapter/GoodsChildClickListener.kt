/*
 * Handles taps on the child views of a vertical goods list on the home page: the wish icon, the
 * plus and minus buttons of the quantity field, and the add-to-cart button. Each branch reads the
 * HomeGoodsData at the tapped position and hands the result to goodsAdapter.homeClickListener,
 * which refreshes the wish state or the cart quantity. Row views are looked up through
 * verticalAdapter.getViewByPosition on the stored recyclerView, so both must belong to the list
 * that raised the click.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeTracker

class GoodsChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
    val goodsAdapter: GoodsDelegateAdapter

    /**
     * This list is indexed by the click position, so it must stay in step with the rows of
     * verticalAdapter.
     */
    val goodsData: List<HomeGoodsData>

    val context : Context
    val verticalAdapter : GoodsVerticalAdapter

    val recyclerView: RecyclerView

    constructor(
        context: Context,
        goodsDelegateAdapter: GoodsDelegateAdapter,
        verticalAdapter : GoodsVerticalAdapter,
        recyclerView: RecyclerView,
        goodsData: List<HomeGoodsData>
    ) {
        this.context = context
        this.goodsAdapter = goodsDelegateAdapter
        this.verticalAdapter = verticalAdapter
        this.recyclerView = recyclerView
        this.goodsData = goodsData
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        when (id) {

            // An isWish of null also compares unequal to 2, so it is sent as 2.
            R.id.ivAddWish -> {
                // toggles the wish state: 2 becomes 1, anything else becomes 2
                val isWish = if (goodsData[position].isWish == 2) 1 else 2
                goodsAdapter.homeClickListener.refreshGoods(goodsData[position].spuId ?:"" ,isWish, verticalAdapter, position)
            }

            R.id.tvNumberEditAdd -> {
                // If the image view is not found, location stays {0, 0} and is still passed to
                // itemListener.
                val child = verticalAdapter.getViewByPosition(
                    recyclerView, position, R.id.ivGoodsImage
                ) as ImageView?
                val location = IntArray(2)
                child?.getLocationInWindow(location)
                goodsAdapter.itemListener?.onItemSelected(location, goodsData[position].mainImage )
                val editCount = (verticalAdapter.getViewByPosition(
                    recyclerView, position, R.id.etNumberEditCount
                ) as EditText).text.toString()
                // An empty quantity field is read as 0, so that row passes a current count of 0.
                var countInt = 0
                if (editCount.isNotEmpty()) {
                    countInt = editCount.toInt()
                }
                goodsAdapter.homeClickListener.refreshAllGoods(
                        goodsData[position].skuId ?:"", goodsData[position].showPrice ?:"", position, countInt, true, verticalAdapter, null, null, null
                    )
            }
            // 点击-
            R.id.tvNumberEditRemove -> {
                // Unlike the plus branch, no image location is sent; itemListener receives null
                // for both values.
                goodsAdapter.itemListener?.onItemSelected(null, null)
                val editCount = (verticalAdapter.getViewByPosition(
                    recyclerView, position, R.id.etNumberEditCount
                ) as EditText).text.toString()
                var countInt = 0
                if (editCount.isNotEmpty()) {
                    countInt = editCount.toInt()
                }
                // This call differs from the plus branch only in passing false instead of true.
                goodsAdapter.homeClickListener.refreshAllGoods(
                        goodsData[position].skuId ?:"", goodsData[position].showPrice ?:"", position, countInt, false, verticalAdapter, null, null, null
                    )
            }

            R.id.tvSingleGoodsAddToCart -> {
                // Tracking runs only when the context is a HomeActivity and moduleBean is set.
                // Missing track fields and ids are sent as empty strings.
                if (context is HomeActivity) {
                    goodsAdapter.moduleBean?.let { moduleBean ->
                        HomeTracker.trackGoodsAddClick(
                            moduleBean.setting?.track?.tabModule ?: "",
                            moduleBean.setting?.track?.subModule ?: "",
                            goodsData[position].skuId ?: "",
                            goodsData[position].promotionLabel ?: "",
                            position
                        )
                    }
                }
                val child = verticalAdapter.getViewByPosition(
                    recyclerView, position, R.id.ivGoodsImage
                ) as ImageView?
                val location = IntArray(2)
                child?.getLocationInWindow(location)
                goodsAdapter.itemListener?.onItemSelected(location, goodsData[position].mainImage )
                // a single SKU is added directly, otherwise the SKU has to be chosen first
                if (goodsData[position].skuCount == 1) {
                    val editCount = (verticalAdapter.getViewByPosition(
                        recyclerView, position, R.id.etNumberEditCount
                    ) as EditText).text.toString()
                    var countInt = 0
                    if (editCount.isNotEmpty()) {
                        countInt = editCount.toInt()
                    }
                    // Makes the same refreshAllGoods call as the plus button, using the count read
                    // from the field.
                    goodsAdapter.homeClickListener.refreshAllGoods(
                        goodsData[position].skuId ?:"", goodsData[position].showPrice ?:"", position, countInt, true, verticalAdapter, null, null, null
                    )
                } else {
                    goodsData[position].minBuyCount
                    // A skuCount of 0 or null also lands here, since only exactly 1 takes the
                    // direct path.
                    goodsAdapter.homeClickListener.showMessage(goodsData[position].spuId ?:"", goodsData[position].skuId ?:"")
                }
            }
        }
    }
}
