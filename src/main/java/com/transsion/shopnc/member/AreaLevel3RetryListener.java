/*
 * Retry handler for the third area level: it reruns initData when a network is available, and
 * otherwise shows only the no-network toast.
 */
package com.transsion.shopnc.member;

import android.view.View;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import utils.CacheSizeUtils;

public final class AreaLevel3RetryListener implements View.OnClickListener {
    public final SelectAreaLevel3 level;

    public AreaLevel3RetryListener(SelectAreaLevel3 selectAreaLevel3) {
        this.level = selectAreaLevel3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = SelectAreaLevel3.defaultCode;
        SelectAreaLevel3 selectAreaLevel3 = this.level;
        if (CacheSizeUtils.isNetworkAvailable(selectAreaLevel3.currentActivity)) {
            selectAreaLevel3.initData();
        } else {
            ToastUtils.showToast(selectAreaLevel3.currentActivity, selectAreaLevel3.getString(R.string.notice_nonet_toast));
        }
    }
}
