/*
 * Abstract binding for the after-sales process layout; it exposes its RecyclerView, which the Impl
 * takes from the root slot.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAfterSalesProcessBinding extends ViewDataBinding {
    /**
     * This is the root view of the layout itself.
     */
    public final RecyclerView processList;

    public ActivityAfterSalesProcessBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.processList = recyclerView;
    }
}
