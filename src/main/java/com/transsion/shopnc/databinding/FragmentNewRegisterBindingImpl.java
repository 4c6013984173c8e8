/*
 * Binds the registration layout. The constructor maps a 39-slot array, passes nine views to the
 * base class, clears the layout tags and schedules a first bind. setFragment records the fragment
 * with flag 0x2, and invalidateAll uses flag 0x4. executeBindings takes and clears the flags under
 * the object lock and, if either is set, assigns one shared click listener holding the fragment to
 * all nine views. No other values are bound, and the view model passed in is accepted without
 * being stored.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.login.LoginViewModel;
import com.transsion.shopnc.member.account.login.RegisterFragment;

import clicks.RegisterFragmentClickListener;

public class FragmentNewRegisterBindingImpl extends FragmentNewRegisterBinding {

  /**
   * Layout ids mapped to slots 11 to 38 of the bindings array; none of these are handed to the
   * base class.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewLineVerCode, 11);
    sViewsWithIds.put(R.id.tvRegisterDesc, 12);
    sViewsWithIds.put(R.id.tvNewFragmentArea, 13);
    sViewsWithIds.put(R.id.etNewFragmentNumber, 14);
    sViewsWithIds.put(R.id.tvRegisterPhoneTips, 15);
    sViewsWithIds.put(R.id.etNewFragmentPassword, 16);
    sViewsWithIds.put(R.id.cbNewFragmentShowPassword, 17);
    sViewsWithIds.put(R.id.tvRegisterPasswordTips, 18);
    sViewsWithIds.put(R.id.llVerCodeTitle, 19);
    sViewsWithIds.put(R.id.llVerCode, 20);
    sViewsWithIds.put(R.id.etNewFragmentVerCode, 21);
    sViewsWithIds.put(R.id.tvRegisterCodeTips, 22);
    sViewsWithIds.put(R.id.llRegisterWhatsApp, 23);
    sViewsWithIds.put(R.id.cbRegisterWhatsApp, 24);
    sViewsWithIds.put(R.id.tvShopName, 25);
    sViewsWithIds.put(R.id.etRegisterAccount, 26);
    sViewsWithIds.put(R.id.tvRegisterAccountTips, 27);
    sViewsWithIds.put(R.id.tvInvitationCodeRedPoint, 28);
    sViewsWithIds.put(R.id.etRegisterMrCode, 29);
    sViewsWithIds.put(R.id.tvRegisterMrCodeTips, 30);
    sViewsWithIds.put(R.id.tvRegionRedPoint, 31);
    sViewsWithIds.put(R.id.tvRegisterRegionTips, 32);
    sViewsWithIds.put(R.id.tvAddressRedPoint, 33);
    sViewsWithIds.put(R.id.et_register_address, 34);
    sViewsWithIds.put(R.id.tvAddressTips, 35);
    sViewsWithIds.put(R.id.llAgreement, 36);
    sViewsWithIds.put(R.id.cbNewFragmentAgreement, 37);
    sViewsWithIds.put(R.id.tvRegisterContactUs, 38);
  }
  // single click listener shared by all clickable views, bound to the fragment
  public RegisterFragmentClickListener mFragmentBackAndroidViewOn;

  public FragmentNewRegisterBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
  }

  private FragmentNewRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[3]

    );
    // Mapping tags are cleared on the nine fields and on the two container views in slots 0 and 1.
    this.back.setTag(null);
    this.clear.setTag(null);
    this.close.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.registerBtn.setTag(null);
    this.titleText.setTag(null);
    this.tvLoginTips.setTag(null);
    this.value.setTag(null);
    this.verCode.setTag(null);
    this.whatsapp.setTag(null);
    // Keeps this binding on the root view for later lookup.
    setRootTag(root);
    // Sets 0x4 so the first pass wires the listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: 0x4 covers every block, so an earlier 0x2 need not be kept.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True for any nonzero flag, including the all-ones initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for ids 14 and 5 and false for every other id, so callers can tell the variable
    // is not part of this layout.
    if (14 == variableId) {
      // the view model is accepted but not bound in this layout
      LoginViewModel viewModel = (LoginViewModel) variable;
    } else if (5 == variableId) {
      setFragment((RegisterFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(@Nullable RegisterFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      // ORed so a pending 0x4 remains; the fragment field is written before the flag is raised.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    // Schedules executeBindings instead of running it now, so several setters can share one pass.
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
      // Reading and zeroing in one locked block means a setFragment during the bind sets a new bit
      // and a new rebind rather than being dropped.
      mDirtyFlags = 0;
    }
    RegisterFragment fragment = mFragment;
    RegisterFragmentClickListener fragmentBackAndroidViewOn = null;

    // 0x6 = 0x2 | 0x4. Example: the constructor leaves 0x4, and 0x4 & 0x6 = 4, so this runs; a
    // later setFragment gives 0x2 & 0x6 = 2, and it runs again.
    if ((dirtyFlags & 0x6L) != 0) {
      if (fragment != null) {
        // The listener object is made once and reused; only its fragment field changes, so all
        // nine views share one instance.
        if (mFragmentBackAndroidViewOn == null) {
          mFragmentBackAndroidViewOn = new RegisterFragmentClickListener();
        }
        mFragmentBackAndroidViewOn.fragment = fragment;
        fragmentBackAndroidViewOn = mFragmentBackAndroidViewOn;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // When the fragment is null the local stays null, and all nine listeners are removed.
      this.back.setOnClickListener(fragmentBackAndroidViewOn);
      this.clear.setOnClickListener(fragmentBackAndroidViewOn);
      this.close.setOnClickListener(fragmentBackAndroidViewOn);
      this.registerBtn.setOnClickListener(fragmentBackAndroidViewOn);
      this.titleText.setOnClickListener(fragmentBackAndroidViewOn);
      this.tvLoginTips.setOnClickListener(fragmentBackAndroidViewOn);
      this.value.setOnClickListener(fragmentBackAndroidViewOn);
      this.verCode.setOnClickListener(fragmentBackAndroidViewOn);
      this.whatsapp.setOnClickListener(fragmentBackAndroidViewOn);
    }
  }

  /**
   * Overwritten to 0x4 by the constructor's invalidateAll, since field initializers run right
   * after super() and before the rest of the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): fragment
      flag 2 (0x4L): rebind everything
  flag mapping end*/
}
