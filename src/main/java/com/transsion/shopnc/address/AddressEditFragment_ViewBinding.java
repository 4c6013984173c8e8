/*
 * Connects an AddressEditFragment to its layout in the ButterKnife Unbinder style. The constructor
 * looks up each required view in source, casts it into the fragment's fields and attaches an
 * AddressEditClickListener to the region row, save and back views. Those three views are kept so
 * unbind can detach their listeners. unbind may run only once, and afterwards the fragment's view
 * fields are null.
 */
package com.transsion.shopnc.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

import app.address.callbacks.AddressEditClickListener;

public class AddressEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  public AddressEditFragment target;

  public View regionAreaView;

  public View saveView;

  public View backView;

  @UiThread
  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    this.target = target;

    target.etName = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'", EditText.class);
    target.et_phone = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    target.etPhoneUrgent = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.etPhoneUrgent, "field 'etPhoneUrgent'"), R.id.etPhoneUrgent, "field 'etPhoneUrgent'", EditText.class);
    target.et_region = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.et_region, "field 'et_region'"), R.id.et_region, "field 'et_region'", TextView.class);
    View view;
    // This view is both stored as reginArea and made clickable, and the description names both
    // uses for error messages.
    view = Utils.findRequiredView(source, R.id.reginArea, "field 'reginArea' and method 'selectRegin'");
    target.reginArea = (RelativeLayout) Utils.castView(view, R.id.reginArea, "field 'reginArea'", RelativeLayout.class);
    regionAreaView = view;
    // Each listener gets the fragment and a distinct code: 0 here, 1 for save and 2 for back.
    view.setOnClickListener(new AddressEditClickListener(target,0));


    target.et_address = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'", EditText.class);
    target.et_landmark = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_landmark, "field 'et_landmark'"), R.id.et_landmark, "field 'et_landmark'", EditText.class);
    // Kept as a plain View with no cast, so a view of any type with this id is accepted.
    target.linePincode = Utils.findRequiredView(source, R.id.linePincode, "field 'linePincode'");
    target.lineLandmark = Utils.findRequiredView(source, R.id.lineLandmark, "field 'lineLandmark'");
    target.switchDefault = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.switchDefault, "field 'switchDefault'"), R.id.switchDefault, "field 'switchDefault'", CheckBox.class);
    target.topTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle'"), R.id.topTitle, "field 'topTitle'", TextView.class);
    target.textSwitcher = (TextSwitcher) Utils.castView(Utils.findRequiredView(source, R.id.textSwitcher, "field 'textSwitcher'"), R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.regionArrow = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_arrow, "field 'regionArrow'"), R.id.tv_arrow, "field 'regionArrow'", TextView.class);
    // Save and back are looked up only to receive clicks; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new AddressEditClickListener(target,1));

    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new AddressEditClickListener(target,2));
  }

  @Override
  public final void unbind() {
    AddressEditFragment target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.etName = null;
    target.et_phone = null;
    target.etPhoneUrgent = null;
    target.et_region = null;
    target.reginArea = null;
    target.et_address = null;
    target.et_landmark = null;
    target.linePincode = null;
    target.lineLandmark = null;
    target.switchDefault = null;
    target.topTitle = null;
    target.textSwitcher = null;
    target.regionArrow = null;

    // Each listener is detached before its view field is nulled, so the views no longer hold
    // listeners that were built with the fragment.
    regionAreaView.setOnClickListener(null);

    regionAreaView = null;
    saveView.setOnClickListener(null);

    saveView = null;
    backView.setOnClickListener(null);

    backView = null;
  }

}
