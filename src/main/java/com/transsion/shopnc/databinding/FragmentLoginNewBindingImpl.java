/*
 * Binds the newer login layout so that ten views, including an EditText and a plain View, share
 * one click listener tied to a LoginFragment. The constructor maps twenty-four slots, passes slots
 * 1 to 10 to the superclass, clears the binding tags and schedules a rebind. setFragment sets
 * dirty bit 2 and invalidateAll sets bit 4. executeBindings snapshots both under the lock and,
 * when either is in mask 6, updates the cached listener and assigns it to every bound view.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

import clicks.LoginFragmentClickListener;

public class FragmentLoginNewBindingImpl extends FragmentLoginNewBinding {

    // Views included in this layout
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 11 to 23 are id-only views, and slots 0 to 10 are the tagged views read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLoginTips, 11);
        sViewsWithIds.put(R.id.ivHomeCountry, 12);
        sViewsWithIds.put(R.id.ivCountryOpen, 13);
        sViewsWithIds.put(R.id.tvLoginNewAccountError, 14);
        sViewsWithIds.put(R.id.etLoginNewPassword, 15);
        sViewsWithIds.put(R.id.cbFragmentShowPassword, 16);
        sViewsWithIds.put(R.id.tvLoginNewPasswordError, 17);
        sViewsWithIds.put(R.id.groupPassWord, 18);
        sViewsWithIds.put(R.id.viewLineLeft, 19);
        sViewsWithIds.put(R.id.tvOr, 20);
        sViewsWithIds.put(R.id.viewLineRight, 21);
        sViewsWithIds.put(R.id.llOtherLogin, 22);
        sViewsWithIds.put(R.id.groupSelectAccount, 23);
    }

    // Listener classes container the view click function
    public LoginFragmentClickListener listener;

    /**
     * Overwritten with 4 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent ViewsBinding
     * @param root             RootView
     */
    public FragmentLoginNewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 24 slots cover indices 0 to 23, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // The layout is mapped once and the bound views are handed to the superclass
    private FragmentLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to EditText, slot 3 to ImageView, slot 4 to a plain View and the rest to
        // TextView. They are passed in the order 5, 3, 10, 9, 1, 7, 6, 8, 2, 4, which must match
        // the superclass parameters.
        super(bindingComponent, root,
                (EditText) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (View) bindings[4]);
        // Each bound view and the root drop the binding tag that mapBindings used to locate them.
        boundEdit5.setTag(null);
        boundImage3.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        boundText10.setTag(null);
        boundText9.setTag(null);
        boundText1.setTag(null);
        boundText7.setTag(null);
        boundText6.setTag(null);
        boundText8.setTag(null);
        boundText2.setTag(null);
        boundView4.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set the value of the databinding observed values
     */
    @Override
    public final void setFragment(@Nullable LoginFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Done under the lock so the read-and-clear in executeBindings cannot drop this bit.
            mDirtyFlags |= 2L;
        }
        // Id 5 is the one setVariable routes to this setter.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step leaves any bits set during the pass
            // for the next rebind.
            mDirtyFlags = 0;
        }

        LoginFragment fragment = this.fragment;

        LoginFragmentClickListener listener = null;
        // Bit 2 or bit 4 passes mask 6. For example, flags 2 | 4 = 6 give 6 & 6 = 6, so a single
        // pass handles both at once.
        if ((dirtyFlags & 6L) != 0) {
            // A null fragment leaves the local listener null. Otherwise the one cached listener is
            // reused with its fragment field updated.
            if (fragment != null) {
                listener = this.listener;
                if (listener == null) {
                    listener = new LoginFragmentClickListener();
                    this.listener = listener;
                }
                listener.fragment = fragment;
            }
        }

        // The EditText, the ImageView, all seven TextViews and the plain View all receive the same
        // listener, or null.
        if ((dirtyFlags & 6L) != 0) {
            boundEdit5.setOnClickListener(listener);
            boundImage3.setOnClickListener(listener);
            boundText10.setOnClickListener(listener);
            boundText9.setOnClickListener(listener);
            boundText1.setOnClickListener(listener);
            boundText7.setOnClickListener(listener);
            boundText6.setOnClickListener(listener);
            boundText8.setOnClickListener(listener);
            boundText2.setOnClickListener(listener);
            boundView4.setOnClickListener(listener);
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
            // Assigns 4 and drops any pending bit 2, yet bit 4 alone is enough for the next pass
            // to rebind.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout accepts ids 4 and 5, unlike the other login bindings. Id 5 routes to
        // setFragment, and any other id returns false.
        if (4 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        } else if (5 == variableId) {
            setFragment((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
