/*
 * Carries out the launch screen's timed and asynchronous UI work on the looper it was created on.
 * Message 666 advances the progress ring, 667 counts down seconds and leaves via enterHome, 100
 * shows the first ad of a posted list, and 101 toasts an error text. It reads and writes
 * GuideActivity's public fields directly. It reposts 666 and 667 to itself until they reach their
 * limits or the activity removes them.
 */
package com.transsion.shopnc.activity;

import android.graphics.drawable.Drawable;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.egatee.store.R;
import com.transsion.shopnc.bean.AdBean;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.ToastUtils;

import java.util.List;

public final class GuideHandler extends Handler {
    public final GuideActivity activity;

    public GuideHandler(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 666:
                final GuideActivity activity = this.activity;
                int progress = activity.progress;
                // Draws progress and then increments it, so values 1 through 100 are drawn once
                // each, 30 ms apart; at 101 the loop stops.
                if (progress <= 100) {
                    activity.circle_bar.setProgress(progress);
                    activity.progress++;
                    activity.handler.sendEmptyMessageDelayed(666, 30);
                } else {
                    activity.handler.removeMessages(666);
                }
                break;
            case 667:
                final GuideActivity activity2 = this.activity;
                // The decrement happens before the check: from 3 the label shows 2, then 1, and
                // the third tick reaches 0 and enters the app about three seconds after start.
                activity2.countDown--;
                if (activity2.countDown > 0) {
                    activity2.tv_count_down.setText(activity2.countDown + "");
                    activity2.handler.sendEmptyMessageDelayed(667, 1000);
                } else {
                    activity2.handler.removeMessages(667);
                    activity2.enterHome(SpUtils.getString2("USERKEY"), SpUtils.getString2("userid"));
                }
                break;
            case 100:
                final GuideActivity activity3 = this.activity;
                activity3.adList = (List<AdBean>) msg.obj;
                // A null or empty list leaves the banner unchanged, and no Glide load starts for a
                // missing or finishing activity.
                if (activity3.adList != null && activity3.adList.size() > 0 && ((activity3.currentActivity != null) && (!activity3.currentActivity.isFinishing()))) {
                    AdBean adBean = activity3.adList.get(0);
                    GXNewBaseActivity currentActivity = activity3.currentActivity;
                    RequestBuilder<Drawable> request = Glide.with(currentActivity).load(adBean.getImage());
                    request.apply(new RequestOptions().error(R.color.white).placeholder(R.mipmap.ad_bg));
                    request.into(activity3.iv_banner);
                }
                break;
            case 101:
                // toString is called on msg.obj, so it must be non-null; both senders in
                // StartUpAdCallback put a string in it.
                ToastUtils.showToastSafely(this.activity.currentActivity, msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
