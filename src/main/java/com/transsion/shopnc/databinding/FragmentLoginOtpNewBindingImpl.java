/*
 * Binds the login OTP layout: the constructor maps the inflated view tree into a 26-slot array,
 * hands six views to the base class and schedules a first bind. setFragment stores the fragment
 * and marks flag 0x2, and invalidateAll sets flag 0x4; each requests a rebind. executeBindings
 * then takes and clears the flags under the object lock. When either bit is set, it points all six
 * views' click listeners at one shared listener carrying the fragment, or at null when no fragment
 * is set.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginOtpFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

import clicks.LoginOtpClickListener;

public class FragmentLoginOtpNewBindingImpl extends FragmentLoginOtpNewBinding {

    /**
     * Maps each layout id to the slot mapBindings fills in the bindings array; these cover slots 7
     * to 25, none of which are passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogos, 7);
        sViewsWithIds.put(R.id.tvWelcomeBack, 8);
        sViewsWithIds.put(R.id.tvWelcomeToEagetee, 9);
        sViewsWithIds.put(R.id.tvSignUpDesc, 10);
        sViewsWithIds.put(R.id.tvSignUpSendToPhone, 11);
        sViewsWithIds.put(R.id.etLoginOptPassword, 12);
        sViewsWithIds.put(R.id.cbOtpShowPassword, 13);
        sViewsWithIds.put(R.id.tvLoginOtpPasswordError, 14);
        sViewsWithIds.put(R.id.groupOtpPassWord, 15);
        sViewsWithIds.put(R.id.vcivCode, 16);
        sViewsWithIds.put(R.id.tvCodeError, 17);
        sViewsWithIds.put(R.id.tvSendCode, 18);
        sViewsWithIds.put(R.id.llLoginOtpUserAgreement, 19);
        sViewsWithIds.put(R.id.cbLoginOtpUserAgreement, 20);
        sViewsWithIds.put(R.id.groupSendCode, 21);
        sViewsWithIds.put(R.id.tvSelectWithOpt, 22);
        sViewsWithIds.put(R.id.viewOval, 23);
        sViewsWithIds.put(R.id.ivArrow, 24);
        sViewsWithIds.put(R.id.groupLoginMethod, 25);
    }
    // single click listener shared by all clickable views, bound to the fragment
    public LoginOtpClickListener mFragmentBackAndroidViewOn;

    public FragmentLoginOtpNewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 26 is the slot count: index 0 is the root ConstraintLayout, 1 to 6 are the bound views,
        // and 7 to 25 are the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentLoginOtpNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clearing each tag after mapping leaves the views' tags free for other use; the views are
        // already held in fields.
        this.back.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descText.setTag(null);
        this.helperText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Comes last so the rebind-all flag is set and the first pass runs the listener block even
        // before any fragment is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already selects every block in
                // executeBindings, so a pending 0x2 need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 5 are the view model and fragment variables; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        if (14 == variableId) {
            // the view model is accepted but not bound in this layout
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else if (5 == variableId) {
            setFragment((LoginOtpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable LoginOtpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // ORed so a pending rebind-all bit survives; executeBindings tests both bits together.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers that property 5, the same id setVariable routes to the fragment,
        // changed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a setFragment arriving mid-bind
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        LoginOtpFragment fragment = mFragment;
        LoginOtpClickListener fragmentBackAndroidViewOn = null;

        // 0x6 is 0x2 | 0x4, so this runs when the fragment changed or on a full rebind. Example:
        // after the constructor dirtyFlags is 0x4, and 0x4 & 0x6 = 4 is nonzero, so the listeners
        // are set.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // One listener instance is kept across binds; only its fragment field is
                    // swapped.
                    if (mFragmentBackAndroidViewOn == null) {
                        mFragmentBackAndroidViewOn = new LoginOtpClickListener();
                    }
                    mFragmentBackAndroidViewOn.fragment = fragment;
                    fragmentBackAndroidViewOn = mFragmentBackAndroidViewOn;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null fragment the local stays null, so these calls remove the click
            // listeners.
            this.back.setOnClickListener(fragmentBackAndroidViewOn);
            this.descText.setOnClickListener(fragmentBackAndroidViewOn);
            this.helperText.setOnClickListener(fragmentBackAndroidViewOn);
            this.hintText.setOnClickListener(fragmentBackAndroidViewOn);
            this.titleText.setOnClickListener(fragmentBackAndroidViewOn);
            this.actionText.setOnClickListener(fragmentBackAndroidViewOn);
        }
    }
    /**
     * The all-ones start is overwritten to 0x4 by invalidateAll in the constructor, since field
     * initializers run right after super() and before the rest of the constructor body.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): rebind everything
    flag mapping end*/
}
