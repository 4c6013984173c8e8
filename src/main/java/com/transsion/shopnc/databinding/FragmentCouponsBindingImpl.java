/*
 * Binds the coupons layout: a LinearLayout root holding a refresh layout and a recycler view. The
 * public constructor maps three slots and passes slot 0 to the base as rootLayout. The private
 * constructor type-checks the other two, clears rootLayout's tag and calls invalidateAll.
 * dirtyFlags is the only state, and refresh does nothing.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.coupons.CouponsListViewModel;

public class FragmentCouponsBindingImpl extends FragmentCouponsBinding  {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.smartRefreshLayout, 1);
        viewIdMap.put(R.id.rlvCoupons, 2);
    }

    public FragmentCouponsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The mapping sits inside the this(...) call so the root can reach super, which must run
        // first.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentCouponsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0]
        );
        // views without a field of their own are only type-checked
        RecyclerView rlvCoupons = (RecyclerView) bindings[2];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void refresh() {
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
            // Stays non-zero until executeBindings, so hasPendingBindings reports pending work.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is cast to CouponsListViewModel and not stored; other ids return false.
        if (14 == variableId) {
            CouponsListViewModel viewModel = (CouponsListViewModel) variable;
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
