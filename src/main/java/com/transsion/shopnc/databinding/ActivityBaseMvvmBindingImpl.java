/*
 * Renders a ToolbarConfig onto the shell's toolbar, back button, title text and icon. Two inputs
 * feed one pass: setVariable(13) registers and stores the config, and setContext stores the
 * context used to resolve resource ids; each sets its dirty bit and requests a rebind. An observed
 * change to the config returns through onFieldChange. executeBindings reads the text fields
 * straight from the config, but turns its resource ids into colors and a drawable only when a
 * context is present.
 */
package com.transsion.shopnc.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.egatee.store.R;
import com.transsion.shopnc.base.mvvm.ToolbarConfig;

public class ActivityBaseMvvmBindingImpl extends ActivityBaseMvvmBinding {
  public static final  SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.container, 5);
  }

  public final TextView mboundView3;

  public ActivityBaseMvvmBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Six slots: root layout 0, toolbar 1, icon 2, title TextView 3, back button 4, and the
    // container id from viewIndexMap at 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
  }
  private ActivityBaseMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (Button) bindings[4]
        , (ImageView) bindings[2]
        , (Toolbar) bindings[1]
        );
    // views with an id but no binding field are only type-checked
    FrameLayout container = (FrameLayout) bindings[5];
    this.layoutContainer.setTag(null);
    this.backButton.setTag(null);
    this.iconImage.setTag(null);
    this.toolbar.setTag(null);
    // The title TextView is not among the abstract binding's fields, so it is held here for
    // executeBindings.
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 for the toolbar config, 0x2 for the context, 0x4 for everything.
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
    if (13 == variableId) {
      ToolbarConfig toolbarConfig = (ToolbarConfig) variable;
      // Registering in slot 0 subscribes to the config's change notifications, which arrive in
      // onFieldChange; a new config replaces the old subscription.
      updateRegistration(0, toolbarConfig);
      this.mToolbarConfig = toolbarConfig;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else if (3 == variableId) {
      // Id 3 is the context here; the cast throws ClassCastException for any other type.
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public final void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the only registered observable, so any other slot is ignored.
    if (localFieldId != 0) {
      return false;
    }
    ToolbarConfig toolbarConfig = (ToolbarConfig) object;
    // Only fieldId 0 marks the config dirty; a change reported for any other property id returns
    // false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock so changes made while binding queue a new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarConfig toolbarConfig = mToolbarConfig;
    Context context = mContext;
    Drawable smallIconDrawable = null;
    boolean toolbarConfigBound = false;
    String toolbarConfigTitle;
    String toolbarConfigSmallTitle;
    int toolbarConfigTitleColor;
    int toolbarConfigToolbarBrgColor;
    int toolbarConfigSmallTitleColor;
    Drawable toolbarConfigToolbarBrgDrawable;

    // 0x7 means any input changed; the text fields use 0x5 because the titles do not depend on the
    // context.
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0 && toolbarConfig != null) {
            toolbarConfigTitle = toolbarConfig.title;
            toolbarConfigSmallTitle = toolbarConfig.smallTitle;
        } else {
            toolbarConfigTitle = null;
            toolbarConfigSmallTitle = null;
        }
        int toolbarConfigToolbarBrgId = 0;
        int toolbarConfigTitleColorId = 0;
        int toolbarConfigToolbarBrgColorId = 0;
        int toolbarConfigSmallTitleColorId = 0;
        // A null config leaves every id at 0, which the lookups below treat as unset.
        if (toolbarConfig != null) {
            toolbarConfigToolbarBrgId = toolbarConfig.toolbarBrgId;
            toolbarConfigTitleColorId = toolbarConfig.titleColorId;
            toolbarConfigToolbarBrgColorId = toolbarConfig.toolbarBrgColorId;
            toolbarConfigSmallTitleColorId = toolbarConfig.smallTitleColorId;
        }
        // Each lookup reads resources through context, and is skipped when no context is set or
        // the id is 0.
        toolbarConfigToolbarBrgDrawable = context != null && toolbarConfigToolbarBrgId != 0 ? ContextCompat.getDrawable(context, toolbarConfigToolbarBrgId) : null;
        toolbarConfigTitleColor = context != null && toolbarConfigTitleColorId != 0 ? ContextCompat.getColor(context, toolbarConfigTitleColorId) : 0;
        toolbarConfigToolbarBrgColor = context != null && toolbarConfigToolbarBrgColorId != 0 ? ContextCompat.getColor(context, toolbarConfigToolbarBrgColorId) : 0;
        toolbarConfigSmallTitleColor = context != null && toolbarConfigSmallTitleColorId != 0 ? ContextCompat.getColor(context, toolbarConfigSmallTitleColorId) : 0;
        dirtyFlags |= 0x10L;
        toolbarConfigBound = true;
    } else {
        toolbarConfigToolbarBrgDrawable = null;
        toolbarConfigTitle = null;
        toolbarConfigSmallTitle = null;
        toolbarConfigSmallTitleColor = 0;
        toolbarConfigTitleColor = 0;
        toolbarConfigToolbarBrgColor = 0;
    }
    Drawable defaultSmallIconDrawable = (dirtyFlags & 0x8L) != 0
        ? ContextCompat.getDrawable(context, ViewDataBinding.safeUnbox((Integer) null))
        : null;
    if ((dirtyFlags & 0x7L) != 0 && !toolbarConfigBound) {
        smallIconDrawable = defaultSmallIconDrawable;
    }

    // Example: setContext alone gives flags 0x2. 0x2 & 0x7 is nonzero, so the colors and icon are
    // refreshed, while 0x2 & 0x5 is zero and both titles keep their text.
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setDrawableStart(this.backButton, smallIconDrawable);
        // A color of 0 from a missing id or context gives fully transparent text.
        this.backButton.setTextColor(toolbarConfigSmallTitleColor);
        ImageViewBindingAdapter.setImageDrawable(this.iconImage, toolbarConfigToolbarBrgDrawable);
        // A color of 0 becomes a transparent ColorDrawable background.
        ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarConfigToolbarBrgColor));
        this.mboundView3.setTextColor(toolbarConfigTitleColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null title clears the text; the back button shows the small title.
        TextViewBindingAdapter.setText(this.backButton, toolbarConfigSmallTitle);
        TextViewBindingAdapter.setText(this.mboundView3, toolbarConfigTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
