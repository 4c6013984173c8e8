/*
 * Opens the soft keyboard on the search field once its slide-in animation finishes; the start and
 * repeat callbacks do nothing.
 */
package com.transsion.shopnc.order;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

public final class SearchAnimationListener implements Animation.AnimationListener {

    public final MyOrderFragment fragment;

    public SearchAnimationListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = fragment.etSearch;
        // The field is null after the bindings are cleared, so an animation that ends late does
        // nothing.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.etSearch, 0);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
