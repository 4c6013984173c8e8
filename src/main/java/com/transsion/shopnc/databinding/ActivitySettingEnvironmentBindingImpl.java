/*
 * Binds the environment settings layout, a NestedScrollView root holding eight mapped views. The
 * public constructor has mapBindings fill a 9-slot array from the static viewIds table and passes
 * it to the private constructor. That constructor casts each slot, clears the root tag, tags the
 * root with this binding and calls invalidateAll. dirtyFlags, guarded by synchronized(this),
 * tracks pending work between invalidateAll, hasPendingBindings and executeBindings.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.list.AfterSalesListViewModel;

public class ActivitySettingEnvironmentBindingImpl extends ActivitySettingEnvironmentBinding  {

    /**
     * Assigns slots 1–8 to the eight views; e.g. R.id.btnTestReset is slot 8 and is cast to
     * TextView below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * first zeroes it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tvNowEnvironment, 1);
        viewIds.put(R.id.tvNowEnvironmentTips, 2);
        viewIds.put(R.id.btnTestSave, 3);
        viewIds.put(R.id.etApiSimbdaTest, 4);
        viewIds.put(R.id.etApiJdeTest, 5);
        viewIds.put(R.id.btnApiJdeTest, 6);
        viewIds.put(R.id.rvTestEnvList, 7);
        viewIds.put(R.id.btnTestReset, 8);
    }

    public ActivitySettingEnvironmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 9 slots: the root in slot 0 plus the eight entries of viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ActivitySettingEnvironmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass keeps only the component and the root; slot 0 must be a NestedScrollView,
        // or the root cast below throws.
        super(bindingComponent, root);
        AppCompatButton btnApiJdeTest = (AppCompatButton) bindings[6];
        TextView btnTestReset = (TextView) bindings[8];
        AppCompatButton btnTestSave = (AppCompatButton) bindings[3];
        EditText etApiJdeTest = (EditText) bindings[5];
        EditText etApiSimbdaTest = (EditText) bindings[4];
        RecyclerView rvTestEnvList = (RecyclerView) bindings[7];
        TextView tvNowEnvironment = (TextView) bindings[1];
        TextView tvNowEnvironmentTips = (TextView) bindings[2];

        ((NestedScrollView) bindings[0]).setTag(null);
        // Tagging the root lets the binding be retrieved from that view. invalidateAll comes last,
        // so the rebind request follows full setup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 14 is accepted with a cast to AfterSalesListViewModel; any other id returns
        // false.
        if (14 == variableId) {
            AfterSalesListViewModel viewModel = (AfterSalesListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 0x2, so hasPendingBindings turns true before requestRebind.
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
        // Every local field id reaches the default case and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Ends a bind pass by zeroing the flags under the lock.
            this.dirtyFlags = 0;
        }
    }
}
