/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.goods.dbr.DbrProductListActivity;

public final class DbrProductListClickListener implements View.OnClickListener {

    public DbrProductListActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
