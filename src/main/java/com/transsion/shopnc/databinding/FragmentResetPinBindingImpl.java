/*
 * Wires the reset-PIN screen's back, send-code and submit views to a single ResetPinClickListener
 * that refers to the current fragment. setFragment stores the fragment, sets dirty bit 2, notifies
 * property 5 and requests a rebind, while invalidateAll sets bit 4. executeBindings snapshots and
 * clears the flags under the lock. If bit 2 or 4 was set, it attaches the listener to all three
 * views, or attaches null when there is no fragment.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginViewModel;
import com.transsion.shopnc.member.account.login.ResetPinFragment;

import clicks.ResetPinClickListener;

public class FragmentResetPinBindingImpl extends FragmentResetPinBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built lazily on the first rebind that has a non-null fragment, then kept. Each rebind
     * updates its fragment field instead of allocating a new listener.
     */
    public ResetPinClickListener clickListener;
    public long mDirtyFlags = -1L;

    static {
        // Entries start at 4: slot 0 is the root and slots 1–3 are the three button views that the
        // constructor reads by index.
        sViewsWithIds.put(R.id.viewLine1, 4);
        sViewsWithIds.put(R.id.viewLine2, 5);
        sViewsWithIds.put(R.id.resetPinTitle, 6);
        sViewsWithIds.put(R.id.tvResetPinNumber, 7);
        sViewsWithIds.put(R.id.tvResetPinArea, 8);
        sViewsWithIds.put(R.id.etResetPinNumber, 9);
        sViewsWithIds.put(R.id.tvResetPinPhoneTips, 10);
        sViewsWithIds.put(R.id.tvResetPinSMSTitle, 11);
        sViewsWithIds.put(R.id.etResetPinSMSCode, 12);
        sViewsWithIds.put(R.id.tvResetPinTips, 13);
    }

    public FragmentResetPinBindingImpl(View view, DataBindingComponent component) {
        // 14 slots: the root, the three buttons and the ten IDs above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private FragmentResetPinBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The order is deliberate: slot 3 becomes sendCodeButton and slot 2 becomes submitButton,
        // matching the superclass parameter order rather than the slot order.
        super(component, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        sendCodeButton.setTag(null);
        submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setFragment(ResetPinFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The OR preserves a pending full-rebind bit 4 set by invalidateAll.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and reset happen under one lock, so a concurrent setFragment either lands
            // in this snapshot or leaves a non-zero word for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResetPinFragment fragment = this.fragment;
        // fragment changed or full rebind requested
        long fragmentDirty = dirtyFlags & 6L;
        ResetPinClickListener listener;
        // Example: after setFragment the flags are 2, and 2 & 6 = 2, so a non-null fragment gets
        // the shared listener. With flags 0 nothing below runs.
        if (fragmentDirty != 0L && fragment != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new ResetPinClickListener();
                clickListener = listener;
            }
            listener.fragment = fragment;
        } else {
            listener = null;
        }
        // This is kept apart from the listener branch so that a dirty but null fragment still
        // clears all three click listeners.
        if (fragmentDirty != 0L) {
            backButton.setOnClickListener(listener);
            sendCodeButton.setOnClickListener(listener);
            submitButton.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bit 2, but 4 still passes the mask 6, so the fragment
            // is rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 14 is cast to LoginViewModel and not stored. ID 5 is passed to setFragment, and any
        // other ID returns false.
        if (14 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else
        if (5 == variableId) {
            setFragment((ResetPinFragment) variable);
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
}
