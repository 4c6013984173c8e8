/*
 * Binds the after-sale type selection layout, whose ConstraintLayout root holds seventeen mapped
 * views. mapBindings fills an 18-slot array from the static viewIds table, with the root in slot 0
 * and the views in slots 1–17. The private constructor casts each slot, clears the root's tag,
 * tags the root with this binding and calls invalidateAll. dirtyFlags is read and written under
 * synchronized(this): invalidateAll sets it, hasPendingBindings checks it and executeBindings
 * zeroes it. onUnbind does nothing.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.select.SelectAfterSalesTypeModel;

public class ActivitySelectAfterSaleTypeBindingImpl extends ActivitySelectAfterSaleTypeBinding  {

    /**
     * Maps layout ids to slot indexes; e.g. R.id.ivReturnOfGoodsExpired maps to 17, the highest
     * slot, which is why the array below has 18 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits are set (-1) at construction, so a binding is pending until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.llSelectAfterSaleTypeShopInfo, 1);
        viewIds.put(R.id.viewBg, 2);
        viewIds.put(R.id.cl_type_container, 3);
        viewIds.put(R.id.llRepairGoods, 4);
        viewIds.put(R.id.ivRepairGoods, 5);
        viewIds.put(R.id.tvRepairGoodsName, 6);
        viewIds.put(R.id.viewLine2, 7);
        viewIds.put(R.id.ll_exchange_return_container, 8);
        viewIds.put(R.id.llExchangeGoods, 9);
        viewIds.put(R.id.ivExchangeGoods, 10);
        viewIds.put(R.id.tvExchangeGoodsName, 11);
        viewIds.put(R.id.ivExchangeGoodsExpired, 12);
        viewIds.put(R.id.viewLine, 13);
        viewIds.put(R.id.llReturnOfGoods, 14);
        viewIds.put(R.id.ivReturnOfGoods, 15);
        viewIds.put(R.id.tvReturnOfGoodsName, 16);
        viewIds.put(R.id.ivReturnOfGoodsExpired, 17);
    }

    public ActivitySelectAfterSaleTypeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 18 covers slots 0 through 17; the null argument means no included layouts are mapped.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ActivitySelectAfterSaleTypeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes only the component and the root; each slot below is cast to its
        // declared view class, and a mismatch in the layout throws ClassCastException.
        super(bindingComponent, root);
        LinearLayout clTypeContainer = (LinearLayout) bindings[3];
        ImageView ivExchangeGoods = (ImageView) bindings[10];
        TextView ivExchangeGoodsExpired = (TextView) bindings[12];
        ImageView ivRepairGoods = (ImageView) bindings[5];
        ImageView ivReturnOfGoods = (ImageView) bindings[15];
        TextView ivReturnOfGoodsExpired = (TextView) bindings[17];
        LinearLayout llExchangeGoods = (LinearLayout) bindings[9];
        LinearLayout llExchangeReturnContainer = (LinearLayout) bindings[8];
        LinearLayout llRepairGoods = (LinearLayout) bindings[4];
        LinearLayout llReturnOfGoods = (LinearLayout) bindings[14];
        LinearLayout llSelectAfterSaleTypeShopInfo = (LinearLayout) bindings[1];
        TextView tvExchangeGoodsName = (TextView) bindings[11];
        TextView tvRepairGoodsName = (TextView) bindings[6];
        TextView tvReturnOfGoodsName = (TextView) bindings[16];
        View viewBg = (View) bindings[2];
        View viewLine = (View) bindings[13];
        View viewLine2 = (View) bindings[7];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then sets 0x2 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 14, cast to SelectAfterSalesTypeModel. Every other id returns
        // false, telling the caller that the variable is not part of this layout.
        if (14 == variableId) {
            SelectAfterSalesTypeModel viewModel = (SelectAfterSalesTypeModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses plain assignment rather than |=, so afterwards the flags are exactly 0x2
            // whatever they held before.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit remains, including the initial -1 and the 0x2 set by
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field id is handled, so every change reports false and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zeroing the flags under the lock is all this pass does. hasPendingBindings then
            // returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
