/*
 * Binds the create-PIN layout and wires its back image to the fragment. setFragment stores the
 * fragment, sets dirty bit 0x2 and requests a rebind; invalidateAll sets bit 0x4. executeBindings
 * takes and clears mDirtyFlags under the lock. If either bit is set, it points a reused
 * CreatePinClickListener at the fragment and installs it on backImage, or clears the click
 * listener when the fragment is null.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import clicks.CreatePinClickListener;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.CreatePinFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

public class FragmentCreatePinBindingImpl extends FragmentCreatePinBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCreatePinTipsTitle, 2);
        sViewsWithIds.put(R.id.tvCreatePinFirstDesc, 3);
        sViewsWithIds.put(R.id.llInputPin, 4);
        sViewsWithIds.put(R.id.firstDigit, 5);
        sViewsWithIds.put(R.id.secondDigit, 6);
        sViewsWithIds.put(R.id.thirdDigit, 7);
        sViewsWithIds.put(R.id.fourthDigit, 8);
        sViewsWithIds.put(R.id.tvCreatePinTipsError, 9);
        sViewsWithIds.put(R.id.tvCreatePinTips, 10);
    }
    // reused click listener for the back button
    public CreatePinClickListener mFragmentOnClickListenerOnClickAndProxyAndroidViewViewOnClickListener;

    public FragmentCreatePinBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eleven slots: the root, the back image at 1, and ids 2 to 10.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCreatePinBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is not in sViewsWithIds; mapBindings fills it from the view's binding tag rather
        // than by id.
        super(bindingComponent, root, (ImageView) bindings[1]);
        // views without a field of their own are only type-checked
        EditText firstDigit = (EditText) bindings[5];
        EditText fourthDigit = (EditText) bindings[8];
        LinearLayout llInputPin = (LinearLayout) bindings[4];
        EditText secondDigit = (EditText) bindings[6];
        EditText thirdDigit = (EditText) bindings[7];
        TextView tvCreatePinFirstDesc = (TextView) bindings[3];
        TextView tvCreatePinTips = (TextView) bindings[10];
        TextView tvCreatePinTipsError = (TextView) bindings[9];
        TextView tvCreatePinTipsTitle = (TextView) bindings[2];
        this.backImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside the 0x6 mask of executeBindings,
                // so the click listener is set again.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 5 goes through setFragment so the dirty bit and the notification both happen; id
            // 14 is cast and dropped.
            if (5 == variableId) {
                setFragment((CreatePinFragment) variable);
            }
            else if (14 == variableId) {
                LoginViewModel viewModel = (LoginViewModel) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setFragment(CreatePinFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x2 marks the fragment as changed for the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that id 5 changed, before the rebind is scheduled.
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
            // Copies and clears in one locked step, so a setFragment that arrives during binding
            // sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePinFragment fragment = this.fragment;
        // 0x6 covers both the fragment bit and the invalidate-all bit. For example, flags 0x2 give
        // 0x2, which is non-zero, while 0x0 skips the listener update.
        long fragmentChanged = dirtyFlags & 0x6L;
        CreatePinClickListener listener;

        // With a null fragment the listener stays null, so the back image's click listener is
        // removed.
        if (fragmentChanged != 0L && fragment != null) {
            listener = mFragmentOnClickListenerOnClickAndProxyAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new CreatePinClickListener();
                mFragmentOnClickListenerOnClickAndProxyAndroidViewViewOnClickListener = listener;
            }
            listener.fragment = fragment;
        } else {
            listener = null;
        }
        // Touches backImage only when one of the two bits was set, leaving it alone on other
        // rebinds.
        if (fragmentChanged != 0L) {
            this.backImage.setOnClickListener(listener);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4. This initializer
     * runs after super returns and before that call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
