/*
 * Abstract binding base that exposes the layout root as the final LinearLayout field container,
 * tracks no observable fields and requires a release method.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    public final LinearLayout container;
    public ActivityMessageCenterBinding(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
    public abstract void release();
}
