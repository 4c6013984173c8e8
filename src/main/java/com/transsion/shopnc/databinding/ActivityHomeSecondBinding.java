/*
 * Abstract binding base with no view fields that tracks no observable local fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeSecondBinding extends ViewDataBinding {
    public ActivityHomeSecondBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
