/*
 * Handles clicks in the add-to-cart dialog. An action of 0 closes the dialog, and any other value
 * toggles the wish-list state. If no user key is stored, it opens login and closes the dialog.
 * Otherwise it sends a wish request through the dialog's view model.
 */
package com.transsion.shopnc.goods.detailnew

import android.app.Activity
import android.text.TextUtils
import android.view.View
import app.api.ApiClient
import app.util2.LoginNavigator
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.utils.SpUtils

/**
 * @Description : 1. 关闭对话框
 * 2. 切换心愿单状态
 */
class AddToCartClickListener(private val dialog: AddToCartDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) { // 关闭
            dialog.dismiss()
        } else { // 切换心愿单
            val userKey = SpUtils.getString2("USERKEY")
            if (TextUtils.isEmpty(userKey)) {
                LoginNavigator.openLogin(dialog.context as Activity, 2)
                dialog.dismiss()
            } else {
                dialog.viewModel?.run {
                    // Sends 1 when initialNum is 2 and 2 otherwise, so an initialNum of 1 sends 2;
                    // a missing spuId is sent as an empty string.
                    val requestBody = WishDataRequestBody(
                        dialog.spuId ?: "",
                        if (dialog.initialNum == 2) 1 else 2
                    )
                    _goodsDetailRepository.execute(ApiClient.getService().operateWishData(requestBody), toastLiveData)
                }
            }
        }
    }

}
