/*
 * Click listener that calls one of two static PopYouMayLikeChildAdapter actions with the stored
 * key, adapter and HomeSetting.
 */
package com.transsion.shopnc.home.adapter;

import android.view.View;

import com.transsion.shopnc.home.HomeSetting;

public final class YouMayLikeClickListener implements View.OnClickListener {
    public final int action;
    public final String key;
    public final PopYouMayLikeChildAdapter adapter;
    public final HomeSetting setting;

    public YouMayLikeClickListener(String key, PopYouMayLikeChildAdapter adapter, HomeSetting setting, int action) {
        this.action = action;
        this.key = key;
        this.adapter = adapter;
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        // Action 0 calls openChat; any other value calls dialSeller, so an unrecognised action
        // code ends up dialing.
        switch (this.action) {
            case 0:
                PopYouMayLikeChildAdapter.openChat(this.key, this.adapter, this.setting);
                break;
            default:
                PopYouMayLikeChildAdapter.dialSeller(this.key, this.adapter, this.setting);
                break;
        }
    }

}
