/*
 * Base binding for the search result layout. It exposes one RelativeLayout container, reserves no
 * observed-field slots and requires subclasses to implement onUnbind.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultListBinding extends ViewDataBinding {
  public final RelativeLayout goodsDetailContentFl;

  public ActivitySearchResultListBinding(Object _bindingComponent, View _root,
      RelativeLayout goodsDetailContentFl) {
    super(_bindingComponent, _root, 0);
    this.goodsDetailContentFl = goodsDetailContentFl;
  }

  public abstract void onUnbind();
}
