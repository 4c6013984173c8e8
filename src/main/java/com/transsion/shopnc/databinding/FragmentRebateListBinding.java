/*
 * Abstract binding base for the rebate-list layout, passing zero observable local fields to
 * ViewDataBinding.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRebateListBinding extends ViewDataBinding {

    public FragmentRebateListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
