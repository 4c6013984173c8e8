/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.savemoney.SaveMoneyActivity;

public final class SaveMoneyClickListener implements View.OnClickListener {

    public SaveMoneyActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
