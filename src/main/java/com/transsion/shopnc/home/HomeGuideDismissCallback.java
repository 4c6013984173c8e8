/*
 * Wires the two buttons of a newbie-guide layout to the guide controller: the close image gets a
 * HomeActionClickListener and the back text gets a HomeToggleClickListener carrying the showBack
 * flag given at construction.
 */
package com.transsion.shopnc.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.egatee.store.R;
import app.home.guide.NewbieGuideController;
import app.callbacks.ViewBinder;

public final class HomeGuideDismissCallback implements ViewBinder {
    public final boolean showBack;

    public HomeGuideDismissCallback(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public void bindView(View view, NewbieGuideController controller) {
        int defaultType = TabHomeFragment.DEFAULT_TYPE;
        View imClose = view.findViewById(R.id.imClose);
        // The casts assume R.id.imClose is an ImageView and R.id.btnBack a TextView in the bound
        // layout; any other view type throws ClassCastException.
        ImageView imClose2 = (ImageView) imClose;
        View btnBack = view.findViewById(R.id.btnBack);
        TextView btnBack2 = (TextView) btnBack;
        HomeActionClickListener listener = new HomeActionClickListener(controller, 4);
        imClose2.setOnClickListener(listener);
        HomeToggleClickListener backListener = new HomeToggleClickListener(controller, this.showBack);
        btnBack2.setOnClickListener(backListener);
    }
}
