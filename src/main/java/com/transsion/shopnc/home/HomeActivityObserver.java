/*
 * LiveData observer for HomeActivity whose type, fixed at construction, picks how an emitted value
 * is handled. Type 0 updates the message badge from a MessageUiState. The other types pass an
 * ApiResult to LoginNavigator.handleSuccess with a HomeDataCallback of a matching type.
 */
package com.transsion.shopnc.home;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.transsion.shopnc.base.mvvm.ApiResult;
import com.transsion.shopnc.utils.SpUtils;

import uistate.MessageUiState;
import app.util2.LoginNavigator;

 public final class HomeActivityObserver implements Observer {
    public final int type;

    public final HomeActivity activity;

    public HomeActivityObserver(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0 -> {
                MessageUiState uiState = (MessageUiState) o;
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    activity.updateMsgBadge(0);
                }
                // Seller accounts show the seller unread count and others the buyer count. For
                // example, existSellerIdentity true with sellerUnreadMsgNum 5 shows 5, narrowed
                // from long to int.
                activity.updateMsgBadge((int) (uiState.existSellerIdentity ?
                        uiState.sellerUnreadMsgNum : uiState.unreadMsgNum));
            }
            // Observer types map to callback types as 1 to 1 (account info), 2 to 4 (the
            // cart-count default branch), 3 to 0 (config), 4 to 2 (coupons), and any other to 3
            // (buyer info).
            case 1 -> LoginNavigator.handleSuccess((ApiResult) o, new HomeDataCallback(activity, 1));

            case 2 -> LoginNavigator.handleSuccess((ApiResult) o, new HomeDataCallback(activity, 4));

            case 3 -> LoginNavigator.handleSuccess((ApiResult) o, new HomeDataCallback(activity, 0));

            case 4 -> LoginNavigator.handleSuccess((ApiResult) o, new HomeDataCallback(activity, 2));

            default -> LoginNavigator.handleSuccess((ApiResult) o, new HomeDataCallback(activity, 3));
        }
    }
}
