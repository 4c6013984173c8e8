/*
 * Updates SwitchAccountActivity's initialLoad flag whenever the search view's focus changes.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SwitchAccountActivity activity;

    public SearchFocusListener(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The flag becomes false only when focus is gained while it is true; every other event
        // sets it to true. Gaining focus twice therefore gives false and then true.
        if (hasFocus  && activity.initialLoad) {
            activity.initialLoad = false;
        } else{
            activity.initialLoad = true;
        }
    }
}
