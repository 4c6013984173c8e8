/*
 * Abstract binding base for the after-sale type layout; it registers 0 local observable fields and
 * leaves onUnbind to subclasses.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectAfterSaleTypeBinding extends ViewDataBinding {
    public ActivitySelectAfterSaleTypeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void onUnbind();
}
