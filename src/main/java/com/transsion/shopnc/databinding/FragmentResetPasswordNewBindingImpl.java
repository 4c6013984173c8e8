/*
 * Wires the reset-password screen's back and submit views to a ResetPasswordClickListener that
 * points at the current fragment. setFragment stores the fragment, sets dirty bit 2, notifies
 * property 5 and asks for a rebind, and invalidateAll sets bit 4. executeBindings takes and clears
 * the flags under the lock. When either bit is set, it installs one shared listener on both views,
 * creating the listener once and reusing it. With a null fragment, both views get a null listener.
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
import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment;

import clicks.ResetPasswordClickListener;

public class FragmentResetPasswordNewBindingImpl extends FragmentResetPasswordNewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created by the first executeBindings that sees a non-null fragment, then reused. Its
     * fragment field is repointed on each later rebind.
     */
    public ResetPasswordClickListener clickListener;
    public long mDirtyFlags = -1L;

    static {
        // Entries start at 3 because slot 0 is the root and slots 1 and 2 are the back and submit
        // views that the constructor hands to the superclass.
        sViewsWithIds.put(R.id.viewLine1, 3);
        sViewsWithIds.put(R.id.tvResetPasswordNumber, 4);
        sViewsWithIds.put(R.id.etResetPassword, 5);
        sViewsWithIds.put(R.id.cbResetShowPassword, 6);
        sViewsWithIds.put(R.id.tvResetPasswordPhoneTips, 7);
    }

    public FragmentResetPasswordNewBindingImpl(View view, DataBindingComponent component) {
        // 8 slots: the root, the two button views and the five IDs above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private FragmentResetPasswordNewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (TextView) bindings[2]);
        backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setFragment(ResetPasswordNewFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit (4) instead of overwriting it.
            mDirtyFlags |= 2L;
        }
        // 5 is the same variable ID that setVariable routes to this method.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting in one locked block means a flag set by another thread after
            // this point triggers a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResetPasswordNewFragment fragment = this.fragment;
        // fragment changed or full rebind requested
        long fragmentDirty = dirtyFlags & 6L;
        ResetPasswordClickListener listener;
        // Example: after invalidateAll the flags are 4, and 4 & 6 = 4, so the listener is set up.
        // A null fragment takes the else branch, so both views lose their listener.
        if (fragmentDirty != 0L && fragment != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new ResetPasswordClickListener();
                clickListener = listener;
            }
            listener.fragment = fragment;
        } else {
            listener = null;
        }
        // Views are only touched when bit 2 or 4 was set; with fragmentDirty 0 the current
        // listeners stay as they are.
        if (fragmentDirty != 0L) {
            backButton.setOnClickListener(listener);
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
            // This is an assignment, so a pending bit 2 is replaced. Bit 4 alone still passes the
            // mask 6 in executeBindings, so the fragment is rebound anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 14 is accepted but its model is not stored. ID 5 goes through setFragment so that the
        // dirty bit and notification happen.
        if (14 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else
        if (5 == variableId) {
            setFragment((ResetPasswordNewFragment) variable);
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
