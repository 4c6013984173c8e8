/*
 * Holds the two views of the category tab popup: a recycler for the tabs and a linear layout.
 * Neither is driven by binding variables; both are supplied by the concrete binding's constructor.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopCategoryTabBinding extends ViewDataBinding {
    public final LinearLayout categoryContainer;
    public final RecyclerView tabRecycler;

    public PopCategoryTabBinding(Object obj, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.categoryContainer = linearLayout;
        this.tabRecycler = recyclerView;
    }
}
