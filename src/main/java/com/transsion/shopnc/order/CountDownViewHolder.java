/*
 * Row holder that implements CountDownItem so a row can show a payment countdown: getCurrentTime
 * supplies payCountDown, setRange writes day, hour, minute and second values into the four timer
 * views, and reset hides the timer row.
 */
package com.transsion.shopnc.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import livedata.CartLiveData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.utils.CountDownItem;

/**
 * 剩余时间控制器
 */
public final class CountDownViewHolder extends BaseViewHolder implements CountDownItem {
    public final CancelReasonListener listener;
    /**
     * Remaining payment time for the bound order; it must be set before getCurrentTime is called,
     * because that method unboxes it to a long.
     */
    public Long payCountDown;

    public CountDownViewHolder(View itemView, CancelReasonListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public final void reset() {
        getView(R.id.timeRemainingLL).setVisibility(View.GONE);
    }

    @Override
    public final long getCurrentTime() {
        return payCountDown;
    }

    @Override
    public final void setRange(long d, long h, long m, long s) {
        Context context = itemView.getContext();
        TextView tvCountDownDay = getView(R.id.tvCountDownDay);
        TextView tvCountDownHour = getView(R.id.tvCountDownHour);
        TextView tvCountDownMinute = getView(R.id.tvCountDownMinute);
        TextView tvCountDownSecond = getView(R.id.tvCountDownSecond);
        // Formatting and writing of the four values is left to CartLiveData.showCountDown.
        CartLiveData.showCountDown(context, d, h, m, s, tvCountDownDay, tvCountDownHour, tvCountDownMinute, tvCountDownSecond);
    }
}
