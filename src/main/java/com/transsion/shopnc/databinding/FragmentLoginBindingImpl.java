/*
 * Binds the login layout so that ten views share one click listener tied to a LoginNewFragment.
 * The constructor maps thirty-one slots, passes slots 1 to 10 to the superclass, clears the
 * binding tags and schedules a rebind. setFragment sets dirty bit 2 and invalidateAll sets bit 4.
 * executeBindings snapshots both under the lock and, when either bit is in mask 6, updates the
 * single cached listener and assigns it to all ten views.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginNewFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

import clicks.LoginNewFragmentClickListener;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    // Views included in this layout
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 11 to 30 are views found by id only, and slots 0 to 10 are tagged views read
        // directly in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine1, 11);
        sViewsWithIds.put(R.id.viewLine2, 12);
        sViewsWithIds.put(R.id.ivLoginLanguage, 13);
        sViewsWithIds.put(R.id.ivLoginSelectCountryOpen, 14);
        sViewsWithIds.put(R.id.viewLoginPhone, 15);
        sViewsWithIds.put(R.id.viewLoginAccount, 16);
        sViewsWithIds.put(R.id.etLoginPhoneNumber, 17);
        sViewsWithIds.put(R.id.tvLoginArea, 18);
        sViewsWithIds.put(R.id.ivLoginPhone, 19);
        sViewsWithIds.put(R.id.tvLoginPhoneTips, 20);
        sViewsWithIds.put(R.id.etLoginPasswordSMSCode, 21);
        sViewsWithIds.put(R.id.ivLoginPassword, 22);
        sViewsWithIds.put(R.id.cbNewFragmentShowPassword, 23);
        sViewsWithIds.put(R.id.tvLoginPasswordTips, 24);
        sViewsWithIds.put(R.id.radioGroupSelect, 25);
        sViewsWithIds.put(R.id.rbLoginWithPassword, 26);
        sViewsWithIds.put(R.id.rbLoginWithVerCode, 27);
        sViewsWithIds.put(R.id.llLoginWhatsApp, 28);
        sViewsWithIds.put(R.id.cbLoginWhatsApp, 29);
        sViewsWithIds.put(R.id.tvLoginContactUs, 30);
    }

    // Listener classes container the view click function
    public LoginNewFragmentClickListener listener;

    /**
     * Replaced with 4 by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent ViewsBinding
     * @param root             RootView
     */
    public FragmentLoginBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 31 is the array size needed for the highest index, 30, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    // The layout is mapped once and the bound views are handed to the superclass
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten views are passed in the order 6, 2, 3, 9, 5, 8, 10, 1, 4, 7 rather than slot
        // order. When the layout changes, this list must stay in step with the superclass
        // parameter order.
        super(bindingComponent, root,
                (ImageView) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[7]);
        // Each bound view and the root drop the binding tag that mapBindings used to find them.
        boundImage6.setTag(null);
        boundImage2.setTag(null);
        boundImage3.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        boundText9.setTag(null);
        boundText5.setTag(null);
        boundText8.setTag(null);
        boundText10.setTag(null);
        boundText1.setTag(null);
        boundText4.setTag(null);
        boundText7.setTag(null);
        // Records this binding on the root, and the following invalidateAll requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set the value of the databinding observed values
     */
    @Override
    public final void setFragment(@Nullable LoginNewFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The lock keeps this OR from being lost to a concurrent read-and-clear in
            // executeBindings.
            mDirtyFlags |= 2L;
        }
        // Id 5 matches the branch in setVariable that calls this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The setter function for the click listening of the view
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits set after this point survive for the next pass, because the snapshot and the
            // reset share one lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoginNewFragment fragment = this.fragment;

        LoginNewFragmentClickListener listener = null;
        // Either bit 2 or bit 4 passes mask 6. After construction the flags are 4, and 4 & 6 = 4,
        // so the views are wired on the first pass.
        if ((dirtyFlags & 6L) != 0) {
            // A null fragment leaves the local listener null. Otherwise the cached instance is
            // created once and only its fragment field is updated.
            if (fragment != null) {
                listener = this.listener;
                if (listener == null) {
                    listener = new LoginNewFragmentClickListener();
                    this.listener = listener;
                }
                listener.fragment = fragment;
            }
        }

        // Every one of the ten views gets the same listener object, or null when no fragment is
        // set.
        if ((dirtyFlags & 6L) != 0) {
            boundImage6.setOnClickListener(listener);
            boundImage2.setOnClickListener(listener);
            boundImage3.setOnClickListener(listener);
            boundText9.setOnClickListener(listener);
            boundText5.setOnClickListener(listener);
            boundText8.setOnClickListener(listener);
            boundText10.setOnClickListener(listener);
            boundText1.setOnClickListener(listener);
            boundText4.setOnClickListener(listener);
            boundText7.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4, which drops a pending bit 2, but 4 alone still passes mask 6.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 routes to setFragment, and ids other than 14 and 5 return false so the caller sees
        // them as unhandled.
        if (14 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        } else if (5 == variableId) {
            setFragment((LoginNewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
