/*
 * Binds the child category layout: eight views from a sort row and a refreshable list, none of
 * which gets a field or an expression. The constructor maps nine slots, type-checks the eight
 * views, clears the root tag and calls invalidateAll. After that, dirtyFlags alone records whether
 * a rebind is pending, and executeBindings simply clears it.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.goods.detailnew.GoodsDetailViewModel;

public class FragmentCategoryChildBindingImpl extends FragmentCategoryChildBinding  {

    public long dirtyFlags = -1L;
    /**
     * Maps each layout id to its slot in the mapped array; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.viewLine, 1);
        viewIdMap.put(R.id.clProductSort, 2);
        viewIdMap.put(R.id.tvOverall, 3);
        viewIdMap.put(R.id.tvPrice, 4);
        viewIdMap.put(R.id.ivSort, 5);
        viewIdMap.put(R.id.tvSales, 6);
        viewIdMap.put(R.id.smartRefreshLayout, 7);
        viewIdMap.put(R.id.rvChildCategory, 8);
    }

    public FragmentCategoryChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Nine slots: the root and the eight ids in viewIdMap.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap);
        // views without a field of their own are only type-checked
        ConstraintLayout clProductSort = (ConstraintLayout) bindings[2];
        ImageView ivSort = (ImageView) bindings[5];
        RecyclerView rvChildCategory = (RecyclerView) bindings[8];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[7];
        TextView tvOverall = (TextView) bindings[3];
        TextView tvPrice = (TextView) bindings[4];
        TextView tvSales = (TextView) bindings[6];
        // Cast to plain View, so a view of any type with this id passes.
        View viewLine = (View) bindings[1];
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
            // The value 2 marks everything dirty; executeBindings resets it to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is cast to GoodsDetailViewModel and dropped; any other id returns false.
        if (14 == variableId) {
            GoodsDetailViewModel viewModel = (GoodsDetailViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }
}
