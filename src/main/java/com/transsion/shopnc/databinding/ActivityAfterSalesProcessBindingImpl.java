/*
 * Binding whose layout is a single RecyclerView at the root, so it needs no id table and binds no
 * expressions. Its dirty flag goes to 1 after invalidateAll and back to 0 after executeBindings.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityAfterSalesProcessBindingImpl extends ActivityAfterSalesProcessBinding {
    public long mDirtyFlags = -1;

    public ActivityAfterSalesProcessBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot and no id map: the root RecyclerView is the only view kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ActivityAfterSalesProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // processList is the root view itself, so both the tag clearing and setRootTag apply to
        // the same object.
        super(bindingComponent, root, (RecyclerView) bindings[0]);
        ((ActivityAfterSalesProcessBinding) this).processList.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; this only ends the pending state.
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
            // Flag 1 stays set until the scheduled executeBindings runs.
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
        // Accepts any id and value, storing nothing and requesting no rebind.
        return true;
    }
}
