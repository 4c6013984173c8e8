/*
 * Forwards single clicks on the shop type screen to the activity's onViewClicked and passes the
 * view through.
 */
package shop.listeners;

import android.view.View;

import clicks.SingleClickListener;
import com.transsion.shopnc.personalinfo.ShopTypeActivity;

public final class ShopTypeClickListener extends SingleClickListener {
  public final int kind;
  public final ShopTypeActivity activity;

  public ShopTypeClickListener(ShopTypeActivity activity, int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onSingleClick(final View view) {
    // Both branches are the same call, so kind has no effect on behavior.
    switch (kind) {
      case 0:
        activity.onViewClicked(view);
        return;
      default:
        activity.onViewClicked(view);
        return;
    }
  }
}
