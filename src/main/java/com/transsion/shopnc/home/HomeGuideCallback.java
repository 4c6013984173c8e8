/*
 * Applies a home setting to the tab fragment's status bar. A null setting passes a null colour and
 * false, and only a setting of type 1 passes true.
 */
package com.transsion.shopnc.home;

 public final class HomeGuideCallback {
    public final TabHomeFragment fragment;
    public final HomeSetting setting;

    public HomeGuideCallback(TabHomeFragment fragment, HomeSetting setting) {
        this.fragment = fragment;
        this.setting = setting;
    }

    public final void apply() {
        fragment.setStatusBarStyle(
                setting != null ? setting.getBackgroundColor() : null
                , setting != null && setting.getType() == 1);
    }
}
