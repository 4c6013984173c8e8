/*
 * Abstract binding for the after-sales detail layout, with no view fields of its own.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAfterSalesDetailBinding extends ViewDataBinding {
    public ActivityAfterSalesDetailBinding(Object component, View root) {
        super(component, root, 0);
    }
}
