/*
 * Binds the IMEI scan submission layout and routes clicks on five views to the activity.
 * mapBindings fills a 21-slot array: slots 1–5 hold the back, scan, upload, delete and submit
 * views passed to the superclass, and slots 6–20 come from the viewIds table. setVariable with id
 * 3 stores the activity, sets dirty bit 0x2 and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock. When bit 0x2 or 0x4 is set, it
 * attaches one shared SubmitScanImeiClickListener that points at the current activity to all five
 * views, or clears their listeners when no activity is set.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.RebateListViewModel;
import com.transsion.shopnc.rebate.SubmitScanImeiActivity;

import clicks.SubmitScanImeiClickListener;

public class ActivitySubmitScanImeiBindingImpl extends ActivitySubmitScanImeiBinding  {

    /**
     * Starts at slot 6 because slots 1–5 hold the five views handed to the superclass, which this
     * table does not list.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Created on the first bind that has an activity and reused afterwards; only its activity
     * field is replaced.
     */
    public SubmitScanImeiClickListener clickListener;

    /**
     * -1 has bits 0x2 and 0x4 set, so the first executeBindings binds the listeners even before
     * setVariable is called.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.rlTitleBar, 6);
        viewIds.put(R.id.llSubmitImei, 7);
        viewIds.put(R.id.etImei, 8);
        viewIds.put(R.id.llImeiFailed, 9);
        viewIds.put(R.id.ivFailed, 10);
        viewIds.put(R.id.tvFailed, 11);
        viewIds.put(R.id.rvImeiFailed, 12);
        viewIds.put(R.id.llImeiSuccess, 13);
        viewIds.put(R.id.ivSuccess, 14);
        viewIds.put(R.id.tvSuccess, 15);
        viewIds.put(R.id.rvImeiSuccess, 16);
        viewIds.put(R.id.tvNeedUpload, 17);
        viewIds.put(R.id.tvImeiDocuments, 18);
        viewIds.put(R.id.rvImeiDocuments, 19);
        viewIds.put(R.id.tvScanImeiSalesUploadNum, 20);
    }

    public ActivitySubmitScanImeiBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 21 covers root slot 0, the five superclass views in slots 1–5 and the fifteen table
        // entries in slots 6–20.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ActivitySubmitScanImeiBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order decides which field each view lands in: bindings[1] becomes backButton
        // and bindings[5] becomes submitButton. Each cast fails if the layout puts a different
        // view class in that slot.
        super(bindingComponent, root,
            (ImageButton) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (TextView) bindings[5]);
        EditText etImei = (EditText) bindings[8];
        ImageView ivFailed = (ImageView) bindings[10];
        ImageView ivSuccess = (ImageView) bindings[14];
        LinearLayout llImeiFailed = (LinearLayout) bindings[9];
        LinearLayout llImeiSuccess = (LinearLayout) bindings[13];
        ConstraintLayout llSubmitImei = (ConstraintLayout) bindings[7];
        LinearLayout rlTitleBar = (LinearLayout) bindings[6];
        RecyclerView rvImeiDocuments = (RecyclerView) bindings[19];
        RecyclerView rvImeiFailed = (RecyclerView) bindings[12];
        RecyclerView rvImeiSuccess = (RecyclerView) bindings[16];
        TextView tvFailed = (TextView) bindings[11];
        TextView tvImeiDocuments = (TextView) bindings[18];
        TextView tvNeedUpload = (TextView) bindings[17];
        TextView tvScanImeiSalesUploadNum = (TextView) bindings[20];
        TextView tvSuccess = (TextView) bindings[15];

        // Resets the tag of each superclass view and of the root before the root is tagged with
        // this binding.
        this.backButton.setTag(null);
        this.scanButton.setTag(null);
        this.uploadButton.setTag(null);
        this.deleteButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is accepted with a cast to RebateListViewModel; a value of a different type throws
        // ClassCastException.
        if (8 == variableId) {
            RebateListViewModel viewmodel = (RebateListViewModel) variable;
        }
        else if (3 == variableId) {
            // A wrong type for id 3 throws ClassCastException before any flag changes.
            this.mActivity = (SubmitScanImeiActivity) variable;
            synchronized (this) {
                // OR keeps any other pending bits; e.g. a 0x4 left by invalidateAll stays, and the
                // word becomes 0x6.
                this.dirtyFlags |= 0x2L;
            }
            // Tells observers of this binding that property 3 changed; requestRebind then
            // schedules the pass that reattaches the listeners.
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x4, which executeBindings tests together with 0x2, so a full invalidate
            // rebinds the click listeners.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing inside one lock means a setVariable that arrives during the
            // pass sets its bit on the fresh word and is handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubmitScanImeiActivity activity = this.mActivity;
        // Mask 0x6 combines 0x2 (activity set) and 0x4 (invalidateAll). E.g. flags of 0x2 give
        // 0x2, which is nonzero, so the listeners are rebound; flags of 0 skip all binding.
        long activityChanged = dirtyFlags & 0x6L;
        SubmitScanImeiClickListener listener;
        // A listener is needed only when something changed and an activity exists.
        if (activityChanged != 0 && activity != null) {
            // Reuse a single click listener that forwards to the activity
            listener = this.clickListener;
            if (listener == null) {
                listener = new SubmitScanImeiClickListener();
                this.clickListener = listener;
            }
            // Points the shared listener at the current activity, so a newly set activity takes
            // over the clicks without a new listener object.
            listener.activity = activity;
        }
        else {
            // With no activity, the five views receive a null listener, which removes their click
            // listener.
            listener = null;
        }
        // Views are touched only when bit 0x2 or 0x4 was set, so passes with neither bit leave the
        // listeners alone.
        if (activityChanged != 0) {
            this.backButton.setOnClickListener(listener);
            this.scanButton.setOnClickListener(listener);
            this.uploadButton.setOnClickListener(listener);
            this.deleteButton.setOnClickListener(listener);
            this.submitButton.setOnClickListener(listener);
        }
    }
}
