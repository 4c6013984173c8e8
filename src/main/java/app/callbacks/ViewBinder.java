/*
 * Lets a guide page wire its own child views; with one abstract method, a Java lambda can
 * implement it.
 */
package app.callbacks;

import android.view.View;

import app.home.guide.NewbieGuideController;

/**
 * Binds the views of a guide page's layout once it is inflated; view is the page's root and
 * controller the guide showing it.
 */
public interface ViewBinder {
    void bindView(View view, NewbieGuideController controller);
}
