/*
 * Applies the outcome of a first-level area load to the SelectAreaLevel1 screen on this handler's
 * thread. Message 0 hides the error layout and, when b0_2.v returns false for areaList, builds an
 * AreaAdapter whose row taps go to AreaLevel1ItemClickListener; otherwise it shows a no-data
 * toast. Message 1 shows the error layout, and other codes change nothing.
 */
package com.transsion.shopnc.member;

import android.os.Handler;
import android.os.Message;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import kotlinx.coroutines.b0_2;

public final class AreaLevel1Handler extends Handler {
    public final SelectAreaLevel1 level;

    public AreaLevel1Handler(SelectAreaLevel1 selectAreaLevel1) {
        this.level = selectAreaLevel1;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        SelectAreaLevel1 selectAreaLevel1 = this.level;
        if (i != 0) {
            if (i == 1) {
                selectAreaLevel1.errorLayout.setVisibility(0);
            }
        } else {
            selectAreaLevel1.errorLayout.setVisibility(8);
            // A new adapter is built on every message 0, so a retry replaces the list shown rather
            // than adding to it.
            if (!b0_2.v(selectAreaLevel1.areaList)) {
                selectAreaLevel1.adapter = new AreaAdapter(selectAreaLevel1.areaList);
                selectAreaLevel1.adapter.setOnItemClickListener(new AreaLevel1ItemClickListener(this));
                selectAreaLevel1.recyclerView.setAdapter(selectAreaLevel1.adapter);
            } else {
                ToastUtils.showToast(selectAreaLevel1.getApplicationContext(), selectAreaLevel1.getString(R.string.t_no_data));
            }
        }
        super.handleMessage(message);
    }
}
