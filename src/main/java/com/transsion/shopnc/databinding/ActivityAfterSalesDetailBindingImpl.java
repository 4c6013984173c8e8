/*
 * Binding for the after-sales detail layout that maps 19 view slots, the root plus 18 id-only
 * views, and binds no expressions. Its dirty-flag cycle is bookkeeping only: invalidateAll sets
 * flag 1 and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * that clear has happened.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;

public class ActivityAfterSalesDetailBindingImpl extends ActivityAfterSalesDetailBinding {
    /**
     * Ids map to slots 1 to 18; slot 0 is the root NestedScrollView, the only view the constructor
     * touches.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.status_tv, 1);
        sViewsWithIds.put(R.id.afterSaleFlowNodeView, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.status_describe_tv, 4);
        sViewsWithIds.put(R.id.user_describe_tv, 5);
        sViewsWithIds.put(R.id.img_rv, 6);
        sViewsWithIds.put(R.id.check_progress_btn, 7);
        sViewsWithIds.put(R.id.goods_rv, 8);
        sViewsWithIds.put(R.id.return_order_tv, 9);
        sViewsWithIds.put(R.id.copy_btn, 10);
        sViewsWithIds.put(R.id.after_info_bottom_time, 11);
        sViewsWithIds.put(R.id.after_info_bottom_sub_type, 12);
        sViewsWithIds.put(R.id.after_info_bottom_sub_reason, 13);
        sViewsWithIds.put(R.id.viewLine2, 14);
        sViewsWithIds.put(R.id.after_info_bottom_return_method, 15);
        sViewsWithIds.put(R.id.after_info_bottom_name, 16);
        sViewsWithIds.put(R.id.after_info_bottom_tel, 17);
        sViewsWithIds.put(R.id.cancel_btn, 18);
    }

    public ActivityAfterSalesDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 19 is the root plus the 18 entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityAfterSalesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's tag is cleared, since none of the other mapped views are stored in
        // fields.
        super(bindingComponent, root);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; it ends the pending state begun by
            // invalidateAll.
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
            // The only dirty bit this layout uses.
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
        // Accepts every id and value and returns true, but stores nothing and requests no rebind.
        return true;
    }
}
