/*
 * Connects a layout whose root is a RelativeLayout to the data binding framework, giving sixteen
 * view IDs the slots 1–16 of a 17-entry bindings array. Its only state is one dirty-flag word,
 * read and written under the instance lock. invalidateAll sets the word and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether it
 * is non-zero. setVariable accepts only variable ID 14, which it casts to
 * ChooseRetailerAndCategoryViewModel.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel;

public class FragmentPopPerfectInfoBindingImpl extends FragmentPopPerfectInfoBinding {
    /**
     * Maps each view resource ID to its index in the bindings array. Index 0 is the root the
     * constructor casts, so the entries start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings already returns true before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvPopPerfectInfoSkip, 1);
        sViewsWithIds.put(R.id.tvPopPerfectInfoTitle, 2);
        sViewsWithIds.put(R.id.tvPopPerfectInfoDesc, 3);
        sViewsWithIds.put(R.id.tvPopPerfectInfoEmail, 4);
        sViewsWithIds.put(R.id.etPopPerfectInfoEmail, 5);
        sViewsWithIds.put(R.id.tvPopPerfectInfoEmailError, 6);
        sViewsWithIds.put(R.id.tvPopPerfectInfoGender, 7);
        sViewsWithIds.put(R.id.rvGender, 8);
        sViewsWithIds.put(R.id.tvGenderError, 9);
        sViewsWithIds.put(R.id.tvPopPerfectInfoReasonSource, 10);
        sViewsWithIds.put(R.id.rvReasonSource, 11);
        sViewsWithIds.put(R.id.tvReasonSourceError, 12);
        sViewsWithIds.put(R.id.tvPopPerfectInfoIdentity, 13);
        sViewsWithIds.put(R.id.rvIdentity, 14);
        sViewsWithIds.put(R.id.tvIdentityError, 15);
        sViewsWithIds.put(R.id.tvGoToHome, 16);
    }

    public FragmentPopPerfectInfoBindingImpl(View view, DataBindingComponent component) {
        // The array size 17 is the root at slot 0 plus the sixteen IDs registered above. The null
        // means no included layouts are mapped.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds));
    }

    private FragmentPopPerfectInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first rebind, so a freshly built binding
        // always reports pending work.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flags is the whole rebind.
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
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 14 is accepted, and the value is not stored. The cast throws ClassCastException
        // for a non-null object of another type. Any other ID returns false.
        if (14 == variableId) {
            ChooseRetailerAndCategoryViewModel viewModel = (ChooseRetailerAndCategoryViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
