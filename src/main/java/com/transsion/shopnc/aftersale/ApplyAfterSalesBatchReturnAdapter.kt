/*
 * Binds each BatchReturnItem to a row that has a select icon, an image, a name, the
 * refund-quantity text and a minus/plus quantity field. convert chooses one of three layouts from
 * goods_list. A null list means a single good, exactly two entries mean a bundle whose first entry
 * is shown in an inflated head view above the second, and any other size shows the first entry
 * alone. After that it fills the quantity field from after_num and firstJoin. It then calls
 * bindSelectState, which draws the select icon from after_num, is_checked and is_select and can
 * write the field's number back into after_num. The minus and plus icons each get a
 * BatchReturnQuantityListener that shares the item, the field and this adapter.
 */
package com.transsion.shopnc.aftersale

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.utils.StringUtils
import imageloader.ImageLoader
import app.observer.BatchReturnQuantityListener
import app.observer.ClickDispatcher

class ApplyAfterSalesBatchReturnAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_batch_return_list) {

    /**
     * Overwritten on every bind with the bound item's after_num, so it holds the value of
     * whichever row was bound last.
     */
    var lastAfterNum = 0
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item binds nothing and leaves the holder's views as they were.
        val batchItem = item as BatchReturnItem?
        if (batchItem != null) {
            val ivBatchReturnSelect = helper.getView<ImageView>(R.id.ivBatchReturnSelect)
            val ivBatchReturnShopImage = helper.getView<ImageView>(R.id.ivBatchReturnShopImage)
            val tvBatchReturnShopName = helper.getView<TextView>(R.id.tvBatchReturnShopName)
            val tvBatchReturnShopNum = helper.getView<TextView>(R.id.tvBatchReturnShopNum)
            val tvBatchReturnShopAfterSalesNum =
                helper.getView<TextView>(R.id.tvBatchReturnShopAfterSalesNum)
            val ivBatchReturnSaleminus = helper.getView<ImageView>(R.id.ivBatchReturnSaleminus)
            val etBatchReturnNum = helper.getView<EditText>(R.id.etBatchReturnNum)
            val ivBatchReturnPlus = helper.getView<ImageView>(R.id.ivBatchReturnPlus)
            val llBatchReturnPackage = helper.getView<LinearLayout>(R.id.llBatchReturnPackage)
            // Holders are recycled, so the package container is emptied before a head view may be
            // added again.
            llBatchReturnPackage.removeAllViews()
            // Visibility is reset because the two-entry branch hides the select icon and shows the
            // count on whatever holder it used.
            ivBatchReturnSelect.visibility = View.VISIBLE
            tvBatchReturnShopNum.visibility = View.GONE
            if (batchItem.goods_list == null) {
                // The placeholder image is used both while loading and when the load fails.
                val requestOptions = ImageLoader.with(mContext).load(batchItem.goods_image)
                requestOptions.applyOptions(
                    com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                )
                requestOptions.into(ivBatchReturnShopImage)
                tvBatchReturnShopName.text = batchItem.goods_name
                tvBatchReturnShopAfterSalesNum.text = String.format(
                    mContext.getString(R.string.refund_quantity),
                    batchItem.after_num
                )
                lastAfterNum = batchItem.after_num
            } else {
                val bundleHeadView =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_batch_return_head_list,
                        llBatchReturnPackage, false
                    )
                val ivBatchReturnHeadSelect =
                    bundleHeadView.findViewById<ImageView>(R.id.ivBatchReturnSelect)
                val ivBatchReturnHeadImage =
                    bundleHeadView.findViewById<ImageView>(R.id.ivBatchReturnShopImage)
                val tvBatchReturnHeadShopName =
                    bundleHeadView.findViewById<TextView>(R.id.tvBatchReturnShopName)
                val tvBatchReturnHeadShopNum =
                    bundleHeadView.findViewById<TextView>(R.id.tvBatchReturnShopNum)
                val goodsList = batchItem.goods_list
                // Exactly two entries are treated as a bundle: entry 0 goes into the head view
                // with its own select icon, and entry 1 goes into the main row.
                if (goodsList.size == 2) {
                    lastAfterNum = batchItem.after_num
                    goodsList[0]?.also {
                        val requestOptions = ImageLoader.with(mContext).load(it.goods_image)
                        requestOptions.applyOptions(
                            com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder)
                                .error(R.mipmap.placeholder)
                        )
                        requestOptions.into(ivBatchReturnHeadImage)
                        tvBatchReturnHeadShopName.text = it.goods_name
                        tvBatchReturnHeadShopNum.text = "x${it.bundling_num}"
                        // The head's select icon is bound to this same item and quantity field, so
                        // selecting the bundle acts on the whole row.
                        bindSelectState(item = batchItem, ivSelect = ivBatchReturnHeadSelect, etNum = etBatchReturnNum)
                    }
                    llBatchReturnPackage.addView(bundleHeadView)
                    goodsList[1]?.also {
                        // In a bundle the main row's own selector is hidden (INVISIBLE keeps its
                        // space), and the member count is shown as "x" followed by bundling_num.
                        ivBatchReturnSelect.visibility = View.INVISIBLE
                        tvBatchReturnShopNum.visibility = View.VISIBLE
                        val requestOptions = ImageLoader.with(mContext).load(it.goods_image)
                        requestOptions.applyOptions(
                            com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder)
                                .error(R.mipmap.placeholder)
                        )
                        requestOptions.into(ivBatchReturnShopImage)
                        tvBatchReturnShopName.text = it.goods_name
                        tvBatchReturnShopNum.text = "x${it.bundling_num}"
                        tvBatchReturnShopAfterSalesNum.text = String.format(
                            mContext.getString(R.string.refund_quantity),
                            batchItem.after_num
                        )
                    }
                } else {
                    // For any size other than two, only the first entry is shown, in the main row.
                    goodsList[0]?.also {
                        val requestOptions = ImageLoader.with(mContext).load(it.goods_image)
                        requestOptions.applyOptions(
                            com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.placeholder)
                                .error(R.mipmap.placeholder)
                        )
                        requestOptions.into(ivBatchReturnShopImage)
                        tvBatchReturnShopName.text = it.goods_name
                        tvBatchReturnShopAfterSalesNum.text = String.format(
                            mContext.getString(R.string.refund_quantity),
                            batchItem.after_num
                        )
                        lastAfterNum = batchItem.after_num
                    }
                }
            }
            // An after_num of 0 shows 0 and locks the quantity field. Otherwise a first join (or an
            // item whose quantity was chosen on this screen) shows after_num, and any other bind
            // starts at "1".
            if (batchItem.after_num == 0) {
                etBatchReturnNum.setText(batchItem.after_num.toString())
                // Locking the field keeps the user from typing a quantity when after_num is 0.
                etBatchReturnNum.isFocusable = false
                etBatchReturnNum.isClickable = false
                etBatchReturnNum.isEnabled = false
            } else {
                if (batchItem.firstJoin) {
                    etBatchReturnNum.setText(batchItem.after_num.toString())
                } else {
                    etBatchReturnNum.setText("1")
                }
                // Re-enabled explicitly because a recycled holder may come from a row whose field
                // was locked.
                etBatchReturnNum.isFocusable = true
                etBatchReturnNum.isFocusableInTouchMode = true
                etBatchReturnNum.isClickable = true
                etBatchReturnNum.isEnabled = true
            }
            // This runs after the field text is set, so for a checked item that is not a first
            // join the "1" just written is read back: an after_num of 3 becomes 1.
            bindSelectState(item = batchItem, ivSelect = ivBatchReturnSelect, etNum = etBatchReturnNum)
            // Mode 0 is attached to the minus icon and mode 1 to the plus icon; both get the same
            // item and field.
            ivBatchReturnSaleminus.setOnClickListener(
                BatchReturnQuantityListener(
                    adapter = this,
                    input = etBatchReturnNum,
                    item = batchItem,
                    mode = 0
                )
            )
            ivBatchReturnPlus.setOnClickListener(
                BatchReturnQuantityListener(
                    adapter = this,
                    input = etBatchReturnNum,
                    item = batchItem,
                    mode = 1
                )
            )
        }
    }

    companion object {
        /**
         * 绑定选择商品状态
         */
        @JvmStatic
        fun bindSelectState(item: BatchReturnItem?, ivSelect: ImageView, etNum: EditText?) {
            // With a null item the icon keeps its current image and listener.
            item ?: return
            // With nothing left to return, the icon shows the disabled image, is made unclickable,
            // and gets no click listener here.
            if (item.after_num == 0) {
                ivSelect.isFocusable = false
                ivSelect.isClickable = false
                ivSelect.setImageResource(R.mipmap.ic_selected_disabled)
            } else {
                when {
                    // A checked item always counts as selected and cannot be toggled from the
                    // icon, since is_select is forced to true.
                    item.is_checked -> {
                        ivSelect.setImageResource(R.mipmap.selected_default)
                        ivSelect.isClickable = false
                        ivSelect.isFocusable = false
                        item.is_select = true
                        // Only when the item is not a first join and StringUtils.isBlank reports
                        // false for the field text is that text parsed with toInt and stored as
                        // after_num.
                        if (!item.firstJoin && etNum != null && !StringUtils.isBlank(etNum.text.toString())) {
                            item.after_num = etNum.text.toString().toInt()
                        }
                    }
                    else -> {
                        // Unchecked items stay clickable, and the final image is selected_click or
                        // notselected depending on is_select.
                        ivSelect.isClickable = true
                        ivSelect.isFocusable = true
                        ivSelect.setImageResource(R.mipmap.notselected)
                        ivSelect.setImageResource(
                            if (item.is_select) R.mipmap.selected_click else R.mipmap.notselected
                        )
                    }
                }
                // Checked and unchecked items both get a ClickDispatcher carrying the item, this
                // icon and the quantity field.
                ivSelect.setOnClickListener(
                    ClickDispatcher(
                        primaryArg = item,
                        caseId = 0,
                        secondaryArg = ivSelect,
                        tertiaryArg = etNum
                    )
                )
            }
        }
    }
}
