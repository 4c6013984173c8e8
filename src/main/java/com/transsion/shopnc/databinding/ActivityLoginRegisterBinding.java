/*
 * Abstract binding base with no view fields and no tracked observable fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {
    public ActivityLoginRegisterBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
