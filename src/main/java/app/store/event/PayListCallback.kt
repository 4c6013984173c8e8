/*
 * Serves several list callbacks from one class, with three untyped slots that each method casts to
 * the types its own path needs. onRatingChanged turns a star rating into a label and stores it in
 * a review field. onPayTypeSelected updates a seller group's payment label and that seller's
 * settings. onItemChildClick branches on caseId: 6 forwards a SKU click to AddToCartDialog, 8
 * handles the flash sale add, increase and decrease buttons, and every other value sends a flash
 * sale shop item to updateSection. The fields never change after construction, so the type of each
 * slot decides which paths can run without a ClassCastException.
 */
package app.store.event

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.detailnew.AddToCartDialog
import com.transsion.shopnc.goods.detailnew.AddToCartSpecAdapter
import com.transsion.shopnc.goods.detailnew.AddToCartViewModel
import com.transsion.shopnc.goods.review.ProductBottomRatingAdapter
import com.transsion.shopnc.goods.review.ProductRatingData
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.adapter.FlashSaleDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleShopDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleVerticalAdapter
import com.transsion.shopnc.order.confirm.OrderConfirmMultiAdapter
import com.transsion.shopnc.order.confirm.OrderConfirmationActivity
import com.transsion.shopnc.order.confirm.PayType
import com.transsion.shopnc.order.confirm.SellerGroup
import com.transsion.shopnc.order.confirm.SellerSetting
import app.ratingbar.RatingChangeListener
import kotlin.jvm.internal.Ref
import per.wsj.library.AndRatingBar

/**
 * Shared callback whose [caseId] selects which behaviour the three stored values serve.
 */
class PayListCallback :
    BaseQuickAdapter.OnItemChildClickListener, RatingChangeListener {

    /**
     * Only onItemChildClick reads this; onRatingChanged and onPayTypeSelected ignore it and rely
     * only on what the slots hold.
     */
    val caseId: Int
    /**
     * The three slots have no fixed type. Each path casts them differently, so a callback built
     * for one path fails with a ClassCastException if another path is invoked on it.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, caseId: Int, third: Any?, second: Any?) {
        // Each argument is stored unchanged in its matching field; nothing here checks its type.
        this.caseId = caseId
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * The slots must hold a TextView ObjectRef, a ProductRatingData and a NomalViewHolder; the
     * label is written through the ref's element.
     */
    override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float) {
        val tvRating = first as Ref.ObjectRef<TextView>
        val holder = third as ProductBottomRatingAdapter.NomalViewHolder
        val pr = second as ProductRatingData
        // The rating is truncated before matching. 5.0 gives the _5 text, 4.5 becomes 4 and gives
        // _4, 3 also gives _4, and 2.9 becomes 2 and falls to _2, as does anything below 3.
        tvRating.element.text = when (rating.toInt()) {
            5 -> holder.itemView.context.resources.getString(R.string.goods_detail_review_write_5)
            4, 3 -> holder.itemView.context.resources.getString(R.string.goods_detail_review_write_4)
            else -> holder.itemView.context.resources.getString(R.string.goods_detail_review_write_2)
        }
        // The review field is chosen by the rating type (1 to 4). For any other type only the
        // label changes and no rating is stored.
        when(pr.type){
            1-> {
                holder.productClickListener.activity.reviewData.productDescription = rating.toInt()
            }
            2-> {
                holder.productClickListener.activity.reviewData.service = rating.toInt()
            }
            3-> {
                holder.productClickListener.activity.reviewData.logistic = rating.toInt()
            }
            4-> {
                holder.productClickListener.activity.reviewData.deliverySpeed = rating.toInt()
            }
        }

    }

    /**
     * Takes the adapter, holder and SellerGroup from the slots; the holder's context must be an
     * OrderConfirmationActivity.
     */
    fun onPayTypeSelected(type: PayType) {
        val adapter = first as OrderConfirmMultiAdapter
        val holder = third as BaseViewHolder
        val group = second as SellerGroup
        // With channels present, the label becomes "methodName(channelName)" for each default
        // channel. If several are flagged, the last one written stays; if none is flagged, the
        // label keeps its previous text.
        if (type.channelList != null && !type.channelList.isEmpty()) {
            for (channel in type.channelList) {
                if (channel.isDefault) {
                    holder.setText(com.appsflyer.R.id.content, type.methodName + "(" + channel.channelName + ")")
                }
            }
        } else {
            holder.setText(com.appsflyer.R.id.content, type.methodName)
        }
        val sellerId = group.sellerId
        val activity = holder.itemView.context as OrderConfirmationActivity
        if (activity.sellerSettings != null) {
            // Stops at the first SellerSetting whose sellerId matches. TextUtils.equals also
            // treats two null ids as equal.
            for (i in 0 until activity.sellerSettings!!.size) {
                val setting = activity.sellerSettings!![i] as SellerSetting
                if (TextUtils.equals(setting.sellerId, sellerId)) {
                    setting.payType = type.methodType
                    setting.payTypeName = type.methodName
                    // A channel is copied only when the pay type itself is default and it has
                    // channels. If no channel in that list is flagged default, the setting keeps
                    // its earlier channel code and name.
                    if (type.isDefault && type.channelList != null && !type.channelList.isEmpty()) {
                        for (channel in type.channelList) {
                            if (channel.isDefault) {
                                setting.channelCode = channel.channelCode
                                setting.channelName = channel.channelName
                            }
                        }
                        // Returning here skips the clearing below, so the copied channel stays.
                        return
                    }
                    // Any other pay type drops the channel, so a channel from a previously chosen
                    // type is not kept.
                    setting.channelCode = null
                    setting.channelName = null
                    return
                }
            }
            // When no seller matches, the loop ends with nothing changed.
            return
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        when (this.caseId) {
            // The slots hold the dialog, the spec adapter and the view model, in the order
            // onSkuClick takes them.
            6 -> {
                AddToCartDialog.onSkuClick(first as AddToCartDialog, third as AddToCartSpecAdapter, second as AddToCartViewModel, pos)
            }
            8 -> {
                val homeSetting = first as HomeSetting
                val flashSaleDelegateAdapter = third as FlashSaleDelegateAdapter
                val parent = second as RecyclerView?
                when (view.id) {
                    // The add button logs a click with the current page and module ids (blank if
                    // track is null), then plays the fly animation and calls refreshAllGoods with
                    // a null count.
                    R.id.tvAddToCart -> {
                        val pageName = HomeFragment.currentPageName
                        val pageId = HomeFragment.currentPageId
                        val moduleId = homeSetting.track?.module_id ?: ""
                        val subId = homeSetting.track?.sub_module_id ?: ""
                        HomeTracker.trackSubModuleClick(
                            pageName,
                            pageId,
                            moduleId,
                            "discounts",
                            "13",
                            subId,
                            "add_to_cart"
                        )

                        // getViewByPosition can give null for a row that is not laid out; location
                        // then stays [0, 0] and the animation starts from there.
                        val image = flashSaleDelegateAdapter.adapter?.getViewByPosition(
                            parent,
                            pos,
                            R.id.ivGoodsImage
                        ) as ImageView?
                        val location = IntArray(2)
                        image?.getLocationInWindow(location)
                        val dataList = flashSaleDelegateAdapter.dataList
                        // dataList.get(pos) throws for a position outside the list; a null list
                        // just gives a null image and an empty skuId.
                        val imgUrl = dataList?.get(pos)?.productSkuImage
                        flashSaleDelegateAdapter.cartFlyAnimator?.onItemSelected(location, imgUrl)
                        flashSaleDelegateAdapter.homeListener.refreshAllGoods(dataList?.get(pos)?.skuId ?: "", "", pos, null, true, null, flashSaleDelegateAdapter.adapter, null, null)
                    }
                    R.id.tvNumberEditAdd -> {
                        val image = flashSaleDelegateAdapter.adapter?.getViewByPosition(
                            parent,
                            pos,
                            R.id.ivGoodsImage
                        ) as ImageView?
                        val location = IntArray(2)
                        image?.getLocationInWindow(location)

                        val dataList = flashSaleDelegateAdapter.dataList
                        val imgUrl = dataList?.get(pos)?.productSkuImage
                        flashSaleDelegateAdapter.cartFlyAnimator?.onItemSelected(location, imgUrl)

                        // The cast is to a non-null EditText, so a missing row throws. Non-numeric
                        // text makes toInt throw NumberFormatException.
                        val etNumber = flashSaleDelegateAdapter.adapter?.getViewByPosition(parent, pos, R.id.etNumberEditCount) as EditText
                        // An empty field counts as 0, for example "" becomes 0 and "3" becomes 3.
                        val count = if (etNumber.text.toString().isNotEmpty()) {
                            etNumber.text.toString().toInt()
                        } else 0

                        flashSaleDelegateAdapter.homeListener.refreshAllGoods(dataList?.get(pos)?.skuId ?: "", "", pos, count, true, null, flashSaleDelegateAdapter.adapter, null, null)
                    }
                    R.id.tvNumberEditRemove -> {
                        // Removal passes null location and image, unlike the add paths.
                        flashSaleDelegateAdapter.cartFlyAnimator?.onItemSelected(null, null)
                        val etNumber = flashSaleDelegateAdapter.adapter?.getViewByPosition(parent, pos,R.id.etNumberEditCount) as EditText

                        val posCount = if (etNumber.text.toString().isNotEmpty()) {
                            etNumber.text?.toString()?.toInt() ?: 0
                        } else 0

                        val dataList = flashSaleDelegateAdapter.dataList
                        // The flag is false here and true on both add paths; the count is read the
                        // same way.
                        flashSaleDelegateAdapter.homeListener.refreshAllGoods(dataList?.get(pos)?.skuId ?: "", "", pos, posCount, false, null, flashSaleDelegateAdapter.adapter, null, null)
                    }
                }
            }
            else -> {
                // Any caseId other than 6 or 8 lands here. The slot order differs from case 8: the
                // RecyclerView is in third and the shop adapter is in second.
                val flashSaleVerticalAdapter = first as FlashSaleVerticalAdapter
                val parent = third as RecyclerView?
                val flashSaleShopDelegateAdapter = second as FlashSaleShopDelegateAdapter
                val image = flashSaleVerticalAdapter.getViewByPosition(
                    parent,
                    pos,
                    R.id.ivGoodsImage
                ) as ImageView?
                val location = IntArray(2)
                image?.getLocationInWindow(location)
                val dataList = flashSaleShopDelegateAdapter.dataList
                val imgUrl = dataList?.get(pos)?.productMainImage
                flashSaleShopDelegateAdapter.sectionState?.onItemSelected(location, imgUrl)
                val productSpuId = dataList?.get(pos)?.productSpuId ?: ""
                val productSkuId = dataList?.get(pos)?.productSkuId ?: ""
                // A missing row or null minQuantity falls back to 1, and the ids fall back to
                // empty strings.
                val minQuantity = dataList?.get(pos)?.minQuantity ?: 1
                flashSaleShopDelegateAdapter.homeClickListener.updateSection(
                    minQuantity,
                    productSpuId,
                    productSkuId
                )
            }
        }
    }


}
