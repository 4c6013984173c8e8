/*
 * Binds the country-selection layout: setFragment stores the fragment, marks bit 0x2 and requests
 * a rebind, and executeBindings then attaches one reused click listener, pointing at that
 * fragment, to countryItem. A full invalidate uses bit 0x4. Both bits fall inside the 0x6 mask
 * that gates the listener update, and a null fragment removes the listener.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginViewModel;
import com.transsion.shopnc.member.account.login.SelectCountryFragment;

import clicks.SelectCountryFragmentClickListener;

public class FragmentSelectCountryBindingImpl extends FragmentSelectCountryBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps five view ids to slots 2 through 6; slot 0 is the root LinearLayout and slot 1 is
        // countryItem, which gives the seven slots handed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.smartRefreshLayout, 3);
        viewIdMap.put(R.id.tv_location_country, 4);
        viewIdMap.put(R.id.tv_location_country_tip, 5);
        viewIdMap.put(R.id.rv_select_country, 6);
    }
    /**
     * Created on the first pass that has a non-null fragment; later passes reuse it and only swap
     * its fragment field.
     */
    @Nullable
    public SelectCountryFragmentClickListener mSelectCountryClickHandler;

    public FragmentSelectCountryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private FragmentSelectCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.countryItem.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns true for ids 5 and 14 and false for any other id; only id 5 changes state.
        if (5 == variableId) {
            setFragment((SelectCountryFragment) variable);
        }
        else if (14 == variableId) {
            // the view model is accepted but not bound in this layout
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable SelectCountryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 5, the id that setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a concurrent setFragment sets a bit for the next
        // pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.transsion.shopnc.member.account.login.SelectCountryFragment fragment = mFragment;
        SelectCountryFragmentClickListener fragmentOnClickAndroidViewViewFragment = null;

        // Example: the flags are 0x4 after invalidateAll, and 0x4 & 0x6 = 4, so the listener is
        // set even if setFragment was never called.
        if ((dirtyFlags & 0x6L) != 0) {
            if (fragment != null) {
                if (mSelectCountryClickHandler == null) {
                    mSelectCountryClickHandler = new SelectCountryFragmentClickListener();
                }
                mSelectCountryClickHandler.fragment = fragment;
                fragmentOnClickAndroidViewViewFragment = mSelectCountryClickHandler;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.countryItem.setOnClickListener(fragmentOnClickAndroidViewViewFragment);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
