/*
 * Maps a picker choice to a monthly-sales label: the chosen index is looked up in the activity's
 * loaded registration data, and the name is written into both sales text views.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class MonthlySalesSelectListener implements OnOptionsSelectListener {
    public final ShopInformationActivity activity;

    public MonthlySalesSelectListener(ShopInformationActivity activity) {
        this.activity = activity;
    }

    public final void onOptionsSelect(int index, int options2, int options3, View v) {
        String name = "";
        // If the data is missing or the index is past the list end, both views get an empty label;
        // for example, index 5 on a 3-item list.
        if (this.activity.registerInfo != null && this.activity.registerInfo.monthly_sales != null && this.activity.registerInfo.monthly_sales.size() > index) {
            name = this.activity.registerInfo.monthly_sales.get(index).name;
        }

        this.activity.tvMonthlySales.setText(name);
        this.activity.tvMonthlySales1.setText(name);
    }
}
