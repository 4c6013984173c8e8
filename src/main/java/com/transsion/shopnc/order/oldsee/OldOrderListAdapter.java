/*
 * Binds each old order to an item_orderlist row in a RecyclerView list. convert first fills the
 * header (order number, store or distributor name, state, pickup code). It then rebuilds one child
 * view per goods entry inside ll_content and finishes with the totals and shipping fee. A goods
 * entry with a bundle list is shown from its first bundle item. Other entries get a goods-type
 * icon, optional deposit and rest-payment lines for promotion type 11, and a delivery note.
 * Entries whose goods count is zero or less are greyed and show a seller-removal status.
 */
package com.transsion.shopnc.order.oldsee;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.env.EnvConfig;
import com.transsion.shopnc.utils.ToastUtils;

import config.AppConfig;
import imageloader.ImageLoader;
import unnamed.StringUtils;
import app.util.AppInfoUtils;
import app.util2.LoginNavigator;

import java.util.List;

public class OldOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public final Context context;

    public OldOrderListAdapter(Context context) {
        // No initial data is passed; rows appear only once a list is supplied through the
        // BaseQuickAdapter data methods.
        super(R.layout.item_orderlist, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderListBean orderItem) {
        // collectCodeTitle and collectCodeView below come from the same id, so they are one view.
        // The pickup-code check further down overrides the India check whenever orderItem is
        // non-null.
        RelativeLayout collectCodeTitle = helper.getView(R.id.rl_orderlist_collectcode);

        TextView storeNameTv = helper.getView(R.id.tv_orderlistitemhead_storename);
        ImageView store_iconIv = helper.getView(R.id.iv_orderlistitemhead_storename);
        TextView paySnTv = helper.getView(R.id.tv_orderlistitemhead_paysn);
        TextView orderStateTv = helper.getView(R.id.tv_orderlistitemhead_orderstate);
        TextView useCodeTv = helper.getView(R.id.tv_orderlistitemhead_code);

        RelativeLayout collectCodeView = helper.getView(R.id.rl_orderlist_collectcode);


        LinearLayout contentLayout = helper.getView(R.id.ll_content);
        TextView quantityTv = helper.getView(R.id.line_orderlistchild_quantity);
        TextView totalmoneyTv = helper.getView(R.id.line_orderlistchild_totalmoney);
        TextView SumTv = helper.getView(R.id.line_orderlistchild_finalprice);
        TextView sendfeeTv = helper.getView(R.id.line_orderlistchild_sendfee);
        // The collect-code row starts visible only in the India environment and hidden elsewhere.
        boolean mIsIndia = EnvConfig.isIndia();
        if(context!=null && mIsIndia){
            collectCodeTitle.setVisibility(View.VISIBLE);
        }else{
            collectCodeTitle.setVisibility(View.GONE);
        }

        if (orderItem != null) {

            paySnTv.setText(AppInfoUtils.getStringRes(R.string.order_no,mContext) + ":" + orderItem.getOrder_sn());
            // A non-blank distributor name wins over the store name, and only then is the store
            // icon shown.
            if(ToastUtils.isBlank(orderItem.getDistributor_name())){
                store_iconIv.setVisibility(View.GONE);
                storeNameTv.setText(orderItem.getStore_name());
            }else{
                store_iconIv.setVisibility(View.VISIBLE);
                storeNameTv.setText(orderItem.getDistributor_name());
            }
            orderStateTv.setText(orderItem.getState_desc());
            // Shows "----" when there is no pickup code, although the next line hides the whole
            // row in that case.
            useCodeTv.setText(TextUtils.isEmpty(orderItem.getDlyo_pickup_code()) ? "----" : orderItem.getDlyo_pickup_code());
            collectCodeView.setVisibility(TextUtils.isEmpty(orderItem.getDlyo_pickup_code()) ? View.GONE : View.VISIBLE);
        }

        // Child rows and totals are bound only when the order has a goods list.
        if(orderItem != null && orderItem.getExtend_order_goods() != null){

            if (orderItem.getExtend_order_goods() != null && orderItem.getExtend_order_goods().size() > 0) {
                List<OrderListBean.ExtendOrderGoodsBean> gl = orderItem.getExtend_order_goods();
                // Row views are recycled, so the old child views must be dropped before adding new
                // ones; otherwise a reused row would keep the previous order's goods.
                contentLayout.removeAllViews();
                int goodsListCount = gl.size();
                String currency = orderItem.getCurrency();
                for (int j = 0; j < goodsListCount; j++) {
                    // A fresh child layout is inflated for every goods entry on every bind, with
                    // no child view reuse.
                    View orderListItemUI = View.inflate(context, R.layout.item_orderlist_child, null);
                    ImageView goodImageIv = (ImageView) orderListItemUI.findViewById(R.id.iv_itemorderlist_goodpic);
                    TextView nameTv = (TextView) orderListItemUI.findViewById(R.id.tv_itemorderlist_name);
                    TextView promotionTypeTv = (TextView) orderListItemUI.findViewById(R.id.tv_promotion);
                    TextView delivery = (TextView) orderListItemUI.findViewById(R.id.tv_orderdetails_delivery);
                    TextView currencyTv = (TextView) orderListItemUI.findViewById(R.id.tv_itemorderlist_currency);
                    TextView pcsTv = (TextView) orderListItemUI.findViewById(R.id.tv_itemorderlist_pcs);
                    TextView statusTv = (TextView) orderListItemUI.findViewById(R.id.tv_itemorderlist_status);
                    TextView deposit = (TextView) orderListItemUI.findViewById(R.id.tvDeposit);
                    TextView tvDepositPaid= (TextView) orderListItemUI.findViewById(R.id.tvDepositPaid);
                    TextView tvRestPayment = (TextView)orderListItemUI.findViewById(R.id.tvRestPayment);

                    OrderListBean.ExtendOrderGoodsBean item = gl.get(j);
                    if (item != null) {

                        String tag = item.getPromotions();
                        // INVISIBLE rather than GONE keeps the promotion label's space, so names
                        // stay aligned whether or not a tag exists.
                        promotionTypeTv.setVisibility(TextUtils.isEmpty(tag) ? View.INVISIBLE : View.VISIBLE);
                        promotionTypeTv.setText(TextUtils.isEmpty(tag) ? "" : tag);

                        int goodsNum = item.getGoods_num();

                        // A goods count of 0 or less marks the entry as removed: grey background
                        // and texts, plus the Removed_by_Seller string followed by the remark
                        // (empty when the remark is null).
                        statusTv.setVisibility(goodsNum <= 0 ? View.VISIBLE : View.GONE);
                        orderListItemUI.setBackgroundColor(
                                Color.parseColor(goodsNum <= 0 ? "#f9f9f9" : "#ffffff"));
                        nameTv.setTextColor(Color.parseColor(goodsNum <= 0 ? "#c9c9c9" : "#424242"));
                        currencyTv.setTextColor(Color.parseColor(goodsNum <= 0 ? "#c9c9c9" : "#424242"));
                        pcsTv.setTextColor(Color.parseColor(goodsNum <= 0 ? "#c9c9c9" : "#424242"));
                        statusTv.setText(context.getResources().getString(R.string.Removed_by_Seller) + ": " + (item.getRemark() == null ? "" : item.getRemark()));

                        // Only the first bundle item is read. Entries produced by
                        // OldOrderListFragment.flattenOrders carry exactly one bundle item each,
                        // so that is the whole bundle entry.
                        if (item.getBl_goods_list() != null && item.getBl_goods_list().size() > 0) {
                            OrderListBean.BlGoodsItem detailsGoods = item.getBl_goods_list().get(0);
                            if (detailsGoods != null) {
                                ImageLoader.with(goodImageIv.getContext()).load(detailsGoods.getGoods_image()).into(goodImageIv);
                                // The pieces are combined as bl_num 3 with goodsNum 2 giving "3pcs
                                // x2".
                                pcsTv.setText(detailsGoods.getBl_num() + "pcs x" + goodsNum);

                                // Only the string "1" marks a bundle master; that name gets the
                                // package_offer icon prefix.
                                if ("1".equals(detailsGoods.getIs_master())) {
                                    nameTv.append(ToastUtils.createIconPrefixText(this.mContext, R.mipmap.package_offer, detailsGoods.getGoods_name()));
                                } else {
                                    nameTv.setText(detailsGoods.getGoods_name());
                                }
                                double show_price = LoginNavigator.parseDoubleOrZero(detailsGoods.getOrigin_price());

                                // s is built from a double, so it is never empty and the
                                // currency-wrapped price is always produced. For example "12"
                                // parses to 12.0 and shows as 12.0 next to
                                // AppConfig.currencySymbol.
                                String s = "" + show_price;

                                String currencyResult = "";

                                if(!TextUtils.isEmpty(s)){
                                    currencyResult = StringUtils.appendStringCharWrapped(new StringBuilder(), AppConfig.currencySymbol, ' ', s).toString();
                                }

                                currencyTv.setText(currencyResult);
                            }
                        } else {
                            // With no goods type the plain name is shown. Otherwise the type
                            // string picks an icon prefix: "6", "8" and "9" share cashback_tag,
                            // "3" uses img_discount, "7" img_flashsale, "2" img_quicksale, and any
                            // other value falls back to the plain name.
                            if(TextUtils.isEmpty(item.getGoods_type())){
                                nameTv.setText(item.getGoods_name());
                            }else{
                                nameTv.setText("");
                                String type = item.getGoods_type();
                                if("6".equals(type) || "8".equals(type) || "9".equals(type)){
                                    nameTv.append(ToastUtils.createIconPrefixText(context, R.mipmap.cashback_tag,item.getGoods_name()));
                                } else if("3".equals(type)){
                                    nameTv.append(ToastUtils.createIconPrefixText(context, R.mipmap.img_discount,item.getGoods_name()));
                                } else if("7".equals(type)){
                                    nameTv.append(ToastUtils.createIconPrefixText(context, R.mipmap.img_flashsale,item.getGoods_name()));
                                } else if("2".equals(type)){
                                    nameTv.append(ToastUtils.createIconPrefixText(context, R.mipmap.img_quicksale,item.getGoods_name()));
                                } else{
                                    nameTv.setText(item.getGoods_name());
                                }
                            }

                            // The deposit block needs promotion type 11 and a deposit that parses
                            // above zero. Double.parseDouble throws NumberFormatException on a
                            // non-numeric deposit, and the same applies to rest_payment below.
                            if(item.getPromotion_type() == 11 && !TextUtils.isEmpty(item.getGoods_deposit()) && Double.parseDouble(item.getGoods_deposit())>0){//定金模式

                                deposit.setVisibility(View.VISIBLE);

                                String  rest_payment = item.getRest_payment();
                                // The rest-payment line shows only for a non-empty amount above
                                // zero; otherwise it is hidden with empty text.
                                tvRestPayment.setVisibility(TextUtils.isEmpty(rest_payment) || (Double.parseDouble(rest_payment) <= 0)?View.GONE:View.VISIBLE);

                                deposit.setText(TextUtils.isEmpty(item.getGoods_deposit()) ? ""
                                        : mContext.getString(R.string.deposit)+" "+ (TextUtils.isEmpty(item.getGoods_deposit()) ? "" : StringUtils.appendStringCharWrapped(new StringBuilder(), AppConfig.currencySymbol, ' ', item.getGoods_deposit())));//定金
                                tvRestPayment.setText((TextUtils.isEmpty(rest_payment) || (Double.parseDouble(rest_payment) <= 0))?"":mContext.getString(R.string.rest_payment)+ " "+ (TextUtils.isEmpty(rest_payment) ? "" : StringUtils.appendStringCharWrapped(new StringBuilder(), AppConfig.currencySymbol, ' ', rest_payment)));//尾款
                                // The "Paid" marker depends on the order-level deposited_at value,
                                // not the goods entry, so every deposit row of an order shows it
                                // or none does.
                                if (orderItem.getDeposited_at() > 0) {
                                    tvDepositPaid.setVisibility(View.VISIBLE);
                                    tvDepositPaid.setText(Html.fromHtml("(<font color=\"#cf1453d\">Paid</font>)"));
                                }else{
                                    tvDepositPaid.setVisibility(View.GONE);
                                }
                            }else{
                                deposit.setVisibility(View.GONE);
                                tvRestPayment.setVisibility(View.GONE);
                            }

                            // The delivery note exists only for promotion type 11 and is hidden
                            // when the delivery text is empty.
                            if (item.getPromotion_type() == 11) {
                                String deliveryPrice = item.getDelivery();
                                delivery.setVisibility(TextUtils.isEmpty(deliveryPrice) ? View.GONE : View.VISIBLE);
                                delivery.setText(TextUtils.isEmpty(deliveryPrice) ? "" : deliveryPrice);
                            }else{
                                delivery.setVisibility(View.GONE);
                            }


                            ImageLoader.with(goodImageIv.getContext()).load(item.getGoods_image_url()).into(goodImageIv);
                            pcsTv.setText(goodsNum + "pcs");
                            double show_price = LoginNavigator.parseDoubleOrZero(item.getOrigin_price());

                            // Price visibility is controlled by the entry's pay-price flag in this
                            // branch only; bundle rows never change it.
                            currencyTv.setVisibility(item.isPay_price_show()?View.VISIBLE:View.GONE);

                            String priceText = "" + show_price;

                            String currencyResult = "";
                            if(!TextUtils.isEmpty(priceText)){
                                currencyResult = StringUtils.appendStringCharWrapped(new StringBuilder(), AppConfig.currencySymbol, ' ', priceText).toString();
                            }
                            currencyTv.setText(currencyResult);
                        }
                    }

                    //add to orderlist
                    contentLayout.addView(orderListItemUI);
                }
            }
            // Order totals come from the order itself, not from summing the child rows.
            quantityTv.setText(orderItem.getTotal_num() + "pcs");
            totalmoneyTv.setText(ToastUtils.prependCurrencySymbol(orderItem.getOrder_origin_amount()));
            SumTv.setText(ToastUtils.prependCurrencySymbol(orderItem.getOrder_amount()));

            // An empty shipping fee falls back to "0.00", so the line always reads "(including
            // shipping fee <symbol>amount)".
            if (!TextUtils.isEmpty(orderItem.getShipping_fee())) {
                sendfeeTv.setText("(" + AppInfoUtils.getStringRes(R.string.including_shipping_fee,null) + " " + ToastUtils.prependCurrencySymbol(orderItem.getShipping_fee()) + ")");
            } else {
                sendfeeTv.setText("(" + AppInfoUtils.getStringRes(R.string.including_shipping_fee,null) + " " + ToastUtils.prependCurrencySymbol("0.00") + ")");
            }
        }
    }

}
