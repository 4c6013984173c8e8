/*
 * Abstract binding base for the after-sales list fragment layout; it registers 0 local observable
 * fields and leaves onUnbind to subclasses.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAfterSalesListBinding extends ViewDataBinding {
    public FragmentAfterSalesListBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void onUnbind();
}
