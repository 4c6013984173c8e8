/*
 * Moves from a tapped second-level row to SelectAreaLevel3, started for a result from the level's
 * current activity. The province passes through from this level's fields, and the tapped row
 * supplies the city id and name.
 */
package com.transsion.shopnc.member;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

public final class AreaLevel2ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AreaLevel2Handler owner;

    public AreaLevel2ItemClickListener(AreaLevel2Handler areaLevel2Handler) {
        this.owner = areaLevel2Handler;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AreaLevel2Handler areaLevel2Handler = this.owner;
        SelectAreaLevel2 selectAreaLevel2 = areaLevel2Handler.level;
        int defaultValue = SelectAreaLevel2.defaultCode;
        GXNewBaseActivity hostActivity = selectAreaLevel2.currentActivity;
        Intent intent = new Intent(hostActivity, SelectAreaLevel3.class);
        SelectAreaLevel2 level = areaLevel2Handler.level;
        // Province id and name come from areaCode and provinceName on this level, not from the
        // row, so they carry forward unchanged.
        intent.putExtra("PROVENCEID", level.areaCode);
        intent.putExtra("PROVENCEName", level.provinceName);
        intent.putExtra("CITYID", level.areaList.get(i).id + "");
        intent.putExtra("CITYName", level.areaList.get(i).name + "");
        intent.putExtra("AREACODE", level.areaList.get(i).id + "");
        // AREADETAIL grows by one space-separated name per level. For example, areaDetail "A" and
        // a row named "B" give "A B".
        intent.putExtra("AREADETAIL", level.areaDetail + " " + level.areaList.get(i).name);
        boolean showTip = level.showTip;
        // show_tip is put only when it is true.
        if (showTip) {
            intent.putExtra("show_tip", showTip);
        }
        SelectAreaLevel2 currentLevel = areaLevel2Handler.level;
        GXNewBaseActivity baseActivity = currentLevel.currentActivity;
        if (baseActivity != null) {
            baseActivity.startActivityForResult(intent, 10001);
        }
    }
}
