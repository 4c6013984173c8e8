/*
 * Abstract binding base holding five views (two images and three labels) as final fields, plus a
 * mutable activity reference. Subclasses supply setActivity, which is how the activity reaches the
 * binding, and release.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.message.MessageCenterListActivity;

public abstract class ActivityMessageCenterListBinding extends ViewDataBinding {
    /**
     * Written by setActivity and read when bindings execute; it is null until first set.
     */
    public MessageCenterListActivity mActivity;
    public final ImageView ivLeftIcon;
    public final ImageView ivRightIcon;
    public final TextView tvFirstLabel;
    public final TextView tvSecondLabel;
    public final TextView tvThirdLabel;
    public ActivityMessageCenterListBinding(Object _bindingComponent, View _root, ImageView ivLeftIcon, ImageView ivRightIcon, TextView tvFirstLabel, TextView tvSecondLabel, TextView tvThirdLabel) {
        super(_bindingComponent, _root, 0);
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
    }

    public abstract void setActivity(MessageCenterListActivity activity);

    public abstract void release();
}
