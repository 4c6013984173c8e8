/*
 * Binds the create-PIN tips layout so that its icon, title and subtitle share one click listener
 * tied to the fragment. The constructor maps fourteen slots, hands slots 1 to 3 to the superclass
 * as icon, title and subtitle, clears the binding tags and schedules a rebind. setFragment sets
 * dirty bit 2 and invalidateAll sets bit 4. executeBindings snapshots both under the lock and,
 * when either is set, updates the cached listener and assigns it to all three views.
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
import com.transsion.shopnc.member.account.login.CreatePinTipsFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

import clicks.CreatePinTipsClickListener;

public class FragmentCreatePinTipsBindingImpl extends FragmentCreatePinTipsBinding {

    // Views included in this layout
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 13 are id-only views; slots 0 to 3 are the tagged root, icon, title and
        // subtitle read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.tvCreatePinTipsTitle, 5);
        sViewsWithIds.put(R.id.tvCreatePinTipsDesc, 6);
        sViewsWithIds.put(R.id.ivCreatePinTipsDesc, 7);
        sViewsWithIds.put(R.id.ivCreatePinTipsEfficient, 8);
        sViewsWithIds.put(R.id.tvCreatePinTipsEfficient, 9);
        sViewsWithIds.put(R.id.tvCreatePinTipsEfficientDesc, 10);
        sViewsWithIds.put(R.id.ivCreatePinTipsSecure, 11);
        sViewsWithIds.put(R.id.tvCreatePinTipsSecure, 12);
        sViewsWithIds.put(R.id.tvCreatePinTipsSecureDesc, 13);
    }

    // Listener classes container the view click function
    public CreatePinTipsClickListener listener;

    /**
     * Overwritten with 4 by the invalidateAll call at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent ViewsBinding
     * @param root             RootView
     */
    public FragmentCreatePinTipsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 14 passed here is the array size, one entry for each index 0 to 13 used by the
        // tagged views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // The layout is mapped once and the bound views are handed to the superclass
    private FragmentCreatePinTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 1 becomes ivIcon, slot 2 tvTitle and slot 3 tvSubtitle through
        // the superclass constructor shown above.
        super(bindingComponent,
                root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        // Clearing tags on the three bound views and the root removes the markers mapBindings used
        // to find them.
        this.ivIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set the value of the databinding observed values
     */
    @Override
    public final void setFragment(@Nullable CreatePinTipsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 marks the fragment as changed, and the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 2L;
        }
        // Notifies on id 5, the id setVariable maps to this setter.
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
            // The snapshot and reset happen together, so a setFragment arriving mid-pass leaves
            // its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CreatePinTipsFragment fragment = this.fragment;

        CreatePinTipsClickListener listener = null;
        // Bit 2 from setFragment or bit 4 from invalidateAll both pass mask 6. For example, flags
        // 2 give 2 & 6 = 2, which is not zero.
        if ((dirtyFlags & 6L) != 0) {
            // The listener instance is created once and reused, and only its fragment field
            // changes between rebinds. A null fragment leaves the local variable null.
            if (fragment != null) {
                listener = this.listener;
                if (listener == null) {
                    listener = new CreatePinTipsClickListener();
                    this.listener = listener;
                }
                listener.fragment = fragment;
            }
        }

        // All three views get the same listener object, or null when no fragment is set.
        if ((dirtyFlags & 6L) != 0) {
            this.ivIcon.setOnClickListener(listener);
            this.tvTitle.setOnClickListener(listener);
            this.tvSubtitle.setOnClickListener(listener);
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
            // Replaces any pending bits with 4, which alone is enough for the next pass to rebuild
            // the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 routes to setFragment, and ids other than 14 and 5 return false to signal that they
        // were not handled.
        if (14 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        } else if (5 == variableId) {
            setFragment((CreatePinTipsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
