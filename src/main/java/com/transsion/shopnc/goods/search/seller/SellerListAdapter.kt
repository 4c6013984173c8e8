/*
 * Binds each SellerResp row of the seller search list: name, a shop type label from
 * ShopIdentityEnum, category text, up to two top-sale images and an enter button. The images come
 * from one comma-separated string. An empty string gives two default corner images. One URL loads
 * into the left slot through ImageLoader, with placeholder2 shown while loading and on error. Two
 * URLs both go through ToastUtils.loadImage. The enter button hands the row's data to
 * openSellerShop.
 */
package com.transsion.shopnc.goods.search.seller

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.utils.ToastUtils

import imageloader.ImageLoader

class SellerListAdapter : BaseQuickAdapter<SellerResp, BaseViewHolder>(R.layout.item_seller_list) {

    override fun convert(holder: BaseViewHolder, item: SellerResp) {
        val resp = item
        holder.setText(R.id.tvItemSellerName, resp.sellerName)

        // getByKey returns null for a shopIdentity outside 1 to 5, so sse is null and null is
        // passed as the type text.
        val sse = ShopIdentityEnum.getByKey(resp.shopIdentity)
        holder.setText(R.id.tvItemSellerType, sse?.description)
        holder.setText(R.id.tvItemSellerCate, resp.manageCategoryStr)

        val llImgContainer = holder.getView<LinearLayout>(R.id.llImgContainer)
        llImgContainer.setBackgroundResource(R.drawable.shape_coner_8)
        // The rounded background together with clipToOutline clips both images to the container's
        // rounded outline.
        llImgContainer.clipToOutline = true

        if (TextUtils.isEmpty(resp.goodsSaleTopImg)) {
            holder.getView<ImageView>(R.id.ivItemSellerImg1)
                .setImageResource(R.mipmap.seller_goods_default_left_corner)
            holder.getView<ImageView>(R.id.ivItemSellerImg2)
                .setImageResource(R.mipmap.seller_goods_default_right_corner)
        } else {
            // Example: "a.jpg,b.jpg" splits into two URLs and "a.jpg" into one; "a.jpg," also
            // yields two entries, the second empty.
            val imgs = resp.goodsSaleTopImg.split(",")
            if (imgs.size == 1) {
                val ivItemSellerImg1 = holder.getView<ImageView>(R.id.ivItemSellerImg1)
                val imgUrl = imgs[0]
                val request = ImageLoader.with(ivItemSellerImg1).load(imgUrl)
                request.applyOptions(
                    RequestOptions().placeholder(R.mipmap.placeholder2).error(R.mipmap.placeholder2)
                )
                request.into(ivItemSellerImg1)
                // The right slot is reset to its default image, so a recycled row does not keep an
                // earlier seller's second image here.
                holder.getView<ImageView>(R.id.ivItemSellerImg2)
                    .setImageResource(R.mipmap.seller_goods_default_right_corner)
            } else if (imgs.size == 2) {
                ToastUtils.loadImage(
                    holder.getView(R.id.ivItemSellerImg1),
                    imgs[0]
                )
                ToastUtils.loadImage(
                    holder.getView(R.id.ivItemSellerImg2),
                    imgs[1]
                )
            }
        }
        // The listener is set again on every bind, so it captures this row's resp rather than one
        // from an earlier use of the holder.
        holder.getView<TextView>(R.id.btnSellerEnter)
            .setOnClickListener { openSellerShop(resp) }
    }

    /**
     * Converts id and userId to strings and passes them, with mContext and null, to g_2.j.
     */
    private fun openSellerShop(resp: SellerResp) {
        com.facebook.login.widget.g_2.j(
            mContext,
            resp.id.toString(),
            resp.userId.toString(),
            null
        )
    }
}
