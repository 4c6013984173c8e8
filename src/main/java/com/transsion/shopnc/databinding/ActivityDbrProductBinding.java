/*
 * The abstract base of the generated binding for the DBR product list. The subclass hands the root
 * and the search-bar views to the constructor, which stores each one once in a final field. The
 * activity variable is kept in mActivity. Screens use the fields to reach views directly and
 * getActivity to read the current variable.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.goods.dbr.DbrProductListActivity;

/**
 * The DBR product list screen: the root and the five clickable views of its search bar, one field
 * each, and the activity variable (id 3) that the click listener reports to.
 * The 0 passed to super is the number of observed fields.
 */
public abstract class ActivityDbrProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView actionTextView;

  /**
   * Set through setVariable(3, ...); executeBindings reads it.
   */
  @Nullable
  public DbrProductListActivity mActivity;

  /**
   * The parameters must come in exactly this order; the two ImageViews swapped in the call still
   * compile but bind the wrong views.
   */
  public ActivityDbrProductBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout,
      EditText searchEditText,
      ImageView backImageView,
      ImageView cartImageView,
      LinearLayout searchLayout,
      TextView actionTextView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.backImageView = backImageView;
    this.cartImageView = cartImageView;
    this.searchLayout = searchLayout;
    this.actionTextView = actionTextView;
  }

  @Nullable
  public DbrProductListActivity getActivity() {
    // Returns the bound variable, not a host the way a Fragment's getActivity would; it is null
    // until setVariable(3, ...) has run.
    return mActivity;
  }
}
