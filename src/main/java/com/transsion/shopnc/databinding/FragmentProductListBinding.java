/*
 * Abstract binding base for the product-list layout; it declares refreshBindings and observes zero
 * local fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProductListBinding extends ViewDataBinding {

    public FragmentProductListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void refreshBindings();
}
