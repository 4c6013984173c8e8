/*
 * Binds a register-audit layout rooted in a LinearLayout, placing seven view IDs in slots 1–7 of
 * an 8-entry bindings array. A dirty-flag word under the instance lock records pending work.
 * invalidateAll sets it and schedules a rebind, executeBindings only clears it, and
 * hasPendingBindings checks it. setVariable accepts only ID 14, cast to LoginViewModel.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginViewModel;

public class FragmentRegisterAuditBindingImpl extends FragmentRegisterAuditBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivRegisterAuditBack, 1);
        sViewsWithIds.put(R.id.tvRegisterAuditStatusInfo, 2);
        sViewsWithIds.put(R.id.tvRegisterAuditTips, 3);
        sViewsWithIds.put(R.id.tvRegisterAuditPhoneName, 4);
        sViewsWithIds.put(R.id.tvRegisterAuditTips2, 5);
        sViewsWithIds.put(R.id.tvGetProgress, 6);
        sViewsWithIds.put(R.id.tvRegisterAuditSkip, 7);
    }

    public FragmentRegisterAuditBindingImpl(View view, DataBindingComponent component) {
        // 8 slots, which is the root at index 0 plus the seven IDs above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private FragmentRegisterAuditBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // This overwrites rather than ORs; because no other bit is ever read, only zero versus
            // non-zero matters.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The LoginViewModel is cast but not stored. A wrong non-null type throws, and other IDs
        // return false.
        if (14 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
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
