/*
 * Abstract binding base for a layout with no observable local fields and no view fields of its
 * own.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFollowRecordListBinding extends ViewDataBinding {
    public ActivityFollowRecordListBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
