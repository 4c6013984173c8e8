/*
 * Shared request callback for the first and third area levels, chosen by mode. Mode 0 treats the
 * activity as SelectAreaLevel1, and any other value treats it as SelectAreaLevel3. Both paths
 * dismiss the loading dialog; then a failure posts message 1 and a success stores the parsed
 * "data" list and posts message 0 to that level's handler.
 */
package com.transsion.shopnc.member;

import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import app.net.RequestCallback;
import app.util.AppInfoUtils;

import java.util.List;

public final class AreaLoadCallback implements RequestCallback {
    /**
     * The mode must match the type of the activity passed in; otherwise the cast in either
     * callback throws ClassCastException.
     */
    public final int mode;
    public final GXNewBaseActivity activity;

    public AreaLoadCallback(GXNewBaseActivity gXNewBaseActivity, int i) {
        this.mode = i;
        this.activity = gXNewBaseActivity;
    }

    @Override // app.net.RequestCallback
    public final void onFailure(Exception exc) {
        int i = this.mode;
        GXNewBaseActivity gXNewBaseActivity = this.activity;
        switch (i) {
            case 0:
                SelectAreaLevel1 selectAreaLevel1 = (SelectAreaLevel1) gXNewBaseActivity;
                selectAreaLevel1.dismissLoadingDialog();
                selectAreaLevel1.handler.sendEmptyMessage(1);
                return;
            default:
                SelectAreaLevel3 selectAreaLevel3 = (SelectAreaLevel3) gXNewBaseActivity;
                selectAreaLevel3.dismissLoadingDialog();
                selectAreaLevel3.handler.sendEmptyMessage(1);
                return;
        }
    }

    @Override // app.net.RequestCallback
    public final void onSuccess(String str) {
        int i = this.mode;
        GXNewBaseActivity gXNewBaseActivity = this.activity;
        switch (i) {
            case 0:
                SelectAreaLevel1 selectAreaLevel1 = (SelectAreaLevel1) gXNewBaseActivity;
                selectAreaLevel1.dismissLoadingDialog();
                // The list is assigned before message 0, so the handler builds its adapter from
                // the new data.
                selectAreaLevel1.areaList = (List) AppInfoUtils.parseJsonArray(str, NewAreaBeans.class, "data");
                selectAreaLevel1.handler.sendEmptyMessage(0);
                return;
            default:
                SelectAreaLevel3 selectAreaLevel3 = (SelectAreaLevel3) gXNewBaseActivity;
                selectAreaLevel3.dismissLoadingDialog();
                // Any mode other than 0 lands here, so, for example, mode 1 and mode 7 both update
                // SelectAreaLevel3.
                selectAreaLevel3.areaList = (List) AppInfoUtils.parseJsonArray(str, NewAreaBeans.class, "data");
                selectAreaLevel3.handler.sendEmptyMessage(0);
                return;
        }
    }
}
