/*
 * Base for the rebate list row binding; it exposes no view fields or variables.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRebateListBinding extends ViewDataBinding {

    public ItemRebateListBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
