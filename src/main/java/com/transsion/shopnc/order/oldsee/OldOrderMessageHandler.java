/*
 * Renders the results of old-order requests onto either an order detail screen or an order list
 * fragment, depending on the type given at construction. Type 0 treats the target as an
 * OldOrderDetailActivity: a what of 0 carries an OrderDetailsBean that fills every detail view,
 * and a what of 1 carries an error text shown as a toast. Any other type treats the target as an
 * OldOrderListFragment: a what of 0 carries a page of orders that is loaded or appended, and a
 * what of 1 reports a failure that toasts and restores paging state. The handler reads and writes
 * the target's public view and paging fields directly.
 */
package com.transsion.shopnc.order.oldsee;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.egatee.store.R;
import com.transsion.shopnc.env.EnvConfig;
import com.transsion.shopnc.utils.MessageCallback;
import com.transsion.shopnc.utils.ToastUtils;

import dialog.AlertDialogBuilder;
import io.reactivex.Observable;
import app.util2.LoginNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * MessageCallback that routes each message to one of two screens, chosen by the type fixed at
 * construction.
 */
public final class OldOrderMessageHandler implements MessageCallback {
    /**
     * 0 selects the order detail branch; every other value selects the order list branch.
     */
    public final int type;
    /**
     * Cast to the screen that type selects on each message, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;

    public OldOrderMessageHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handlerMessage(Message msg) {
        switch (this.type) {
            case 0:
                // The detail branch reads and writes the activity's view fields, so it assumes the
                // activity's views are already bound.
                OldOrderDetailActivity activity = (OldOrderDetailActivity)this.target;

                // A finishing activity is left untouched, so late network results are dropped
                // instead of updating a closing screen.
                if(activity.isFinishing())return;
                switch (msg.what) {
                    case 0:
                        // what 0 is a loaded order; any other object type is ignored without
                        // changing the screen.
                        Object obj = msg.obj;

                        if(obj != null && obj instanceof OrderDetailsBean){
                            OrderDetailsBean orderDetailsBean = (OrderDetailsBean) obj;

                            OrderDetailsBean.OrderInfoBean info = orderDetailsBean.getOrder_info();
                            // Defaults used when order_info or its extend block is missing: an
                            // empty pickup code and delivery method "0", which keeps the pickup
                            // address row unchanged.
                            String msg1 = "";
                            String deliveryMethod = "0";
                            String address = null;
                            OrderDetailsBean.Promotion promotion = null;

                            if (info!=null){
                                promotion = info.getPromotion();
                                OrderDetailsBean.OrderInfoBean.ExtendOrderCommon extendOrderCommon = info.getExtend_order_common();
                                if (extendOrderCommon!=null){
                                    msg1 = extendOrderCommon.getDlyo_pickup_code();
                                    deliveryMethod = extendOrderCommon.getDelivery_method();
                                    address = extendOrderCommon.getDelivery_address();
                                }
                            }
                            // The pickup-code row appears only in the India environment and only
                            // when a code exists; in every other case it is hidden.
                            if(EnvConfig.isIndia()){
                                if(!ToastUtils.isEmpty(msg1)){
                                    activity.lineCollectCode.setVisibility(View.VISIBLE);
                                }else{
                                    activity.lineCollectCode.setVisibility(View.GONE);
                                }
                            }else{
                                activity.lineCollectCode.setVisibility(View.GONE);
                            }
                            // The four code boxes are filled whatever the region; each takes one
                            // character of the code by position 0 to 3 through charAtOrDash, and
                            // an empty code shows a dash in each box.
                            if (!TextUtils.isEmpty(msg1)){
                                activity.tvCode1.setText(OldOrderDetailActivity.charAtOrDash(0, msg1));
                                activity.tvCode2.setText(OldOrderDetailActivity.charAtOrDash(1, msg1));
                                activity.tvCode3.setText(OldOrderDetailActivity.charAtOrDash(2, msg1));
                                activity.tvCode4.setText(OldOrderDetailActivity.charAtOrDash(3, msg1));
                            }else{
                                activity.tvCode1.setText("-");
                                activity.tvCode2.setText("-");
                                activity.tvCode3.setText("-");
                                activity.tvCode4.setText("-");
                            }
                            // The note view is hidden when the explanation is empty, but its text
                            // is still set, as "Note:" plus the trimmed explanation or nothing
                            // when it is null.
                            if(promotion!=null){
                                String explain = promotion.getExplain();
                                activity.tvOrderDetailExplain.setVisibility(ToastUtils.isEmpty(explain)?View.GONE:View.VISIBLE);
                                activity.tvOrderDetailExplain.setText(activity.getString(R.string.note)+":"+(explain==null?"":explain).trim());
                            }
                            // All remaining views depend on order_info, so without it they keep
                            // their previous content.
                            if (info!=null) {
                                //填充订单信息
                                activity.tvCreateTime.setText(activity.getString(R.string.created) + ": " + info.getAdd_time());
                                activity.tvNumber.setText(activity.getString(R.string.order_no) + ": " + info.getOrder_sn());
                                activity.tvPayment.setText(activity.getString(R.string.payment) + ": " + info.getPayment_name());
                                activity.tvBuyMsg.setText(activity.getString(R.string.buyer_messages) + ": " + info.getOrder_message());
                                //收货人信息
                                activity.tvReceive.setText(activity.getString(R.string.receiver) + ": " + info.getReciver_name() + info.getReciver_phone());
                                // Name and phone are joined with no separator in the receiver line
                                // above.
                                activity.orderConfirmAddress.setText(activity.getString(R.string.address_address) + ": " + info.getReciver_addr());
                                //判断展示自提地址
                                if(TextUtils.equals("1",deliveryMethod)){
                                    activity.orderConfirmCompany.setVisibility(View.VISIBLE);
                                    activity.orderConfirmCompany.setText(activity.getString(R.string.pick_up_address,address));
                                }
                                // 填充商品信息
                                activity.tvStoreName.setText(info.getStore_name());
                                activity.tvState.setText(info.getState_desc());
                                // With no distributor name the goods title falls back to the store
                                // name and its icon is hidden.
                                if(ToastUtils.isEmpty(info.getDistributor_name())){
                                    activity.ivGoodsTitle.setVisibility(View.GONE);
                                    activity.tvGoodsTitle.setText(info.getStore_name());
                                }else{
                                    activity.ivGoodsTitle.setVisibility(View.VISIBLE);
                                    activity.tvGoodsTitle.setText(info.getDistributor_name());
                                }
                                // Built here but only placed into tvOrderdetailsCur after the
                                // discount and total views are set.
                                String Including =
                                        "(" + activity.getString(R.string.including_shipping_fee) + " " + ToastUtils.formatPrice(info.getShipping_fee()) + ")";
                                // 优惠规则
                                if (!(TextUtils.isEmpty(info.getPayment_discount())) && Double.parseDouble(info.getPayment_discount()) > 0) {
                                    activity.rlZepayDiscount.setVisibility(View.VISIBLE);
                                    activity.tvDiscountName.setText(info.getPayment_name() + " " + activity.getString(R.string.discount));
                                    activity.tvZepayDiscount.setText("-" + ToastUtils.formatPrice(info.getPayment_discount()));
                                } else {
                                    activity.rlZepayDiscount.setVisibility(View.GONE);
                                }

                                // 显示订单总金额
                                if (info.getOrder_amount() != null && info.getOrder_amount().length() > 0) {
                                    activity.tvGoodsTotalPrice.setText(ToastUtils.formatPrice(info.getOrder_amount()));
                                } else {
                                    activity.tvGoodsTotalPrice.setText("0.00");
                                }

                                activity.tvOrderdetailsCur.setText(Including);
                                // 使用余额
                                double pay_wallet_amount = LoginNavigator.parseDoubleOrZero(info.getPay_wallet_amount());// 显示钱包支付的金额
                                double dbr_wallet_amount = LoginNavigator.parseDoubleOrZero(info.getDbr_wallet_amount());//显示返利券支付的金额
                                double e_pay_wallet_amount = LoginNavigator.parseDoubleOrZero(info.getE_pay_wallet_amount());
                                // Example: wallet 10, rebate 2.5 and e-pay 0 give 12.5, shown as
                                // "-" plus formatPrice("12.5").
                                double total = pay_wallet_amount + dbr_wallet_amount + e_pay_wallet_amount;
                                // This row and the rows below for original price, discount, coupon
                                // and cashback are only ever made visible in this handler; a zero
                                // amount leaves them as they were.
                                if (total > 0) {
                                    activity.rlHaveUsed.setVisibility(View.VISIBLE);
                                    // The cashback view is also made visible when any wallet
                                    // amount was used, even though its text is only set in the
                                    // cashback block further down.
                                    activity.tvCashBackValue.setVisibility(View.VISIBLE);
                                    activity.tvHaveUsed.setText("-" + ToastUtils.formatPrice(total + ""));
                                }
                                //原价
                                if (LoginNavigator.parseDoubleOrZero(info.getOrder_origin_amount()) > 0) {
                                    activity.rlTotal.setVisibility(View.VISIBLE);
                                    activity.tvTotalOrigin.setText(ToastUtils.formatPrice(info.getOrder_origin_amount()));
                                }

                                //优惠
                                if (LoginNavigator.parseDoubleOrZero(info.getOrder_discount_amount()) > 0) {
                                    activity.rlDiscount.setVisibility(View.VISIBLE);
                                    activity.tvDiscount.setText("-" + ToastUtils.formatPrice(info.getOrder_discount_amount()));
                                }

                                //优惠卷
                                if (LoginNavigator.parseDoubleOrZero(info.getOrder_coupon_amount()) > 0 ){
                                    //优惠卷结果
                                    activity.rlCoupon.setVisibility(View.VISIBLE);
                                    activity.tvCoupon.setText("- "+ToastUtils.formatPrice(info.getOrder_coupon_amount()));
                                }

                                //现金返还
                                if (LoginNavigator.parseDoubleOrZero(info.getOrder_cashback_amount()) > 0){
                                    activity.tvCashBackValue.setVisibility(View.VISIBLE);
                                    activity.tvCashBackValue.setText("(" + activity.getString(R.string.cash_back_upper) + ":" +
                                            ToastUtils.formatPrice(info.getOrder_cashback_amount()) + ")");
                                }


                                // 时间设置
                                if (!(TextUtils.isEmpty(info.getFinnshed_time()))) {//订单完成时间
                                    activity.tvReceiveTime.setVisibility(View.VISIBLE);
                                    activity.tvReceiveTime.setText(activity.getString(R.string.received) + ": " + info.getFinnshed_time());
                                } else {
                                    activity.tvReceiveTime.setVisibility(View.GONE);
                                }

                                if (!(TextUtils.isEmpty(info.getPayment_time()))) {
                                    activity.tvPayTime.setVisibility(View.VISIBLE);
                                    activity.tvPayTime.setText(activity.getString(R.string.paid) + ": " + info.getPayment_time());
                                } else {
                                    activity.tvPayTime.setVisibility(View.GONE);
                                }

                                // -----------------------发票信息 start----------------------------------------
                                String invoice = info.getInvoice();
                                // Html.fromHtml turns the invoice markup into a Spanned, but
                                // concatenating it into a String keeps only its plain text.
                                if (!TextUtils.isEmpty(invoice)) {
                                    activity.rlInvoice.setVisibility(View.VISIBLE);
                                    activity.lineInvoice.setVisibility(View.VISIBLE);
                                    activity.tvInvoice.setText(activity.getString(R.string.invoice) + ": " + Html.fromHtml(invoice));
                                } else {
                                    activity.rlInvoice.setVisibility(View.GONE);
                                    activity.lineInvoice.setVisibility(View.GONE);
                                }

                                //添加商品列表
                                activity.lineGoodsListContain.removeAllViews();
                                if(info.getGoods_list()!=null && info.getGoods_list().size()>0){
                                    for(int i = 0 ; i < info.getGoods_list().size() ; i++){
                                        String bl_id  = info.getGoods_list().get(i).getBl_id();
                                        // A bl_id that is non-empty and not "0" marks a bundle:
                                        // one title view is added, then one item view per entry of
                                        // its bl_goods_list, addressed by index j.
                                        if(!TextUtils.isEmpty(bl_id) && !"0".equals(bl_id)){
                                            //套餐
                                            OrderDetailsBean.OrderInfoBean.GoodsListBean goodsListBean = info.getGoods_list().get(i);
                                            //添加套餐视图
                                            OldOrderDetailPackageTitleView packageTitleView = new OldOrderDetailPackageTitleView(activity,info.getGoods_list().get(i));
                                            activity.lineGoodsListContain.addView(packageTitleView);

                                            for(int j = 0 ; j<  goodsListBean.getBl_goods_list().size(); j++){
                                                OldOrderDetailPackageItem oldOrderDetailPackageItem = new OldOrderDetailPackageItem(activity,info.getGoods_list().get(i),j);
                                                //添加套餐子视图
                                                activity.lineGoodsListContain.addView(oldOrderDetailPackageItem);
                                            }

                                        }else{
                                            //普通商品
                                            OrderDetailsBean.OrderInfoBean.GoodsListBean bean = info.getGoods_list().get(i);
                                            // For ordinary goods, a non-zero promotion id groups
                                            // consecutive items under one promotion header.
                                            int promotionId = bean.getPromotion_id();
                                            if (promotionId!=0){//判断活动的id,id不为0,表明属于活动
                                                // Only the first item of a run with a new promotion
                                                // id gets showActivity set; lastPromotionId lives on
                                                // the activity. Example: ids 5, 5, 7 flag the first
                                                // 5 and the 7. Ids 5, 0, 5 flag only the first 5,
                                                // because items with id 0 and bundle items leave
                                                // lastPromotionId unchanged.
                                                if (activity.lastPromotionId!=promotionId){//第一次进入为0或者id和上一次的id不一致
                                                    OrderDetailsBean.OrderInfoBean.GoodsListBean goodsListBean = info.getGoods_list().get(i);
                                                    goodsListBean.setShowActivity(true);
                                                    activity.lastPromotionId = promotionId;
                                                }
                                            }

                                            // Each ordinary item is given the order's deposit time
                                            // before its view is built, and its position i is
                                            // passed to the view.
                                            bean.setDeposited_at(info.getDeposited_at());
                                            activity.lineGoodsListContain.addView(new OldOrderDetailItemView(activity,bean,i));
                                        }
                                    }
                                }
                                // The refund section appears only when refund records exist; the
                                // adapter receives a new list holding the same records.
                                List<RefundDetail> refund_return = info.getRefund_return();
                                if (refund_return!=null&&refund_return.size()>0) {
                                    activity.refundAdapter.setNewData(new ArrayList<Object>(refund_return));
                                    activity.rlRefunded.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    // what 1 carries an error text; a null object shows nothing.
                    case 1:
                        if (msg.obj != null) {
                            activity.showToast(msg.obj.toString());
                        }
                        break;
                }
                break;
            default:
                // List branch, used for every type other than 0.
                OldOrderListFragment fragment = (OldOrderListFragment) this.target;
                // A fragment with no activity is detached, so the message is ignored.
                if(fragment.getActivity()!=null) {
                    switch (msg.what) {
                        case 0:
                            // what 0 carries one page of orders; the cast fails if msg.obj is any
                            // other type.
                            OldOrderStateListBeans detailsBean = (OldOrderStateListBeans) msg.obj;
                            if (detailsBean != null && detailsBean.getOrder_group_list() != null) {
                                // pageNum 0 replaces the list with the flattened groups; later
                                // pages are appended.
                                if (fragment.pageNum == 0) {//第一次加载
                                    ArrayList newData = OldOrderListFragment.flattenOrders(detailsBean);
                                    fragment.adapter.setNewData(newData);
                                } else {
                                    // A synthetic ACTION_CANCEL is sent to the list before
                                    // appending, ending any touch sequence that is still in
                                    // progress.
                                    fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                                    fragment.adapter.addData(OldOrderListFragment.flattenOrders(detailsBean));
                                }
                                // With more pages, the load-more footer is reset for the next
                                // request; otherwise loadMoreEnd(false) ends paging and keeps the
                                // end-of-list footer visible.
                                if (detailsBean.isHasmore()) {//还有更多
                                    fragment.adapter.loadMoreComplete();
                                    fragment.adapter.setEnableLoadMore(true);
                                } else {
                                    fragment.adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A null result or a missing group list clears the adapter's data.
                                if (fragment.adapter != null) {
                                    fragment.adapter.setNewData(null);
                                }
                            }
                            // After any successful response the error view is hidden, and the list
                            // or empty view is shown depending on whether the adapter now holds
                            // rows.
                            fragment.errorView.setVisibility(View.GONE);
                            if (fragment.adapter != null && fragment.adapter.getData().size() > 0) {
                                fragment.emptyView.setVisibility(View.GONE);
                                fragment.recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                fragment.emptyView.setVisibility(View.VISIBLE);
                                fragment.recyclerView.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            // what 1 is a failed request; its object, when present, is the message
                            // to toast.
                            Object o = msg.obj;
                            if (o != null) {
                                // The application context is captured so the toast does not depend
                                // on the fragment's activity staying alive.
                                Context appContext = fragment.getActivity().getApplicationContext();
                                String msg1 = o.toString();
                                if (appContext != null && msg1 != null) {
                                    // The text is emitted on the io scheduler and delivered on the
                                    // main thread, where ToastUtils shows it.
                                    Observable.just(msg1)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(text -> ToastUtils.showToast(appContext, text));
                                }
                            }

                            if (fragment.adapter != null) {
                                // A failed later page marks load-more as failed and rolls pageNum
                                // back by one, so it again names the page that failed and a retry
                                // requests that same page.
                                if (fragment.pageNum > 0) {//加载更多请求失败,改变上拉加载更多状态
                                    fragment.adapter.loadMoreFail();
                                    fragment.pageNum--;//请求失败,页面索引恢复之前的状态
                                } else if (fragment.pageNum == 0) {
                                    fragment.adapter.getData();
                                    if (fragment.adapter.getData().size() > 0) {
                                        fragment.errorView.setVisibility(View.GONE);
                                    } else {
                                        fragment.errorView.setVisibility(View.VISIBLE);
                                        fragment.errorView.findViewById(R.id.tv_reload).setVisibility(View.GONE);
                                        fragment.emptyView.setVisibility(View.GONE);
                                        fragment.recyclerView.setVisibility(View.GONE);
                                    }

                                }
                            }
                            break;
                    }

                }
                break;
        }
    }
}
