/*
 * Check-change listener bound to a ShopTypeNewActivity; its callback does nothing, so toggling the
 * button has no effect through this listener.
 */
package shop.listeners;

import android.widget.CompoundButton;

import com.transsion.shopnc.personalinfo.ShopTypeNewActivity;

public final class ShopTypeNewCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final ShopTypeNewActivity activity;

  public ShopTypeNewCheckedListener(ShopTypeNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Check changes need no handling here.
  }
}
