/*
 * Binds a dialog layout that has a ConstraintLayout root and five mapped views. mapBindings fills
 * a 6-slot array from viewIds, and the private constructor casts the slots, clears the root tag,
 * tags the root with this binding and calls invalidateAll. Pending state lives in dirtyFlags under
 * synchronized(this): invalidateAll sets 0x2, hasPendingBindings checks for any set bit, and
 * executeBindings zeroes the word.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.devices.DevicesModel;

public class ActivityVerfyCodeDialogBindingImpl extends ActivityVerfyCodeDialogBinding  {

    /**
     * Assigns slots 1–5; e.g. R.id.etCode is slot 5 and is read back as bindings[5].
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits are set at construction, so a bind is pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.imClose, 2);
        viewIds.put(R.id.tvTips, 3);
        viewIds.put(R.id.tvSendCode, 4);
        viewIds.put(R.id.etCode, 5);
    }

    public ActivityVerfyCodeDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 6 is the root slot plus the five table entries.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ActivityVerfyCodeDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        EditText etCode = (EditText) bindings[5];
        ImageView imClose = (ImageView) bindings[2];
        TextView tvSendCode = (TextView) bindings[4];
        TextView tvTips = (TextView) bindings[3];
        TextView tvTitle = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted, cast to DevicesModel; other ids return false.
        if (14 == variableId) {
            DevicesModel viewModel = (DevicesModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning exactly 0x2 marks the binding as pending before the rebind request.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id returns false, so field changes cause no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zeroing the flags under the lock completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
