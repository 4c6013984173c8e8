/*
 * Retry handler for the second area level: with a network available it reruns initData, and
 * without one it only shows the no-network toast.
 */
package com.transsion.shopnc.member;

import android.view.View;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import utils.CacheSizeUtils;

public final class AreaLevel2RetryListener implements View.OnClickListener {
    public final SelectAreaLevel2 level;

    public AreaLevel2RetryListener(SelectAreaLevel2 selectAreaLevel2) {
        this.level = selectAreaLevel2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = SelectAreaLevel2.defaultCode;
        SelectAreaLevel2 selectAreaLevel2 = this.level;
        if (CacheSizeUtils.isNetworkAvailable(selectAreaLevel2.currentActivity)) {
            selectAreaLevel2.initData();
        } else {
            ToastUtils.showToast(selectAreaLevel2.currentActivity, selectAreaLevel2.getString(R.string.notice_nonet_toast));
        }
    }
}
