/*
 * Binding for a layout whose views are located but never bound to data. The constructor maps nine
 * slots, tags the root and schedules one pass, and each pass only clears the dirty flags so that
 * hasPendingBindings turns false.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.egatee.store.R;

public class FragmentSecondShopInfoBindingImpl extends FragmentSecondShopInfoBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps eight view ids to slots 1 through 8; slot 0 is the LinearLayout passed to the base
        // class, which gives the nine slots handed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_bar, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.smartRefreshLayout, 4);
        viewIdMap.put(R.id.rvContent, 5);
        viewIdMap.put(R.id.tvErrorContent, 6);
        viewIdMap.put(R.id.ivDiscountDialog, 7);
        viewIdMap.put(R.id.ivDiscountDialogNoToken, 8);
    }

    public FragmentSecondShopInfoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentSecondShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
        );
        this.shopInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class sets, so a full invalidate simply marks one pending
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, a pass just zeroes the flags, which is all that hasPendingBindings
        // checks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
