/*
 * Binds the retailer-and-category chooser layout, whose only bound view is the fragment container.
 * Variable 14 is accepted but binds nothing, so each pass just clears the dirty flags.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel;

public class ActivityChooseRetailerAndCategoryBindingImpl extends ActivityChooseRetailerAndCategoryBinding  {

  public ActivityChooseRetailerAndCategoryBindingImpl(View root, DataBindingComponent bindingComponent) {
    // With no id map, mapBindings returns a one-slot array whose slot 0 is the container, passed
    // straight to the parent constructor.
    super(bindingComponent, root
        , (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation until executeBindings zeroes it.
        mDirtyFlags = 0x2L;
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
    // Returns true after a cast that throws ClassCastException for a type other than the view
    // model; nothing is stored.
    if (14 == variableId) {
      ChooseRetailerAndCategoryViewModel viewModel = (ChooseRetailerAndCategoryViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
