/*
 * Applies the outcome of a second-level area load to SelectAreaLevel2 through its message code.
 * Code 0 hides the error layout and, if b0_2.v returns false for areaList, installs a new
 * AreaAdapter wired to AreaLevel2ItemClickListener; otherwise it shows a no-data toast. Code 1
 * shows the error layout; other codes are ignored.
 */
package com.transsion.shopnc.member;

import android.os.Handler;
import android.os.Message;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import kotlinx.coroutines.b0_2;

public final class AreaLevel2Handler extends Handler {
    public final SelectAreaLevel2 level;

    public AreaLevel2Handler(SelectAreaLevel2 selectAreaLevel2) {
        this.level = selectAreaLevel2;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        SelectAreaLevel2 selectAreaLevel2 = this.level;
        if (i != 0) {
            if (i == 1) {
                selectAreaLevel2.errorLayout.setVisibility(0);
            }
        } else {
            selectAreaLevel2.errorLayout.setVisibility(8);
            // Because the adapter is recreated here on every successful load, the list shown
            // always matches the latest areaList.
            if (!b0_2.v(selectAreaLevel2.areaList)) {
                selectAreaLevel2.adapter = new AreaAdapter(selectAreaLevel2.areaList);
                selectAreaLevel2.adapter.setOnItemClickListener(new AreaLevel2ItemClickListener(this));
                selectAreaLevel2.recyclerView.setAdapter(selectAreaLevel2.adapter);
            } else {
                ToastUtils.showToast(selectAreaLevel2.getApplicationContext(), selectAreaLevel2.getString(R.string.t_no_data));
            }
        }
        super.handleMessage(message);
    }
}
