/*
 * Receives the result of the second-level area request for SelectAreaLevel2. Both outcomes dismiss
 * the loading dialog. A failure posts message 1 and a success stores the parsed list and posts
 * message 0, so all view changes happen in AreaLevel2Handler.
 */
package com.transsion.shopnc.member;

import com.alibaba.fastjson.JSON;

import app.net.RequestCallback;
import app.util.AppInfoUtils;

import java.util.List;

public final class AreaLevel2LoadCallback implements RequestCallback {
    public final SelectAreaLevel2 level;

    public AreaLevel2LoadCallback(SelectAreaLevel2 selectAreaLevel2) {
        this.level = selectAreaLevel2;
    }

    @Override // app.net.RequestCallback
    public final void onFailure(Exception exc) {
        SelectAreaLevel2 selectAreaLevel2 = this.level;
        selectAreaLevel2.dismissLoadingDialog();
        selectAreaLevel2.handler.sendEmptyMessage(1);
    }

    @Override // app.net.RequestCallback
    public final void onSuccess(String str) {
        SelectAreaLevel2 selectAreaLevel2 = this.level;
        selectAreaLevel2.dismissLoadingDialog();
        try {
            JSON.parseArray(str, AreaBeans.AreaBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list shown is the "data" array parsed as NewAreaBeans. It is assigned before message
        // 0 is sent, so the handler reads the new list.
        selectAreaLevel2.areaList = (List) AppInfoUtils.parseJsonArray(str, NewAreaBeans.class, "data");
        selectAreaLevel2.handler.sendEmptyMessage(0);
    }
}
