/*
 * Header row for a package group in an old order's detail screen. It inflates gv_orderdetail_title
 * and shows the group's show price formatted by AppInfoUtils.formatAmountString, its goods count
 * with a "pcs" suffix (e.g. 4 becomes "4pcs") and its currency. The tag view is looked up but
 * never filled here.
 */
package com.transsion.shopnc.order.oldsee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.egatee.store.R;

import app.util.AppInfoUtils;

public class OldOrderDetailPackageTitleView extends LinearLayout {

    public TextView currencyView;
    public TextView moneyView;
    public TextView pcsView;

    /**
     * detailsPackageGoods is read without a null check, so callers must pass a non-null group.
     */
    public OldOrderDetailPackageTitleView(OldOrderDetailActivity mContext, OrderDetailsBean.OrderInfoBean.GoodsListBean detailsPackageGoods) {
        super(mContext);
        View titleUI = View.inflate(mContext, R.layout.gv_orderdetail_title, null);
        TextView tagView = (TextView) titleUI.findViewById(R.id.tv_orderdetails_tag);
        currencyView = (TextView) titleUI.findViewById(R.id.tv_orderdetails_currency);
        moneyView = (TextView) titleUI.findViewById(R.id.tv_orderdetails_money);
        pcsView = (TextView) titleUI.findViewById(R.id.tv_orderdetails_pcs);

        moneyView.setText(AppInfoUtils.formatAmountString(detailsPackageGoods.getGoods_show_price()));
        pcsView.setText(detailsPackageGoods.getGoods_num() + "pcs");
        currencyView.setText(detailsPackageGoods.getCurrency());
        addView(titleUI);
    }
}
