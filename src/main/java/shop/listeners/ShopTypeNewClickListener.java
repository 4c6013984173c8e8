/*
 * Forwards single clicks on the new shop type screen to the activity's onViewClicked with the
 * clicked view.
 */
package shop.listeners;

import android.view.View;

import clicks.SingleClickListener;
import com.transsion.shopnc.personalinfo.ShopTypeNewActivity;

public final class ShopTypeNewClickListener extends SingleClickListener {
    public final int kind;
    public final ShopTypeNewActivity activity;
    public ShopTypeNewClickListener(ShopTypeNewActivity activity, int type) {
        super();
        this.kind = type;
        this.activity = activity;
    }
    @Override
    public final void onSingleClick(View view) {
        // Kinds 0, 1 and any other value all make the same call, so kind does not affect the
        // outcome.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);

        }

    }
}
