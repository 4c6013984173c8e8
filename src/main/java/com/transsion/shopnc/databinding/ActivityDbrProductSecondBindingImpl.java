/*
 * Binds a ConstraintLayout root that holds one FrameLayout, which is found by id, to this binding
 * object. The constructor locates the views, stores this binding on the root and calls
 * invalidateAll. invalidateAll sets a dirty bit and asks the base class to schedule
 * executeBindings. executeBindings only clears the flags, so no view is changed. setVariable
 * reports ids 14 and 3 as handled without storing their values.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.goods.dbr.DbrProductSecondActivity;
import com.transsion.shopnc.home.HomeActivityViewModel;

public class ActivityDbrProductSecondBindingImpl extends ActivityDbrProductSecondBinding  {

    /**
     * Maps the layout's single view id to slot 1 of the array that mapBindings fills; slot 0 holds
     * the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.shopInfoFragment, 1);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityDbrProductSecondBindingImpl(View view, DataBindingComponent component) {
        // The count 2 sizes that array: one slot for the root and one for the mapped view.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityDbrProductSecondBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        FrameLayout shopInfoFragment = (FrameLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so this bit alone stays pending until executeBindings
            // clears it.
            dirtyFlags = 0x4L;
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
        // A value of the wrong type throws ClassCastException here, while a null passes the cast;
        // any other id returns false.
        if (14 == variableId) {
            HomeActivityViewModel activityViewModel = (HomeActivityViewModel) variable;
        }
        else if (3 == variableId) {
            DbrProductSecondActivity activity = (DbrProductSecondActivity) variable;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
