/*
 * Binds the retailer-choice layout: a back icon, skip and question labels, a recycler view and a
 * next-step label. They are found by id and get no fields or expressions. Construction maps six
 * slots, type-checks five views, clears the root tag and calls invalidateAll. dirtyFlags, guarded
 * by the instance lock, is the only state: invalidateAll sets it to 2 and executeBindings clears
 * it.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel;

public class FragmentChooseRetailerBindingImpl extends FragmentChooseRetailerBinding  {

    public long dirtyFlags = -1L;
    /**
     * Maps each id to a slot; for example, rvChooseRetailerType lands in bindings[4].
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvChooseRetailerTypeSkip, 2);
        viewIdMap.put(R.id.tvWhichRetailerType, 3);
        viewIdMap.put(R.id.rvChooseRetailerType, 4);
        viewIdMap.put(R.id.tvNextStep, 5);
    }

    public FragmentChooseRetailerBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Six slots: the root and five ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap);
        // views without a field of their own are only type-checked
        ImageView ivBack = (ImageView) bindings[1];
        RecyclerView rvChooseRetailerType = (RecyclerView) bindings[4];
        TextView tvChooseRetailerTypeSkip = (TextView) bindings[2];
        TextView tvNextStep = (TextView) bindings[5];
        TextView tvWhichRetailerType = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 takes the same view model type as the category screen; it is cast, then dropped.
        // Other ids return false.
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
        // No fields are observed, so this always returns false and nothing triggers a rebind.
        return false;
    }
}
