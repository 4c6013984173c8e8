/*
 * Binds a ConstraintLayout root holding a SwipeRefreshLayout (slot 1) and a RecyclerView (slot 2),
 * both found by id. The constructor unpacks the array from mapBindings, stores this binding on the
 * root and calls invalidateAll. invalidateAll leaves bit 0x2 pending and schedules executeBindings
 * through requestRebind. executeBindings clears the flags without touching any view. setVariable
 * recognises only id 11, whose value must be a FollowRecordListActivity or null.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.egatee.store.R;
import com.transsion.shopnc.salesman.FollowRecordListActivity;

public class ActivityFollowRecordListBindingImpl extends ActivityFollowRecordListBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.spFollowRecordRefreshLayout, 1);
        viewIdMap.put(R.id.rFollowRecordList, 2);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityFollowRecordListBindingImpl(View view, DataBindingComponent component) {
        // Size 3 covers the root at index 0 and the two mapped views. Adding a mapped view needs
        // this count raised too, or its index falls outside the array.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityFollowRecordListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        RecyclerView rFollowRecordList = (RecyclerView) bindings[2];
        SwipeRefreshLayout spFollowRecordRefreshLayout = (SwipeRefreshLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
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
        // Returns true for id 11 and false for anything else, telling the caller whether this
        // layout takes that variable.
        if (11 == variableId) {
            FollowRecordListActivity activity = (FollowRecordListActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
