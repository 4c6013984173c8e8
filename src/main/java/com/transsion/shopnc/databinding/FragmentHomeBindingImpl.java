/*
 * Binds the home fragment layout, which carries no variables and no listeners. The constructor
 * maps nine slots, clears the binding tags on the two tagged containers, records itself on the
 * root and schedules one rebind. Dirty state is a single bit 1 that invalidateAll sets and
 * executeBindings clears, so hasPendingBindings is true only between those two calls.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Slots 2 to 8 are id-only views, and slots 0 and 1 are the tagged LinearLayout and
        // ConstraintLayout read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopInfo, 2);
        sViewsWithIds.put(R.id.lottieLoad, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvContent, 5);
        sViewsWithIds.put(R.id.ivDiscountDialog, 6);
        sViewsWithIds.put(R.id.ivDiscountDialogNoToken, 7);
        sViewsWithIds.put(R.id.floatViewParent, 8);
    }

    /**
     * To the constructor, pass the binding elements
     *
     * @param bindingComponent The component to bind the view.
     * @param root             The view that should be bound.
     */
    public FragmentHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots cover indices 0 to 8, the two tagged containers plus the seven id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The layout is mapped once and the bound views are tagged from that result
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so the mapped array is used here only to clear tags.
        super(bindingComponent, root);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

}
