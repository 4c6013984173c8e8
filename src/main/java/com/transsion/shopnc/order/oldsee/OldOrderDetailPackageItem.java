/*
 * Builds one product row in an old order's detail screen for a single bundled item of a goods
 * entry. The constructor inflates the row layout and picks the j-th entry of the goods entry's
 * bundle list. It fills the image, paid subtotal, origin price, quantity and name from that entry.
 * When the goods count is zero or less it greys the row and shows a seller-removal status with the
 * remark. If the goods entry, its bundle list or the picked entry is null, the inflated layout is
 * still added but left unfilled.
 */
package com.transsion.shopnc.order.oldsee;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.egatee.store.R;
import com.transsion.shopnc.utils.ToastUtils;

import imageloader.ImageLoader;
import app.util2.LoginNavigator;

public class OldOrderDetailPackageItem  extends LinearLayout {

    public ImageView goodsImage;
    public TextView nameView;
    public TextView priceView;
    public TextView subtotalView;
    public TextView pcsView;
    public TextView statusView;
    public Context context;
    /**
     * j must be a valid index into goods.getBl_goods_list(); List.get throws
     * IndexOutOfBoundsException otherwise, so callers are expected to loop over that list's size.
     */
    public OldOrderDetailPackageItem(OldOrderDetailActivity mContext, OrderDetailsBean.OrderInfoBean.GoodsListBean goods, int j) {
        super(mContext);
        this.context=mContext;
        View childUI = View.inflate(mContext, R.layout.old_groupview_orderdetailitem, null);

        goodsImage = (ImageView) childUI.findViewById(R.id.iv_orderdetails_goodpic);
        nameView = (TextView) childUI.findViewById(R.id.tv_orderdetails_name);
        priceView = (TextView) childUI.findViewById(R.id.tv_orderdetails_price);
        subtotalView = (TextView) childUI.findViewById(R.id.tv_final_subtotal);
        pcsView = (TextView) childUI.findViewById(R.id.tv_orderdetails_pcs);
        TextView originPriceView = (TextView) childUI.findViewById(R.id.tv_origin_price);

        statusView = (TextView) childUI.findViewById(R.id.tv_orderdetails_status);
        if (goods != null) {
            if (goods.getBl_goods_list() != null) {
                OrderDetailsBean.OrderInfoBean.BlGoodsItem detailsGoods = goods.getBl_goods_list().get(j);
                if (detailsGoods != null) {
                    ImageLoader.with(context).load(detailsGoods.getGoods_image()).into(goodsImage);
                    // The origin price string is parsed through LoginNavigator.parseDoubleOrZero
                    // and later printed via "" + double, so "12" shows as 12.0 after the currency
                    // symbol.
                    double show_price = LoginNavigator.parseDoubleOrZero(detailsGoods.getOrigin_price());
                    subtotalView.setText(ToastUtils.prependCurrencySymbol(detailsGoods.getGoods_pay_price()));
                    // A goods count of 0 or less is the "removed" case: every text turns grey
                    // (#c9c9c9), the background turns light grey and statusView is shown.
                    subtotalView.setTextColor(Color.parseColor(goods.getGoods_num() <= 0 ? "#c9c9c9" : "#424242"));
                    priceView.setText( ToastUtils.prependCurrencySymbol("" + show_price));
                    // Combines the bundle size with the ordered count, e.g. bl_num 3 and goods_num
                    // 2 give "3 pcsx2".
                    pcsView.setText(detailsGoods.getBl_num() + " pcsx" + goods.getGoods_num());
                    statusView.setVisibility(goods.getGoods_num() <= 0 ? View.VISIBLE : View.GONE);
                    this.setBackgroundColor(Color.parseColor(goods.getGoods_num() <= 0 ? "#f9f9f9" : "#ffffff"));
                    nameView.setTextColor(Color.parseColor(goods.getGoods_num() <= 0 ? "#c9c9c9" : "#424242"));
                    priceView.setTextColor(Color.parseColor(goods.getGoods_num() <= 0 ? "#c9c9c9" : "#424242"));
                    pcsView.setTextColor(Color.parseColor(goods.getGoods_num() > 0 ? "#424242" : "#c9c9c9"));
                    statusView.setText(getResources().getString(R.string.Removed_by_Seller) + ": " + (goods.getRemark() == null ? "" : goods.getRemark()));
                    // Cleared first because the bundle-master branch uses append, which would
                    // otherwise add to existing text.
                    nameView.setText("");

                    // Only the string "1" marks a bundle master; that name gets the package_offer
                    // icon prefix, and any other value shows the plain name.
                    if ("1".equals(detailsGoods.getIs_master())) {
                        nameView.append(ToastUtils.createIconPrefixText(getContext(), R.mipmap.package_offer, detailsGoods.getGoods_name()));
                    } else {
                        nameView.setText(detailsGoods.getGoods_name());
                    }
                }
            }
        }
        // Added whatever happened above, so a missing entry still takes space as an empty row.
        addView(childUI);
    }
}
