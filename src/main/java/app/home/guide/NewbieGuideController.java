/*
 * The builder supplies the host activity and fragment, the callback, the counter key, a show count
 * and the pages; the constructor looks up the window's decor view and the preferences once. Every
 * page change calls removeCurrentPage before it adds the next GuideLayout, so at most one overlay
 * is attached and currentLayout points at it or is null. currentIndex is the only cursor: showPage
 * reads it, and setGuideState and disableGuide set it.
 */
package app.home.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.internal.common.v_2;
import com.transsion.shopnc.guide.core.GuideLayout;
import com.transsion.shopnc.guide.model.HighLightPage;
import com.transsion.shopnc.home.HomeGuideCallback;

import java.util.List;

/**
 * Shows a built guide page by page over the host's window. How often it has been shown is kept in
 * the "NewbieGuide" preferences under countKey; GuideCheckRunnable starts it, and dismissing a page
 * (v_2) moves to the next one or ends the guide.
 */
public class NewbieGuideController {
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final HomeGuideCallback callback;
    public final String countKey;
    public final int showCounts;
    public final List<HighLightPage> pages;
    public final SharedPreferences preferences;
    public final FrameLayout parentView;
    public int currentIndex;
    public boolean isShowing;
    public GuideLayout currentLayout;

    @SuppressWarnings("unchecked")
    public NewbieGuideController(NewbieGuideBuilder builder) {
        activity = builder.activity;
        fragment = builder.fragment;
        callback = builder.homeConfig;
        countKey = builder.tabTitle;
        showCounts = builder.pageIndex;
        pages = builder.items;
        // Adding the overlay to the decor view puts it above the whole activity layout, not only
        // the content view.
        parentView = (FrameLayout) activity.getWindow().getDecorView();
        preferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /**
     * Puts the page at currentIndex over the whole window.
     */
    public void showPage() {
        // currentIndex must lie in 0 to pages.size() - 1, or get throws IndexOutOfBoundsException.
        GuideLayout layout = new GuideLayout(activity, pages.get(currentIndex), this);
        layout.dismissListener = new v_2(this, 0);
        parentView.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout = layout;
    }

    private void removeCurrentPage() {
        // A layout that has already left the view tree has no parent and is skipped; currentLayout
        // is cleared either way.
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    /**
     * The host fragment's view is gone: the page on screen goes with it and the guide stops.
     */
    public void dismiss() {
        removeCurrentPage();
        isShowing = false;
    }

    /**
     * Close button: the guide ends as after its last page.
     */
    public void disableGuide() {
        removeCurrentPage();
        // Pointing at the last page first makes the dismiss handler below act as it does when the
        // final page is closed.
        currentIndex = pages.size() - 1;
        new v_2(this, 0).onDismiss();
    }

    /**
     * Back buttons: shows the page at index instead of the one on screen.
     */
    public void setGuideState(int index) {
        removeCurrentPage();
        currentIndex = index;
        showPage();
    }
}
