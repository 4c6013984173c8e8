/*
 * Turns the inflated accessory incentive layout into view slots, then attaches one shared
 * AccessoryIncentiveClickListener to both layouts whenever the click target is dirty. setVariable
 * stores the activity and sets dirty bit 2, and invalidateAll sets bit 4. executeBindings reads
 * and clears mDirtyFlags under the instance lock before it touches any view. The mask 6 covers
 * both bits, so a new activity or a full invalidation each rewire the listeners.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.RebateListViewModel;
import com.transsion.shopnc.rebate.accessory.AccessoryIncentiveActivity;

import clicks.AccessoryIncentiveClickListener;

public class ActivityAccessoryIncentiveBindingImpl extends ActivityAccessoryIncentiveBinding {
    /**
     * Maps view ids to slots in the bindings array; slots 3 to 6 hold views that have ids but no
     * bound expressions, while slot 0 is the root and slots 1 and 2 are the two clickable layouts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on first need and then reused, so repeated rebinds do not allocate new listeners.
     */
    public AccessoryIncentiveClickListener clickListenerClicksAccessoryIncentiveClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.rvAccessoryIncentive, 6);
    }

    public ActivityAccessoryIncentiveBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root, leftLayout, rightLayout and the four id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityAccessoryIncentiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Clearing the tags removes the markers that mapBindings used to find these views;
        // setRootTag then links the root view to this binding.
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        ((ActivityAccessoryIncentiveBinding) this).leftLayout.setTag((Object) null);
        ((ActivityAccessoryIncentiveBinding) this).rightLayout.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Schedules the first bind with flag 4, so listeners are attached even before any activity
        // is set; they are null in that case.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        AccessoryIncentiveClickListener handler;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setVariable call made
            // during binding adds fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccessoryIncentiveActivity clicks = ((ActivityAccessoryIncentiveBinding) this).mClicks;
        // Example: right after invalidateAll the flags are 4, and 4 & 6 = 4, so with an activity
        // set the listener is built; with mClicks null the handler stays null.
        if ((dirtyFlags & 6) == 0 || clicks == null) {
            handler = null;
        } else {
            AccessoryIncentiveClickListener accessoryIncentiveClickListener = this.clickListenerClicksAccessoryIncentiveClickListener;
            if (accessoryIncentiveClickListener == null) {
                accessoryIncentiveClickListener = new AccessoryIncentiveClickListener();
                this.clickListenerClicksAccessoryIncentiveClickListener = accessoryIncentiveClickListener;
            }
            // Only the target activity changes on later passes; the listener object itself stays
            // the same.
            accessoryIncentiveClickListener.activity = clicks;
            handler = accessoryIncentiveClickListener;
        }
        // Views are touched only when bit 2 or 4 is pending; a null handler clears any listener
        // set earlier.
        if ((dirtyFlags & 6) != 0) {
            ((ActivityAccessoryIncentiveBinding) this).leftLayout.setOnClickListener(handler);
            ((ActivityAccessoryIncentiveBinding) this).rightLayout.setOnClickListener(handler);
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
            // Assigns rather than ORs, replacing any pending bits with 4, which mask 6 still
            // covers.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // The cast throws ClassCastException for a non-null value of another type, even though the
        // value is then dropped.
        if (8 == variableId) {
            // the view model is accepted but not bound by this layout
            RebateListViewModel vm = (RebateListViewModel) variable;
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            ((ActivityAccessoryIncentiveBinding) this).mClicks = (AccessoryIncentiveActivity) variable;
            synchronized (this) {
                // OR keeps bits already pending, such as 4 from a prior invalidateAll.
                this.mDirtyFlags |= 2;
            }
            // Notifies observers of property 3, then schedules executeBindings rather than running
            // it immediately.
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
    }
}
