/*
 * Binds a rebate-list layout rooted in a ConstraintLayout, mapping three view IDs to slots 1–3 of
 * a 4-entry bindings array. The dirty-flag word is its only state. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it, all under the
 * instance lock. setVariable accepts only ID 8, cast to RebateListViewModel.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.RebateListViewModel;

public class FragmentRebateListBindingImpl extends FragmentRebateListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins as -1, which is non-zero, so the binding counts as pending from construction.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.rvRebateListActivity, 3);
    }

    public FragmentRebateListBindingImpl(View view, DataBindingComponent component) {
        // 4 is the root slot plus the three mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private FragmentRebateListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value here reports pending bindings; executeBindings sets it back to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The accepted ID here is 8, not 14. The value is cast and then dropped, so a wrong
        // non-null type throws ClassCastException.
        if (8 == variableId) {
            RebateListViewModel viewModel = (RebateListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
