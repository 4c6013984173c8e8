/*
 * Forwards single clicks on the shop information screen to the activity's onViewClicked and passes
 * the clicked view through.
 */
package shop.listeners;

import android.view.View;

import clicks.SingleClickListener;
import com.transsion.shopnc.personalinfo.ShopInformationActivity;

public final class ShopInformationClickListener extends SingleClickListener {
    public final int kind;
    public final ShopInformationActivity activity;
    public ShopInformationClickListener(ShopInformationActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onSingleClick(View view) {
        // All six branches, kinds 0 to 4 and the default, make the same call, so the kind value
        // does not change behavior; only the view passed in distinguishes which control was
        // clicked.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            case 2:
                this.activity.onViewClicked(view);
                break;
            case 3:
                this.activity.onViewClicked(view);
                break;
            case 4:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);

        }

    }
}
