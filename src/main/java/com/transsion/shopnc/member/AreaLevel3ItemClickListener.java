/*
 * Ends the area picker chain. A tap on a third-level row returns the stored province and city,
 * together with the tapped region's id and name, as the result of SelectAreaLevel3, then closes
 * the screen.
 */
package com.transsion.shopnc.member;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AreaLevel3ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AreaLevel3Handler owner;

    public AreaLevel3ItemClickListener(AreaLevel3Handler areaLevel3Handler) {
        this.owner = areaLevel3Handler;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent();
        AreaLevel3Handler areaLevel3Handler = this.owner;
        intent.putExtra("CITYID", areaLevel3Handler.level.sencondAreaCode);
        intent.putExtra("CITYName", areaLevel3Handler.level.cityName);
        intent.putExtra("PROVENCEID", areaLevel3Handler.level.provenceID);
        intent.putExtra("PROVENCEName", areaLevel3Handler.level.provenceName);
        // The region id and name come from the tapped row. Appending "" turns a null value into
        // "null".
        intent.putExtra("REGIONID", areaLevel3Handler.level.areaList.get(i).id + "");
        intent.putExtra("REGIONName", areaLevel3Handler.level.areaList.get(i).name + "");
        // Result code 10001 is set before finishing, so the caller receives these extras.
        areaLevel3Handler.level.setResult(10001, intent);
        areaLevel3Handler.level.currentActivity.finish();
    }
}
