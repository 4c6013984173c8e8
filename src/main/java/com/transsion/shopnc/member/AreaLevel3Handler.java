/*
 * Applies the outcome of a third-level area load to SelectAreaLevel3. Message 0 hides the error
 * layout and shows a fresh AreaAdapter wired to AreaLevel3ItemClickListener when b0_2.v returns
 * false for areaList, or else a no-data toast. Message 1 shows the error layout.
 */
package com.transsion.shopnc.member;

import android.os.Handler;
import android.os.Message;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import kotlinx.coroutines.b0_2;

public final class AreaLevel3Handler extends Handler {
    public final SelectAreaLevel3 level;

    public AreaLevel3Handler(SelectAreaLevel3 selectAreaLevel3) {
        this.level = selectAreaLevel3;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        SelectAreaLevel3 selectAreaLevel3 = this.level;
        if (i != 0) {
            if (i == 1) {
                selectAreaLevel3.errorLayout.setVisibility(0);
            }
        } else {
            selectAreaLevel3.errorLayout.setVisibility(8);
            // Each successful load builds a new adapter, replacing whatever list was displayed
            // before.
            if (!b0_2.v(selectAreaLevel3.areaList)) {
                selectAreaLevel3.adapter = new AreaAdapter(selectAreaLevel3.areaList);
                selectAreaLevel3.adapter.setOnItemClickListener(new AreaLevel3ItemClickListener(this));
                selectAreaLevel3.recyclerView.setAdapter(selectAreaLevel3.adapter);
            } else {
                ToastUtils.showToast(selectAreaLevel3.getApplicationContext(), selectAreaLevel3.getString(R.string.t_no_data));
            }
        }
        super.handleMessage(message);
    }
}
