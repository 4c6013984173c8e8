/*
 * Abstract binding for the base MVVM activity shell. It exposes the container layout, back button,
 * icon image and toolbar, and holds the toolbar config and context variables. Passing 1 to the
 * superclass reserves one observed local field, the slot the implementation registers the toolbar
 * config in.
 */
package com.transsion.shopnc.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.base.mvvm.ToolbarConfig;

public abstract class ActivityBaseMvvmBinding extends ViewDataBinding {
  public ToolbarConfig mToolbarConfig;
    public Context mContext;

  public final LinearLayout layoutContainer;
  public final Button backButton;
  public final ImageView iconImage;
  public final Toolbar toolbar;


  public ActivityBaseMvvmBinding(Object _bindingComponent, View _root
      , LinearLayout layoutContainer, Button backButton, ImageView iconImage, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
      this.layoutContainer = layoutContainer;
      this.backButton = backButton;
      this.iconImage = iconImage;
      this.toolbar = toolbar;
  }
}
