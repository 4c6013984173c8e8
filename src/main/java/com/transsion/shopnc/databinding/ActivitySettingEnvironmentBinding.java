/*
 * Abstract binding base for the environment settings layout; it registers 0 local observable
 * fields and adds no members.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingEnvironmentBinding extends ViewDataBinding {
    public ActivitySettingEnvironmentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
