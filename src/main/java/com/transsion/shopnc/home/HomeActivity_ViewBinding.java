/*
 * ButterKnife-style view binding for HomeActivity. The constructor looks up the login guide layout
 * and the login text view in the source view and assigns them to the activity's fields, and unbind
 * clears them again. If a view is missing or has the wrong type, the Utils lookups throw during
 * construction.
 */
package com.transsion.shopnc.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.egatee.store.R;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.cl_login_guide = (ConstraintLayout) Utils.castView(
                Utils.findRequiredView(source, R.id.cl_login_guide, "field 'cl_login_guide'"), R.id.cl_login_guide, "field 'cl_login_guide'", ConstraintLayout.class);
        target.tv_login = (TextView) Utils.castView(
                Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login'"), R.id.tv_login, "field 'tv_login'", TextView.class);
    }

    @Override
    public final void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws, because the first call nulls target before clearing the
        // activity's fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cl_login_guide = null;
        target.tv_login = null;
    }
}
