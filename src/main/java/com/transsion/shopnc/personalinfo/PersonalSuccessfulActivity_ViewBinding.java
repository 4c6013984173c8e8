/*
 * Binds the close and enter-page views of PersonalSuccessfulActivity, assigns them to the
 * activity's fields and attaches a PersonalSuccessfulClickListener to each; unbind clears the
 * fields and the listeners, and it works only once.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

import shop.listeners.PersonalSuccessfulClickListener;

/**
 * 个人成功页面
 */
public class PersonalSuccessfulActivity_ViewBinding implements Unbinder {
    public PersonalSuccessfulActivity target;
    //点击相关
    public View ivCloseView;
    public View tvEnterPageView;

    @UiThread
    public PersonalSuccessfulActivity_ViewBinding(PersonalSuccessfulActivity target, View source) {
        this.target = target;
        //findView相关
        View view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Listener index 0 is the close view; index 1 is the enter-page view.
        view.setOnClickListener(new PersonalSuccessfulClickListener(target,0));
        view = Utils.findRequiredView(source, R.id.tvEnterPage, "field 'tvEnterPage' and method 'onViewClicked'");
        target.tvEnterPage = (TextView) Utils.castView(view, R.id.tvEnterPage, "field 'tvEnterPage'", TextView.class);
        tvEnterPageView = view;
        view.setOnClickListener(new PersonalSuccessfulClickListener(target,1));
    }

    @Override
    public final void unbind() {
        PersonalSuccessfulActivity activity = this.target;
        if (activity != null) {
            //findView相关
            this.target = null;
            activity.ivClose = null;
            activity.tvEnterPage = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Listeners are removed after the fields are cleared, using the views saved by the
        // constructor.
        View view = this.ivCloseView;
        view.setOnClickListener(null);
        this.ivCloseView = null;
        view = this.tvEnterPageView;
        view.setOnClickListener(null);
        this.tvEnterPageView = null;
    }
}
