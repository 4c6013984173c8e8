/*
 * Binds the rebate list row layout, whose title, countdown, rule, gift, tips, progress and goods
 * views carry no binding expressions. The binding keeps only the invalidateAll bit.
 * executeBindings therefore just clears the flags, and hasPendingBindings turns false after the
 * first bind.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.RebateListBean;

public class ItemRebateListBindingImpl extends ItemRebateListBinding {

    /**
     * Maps the 13 id-located views to slots 1 to 13 of the array that mapBindings fills; slot 0 is
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRebateListTitle, 1);
        sViewsWithIds.put(R.id.rebateCountDownTimer, 2);
        sViewsWithIds.put(R.id.clRebateListRule, 3);
        sViewsWithIds.put(R.id.ivRebateListRule, 4);
        sViewsWithIds.put(R.id.llRebateListRule, 5);
        sViewsWithIds.put(R.id.tvRebateListRule, 6);
        sViewsWithIds.put(R.id.rlRebateListGift, 7);
        sViewsWithIds.put(R.id.ivRebateListGift, 8);
        sViewsWithIds.put(R.id.tvRebateListTips, 9);
        sViewsWithIds.put(R.id.tvRebateListLimitedQuantity, 10);
        sViewsWithIds.put(R.id.asbRebateListActivityNum, 11);
        sViewsWithIds.put(R.id.tvRebateListCurrentProgress, 12);
        sViewsWithIds.put(R.id.llRebateListGoods, 13);
    }

    public ItemRebateListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Of the 14-slot array, only the root at slot 0 is used afterward; the other views are not
        // stored as fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ItemRebateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only tracked bit, 0x2, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 7. A value that is not a RebateListBean fails the cast with a
        // ClassCastException.
        if (7 == variableId) {
            RebateListBean listBean = (RebateListBean) variable;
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
        // No view reads a variable, so binding consists only of clearing the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
