/*
 * Binds the category-choice layout: a back icon, skip, title and tip labels, a recycler view and a
 * start label. All are found by id but get no fields or expressions. Construction maps seven
 * slots, type-checks six views, clears the root tag and calls invalidateAll. dirtyFlags then
 * tracks pending work; executeBindings clears it and hasPendingBindings reads it under the same
 * lock.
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

public class FragmentChooseCategoryBindingImpl extends FragmentChooseCategoryBinding  {

    public long dirtyFlags = -1L;
    /**
     * Maps each id to a slot for mapBindings: slots 1 to 6, with the root at 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvChooseCategorySkip, 2);
        viewIdMap.put(R.id.tvChooseCategoryTitle, 3);
        viewIdMap.put(R.id.tvChooseCategoryTips, 4);
        viewIdMap.put(R.id.rvChooseCategory, 5);
        viewIdMap.put(R.id.tvStart, 6);
    }

    public FragmentChooseCategoryBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Seven slots: the root plus six ids. A missing id leaves its slot null, and casting null
        // does not throw.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap);
        // views without a field of their own are only type-checked
        ImageView ivBack = (ImageView) bindings[1];
        RecyclerView rvChooseCategory = (RecyclerView) bindings[5];
        TextView tvChooseCategorySkip = (TextView) bindings[2];
        TextView tvChooseCategoryTips = (TextView) bindings[4];
        TextView tvChooseCategoryTitle = (TextView) bindings[3];
        TextView tvStart = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            // 2 is non-zero, so hasPendingBindings returns true until the next executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 14 and casts it to ChooseRetailerAndCategoryViewModel, which throws on a
        // wrong type; the value is not kept.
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
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
