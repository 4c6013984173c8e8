/*
 * When an animation it listens to finishes, opens the soft keyboard for the owning fragment's
 * search box. The start and repeat callbacks do nothing.
 */
package com.transsion.shopnc.order.oldsee;

import android.content.Context;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputAnimationListener implements Animation.AnimationListener {
    public final OldMyOrderFragment fragment;

    public SoftInputAnimationListener(OldMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Skipped when the fragment has no search field yet.
        if (fragment.etSearch != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flag value 0 passes neither SHOW_IMPLICIT nor SHOW_FORCED. The request targets
            // etSearch, which the search branch focuses before its animation runs.
            inputMethodManager.showSoftInput(fragment.etSearch, 0);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
