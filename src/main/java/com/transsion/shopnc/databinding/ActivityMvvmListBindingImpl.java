/*
 * Binds a ConstraintLayout root containing a SmartRefreshLayout (slot 1) and a RecyclerView (slot
 * 2). Construction stores this binding on the root, sets bit 0x2 and schedules executeBindings,
 * which only clears the flags. setVariable accepts id 12 with an MVVMListViewModel or null and
 * rejects other ids. release has an empty body.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.base.mvvm.sample.MVVMListViewModel;

public class ActivityMvvmListBindingImpl extends ActivityMvvmListBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.smartRefreshLayout, 1);
        viewIdMap.put(R.id.rv_quicklist, 2);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityMvvmListBindingImpl(View view, DataBindingComponent component) {
        // Three slots: the root at 0 and the two mapped ids at 1 and 2.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityMvvmListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        RecyclerView rvQuicklist = (RecyclerView) bindings[2];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void release() {}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 12 returns false, telling the caller this layout does not take it.
        if (12 == variableId) {
            MVVMListViewModel activityViewModel = (MVVMListViewModel) variable;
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
        // Clearing under the lock pairs with the locked read in hasPendingBindings, which then
        // returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
