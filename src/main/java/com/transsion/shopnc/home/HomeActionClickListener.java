/*
 * Click handler that turns an action id, fixed when the listener is built, into a call on the
 * newbie guide controller.
 */
package com.transsion.shopnc.home;

import android.view.View;

import app.home.guide.NewbieGuideController;

 public final class HomeActionClickListener implements View.OnClickListener{
    public final NewbieGuideController controller;
    public final int actionId;

    public HomeActionClickListener(NewbieGuideController controller, int actionId) {
        this.controller = controller;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        // Only id 1 resets the guide state to 0. Ids 0, 2 and 3, and any other value such as -1 or
        // 7, disable the guide.
        switch (actionId) {
            case 0 -> {
                controller.disableGuide();
            }
            case 1 -> {
                controller.setGuideState(0);
            }
            case 2 -> {
                controller.disableGuide();
            }
            case 3 -> {
                controller.disableGuide();
            }
            default -> controller.disableGuide();
        }
    }
}
