/*
 * Binding for the after-sales submit-success layout that maps six view slots, the root
 * LinearLayout plus five id-only views, and binds no expressions. invalidateAll sets flag 1 and
 * schedules a rebind, and executeBindings only clears it. setVariable ignores whatever it is
 * given.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;

public class ActivityAfterSalesSubmitSuccessBindingImpl extends ActivityAfterSalesSubmitSuccessBinding {
    /**
     * Ids map to slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvTips, 1);
        sViewsWithIds.put(R.id.tvTips2, 2);
        sViewsWithIds.put(R.id.view_details_btn, 3);
        sViewsWithIds.put(R.id.after_sales_list_btn, 4);
        sViewsWithIds.put(R.id.tvAfterSalesInfo, 5);
    }

    public ActivityAfterSalesSubmitSuccessBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root plus the five entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityAfterSalesSubmitSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire bind, since no views hold expressions.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The single dirty bit; hasPendingBindings is true until executeBindings resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value or scheduling a rebind.
        return true;
    }
}
