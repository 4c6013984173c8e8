/*
 * Sends each click to the activity's onClickView; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.message.MessageCenterListActivity;

public final class MessageCenterListClickListener implements View.OnClickListener {

    public MessageCenterListActivity activity;

    @Override
    public void onClick(View v) {
        activity.onClickView(v);
    }
}
