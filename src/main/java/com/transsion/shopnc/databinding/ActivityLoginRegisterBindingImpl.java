/*
 * Binds a LinearLayoutCompat root containing one LinearLayout, found by id into slot 1, and stores
 * this binding on the root. Construction sets dirty bit 0x2 and requests a rebind, and
 * executeBindings simply clears the flags. Only variable id 14 is accepted, and its value must be
 * a LoginViewModel or null.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginViewModel;

public class ActivityLoginRegisterBindingImpl extends ActivityLoginRegisterBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The single mapped id goes to slot 1 of the array, which is sized 2 below.
        viewIdMap.put(R.id.fragmentLayout, 1);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityLoginRegisterBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityLoginRegisterBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        // Held only as a local, so the inner layout cannot be reached through this binding.
        LinearLayout fragmentLayout = (LinearLayout) bindings[1];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value here makes hasPendingBindings return true until executeBindings
            // runs.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (14 == variableId) {
            LoginViewModel activityViewModel = (LoginViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
