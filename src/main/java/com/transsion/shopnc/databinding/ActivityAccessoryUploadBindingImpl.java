/*
 * Converts the accessory upload layout into view slots and attaches one shared
 * AccessoryUploadClickListener to containerLayout, selectAll and unSelectAll. setVariable stores
 * the activity and sets dirty bit 2, and invalidateAll sets bit 4. executeBindings reads and
 * clears the flags under the instance lock and rewires the three listeners when either bit is set
 * (mask 6).
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.RebateListViewModel;
import com.transsion.shopnc.rebate.accessory.AccessoryUploadActivity;

import clicks.AccessoryUploadClickListener;

public class ActivityAccessoryUploadBindingImpl extends ActivityAccessoryUploadBinding {
    /**
     * Slots 4 to 7 hold id-only views; slot 0 is the root and slots 1 to 3 are the three clickable
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once on first use and reused across rebinds.
     */
    public AccessoryUploadClickListener clickListenerClicksAccessoryUploadClickListener;
    /**
     * All bits set initially, then overwritten to 4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.rvAccessoryUpload, 6);
        sViewsWithIds.put(R.id.llAccessoryUploadInvoice, 7);
    }

    public ActivityAccessoryUploadBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root, three clickable views and the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityAccessoryUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes selectAll and slot 2 becomes unSelectAll, so argument order differs from
        // slot order; swapping them would exchange the two fields.
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ActivityAccessoryUploadBinding) this).containerLayout.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((ActivityAccessoryUploadBinding) this).selectAll.setTag((Object) null);
        ((ActivityAccessoryUploadBinding) this).unSelectAll.setTag((Object) null);
        // The tags are cleared before setRootTag so that the markers mapBindings used are gone
        // once the root is linked to this binding.
        setRootTag(root);
        // Requests the first bind with flag 4, so the listeners are set, or nulled, right after
        // inflation.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        AccessoryUploadClickListener handler;
        synchronized (this) {
            // The snapshot and reset happen under the lock so bits set concurrently by setVariable
            // survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccessoryUploadActivity clicks = ((ActivityAccessoryUploadBinding) this).mClicks;
        // Example: flags 2 after setVariable give 2 & 6 = 2, so a non-null activity produces the
        // handler; flags 0 give a null handler and skip the views entirely.
        if ((dirtyFlags & 6) == 0 || clicks == null) {
            handler = null;
        } else {
            AccessoryUploadClickListener accessoryUploadClickListener = this.clickListenerClicksAccessoryUploadClickListener;
            if (accessoryUploadClickListener == null) {
                accessoryUploadClickListener = new AccessoryUploadClickListener();
                this.clickListenerClicksAccessoryUploadClickListener = accessoryUploadClickListener;
            }
            // Rebinding only repoints the existing listener at the newest activity.
            accessoryUploadClickListener.activity = clicks;
            handler = accessoryUploadClickListener;
        }
        // All three views share the same handler instance, so it must tell them apart itself.
        if ((dirtyFlags & 6) != 0) {
            ((ActivityAccessoryUploadBinding) this).containerLayout.setOnClickListener(handler);
            ((ActivityAccessoryUploadBinding) this).selectAll.setOnClickListener(handler);
            ((ActivityAccessoryUploadBinding) this).unSelectAll.setOnClickListener(handler);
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
            // Replaces the pending bits with 4 instead of combining them.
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
        // For a non-null value of the wrong type, the cast throws ClassCastException before true
        // is returned.
        if (8 == variableId) {
            // the view model is accepted but not bound by this layout
            RebateListViewModel vm = (RebateListViewModel) variable;
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            ((ActivityAccessoryUploadBinding) this).mClicks = (AccessoryUploadActivity) variable;
            synchronized (this) {
                // Bit 2 records that the click target changed; OR preserves bit 4 if it is
                // pending.
                this.mDirtyFlags |= 2;
            }
            // Notifies observers of property 3, then defers the actual rebinding to the scheduled
            // executeBindings.
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
    }
}
