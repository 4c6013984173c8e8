/*
 * Binding for the after-sales list layout that maps four view slots but binds no expressions:
 * executeBindings only clears the dirty flags, and updateViews does nothing. setVariable accepts
 * only id 14 and stores nothing, so the value passed there never reaches the views.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.list.AfterSalesListViewModel;

public class ActivityAfterSaleListBindingImpl extends ActivityAfterSaleListBinding {
    /**
     * Slots 1 to 3 hold id-only views; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll overwrites this initial all-bits value with 2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.tlAfterSalesTab, 2);
        sViewsWithIds.put(R.id.vpAfterSales, 3);
    }

    public ActivityAfterSaleListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityAfterSaleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.transsion.shopnc.databinding.ActivityAfterSaleListBinding
    public final void updateViews() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass; afterwards
            // hasPendingBindings returns false.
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
            // Uses value 2; hasPendingBindings reports true until the scheduled executeBindings
            // clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning the layout has no variable with that id.
        if (14 != variableId) {
            return false;
        }
        // the view model is accepted but not bound by this layout
        AfterSalesListViewModel vm = (AfterSalesListViewModel) variable;
        // Returns true without storing the value or requesting a rebind; a value of another type
        // makes the cast throw first.
        return true;
    }
}
