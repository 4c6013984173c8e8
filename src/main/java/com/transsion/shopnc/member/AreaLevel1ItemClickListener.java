/*
 * Turns a tap on a first-level area row into a start of SelectAreaLevel2 for a result. The intent
 * carries the tapped row's id and name plus the level's editAddress and showTip flags, and it is
 * launched from the level's current activity.
 */
package com.transsion.shopnc.member;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

public final class AreaLevel1ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AreaLevel1Handler owner;

    public AreaLevel1ItemClickListener(AreaLevel1Handler areaLevel1Handler) {
        this.owner = areaLevel1Handler;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AreaLevel1Handler areaLevel1Handler = this.owner;
        SelectAreaLevel1 selectAreaLevel1 = areaLevel1Handler.level;
        int defaultValue = SelectAreaLevel1.defaultCode;
        GXNewBaseActivity hostActivity = selectAreaLevel1.currentActivity;
        Intent intent = new Intent(hostActivity, SelectAreaLevel2.class);
        SelectAreaLevel1 level = areaLevel1Handler.level;
        // The row id goes in as a string under both AREACODE and PROVENCEID. Appending "" turns a
        // null name into the text "null", while AREADETAIL keeps the raw name.
        intent.putExtra("AREACODE", level.areaList.get(i).id + "");
        intent.putExtra("PROVENCEID", level.areaList.get(i).id + "");
        intent.putExtra("PROVENCEName", level.areaList.get(i).name + "");
        intent.putExtra("isEditAddress", level.editAddress);
        intent.putExtra("AREADETAIL", level.areaList.get(i).name);
        boolean showTip = level.showTip;
        // show_tip is added only when true, so the next screen finds it absent rather than false
        // in the other case.
        if (showTip) {
            intent.putExtra("show_tip", showTip);
        }
        SelectAreaLevel1 currentLevel = areaLevel1Handler.level;
        GXNewBaseActivity baseActivity = currentLevel.currentActivity;
        // With no current activity, the tap starts nothing.
        if (baseActivity != null) {
            baseActivity.startActivityForResult(intent, 10001);
        }
    }
}
