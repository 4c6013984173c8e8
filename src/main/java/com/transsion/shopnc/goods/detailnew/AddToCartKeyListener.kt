/*
 * Closes the add-to-cart dialog on the back key and returns true to consume it; any other key
 * returns false for default handling.
 */
package com.transsion.shopnc.goods.detailnew

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * @Description : 返回取消对话框
 */
class AddToCartKeyListener(private val dialog: AddToCartDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss()
            true
        } else false
    }

}
