/*
 * Binds a LinearLayout root with seventeen views located by id. Fifteen of them go to the
 * ActivityInvoiceManagerBinding constructor as typed references: check boxes, text views, an edit
 * text, an image button, an image view, a RecyclerView and a RelativeLayout. The views at slots 8
 * and 10 are cast but kept only as locals. Construction stores this binding on the root, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings only clears the flags. setVariable
 * returns true for every id without storing anything, and onFieldChange never triggers a rebind.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;

public class ActivityInvoiceManagerBindingImpl extends ActivityInvoiceManagerBinding  {

    /**
     * Each id's value is its slot in the bindings array. Slots 1 to 17 are consecutive, and 0 is
     * left for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivBaseReturn, 1);
        viewIdMap.put(R.id.no_checkbox, 2);
        viewIdMap.put(R.id.yes_checkbox, 3);
        viewIdMap.put(R.id.ctvChoose, 4);
        viewIdMap.put(R.id.rv_list, 5);
        viewIdMap.put(R.id.tvAdd, 6);
        viewIdMap.put(R.id.rl_add_new_invoice, 7);
        viewIdMap.put(R.id.tvAddressTips, 8);
        viewIdMap.put(R.id.ivClose, 9);
        viewIdMap.put(R.id.tvType, 10);
        viewIdMap.put(R.id.personal_tv, 11);
        viewIdMap.put(R.id.company_tv, 12);
        viewIdMap.put(R.id.title_view, 13);
        viewIdMap.put(R.id.et_content, 14);
        viewIdMap.put(R.id.tvContent, 15);
        viewIdMap.put(R.id.invoice_content_tv, 16);
        viewIdMap.put(R.id.confirm_button, 17);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityInvoiceManagerBindingImpl(View view, DataBindingComponent component) {
        // 18 slots: the root plus the 17 mapped views. Every index used below must stay under this
        // count.
        this(view, component, ViewDataBinding.mapBindings(component, view, 18, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityInvoiceManagerBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. For example, slot
        // 12 comes first and slot 1 (the ImageButton) comes sixth, so any reorder here must match
        // that constructor.
        super(component, view, (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[4], (EditText) bindings[14], (TextView) bindings[16], (ImageButton) bindings[1], (ImageView) bindings[9], (CheckBox) bindings[2], (TextView) bindings[11], (RelativeLayout) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[15], (CheckBox) bindings[3]);
        TextView tvAddressTips = (TextView) bindings[8];
        TextView tvType = (TextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // No id is checked, so the result is true for any id and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
