/*
 * Abstract binding base for this dialog layout; it registers 0 local observable fields and
 * declares no members.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVerfyCodeDialogBinding extends ViewDataBinding {
    public ActivityVerfyCodeDialogBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
