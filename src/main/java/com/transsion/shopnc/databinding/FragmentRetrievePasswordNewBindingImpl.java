/*
 * Binds the retrieve-password layout: the constructor gathers its views into an array and
 * schedules a first pass, and each later pass attaches one shared click listener, pointing at the
 * current fragment, to four views. setFragment marks a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the object lock, and re-sets the listeners only
 * when the fragment bit or the full-invalidate bit is set.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginViewModel;
import com.transsion.shopnc.member.account.login.RetrievePasswordFragment;

import clicks.RetrievePasswordClickListener;

public class FragmentRetrievePasswordNewBindingImpl extends FragmentRetrievePasswordNewBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps view ids to slots 5 through 17 of the 18-slot bindings array; slots 0 through 4 are
        // the views cast and tagged in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewLine1, 5);
        viewIdMap.put(R.id.viewLine2, 6);
        viewIdMap.put(R.id.tvRetrievePasswordTitle, 7);
        viewIdMap.put(R.id.tvRetrievePasswordNumber, 8);
        viewIdMap.put(R.id.tvRetrievePasswordArea, 9);
        viewIdMap.put(R.id.etRetrievePasswordNumber, 10);
        viewIdMap.put(R.id.tvRetrievePasswordPhoneTips, 11);
        viewIdMap.put(R.id.tvRetrievePasswordSMSTitle, 12);
        viewIdMap.put(R.id.etRetrievePasswordSMSCode, 13);
        viewIdMap.put(R.id.tvRetrievePasswordTips, 14);
        viewIdMap.put(R.id.llRetrievePasswordWhatsApp, 15);
        viewIdMap.put(R.id.cbRetrievePasswordWhatsApp, 16);
        viewIdMap.put(R.id.tvRetrievePasswordContactUs, 17);
    }
    /**
     * Created on the first pass that has a non-null fragment and reused afterwards; later passes
     * only replace its fragment field.
     */
    @Nullable
    public RetrievePasswordClickListener mClickHandler;

    public FragmentRetrievePasswordNewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }
    private FragmentRetrievePasswordNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.showPasswordButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidate bit 0x4, which lies inside the 0x6
                // mask in executeBindings, so every listener is re-set on the next pass.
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
        // Returns true for ids 14 and 5 and false for any other id; only id 5 changes state,
        // through setFragment.
        if (14 == variableId) {
            // the view model is accepted but not bound in this layout
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else if (5 == variableId) {
            setFragment((RetrievePasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable RetrievePasswordFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // ORing in 0x2 for the fragment keeps any full-invalidate bit that is already pending.
            mDirtyFlags |= 0x2L;
        }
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
        // Copying and zeroing the flags in one locked step lets a setter that runs during this
        // pass leave its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.transsion.shopnc.member.account.login.RetrievePasswordFragment fragment = this.fragment;
        RetrievePasswordClickListener fragmentOnClickAndroidViewViewFragment = null;

        // Example: after setFragment alone the flags are 0x2, and 0x2 & 0x6 = 2, so the listeners
        // are rebuilt; flags of 0 skip both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
            if (fragment != null) {
                if (mClickHandler == null) {
                    mClickHandler = new RetrievePasswordClickListener();
                }
                mClickHandler.fragment = fragment;
                fragmentOnClickAndroidViewViewFragment = mClickHandler;
            }
        }
        // A null fragment leaves the local listener null, which removes the click listener from
        // all four views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(fragmentOnClickAndroidViewViewFragment);
            this.showPasswordButton.setOnClickListener(fragmentOnClickAndroidViewViewFragment);
            this.submitButton.setOnClickListener(fragmentOnClickAndroidViewViewFragment);
            this.titleText.setOnClickListener(fragmentOnClickAndroidViewViewFragment);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
