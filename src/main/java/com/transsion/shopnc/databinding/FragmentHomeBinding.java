package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the home layout. It exposes no views or variables and declares 0 observable fields.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Constructor
     *
     * @param bindingComponent The component to bind the view.
     * @param root             The view that should be bound.
     */
    public FragmentHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
