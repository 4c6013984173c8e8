/*
 * Binds each row of the after-sales goods picker to one of two layouts, chosen by whether the
 * AllGoodsData item carries a packageList. Without one, the row shows a single goods image and
 * quantity. With one, it hides those views and shows the package block: the first package's image,
 * plus a plus sign and a second image when there are at least two packages. Every image load uses
 * the same placeholder for both loading and error.
 */
package com.transsion.shopnc.aftersale

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.aftersale.apply.AllGoodsData
import com.transsion.shopnc.aftersale.apply.BatchReturnPackage

import imageloader.ImageLoader

/**
 * 申请售后--选取商品rv
 **/
class ApplyAfterSalesImgRvAdapter :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_apply_after_sales_goods_image) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous item left in it.
        val data = item as AllGoodsData? ?: return
        val cl = helper.getView<ConstraintLayout>(R.id.clApplyAfterSalesGoodsInfo)
        val iv1 = helper.getView<ImageView>(R.id.ivApplyAfterSaleGoods)
        val tvGoodsNum = helper.getView<TextView>(R.id.tvApplyAfterSaleGoodsNum)
        // A null packageList marks a single-goods row: its image and count are shown and the
        // package block is hidden, so visibility must be set both ways on every bind for recycled
        // rows.
        if (data.packageList == null) {
            iv1.visibility = View.VISIBLE
            tvGoodsNum.visibility = View.VISIBLE
            cl.visibility = View.GONE
            val request = ImageLoader.with(mContext).load(data.goods_image)
            request.applyOptions(RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
            request.into(iv1)
            tvGoodsNum.text = "x${data.goods_num}"
        } else {
            val packageList: List<BatchReturnPackage?> = data.packageList ?: return
            iv1.visibility = View.GONE
            tvGoodsNum.visibility = View.GONE
            cl.visibility = View.VISIBLE
            val iv2 = helper.getView<ImageView>(R.id.ivApplyAfterSalesPkg1)
            val tvPkgNum = helper.getView<TextView>(R.id.tvApplyAfterSalesPkg)
            val iv3 = helper.getView<ImageView>(R.id.ivApplyAfterSalesPkgAdd)
            val iv4 = helper.getView<ImageView>(R.id.ivApplyAfterSalesPkg2)
            // An empty list shows only the placeholder image. One package hides the
            // plus sign and second image.
            if (packageList.size <= 1) {
                iv3.visibility = View.GONE
                iv4.visibility = View.GONE
            } else {
                // Only the first two packages are drawn; a list of five still shows just packages
                // 0 and 1.
                iv3.visibility = View.VISIBLE
                iv4.visibility = View.VISIBLE
                // Index 1 is in range here because this branch runs only when size is at least 2.
                val secondRequest = ImageLoader.with(mContext).load(packageList[1]?.goods_image)
                secondRequest.applyOptions(RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
                secondRequest.into(iv4)
            }
            val firstRequest = ImageLoader.with(mContext).load(packageList.getOrNull(0)?.goods_image)
            firstRequest.applyOptions(RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder))
            firstRequest.into(iv2)
            // The count comes from the item's goods_num, not from the number of packages;
            // goods_num "3" shows "x3" whatever the list size.
            tvPkgNum.text = "x${data.goods_num}"
        }
    }

}
