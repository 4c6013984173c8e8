/*
 * Binds the after-sales list layout, which holds a refresh layout and a recycler view under a
 * ConstraintLayout root, and carries no binding expressions. The constructor maps the tagged
 * views, checks their types, clears the root tag and calls invalidateAll. The only shared state is
 * dirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.aftersale.list.AfterSalesListViewModel;

public class FragmentAfterSalesListBindingImpl extends FragmentAfterSalesListBinding  {

    public long dirtyFlags = -1L;
    /**
     * Gives each layout id its slot in the array that mapBindings returns; slot 0 is not listed
     * here and holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.smartRefreshLayout, 1);
        viewIdMap.put(R.id.rvAfterSales, 2);
    }

    public FragmentAfterSalesListBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Three slots: the root plus the two ids in viewIdMap.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap);
        // views without a field of their own are only type-checked
        RecyclerView rvAfterSales = (RecyclerView) bindings[2];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2 and asks for a rebind, so the first pass runs executeBindings and
        // clears it.
        invalidateAll();
    }

    @Override
    public final void onUnbind() {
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
        // Only id 14 is accepted. Its value is cast, which throws on a wrong type, and is then
        // dropped.
        if (14 == variableId) {
            AfterSalesListViewModel viewModel = (AfterSalesListViewModel) variable;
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
