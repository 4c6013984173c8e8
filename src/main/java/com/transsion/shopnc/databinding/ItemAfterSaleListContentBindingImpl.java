/*
 * Binding for a layout whose views are located but not bound. The constructor maps ten slots and
 * schedules a pass, setVariable accepts id 1 without keeping it, and each pass only clears the
 * dirty flags.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.list.AfterSalesListBean;

public class ItemAfterSaleListContentBindingImpl extends ItemAfterSaleListContentBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps nine view ids to slots 1 through 9; slot 0 is the root LinearLayout, which gives
        // the ten slots handed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clAfterSalesItem, 1);
        viewIdMap.put(R.id.ivAfterSalesItemShopImage, 2);
        viewIdMap.put(R.id.tvAfterSalesItemShopName, 3);
        viewIdMap.put(R.id.tvAfterSalesItemShopNum, 4);
        viewIdMap.put(R.id.tv_attr, 5);
        viewIdMap.put(R.id.tv_after_sale_package, 6);
        viewIdMap.put(R.id.tvAfterSalesItemApply, 7);
        viewIdMap.put(R.id.tv_after_list_price, 8);
        viewIdMap.put(R.id.ll_package_container, 9);
    }

    public ItemAfterSaleListContentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private ItemAfterSaleListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set, and executeBindings zeroes all flags without testing
                // it.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 1; any other id is reported as not belonging to this layout.
        if (1 == variableId) {
            // the bean is accepted but not bound in this layout
            AfterSalesListBean bean = (AfterSalesListBean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
