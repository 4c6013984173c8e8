/*
 * Connects AddressListFragment's title, SmartRefreshLayout, RecyclerView and add-address row to
 * its layout, and routes clicks on back and addAddress to AddressListClickListener with codes 0
 * and 1. unbind nulls those fields, detaches both listeners and may run only once.
 */
package com.transsion.shopnc.address;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import app.address.callbacks.AddressListClickListener;

public class AddressListFragment_ViewBinding implements Unbinder {
  public AddressListFragment target;

  public View backView;

  public View addAddressView;

  @UiThread
  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    // Each findRequiredView throws when its id is missing, so the layout must contain all of these
    // ids.
    target.topTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle'"), R.id.topTitle, "field 'topTitle'", TextView.class);
    target.smartRefreshLayout = (SmartRefreshLayout) Utils.castView(Utils.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"), R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // relativeAddress comes from R.id.rl_addAddress, a different view from the clickable
    // R.id.addAddress below.
    target.relativeAddress = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_addAddress, "field 'relativeAddress'"), R.id.rl_addAddress, "field 'relativeAddress'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new AddressListClickListener(target,0));

    view = Utils.findRequiredView(source, R.id.addAddress, "method 'goAddAddress'");
    addAddressView = view;
    view.setOnClickListener(new AddressListClickListener(target,1));
  }

  @Override
  public final void unbind() {
    AddressListFragment target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.relativeAddress = null;

    // Listeners are detached while the view fields are still set; nulling the fields first would
    // leave nothing to detach them from.
    backView.setOnClickListener(null);

    backView = null;
    addAddressView.setOnClickListener(null);

    addAddressView = null;
  }

}
