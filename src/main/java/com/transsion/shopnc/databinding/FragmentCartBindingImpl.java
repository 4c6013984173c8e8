/*
 * Builds the cart binding from the inflated root. mapBindings fills a 13-slot array, and the
 * private constructor hands ten slots to the base class fields and type-checks two more. It then
 * clears the root tag and marks the binding dirty. There are no variables or expressions, so
 * executeBindings only clears dirtyFlags, and setVariable reports every id as taken.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.R;

public class FragmentCartBindingImpl extends FragmentCartBinding  {

    public long dirtyFlags = -1L;
    /**
     * Maps each layout id to its array slot; a view lands in the slot given here, e.g. rv_list in
     * slot 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.egatee.store.R.id.ivBack, 2);
        viewIdMap.put(com.egatee.store.R.id.title_view, 3);
        viewIdMap.put(com.egatee.store.R.id.tvAddressTips, 4);
        viewIdMap.put(com.egatee.store.R.id.swipeRefreshLayout, 5);
        viewIdMap.put(com.egatee.store.R.id.rv_list, 6);
        viewIdMap.put(com.egatee.store.R.id.cart_bottom_view, 7);
        viewIdMap.put(com.egatee.store.R.id.cashbackTv, 8);
        viewIdMap.put(com.egatee.store.R.id.tv_checkout, 9);
        viewIdMap.put(com.egatee.store.R.id.all_checkbox, 10);
        viewIdMap.put(com.egatee.store.R.id.textView_amount, 11);
        viewIdMap.put(com.egatee.store.R.id.discount_amount_tv, 12);
    }

    public FragmentCartBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The mapping happens inside the this(...) argument because the base constructor needs the
        // views and must be the first call.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private FragmentCartBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast reads the slot that viewIdMap assigned. For example, all_checkbox is 10, so
        // bindings[10] becomes allCheckbox; a wrong view type throws ClassCastException here.
        super(bindingComponent, root,
                (CheckBox) bindings[10],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (ImageView) bindings[2],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[11],
                (TextView) bindings[4],
                (TextView) bindings[9]
        );
        // views without a field of their own are only type-checked
        LinearLayout title = (LinearLayout) bindings[1];
        TextView titleView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing.
        return variableSet;
    }
}
