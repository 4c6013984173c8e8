/*
 * Click handler whose checked flag, fixed at construction, chooses the guide state: true sets
 * state 1 and false sets state 0. The clicked view itself is never read.
 */
package com.transsion.shopnc.home;

import android.view.View;

import app.home.guide.NewbieGuideController;

 public final class HomeToggleClickListener implements View.OnClickListener{
    public final NewbieGuideController controller;
    public final boolean checked;

    public HomeToggleClickListener(NewbieGuideController controller, boolean checked) {
        this.controller = controller;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        if (checked) {
            controller.setGuideState(1);
        } else {
            controller.setGuideState(0);
        }
    }
}
