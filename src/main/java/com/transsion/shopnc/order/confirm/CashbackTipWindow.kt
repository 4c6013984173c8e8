/*
 * Shows the cashback amount in a popup and places it just above an anchor view. The constructor
 * inflates the layout and fills the text, and it fixes the background, width and input modes.
 * showAtAnchor then works out the window's screen position from where the anchor sits.
 */
package com.transsion.shopnc.order.confirm

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.egatee.store.R
import config.AppConfig

/**
 * description:cashback tip window
 */

@SuppressLint("InflateParams")
class CashbackTipWindow(context: OrderConfirmationActivity, amount: String) : PopupWindow(
    context) {

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.order_summit_cashback_tip_window, null, false)
    val textView = view.findViewById<TextView>(R.id.tvContent)
    // The amount is passed as the string argument with the currency symbol and a space in front of
    // it. An empty amount passes an empty string, so the formatted tip has no amount in it.
    textView.text = Html.fromHtml(context.getString(R.string.order_summit_cashback_tip,
        if (!TextUtils.isEmpty(amount)) {
          StringBuilder()
              .append(AppConfig.currencySymbol).append(' ').append(amount).toString()
        } else {
          ""
        }))
    setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.order_submit_cashback_window_bg))
    contentView = view
    width = context.resources.getDimensionPixelOffset(R.dimen.dp_240)
    inputMethodMode = INPUT_METHOD_NEEDED
    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
  }

  fun showAtAnchor(anchorView: TextView) {
    val rect = Rect()
    anchorView.getGlobalVisibleRect(rect)
    // x puts the window's right edge a quarter of the anchor's width in from the anchor's right
    // edge. For example, if the anchor spans 100 to 500 and width is 240, then x = 500 - 100 - 240
    // = 160. y lifts the window dp_65 above the anchor's top.
    showAtLocation(anchorView, Gravity.NO_GRAVITY, rect.right - rect.width() / 4 - width,
        rect.top - contentView.context.resources.getDimensionPixelOffset(R.dimen.dp_65))
  }
}
