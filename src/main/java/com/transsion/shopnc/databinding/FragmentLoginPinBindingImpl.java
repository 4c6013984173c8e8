/*
 * Binds the PIN login layout: a 12-slot view array supplies the base class with its two views, and
 * the first bind is scheduled at once. setFragment marks flag 0x2 and invalidateAll marks flag
 * 0x4. executeBindings clears the flags and, when either is set, gives the back image and action
 * text one shared listener holding the fragment, or null if there is none.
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
import com.transsion.shopnc.member.account.login.LoginPinFragment;
import com.transsion.shopnc.member.account.login.LoginViewModel;

import clicks.LoginPinClickListener;

public class FragmentLoginPinBindingImpl extends FragmentLoginPinBinding {

  /**
   * Ids for untagged views, mapped to slots 3 to 11; none of those slots reach the base class.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogos, 3);
    sViewsWithIds.put(R.id.tvWelcomeBack, 4);
    sViewsWithIds.put(R.id.tvWelcomeToEagetee, 5);
    sViewsWithIds.put(R.id.tvCreatePinFirstDesc, 6);
    sViewsWithIds.put(R.id.llInputPin, 7);
    sViewsWithIds.put(R.id.firstDigit, 8);
    sViewsWithIds.put(R.id.secondDigit, 9);
    sViewsWithIds.put(R.id.thirdDigit, 10);
    sViewsWithIds.put(R.id.fourthDigit, 11);
  }

  // single click listener shared by all clickable views, bound to the fragment
  public LoginPinClickListener mFragmentBackAndroidViewOn;

  public FragmentLoginPinBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentLoginPinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.backImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    // Sets the rebind-all flag so the first pass sets the listeners even before a fragment
    // arrives.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 14 is taken without effect and id 5 sets the fragment; any other id returns false.
    if (14 == variableId) {
      // the view model is accepted but not bound in this layout
      LoginViewModel viewModel = (LoginViewModel) variable;
    } else if (5 == variableId) {
      setFragment((LoginPinFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(@Nullable LoginPinFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      // The OR keeps a pending 0x4 bit alongside the new 0x2.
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing happen together under the lock, so a concurrent setFragment produces
      // a new bit and another pass.
      mDirtyFlags = 0;
    }
    LoginPinFragment fragment = mFragment;
    LoginPinClickListener fragmentBackAndroidViewOn = null;

    // Runs for 0x2 (fragment set) or 0x4 (rebind all); for example, flags of 0x2 give 0x2 & 0x6 =
    // 2, which is nonzero.
    if ((dirtyFlags & 0x6L) != 0) {
      if (fragment != null) {
        // Created once and reused, so later binds only replace its fragment field.
        if (mFragmentBackAndroidViewOn == null) {
          mFragmentBackAndroidViewOn = new LoginPinClickListener();
        }
        mFragmentBackAndroidViewOn.fragment = fragment;
        fragmentBackAndroidViewOn = mFragmentBackAndroidViewOn;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null fragment leaves the local null, which clears both listeners.
      this.backImage.setOnClickListener(fragmentBackAndroidViewOn);
      this.actionText.setOnClickListener(fragmentBackAndroidViewOn);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): fragment
      flag 2 (0x4L): rebind everything
  flag mapping end*/
}
