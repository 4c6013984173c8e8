/*
 * Retry handler for the first area level. When CacheSizeUtils reports a network, it calls initData
 * to request the list again. Otherwise it only shows the no-network toast and leaves the error
 * layout as it is.
 */
package com.transsion.shopnc.member;

import android.view.View;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import utils.CacheSizeUtils;

public final class AreaLevel1RetryListener implements View.OnClickListener {
    public final SelectAreaLevel1 level;

    public AreaLevel1RetryListener(SelectAreaLevel1 selectAreaLevel1) {
        this.level = selectAreaLevel1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = SelectAreaLevel1.defaultCode;
        SelectAreaLevel1 selectAreaLevel1 = this.level;
        if (CacheSizeUtils.isNetworkAvailable(selectAreaLevel1.currentActivity)) {
            selectAreaLevel1.initData();
        } else {
            ToastUtils.showToast(selectAreaLevel1.currentActivity, selectAreaLevel1.getString(R.string.notice_nonet_toast));
        }
    }
}
