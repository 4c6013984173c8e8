/*
 * Builds one row of an order-detail goods list from a single goods bean. The constructor inflates
 * a row layout, finds its child views, fills them from the bean and adds the inflated view as this
 * LinearLayout's child. The goods count picks a greyed or normal look, and the goods type picks an
 * icon before the name. The promotion type decides whether the offer title, delivery, promotion
 * and deposit lines appear, and the index hides the divider for the first row.
 */
package com.transsion.shopnc.order.oldsee;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.egatee.store.R;

import app.util2.LoginNavigator;

public class OldOrderDetailItemView extends LinearLayout {


    public ImageView goodsPic;
    public TextView goodsName, price, delivery, pcs,promotion,moneyOff,moneyOffContent,deposit,restPayment,depositPaid,subtotal;
    public Context context;
    public LinearLayout offerTitle;
    public TextView status;
    public View divider;


    public OldOrderDetailItemView(OldOrderDetailActivity content, OrderDetailsBean.OrderInfoBean.GoodsListBean bean, int index) {
        super(content);
        this.context = content;

        // Inflated with no parent, so it only becomes part of this row through addView at the end.
        View view = inflate(context, R.layout.old_groupview_orderdetailitem, null);
        goodsPic = (ImageView) view.findViewById(R.id.iv_orderdetails_goodpic);
        goodsName = (TextView) view.findViewById(R.id.tv_orderdetails_name);
        price = (TextView) view.findViewById(R.id.tv_orderdetails_price);
        subtotal = (TextView) view.findViewById(R.id.tv_final_subtotal);
        TextView originPrice=(TextView) view.findViewById(R.id.tv_origin_price);
        delivery = (TextView) view.findViewById(R.id.tv_orderdetails_delivery);
        status = (TextView) view.findViewById(R.id.tv_orderdetails_status);
        pcs = (TextView) view.findViewById(R.id.tv_orderdetails_pcs);

        divider = view.findViewById(R.id.vLine);
        offerTitle = (LinearLayout) view.findViewById(R.id.pkgOfferTitle);
        moneyOff = (TextView) view.findViewById(R.id.tvMoneyOff);
        moneyOffContent = (TextView) view.findViewById(R.id.tvMoneyOffContent);


        deposit=(TextView)view.findViewById(R.id.tvDeposit);
        depositPaid=(TextView)view.findViewById(R.id.tvDepositPaid);
        restPayment=(TextView)view.findViewById(R.id.tvRestPayment);
        promotion=(TextView)view.findViewById(R.id.tv_promotion);

        com.bumptech.glide.Glide.with(context).load(bean.getImage_url()).into(goodsPic);
        // Example: an origin price of "12" becomes the double 12.0, and the concatenation below
        // turns it into the text "12.0" before the currency symbol is added.
        double realGoodsMoney=LoginNavigator.parseDoubleOrZero(bean.getOrigin_price());
        price.setVisibility(bean.isPay_price_show()?VISIBLE:GONE);
        price.setText(com.transsion.shopnc.utils.ToastUtils.prependCurrencySymbol("" + realGoodsMoney));
        // Example: a goods count of 3 shows "3pcs".
        pcs.setText(bean.getGoods_num() + "pcs");
        subtotal.setText(com.transsion.shopnc.utils.ToastUtils.prependCurrencySymbol(bean.getGoods_pay_price()));
        // A count of zero or below greys the text, lightens the background and shows the status
        // line. A count of 1 keeps the dark text, white background and hidden status.
        subtotal.setTextColor(Color.parseColor(bean.getGoods_num() <= 0 ? "#c9c9c9": "#424242"));
        status.setVisibility(bean.getGoods_num() > 0 ? View.GONE: View.VISIBLE);
        setBackgroundColor(Color.parseColor(bean.getGoods_num() <= 0 ? "#f9f9f9": "#ffffff"));
        goodsName.setTextColor(Color.parseColor(bean.getGoods_num() <= 0 ? "#c9c9c9": "#424242"));
        price.setTextColor(Color.parseColor(bean.getGoods_num() <= 0 ? "#c9c9c9": "#424242"));
        pcs.setTextColor(Color.parseColor(bean.getGoods_num() <= 0 ? "#c9c9c9": "#424242"));

        // A null remark leaves the text ending in ": " instead of printing "null".
        status.setText(getResources().getString(R.string.Removed_by_Seller) + ": " + (bean.getRemark() == null ? "": bean.getRemark()));


        // The name is cleared first so each icon branch can append icon-prefixed text; an empty or
        // unmatched type sets the plain name instead.
        if (!TextUtils.isEmpty(bean.getGoods_type())) {
            goodsName.setText("");
            if ("6".equals(bean.getGoods_type()) || "8".equals(bean.getGoods_type()) || "9".equals(bean.getGoods_type())) {
                goodsName.append(com.transsion.shopnc.utils.ToastUtils.createIconPrefixText(getContext(), R.mipmap.cashback_tag, bean.getGoods_name()));
            } else if ("3".equals(bean.getGoods_type())) {
                goodsName.append(com.transsion.shopnc.utils.ToastUtils.createIconPrefixText(getContext(), R.mipmap.img_discount, bean.getGoods_name()));
            } else if ("7".equals(bean.getGoods_type())) {
                goodsName.append(com.transsion.shopnc.utils.ToastUtils.createIconPrefixText(getContext(), R.mipmap.img_flashsale, bean.getGoods_name()));
            } else if ("2".equals(bean.getGoods_type())) {
                goodsName.append(com.transsion.shopnc.utils.ToastUtils.createIconPrefixText(getContext(), R.mipmap.img_quicksale, bean.getGoods_name()));
            } else {
                goodsName.setText(bean.getGoods_name());
            }
        } else {
            goodsName.setText(bean.getGoods_name());
        }
        // Promotion types 9 and 10 show the offer title when the activity is enabled
        if (bean.isShowActivity()&&(bean.getPromotion_type() == 9||bean.getPromotion_type() == 10)) {
            // Net result of these checks: a type 9 or 10 line with the activity shown gets both
            // the divider and the offer title. A type 9 or 10 line without it gets neither, and
            // every other type gets the divider but no title.
            divider.setVisibility(VISIBLE);
            offerTitle.setVisibility(VISIBLE);
            moneyOff.setText(bean.getPromotions());
            moneyOffContent.setText(bean.getRules_text());
        } else {
            divider.setVisibility(GONE);
            offerTitle.setVisibility(GONE);

        }
        if(bean.getPromotion_type() != 9&&bean.getPromotion_type() != 10){
            divider.setVisibility(VISIBLE);
            offerTitle.setVisibility(GONE);
        }
        // The first row (index 0) never shows the divider, whatever the promotion checks set.
        if(index==0){
            divider.setVisibility(GONE);
        }

        // Promotion type 11 shows delivery, promotion text and deposit details
        if(bean.getPromotion_type() == 11){
            // Delivery and promotion lines appear only for promotion type 11, and only when their
            // text is non-empty.
            delivery.setVisibility(TextUtils.isEmpty(bean.getDelivery()) ? GONE: VISIBLE);
            delivery.setText(TextUtils.isEmpty(bean.getDelivery())?"":bean.getDelivery());
            promotion.setVisibility(TextUtils.isEmpty(bean.getPromotions()) ? GONE: VISIBLE);
            promotion.setText(bean.getPromotions());
        } else {
            delivery.setVisibility(GONE);
            promotion.setVisibility(GONE);
        }
        String Paid="(<font color=\"#cf1453d\">Paid</font>)";


        if(bean.getPromotion_type() == 11){

            // The deposit line shows only when the deposit parses to more than zero; a non-numeric
            // string makes Double.parseDouble throw NumberFormatException. Example: deposit "50"
            // with rest payment "0" shows the deposit line and hides the rest-payment line,
            // leaving its text empty.
            if(TextUtils.isEmpty(bean.getGoods_deposit()) || !(Double.parseDouble(bean.getGoods_deposit()) > 0.0)){
                deposit.setVisibility(GONE);
                restPayment.setVisibility(GONE);
            } else {
                deposit.setVisibility(VISIBLE);
                restPayment.setVisibility(TextUtils.isEmpty(bean.getRest_payment()) ? GONE : (Double.parseDouble(bean.getRest_payment()) <= 0.0 ? GONE : VISIBLE));
                deposit.setText(TextUtils.isEmpty(bean.getGoods_deposit())?"":context.getString(R.string.deposit) + com.transsion.shopnc.utils.ToastUtils.prependCurrencySymbol(bean.getGoods_deposit()));
                restPayment.setText(TextUtils.isEmpty(bean.getRest_payment()) ? "" : (Double.parseDouble(bean.getRest_payment()) <= 0.0 ? "" : context.getString(R.string.rest_payment) + com.transsion.shopnc.utils.ToastUtils.prependCurrencySymbol(bean.getRest_payment())));
                // The paid marker appears only when deposited_at is positive; otherwise it stays
                // hidden even though the deposit is shown.
                if(bean.getDeposited_at() > 0){
                    depositPaid.setVisibility(VISIBLE);
                    depositPaid.setText(Html.fromHtml(Paid));
                } else {
                    depositPaid.setVisibility(GONE);
                }
            }
        } else {
            // Outside type 11 the paid marker is never touched, so it keeps the visibility the
            // layout gives it.
            deposit.setVisibility(GONE);
            restPayment.setVisibility(GONE);
        }




        // Added last, once every child view has been filled.
        addView(view);
    }
}
