/*
 * Abstract binding base for the write-review layout; it registers 0 local observable fields and
 * requires subclasses to supply onUnbind.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWriteReviewLayoutBinding extends ViewDataBinding {
    public ActivityWriteReviewLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void onUnbind();
}
