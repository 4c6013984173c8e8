/*
 * Binds each recommended seller card from a HomeSetting: badge icons, background style, avatar,
 * name, category line, address, a nested grid of top goods, and message and contact buttons. The
 * companion functions hold the button and goods-tap actions, so convert only wires listeners to
 * them and passes this adapter for its mContext. Both button actions check a stored user key read
 * during the bind and send the user to login when that key is empty. Every convert also reports a
 * sub-module exposure with module name "recommendedSeller" and type "22".
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.GoodsSaleTopList
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.ApiConfig
import imageloader.ImageLoader
import unnamed.StringUtils
import app.util2.LoginNavigator

class PopYouMayLikeChildAdapter(private val moduleId: String?,
    private val subModuleId: String?) :
    BaseQuickAdapter<HomeSetting, BaseViewHolder>(R.layout.item_home_pop_you_may_like_child) {

    companion object {
        /**
         * 联系电话
         */

        @JvmStatic
        fun dialSeller(key: String, adapter: PopYouMayLikeChildAdapter, shopKcSetting: HomeSetting) {
            // An empty key calls LoginNavigator.openLogin with 2 instead of showing the phone
            // list.
            if (key.isEmpty()) {
                LoginNavigator.openLogin(
                    adapter.mContext, 2
                )
            } else {
                // mContext must be an Activity or the cast throws; the dialog text is the
                // localized phone label, a colon, contactTel and a trailing slash, and a null
                // contactTel shows as "null".
                ToastUtils.showPhoneListDialog(
                    adapter.mContext as Activity,
                    adapter.mContext.getString(R.string.phone) + ":" + shopKcSetting.contactTel + "/",
                    null
                )
            }
        }

        /**
         * 联系卖家
         */

        @JvmStatic
        fun openChat(key: String, adapter: PopYouMayLikeChildAdapter, shopKcSetting:HomeSetting ) {
            if (key.isEmpty()) {
                LoginNavigator.openLogin(
                    adapter.mContext, 2
                )
            } else {
                // Opens the chat page in H5BrowseActivity with a URL built from imUserId; the
                // other two imChatUrl arguments are null.
                H5BrowseActivity.startWithUrl(
                    adapter.mContext as Activity,
                    ApiConfig.imChatUrl(shopKcSetting.imUserId, null, null)
                )
            }
        }

        @JvmStatic
        fun openGoodsDetail(adapter: PopYouMayLikeChildAdapter, data: List<GoodsSaleTopList>, position: Int) {
            // position indexes the same list given to SellerTopGoodsChildAdapter, so it picks the
            // tapped goods, whose spuId and skuId build the detail URL.
            H5BrowseActivity.startWithUrl(
                adapter.mContext as Activity,
                ApiConfig.goodsDetailUrl(data[position].spuId, data[position].skuId)
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeSetting?) {
        item?.run {
            val imageView = helper.getView<ImageView>(R.id.ivVip)
            // Each flag counts as off only when it is exactly 0, so a value such as 2 shows the
            // badge; every branch sets visibility both ways because cells are recycled.
            if (isPaidSeller == 0) {
                imageView.visibility = View.GONE
            }else{
                imageView.visibility = View.VISIBLE
            }
            val iv = helper.getView<ImageView>(R.id.ivReal)
            // The ivReal badge depends on whether headImg is present, not on a separate flag.
            if (headImg.isNullOrEmpty()){
                iv.visibility = View.GONE
            }else{
                iv.visibility = View.VISIBLE
            }
            val iv1 = helper.getView<ImageView>(R.id.ivMailable)
            if (isSupportDelivery == 0){
                iv1.visibility = View.GONE
            }else{
                iv1.visibility = View.VISIBLE
            }
            // Star stores get the gradient background and all others the plain rounded one; both
            // cases are set so a recycled cell never keeps the wrong one.
            if (isStarStore == 0){
                helper.setBackgroundRes(
                    R.id.clHomePopYouMayLikeBg,
                    R.drawable.shape_e7ebf8_8_corner
                )
            }else{
                helper.setBackgroundRes(
                    R.id.clHomePopYouMayLikeBg,
                    R.drawable.shape_bg_f5ebde_efdecc_gradient
                )
            }
            val avatarView = helper.getView<ImageView>(R.id.ivHomePopYouMayLike)
            val options = StringUtils.applyRequestTransform(
                avatarView.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                ImageViewLoader.placeholderOptions(R.mipmap.placeholder, R.mipmap.placeholder),
                true
            )
            // A null headImg is turned into an empty string before it is loaded.
            val request = ImageLoader.with(avatarView).load(headImg.orEmpty())
            request.apply(options)
            request.into(avatarView)
            helper.getView<TextView>(R.id.tvHomePopYouMayLikeSellerName).text = sellerName
            helper.getView<TextView>(R.id.tvHomePopYouMayLikeCategory).text =
                mContext.getString(
                    R.string.business_category,
                    allManageCategoryStr
                )
            // Null parts become empty but their spaces stay: province "P", city null, region "R"
            // and address "S" give "P  R S".
            helper.getView<TextView>(R.id.tvHomePopYouMayLikeAddress).text =
                "${provinceName.orEmpty()} ${cityName.orEmpty()} ${regionName.orEmpty()} ${sellerAddress.orEmpty()}"
            val data = goodsSaleTopList
            // Each card with a goodsSaleTopList gets a new three-column goods grid; data is the
            // same list and is captured for the click handler.
            if (data != null) {
                val recyclerView = helper.getView<RecyclerView>(R.id.rvHomePopYouMayLikeGoods)
                recyclerView.layoutManager =
                    GridLayoutManager(mContext, 3)
                val adapter = SellerTopGoodsChildAdapter(moduleId.orEmpty(),subModuleId.orEmpty(),"recommendedSeller", "22")
                recyclerView.adapter = adapter
                adapter.setNewData(goodsSaleTopList)
                adapter.setOnItemClickListener { _, _, position: Int ->
                    openGoodsDetail(this@PopYouMayLikeChildAdapter, data, position)
                }
            }
            // Read once per bind and captured by both listeners, so the login check uses the key
            // as it was when the card was bound.
            val key = SpUtils.getString2("USERKEY")
            helper.getView<TextView>(R.id.tvSendMessage)
                .setOnClickListener(View.OnClickListener {
                    openChat(key, this@PopYouMayLikeChildAdapter, this)
                })

            helper.getView<TextView>(R.id.tvShowContact)
                .setOnClickListener(View.OnClickListener {
                    dialSeller(key, this@PopYouMayLikeChildAdapter, this)
                })
            // The seller's id, or an empty string, identifies the card in the exposure report.
            HomeTracker.trackSubModuleExposure(HomeFragment.currentPageName,
                HomeFragment.currentPageId,moduleId.orEmpty(),"recommendedSeller",
                "22",subModuleId.orEmpty(), id.orEmpty())
        }
    }
}
