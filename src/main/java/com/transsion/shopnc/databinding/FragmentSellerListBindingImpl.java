/*
 * Binding for a layout whose views are located but not bound. The constructor maps three slots and
 * schedules a pass, setVariable accepts only id 14, and each pass just clears the dirty flags.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.egatee.store.R;
import com.transsion.shopnc.goods.search.SearchViewModel;

public class FragmentSellerListBindingImpl extends FragmentSellerListBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps two view ids to slots 1 and 2; slot 0 is the root LinearLayout, which gives the
        // three slots handed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.spSellerListRefreshLayout, 1);
        viewIdMap.put(R.id.rlSellerList, 2);
    }

    public FragmentSellerListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentSellerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Does nothing, so a call to onRebind has no effect on this layout.
     */
    @Override
    public final void onRebind() {}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used, and executeBindings never tests it, so a pass after
                // invalidateAll just clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 14 returns false.
        if (14 == variableId) {
            // the view model is accepted but not bound in this layout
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

    @Override
    public final void executeBindings() {
        // Zeroing the flags is the whole pass, and it makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
