/*
 * Empty-cart row whose message and button depend on login state. With no stored USERKEY it asks
 * the user to sign in; otherwise it invites them to browse goods. The button's click listener is
 * attached once in init. onClick checks the same stored key again, then opens login or home tab 0
 * through the listener, which it casts to CartFragment.
 */
package com.transsion.shopnc.cart

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.egatee.store.R
import com.transsion.shopnc.utils.SpUtils
import app.util2.LoginNavigator

class CartEmptyViewHolder(itemView: View,
                          val cartActionListener: CartMarker) : BaseCartViewHolder(itemView),
    View.OnClickListener {
    override fun bindItem(item: CartItemTyped) {
        val context = itemView.context
        // 先看是否已经登录，如果没有登录过，显示登录按钮，如果已经登录，则显示去浏览商品
        if (TextUtils.isEmpty(SpUtils.getString2("USERKEY")))  {
            setStrikeableText(R.id.tvEmptyViewContent, context.getString(R.string.sign_in_o_view_your_cart), false)
            setStrikeableText(R.id.tvEmptyViewButton, context.getString(R.string.t_login), false)
            // Background and text colour are set in both branches because a reused holder would
            // otherwise keep the other state's styling.
            getView(R.id.tvEmptyViewButton).setBackgroundResource(R.drawable.selector_state_selected_buy_now)
            setTextColorRes(R.id.tvEmptyViewButton, R.color.white)
        } else {
            setStrikeableText(R.id.tvEmptyViewContent, context.getString(R.string.go_and_have_a_look), false)
            setStrikeableText(R.id.tvEmptyViewButton, context.getString(R.string.have_a_look), false)
            getView(R.id.tvEmptyViewButton).setBackgroundResource(R.drawable.selector_state_afa7a7_22_corners)
            setTextColorRes(R.id.tvEmptyViewButton, R.color.c3f3f3f)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvEmptyViewButton -> {
                (cartActionListener as CartFragment).apply {
                    if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                        LoginNavigator.openLogin(activity, 2)
                    } else {
                        LoginNavigator.openHomeTab(0, requireContext())
                    }
                }
            }
        }
    }

    /**
     * Runs after the base constructor, so getView can already use the lazy view cache here.
     */
    init {
        getView(R.id.tvEmptyViewButton).setOnClickListener(this)
    }
}
