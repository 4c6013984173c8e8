/*
 * Menu click handler for the message entry. When ApiConfig allows the click, a user without a
 * stored USERKEY is sent to login with code 2, and others are sent to messages.
 */
package com.transsion.shopnc.home;

import android.text.TextUtils;
import android.view.MenuItem;

import com.transsion.shopnc.utils.SpUtils;

import config.ApiConfig;
import app.util2.LoginNavigator;

 public final class HomeMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final HomeActivity activity;

    public HomeMenuItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (ApiConfig.isClickAllowed()) {
            if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                LoginNavigator.openLogin(activity, 2);
            } else {
                LoginNavigator.openMessages(activity);
            }
        }
        // Returns true even when the click is not allowed, so the menu click is always reported as
        // consumed.
        return true;
    }
}
