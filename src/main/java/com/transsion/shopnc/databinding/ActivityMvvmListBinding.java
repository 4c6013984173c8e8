/*
 * Abstract binding base that tracks no observable fields and leaves release for subclasses to
 * implement.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMvvmListBinding extends ViewDataBinding {
    public ActivityMvvmListBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void release();
}
