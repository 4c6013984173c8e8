/*
 * Wires the layout's views into PersonalInterestActivity. The constructor looks up the back, next
 * and content views, stores them on the activity and installs click listeners, and unbind undoes
 * this. Butter Knife's bind finds this class by the target's class name with the _ViewBinding
 * suffix.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

import shop.listeners.PersonalInterestClickListener;

/**
 * Personal Interest与原始布局间的绑定
 */
public class PersonalInterestActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as used up.
     */
    public PersonalInterestActivity target;
    //点击相关
    public View ivBackView;
    /**
     * The click views are kept here so unbind can remove their listeners after the target's fields
     * are nulled.
     */
    public View tvNextView;

    @UiThread
    public PersonalInterestActivity_ViewBinding(PersonalInterestActivity target, View source) {
        this.target = target;
        //点击相关
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The integer tells the listener which view it serves: 0 for back and 1 for next.
        view.setOnClickListener(new PersonalInterestClickListener(target,0));
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = (TextView) Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new PersonalInterestClickListener(target,1));
        // llTypeContent gets only the field assignment and no listener.
        target.llTypeContent = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.llTypeContent, "field 'llTypeContent'"), R.id.llTypeContent, "field 'llTypeContent'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        PersonalInterestActivity activity = this.target;
        if (activity != null) {
            // Nulling target first makes a second unbind hit the IllegalStateException instead of
            // reaching the view fields, which are null by then.
            this.target = null;
            activity.ivBack = null;
            activity.tvNext = null;
            activity.llTypeContent = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
        View view = this.ivBackView;
        view.setOnClickListener(null);
        this.ivBackView = null;
        view = this.tvNextView;
        view.setOnClickListener(null);
        this.tvNextView = null;
    }
}
