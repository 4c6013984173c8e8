/*
 * Handles the spec picker. A selection hides the full image set, makes the SKU image the cover,
 * reloads SKU info, and reloads reviews only if a user key is stored. It then closes the dialog.
 * Clearing opens login instead.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.TextUtils
import app.util2.LoginNavigator
import com.transsion.shopnc.utils.SpUtils

/**
 * @Description : 选择规格后的回调
 */
class AddToCartSkuCallback(
    private val activity: GoodsDetailNewActivity,
    private val dialog: AddToCartDialog
) : LoginPromptListener {
    override fun onSelected(spuId: String, skuId: String, skuImage: String) {
        activity.showAllImages = false
        activity.coverImageUrl = skuImage
        activity.mViewModel.loadSkuInfo(spuId, skuId, 1)
        val userKey = SpUtils.getString2("USERKEY")
        if (!TextUtils.isEmpty(userKey)) {
            activity.mViewModel.loadReviewBySku(spuId, skuId)
        }

        dialog.dismissAllowingStateLoss()
    }

    override fun onCleared() {
        LoginNavigator.openLogin(activity, 2)
    }

}
