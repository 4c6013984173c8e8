/*
 * Click handler for H5BrowseActivity whose behaviour is fixed by the action code given at
 * construction, so one class serves several buttons.
 */
package app.webbridge;

import android.content.Intent;
import android.view.View;

import com.transsion.shopnc.env.h5.H5BrowseActivity;

import tracking.AthenaTracker;

public final class H5BackClickListener implements View.OnClickListener {
    public final int action;
    public final H5BrowseActivity activity;

    public H5BackClickListener(H5BrowseActivity h5BrowseActivity, int action) {
        this.action = action;
        this.activity = h5BrowseActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        H5BrowseActivity h5BrowseActivity = this.activity;
        int flag = H5BrowseActivity.DEFAULT_FLAG;
        switch (i) {
            // Action 0 returns to the order first, then closes the page and records the payment
            // back-confirm click.
            case 0:
                h5BrowseActivity.returnToOrder();
                h5BrowseActivity.finish();
                AthenaTracker.track("Payment", "PaymentBackYesClick", null);
                return;
            // Action 1 opens the system Settings screen and leaves this activity open.
            case 1:
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setAction("android.settings.SETTINGS");
                h5BrowseActivity.startActivity(intent);
                return;
            // Any other action code just closes the activity.
            default:
                h5BrowseActivity.finish();
                return;
        }
    }
}
