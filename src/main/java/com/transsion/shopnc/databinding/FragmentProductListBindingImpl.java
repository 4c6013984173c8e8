/*
 * Connects a product-list layout rooted in a LinearLayout to data binding, giving thirteen view
 * IDs the slots 1–13 of a 14-entry array. A single dirty-flag word, guarded by the instance lock,
 * is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings. No view
 * property is ever written. refreshBindings has no effect, and setVariable recognises only ID 14,
 * as a SearchViewModel.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.goods.search.SearchViewModel;

public class FragmentProductListBindingImpl extends FragmentProductListBinding {
    /**
     * The keys are view IDs and the values are bindings-array slots. Slot 0 is left for the
     * LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lineSearchParamContent, 1);
        sViewsWithIds.put(R.id.lineProductListOverall, 2);
        sViewsWithIds.put(R.id.tvOverAll, 3);
        sViewsWithIds.put(R.id.lineProductListSales, 4);
        sViewsWithIds.put(R.id.saleTv, 5);
        sViewsWithIds.put(R.id.LineProductListFilter, 6);
        sViewsWithIds.put(R.id.filterTv, 7);
        sViewsWithIds.put(R.id.filterDot, 8);
        sViewsWithIds.put(R.id.llProductListContent, 9);
        sViewsWithIds.put(R.id.productListSmartRefreshLayout, 10);
        sViewsWithIds.put(R.id.rvSellerFilterTab, 11);
        sViewsWithIds.put(R.id.rvProductlist, 12);
        sViewsWithIds.put(R.id.rvYouMayLike, 13);
    }

    public FragmentProductListBindingImpl(View view, DataBindingComponent component) {
        // 14 slots, which is the root at index 0 plus the thirteen registered IDs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private FragmentProductListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The body is empty, so calling it neither marks flags dirty nor requests a rebind.
     */
    @Override
    public final void refreshBindings() {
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
            // Setting bit 2 makes hasPendingBindings true until the next executeBindings resets
            // the word to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast throws for a non-null object of the wrong type, and the model is not kept.
        // Other IDs return false.
        if (14 == variableId) {
            SearchViewModel viewModel = (SearchViewModel) variable;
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
