/*
 * Fills the three @BindView fields of SwitchLanguageActivity from the given root view. Each lookup
 * throws if the id is missing or the view is of a different type. unbind nulls those fields and
 * may be called only once per binding.
 */
package com.transsion.shopnc.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is cleared by unbind, and its being null means the bindings are
     * already gone.
     */
    public SwitchLanguageActivity target;

    @UiThread
    public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity switchLanguageActivity, View view) {
        this.target = switchLanguageActivity;
        switchLanguageActivity.ivBaseReturn = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivBaseReturn, "field 'ivBaseReturn'"), R.id.ivBaseReturn, "field 'ivBaseReturn'", ImageView.class);
        switchLanguageActivity.tv_confirm = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_confirm, "field 'tv_confirm'"), R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        switchLanguageActivity.rv_list = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        SwitchLanguageActivity switchLanguageActivity = this.target;
        // A second call to unbind throws here and leaves the activity's fields untouched.
        if (switchLanguageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        switchLanguageActivity.ivBaseReturn = null;
        switchLanguageActivity.tv_confirm = null;
        switchLanguageActivity.rv_list = null;
    }
}
