/*
 * Binds the create-PIN confirm layout and attaches one shared click listener to the back image.
 * The constructor maps ten view slots once, clears their binding tags and schedules a first
 * rebind. Two dirty bits drive the work: setFragment sets bit 2 and invalidateAll sets bit 4.
 * executeBindings reads and clears both under the object lock, and either bit in mask 6 makes it
 * point the cached listener at the current fragment.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.CreatePinConfirmFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

import clicks.CreatePinConfirmClickListener;

public class FragmentCreatePinConfirmBindingImpl extends FragmentCreatePinConfirmBinding {

    // Views included in this layout
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 9 are views found by id only, while slots 0 and 1 are the tagged root and
        // back image that the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCreatePinTipsTitle, 2);
        sViewsWithIds.put(R.id.tvCreatePinFirstDesc, 3);
        sViewsWithIds.put(R.id.llInputPin, 4);
        sViewsWithIds.put(R.id.firstDigit, 5);
        sViewsWithIds.put(R.id.secondDigit, 6);
        sViewsWithIds.put(R.id.thirdDigit, 7);
        sViewsWithIds.put(R.id.fourthDigit, 8);
        sViewsWithIds.put(R.id.tvCreatePinTips, 9);
    }

    // Listener classes container the view click function
    public CreatePinConfirmClickListener listener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent ViewsBinding
     * @param root             RootView
     */
    public FragmentCreatePinConfirmBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root once and fills a 10-entry array, with indices 0 to 9 covering the
        // two tagged views and the eight id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // The layout is mapped once and the bound views are handed to the superclass
    private FragmentCreatePinConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // Drops the binding tag that mapBindings used to locate this view.
        this.backImage.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        // Records this binding on the root view, and invalidateAll then schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set the value of the databinding observed values
     */
    @Override
    public final void setFragment(@Nullable CreatePinConfirmFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The OR happens under the lock, so a snapshot taken by executeBindings on another
            // thread cannot lose this bit.
            mDirtyFlags |= 2L;
        }
        // 5 is the same variable id that setVariable routes to this setter.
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
            // Reading and zeroing in one locked step means bits set while this pass runs stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CreatePinConfirmFragment fragment = this.fragment;

        CreatePinConfirmClickListener listener = null;
        // Mask 6 covers bits 2 and 4. Right after construction the flags are 4, and 4 & 6 = 4, so
        // this block runs even before any fragment is set.
        if ((dirtyFlags & 6L) != 0) {
            // With a null fragment the local listener stays null, and the back image receives null
            // as its click listener.
            if (fragment != null) {
                listener = this.listener;
                if (listener == null) {
                    listener = new CreatePinConfirmClickListener();
                    this.listener = listener;
                }
                listener.fragment = fragment;
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            this.backImage.setOnClickListener(listener);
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
            // Assigns rather than ORs, so bit 2 is dropped, but bit 4 alone still passes mask 6 on
            // the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 14 and 5 are accepted, and 5 carries the fragment. Any other id returns false
        // so the caller knows it was not handled.
        if (14 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        } else if (5 == variableId) {
            setFragment((CreatePinConfirmFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
