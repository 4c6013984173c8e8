/*
 * Binds a ConstraintLayout root with a single FrameLayout at slot 1, looked up by id. Construction
 * stores this binding on the root and calls invalidateAll, which sets bit 0x4 and requests a
 * rebind. executeBindings later clears the flags and changes no view. setVariable reports ids 14
 * and 3 as handled, casting id 3's value to HomeSecondActivity and id 14's value to
 * HomeActivityViewModel.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.home.HomeActivityViewModel;
import com.transsion.shopnc.home.HomeSecondActivity;

public class ActivityHomeSecondBindingImpl extends ActivityHomeSecondBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.shopInfoFragment, 1);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityHomeSecondBindingImpl(View view, DataBindingComponent component) {
        // Two slots: one for the root and one for the FrameLayout.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityHomeSecondBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        FrameLayout shopInfoFragment = (FrameLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (14 == variableId) {
            HomeActivityViewModel activityViewModel = (HomeActivityViewModel) variable;
        }
        else if (3 == variableId) {
            HomeSecondActivity activity = (HomeSecondActivity) variable;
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
        // Done under the lock that invalidateAll also uses, so this write cannot interleave with
        // one of its updates.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
