/*
 * Connects the views of an order-detail screen's layout to fields of an OldOrderDetailActivity,
 * and disconnects them again. The constructor looks up each view in the given source hierarchy by
 * resource id, casts it to the field's declared type and stores it on the activity. It then
 * attaches a SubmitClickListener to the cart-list menu icon. unbind() undoes this in the same
 * field order: it drops the activity reference, nulls each bound field and removes the click
 * listener. A binding is built once on the UI thread and can be unbound once; a second unbind call
 * throws because the activity reference is already gone.
 */
package com.transsion.shopnc.order.oldsee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.SubmitClickListener;

/**
 * 订单详情
 */
public class OldOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the looked-up views. It is non-null from construction until unbind()
     * runs, and that null value is how unbind detects a repeated call.
     */
    public OldOrderDetailActivity target;

    /**
     * Menu icon view kept on the binding rather than on the activity, because the binding owns its
     * click listener and must detach it in unbind().
     */
    public View cartListMenuView;

    /**
     * Expects the source to be an inflated root that contains every id listed below. Each lookup
     * is required, so a layout lacking any one of these ids stops binding with an exception from
     * ButterKnife's Utils instead of leaving a null field.
     */
    @UiThread
    public OldOrderDetailActivity_ViewBinding(final OldOrderDetailActivity target, View source) {
        // Stored before any lookup so that unbind() can later reach the same activity to clear its
        // fields.
        this.target = target;


        // findRequiredView fails when the id is absent, and castView fails when the found view is
        // not a TextView. The quoted field name only makes those error messages name the field.
        target.tvZepayDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tvZepayDiscount, "field 'tvZepayDiscount'"), R.id.tvZepayDiscount, "field 'tvZepayDiscount'", TextView.class);
        target.rlZepayDiscount = Utils.castView(Utils.findRequiredView(source, R.id.rlZepayDiscount, "field 'rlZepayDiscount'"), R.id.rlZepayDiscount, "field 'rlZepayDiscount'", RelativeLayout.class);
        target.tvDiscountName = Utils.castView(Utils.findRequiredView(source, R.id.tvDiscountName, "field 'tvDiscountName'"), R.id.tvDiscountName, "field 'tvDiscountName'", TextView.class);

        target.orderConfirmAddress = Utils.castView(Utils.findRequiredView(source, R.id.order_confirm_address, "field 'orderConfirmAddress'"), R.id.order_confirm_address, "field 'orderConfirmAddress'", TextView.class);

        target.orderConfirmCompany = Utils.castView(Utils.findRequiredView(source, R.id.order_confirm_company, "field 'orderConfirmCompany'"), R.id.order_confirm_company, "field 'orderConfirmCompany'", TextView.class);
        target.tvOrderdetailsCur = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_cur, "field 'tvOrderdetailsCur'"), R.id.tv_orderdetails_cur, "field 'tvOrderdetailsCur'", TextView.class);
        target.tvOrderdetailsPickupcode = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_pickupcode, "field 'tvOrderdetailsPickupcode'"), R.id.tv_orderdetails_pickupcode, "field 'tvOrderdetailsPickupcode'", TextView.class);
        // Bound without a cast because the field is a plain View, so any view type under this id
        // is accepted.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.tvCoupon = Utils.castView(Utils.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon'"), R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
        target.rlCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rlCoupon, "field 'rlCoupon'"), R.id.rlCoupon, "field 'rlCoupon'", RelativeLayout.class);
        target.tvCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetail_createtime, "field 'tvCreateTime'"), R.id.tv_orderdetail_createtime, "field 'tvCreateTime'", TextView.class);
        target.tvReceiveTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetail_receivetime, "field 'tvReceiveTime'"), R.id.tv_orderdetail_receivetime, "field 'tvReceiveTime'", TextView.class);
        target.tvPayTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetail_paytime, "field 'tvPayTime'"), R.id.tv_orderdetail_paytime, "field 'tvPayTime'", TextView.class);
        target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetail_number, "field 'tvNumber'"), R.id.tv_orderdetail_number, "field 'tvNumber'", TextView.class);
        target.tvOrderDetailExplain = Utils.castView(Utils.findRequiredView(source, R.id.tvOrderDetailExplain, "field 'tvOrderDetailExplain'"), R.id.tvOrderDetailExplain, "field 'tvOrderDetailExplain'", TextView.class);
        target.tvPayment = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_payment, "field 'tvPayment'"), R.id.tv_orderdetails_payment, "field 'tvPayment'", TextView.class);
        target.tvBuyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_buymsg, "field 'tvBuyMsg'"), R.id.tv_orderdetails_buymsg, "field 'tvBuyMsg'", TextView.class);
        target.tvInvoice = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_invoce, "field 'tvInvoice'"), R.id.tv_orderdetails_invoce, "field 'tvInvoice'", TextView.class);

        target.tvReceive = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_receiver, "field 'tvReceive'"), R.id.tv_orderdetails_receiver, "field 'tvReceive'", TextView.class);
        target.tvCode1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_code1, "field 'tvCode1'"), R.id.tv_orderdetails_code1, "field 'tvCode1'", TextView.class);
        target.tvCode2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_code2, "field 'tvCode2'"), R.id.tv_orderdetails_code2, "field 'tvCode2'", TextView.class);
        target.tvCode3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_code3, "field 'tvCode3'"), R.id.tv_orderdetails_code3, "field 'tvCode3'", TextView.class);
        target.tvCode4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_code4, "field 'tvCode4'"), R.id.tv_orderdetails_code4, "field 'tvCode4'", TextView.class);
        target.tvStoreName = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_storename, "field 'tvStoreName'"), R.id.tv_orderdetails_storename, "field 'tvStoreName'", TextView.class);
        target.tvState = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_state, "field 'tvState'"), R.id.tv_orderdetails_state, "field 'tvState'", TextView.class);
        target.tvOrderDetailsShop = Utils.castView(Utils.findRequiredView(source, R.id.tvOrderDetailsShop, "field 'tvOrderDetailsShop'"), R.id.tvOrderDetailsShop, "field 'tvOrderDetailsShop'", TextView.class);
        target.ivOrderDetailsShop = Utils.castView(Utils.findRequiredView(source, R.id.ivOrderDetailsShop, "field 'ivOrderDetailsShop'"), R.id.ivOrderDetailsShop, "field 'ivOrderDetailsShop'", ImageView.class);
        target.tvGoodsTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_goodstitle, "field 'tvGoodsTitle'"), R.id.tv_orderdetails_goodstitle, "field 'tvGoodsTitle'", TextView.class);
        target.ivGoodsTitle = Utils.castView(Utils.findRequiredView(source, R.id.iv_orderdetails_goodstitle, "field 'ivGoodsTitle'"), R.id.iv_orderdetails_goodstitle, "field 'ivGoodsTitle'", ImageView.class);
        target.tvGoodsTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_goodstotalprice, "field 'tvGoodsTotalPrice'"), R.id.tv_orderdetails_goodstotalprice, "field 'tvGoodsTotalPrice'", TextView.class);
        target.lineCollectCode = Utils.castView(Utils.findRequiredView(source, R.id.line_orderdetails_pickupcode, "field 'lineCollectCode'"), R.id.line_orderdetails_pickupcode, "field 'lineCollectCode'", LinearLayout.class);
        target.rlInvoice = Utils.castView(Utils.findRequiredView(source, R.id.rl_orderdetails_invoce, "field 'rlInvoice'"), R.id.rl_orderdetails_invoce, "field 'rlInvoice'", RelativeLayout.class);

        target.lineInvoice = Utils.castView(Utils.findRequiredView(source, R.id.line_orderdetails_invoce, "field 'lineInvoice'"), R.id.line_orderdetails_invoce, "field 'lineInvoice'", LinearLayout.class);
        target.lineGoodsListContain = Utils.castView(Utils.findRequiredView(source, R.id.line_orderdetail_goodslist, "field 'lineGoodsListContain'"), R.id.line_orderdetail_goodslist, "field 'lineGoodsListContain'", LinearLayout.class);
        target.tvTotalOrigin = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_total, "field 'tvTotalOrigin'"), R.id.tv_orderdetails_total, "field 'tvTotalOrigin'", TextView.class);
        target.tvHaveUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_haveused, "field 'tvHaveUsed'"), R.id.tv_orderdetails_haveused, "field 'tvHaveUsed'", TextView.class);
        target.tvCashBackValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_cashbackvalue, "field 'tvCashBackValue'"), R.id.tv_orderdetails_cashbackvalue, "field 'tvCashBackValue'", TextView.class);
        target.rlTotal = Utils.castView(Utils.findRequiredView(source, R.id.rl_goodsdetail_total, "field 'rlTotal'"), R.id.rl_goodsdetail_total, "field 'rlTotal'", RelativeLayout.class);
        target.rlHaveUsed = Utils.castView(Utils.findRequiredView(source, R.id.rl_goodsdetail_haveused, "field 'rlHaveUsed'"), R.id.rl_goodsdetail_haveused, "field 'rlHaveUsed'", RelativeLayout.class);
        target.rlDiscount = Utils.castView(Utils.findRequiredView(source, R.id.rl_goodsdetail_discount, "field 'rlDiscount'"), R.id.rl_goodsdetail_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderdetails_discount, "field 'tvDiscount'"), R.id.tv_orderdetails_discount, "field 'tvDiscount'", TextView.class);
        // The RecyclerView is only bound here as a view; this binding sets neither an adapter nor
        // a layout manager on it.
        target.rvRefunded = Utils.castView(Utils.findRequiredView(source, R.id.rvRefunded, "field 'rvRefunded'"), R.id.rvRefunded, "field 'rvRefunded'", RecyclerView.class);
        target.rlRefunded = Utils.castView(Utils.findRequiredView(source, R.id.rlRefunded, "field 'rlRefunded'"), R.id.rlRefunded, "field 'rlRefunded'", RelativeLayout.class);
        // Looked up with a method description instead of a field one, since this view is not
        // stored on the activity; the description only changes the error text if the id is
        // missing.
        cartListMenuView = Utils.findRequiredView(source, R.id.ivCartListMenu, "method 'onViewClicked'");
        // Clicks on the menu icon go to a SubmitClickListener built from this binding, the
        // activity and the value 2. The listener therefore keeps both reachable until unbind()
        // removes it at the end.
        cartListMenuView.setOnClickListener(new SubmitClickListener(this, target, 2));

    }

    /**
     * Declared final, so a subclass cannot override it and skip the clearing steps.
     */
    @Override
    public final void unbind() {
        // Copied to a local first because the field is cleared next, yet the activity is still
        // needed to null its view fields.
        OldOrderDetailActivity target = this.target;
        // Guards against a second call: after the first unbind the field is null, so calling again
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the binding stops referencing the activity from this
        // point on.
        this.target = null;

        // From here on, any activity code that reads these fields after unbind sees null rather
        // than a detached view.
        target.tvZepayDiscount = null;
        target.rlZepayDiscount = null;
        target.tvDiscountName = null;

        target.orderConfirmAddress = null;

        target.orderConfirmCompany = null;
        target.tvOrderdetailsCur = null;
        target.tvOrderdetailsPickupcode = null;
        target.vLine = null;
        target.tvCoupon = null;
        target.rlCoupon = null;
        target.tvCreateTime = null;
        target.tvReceiveTime = null;
        target.tvPayTime = null;
        target.tvNumber = null;
        target.tvOrderDetailExplain = null;
        target.tvPayment = null;
        target.tvBuyMsg = null;
        target.tvInvoice = null;

        target.tvReceive = null;
        target.tvCode1 = null;
        target.tvCode2 = null;
        target.tvCode3 = null;
        target.tvCode4 = null;
        target.tvStoreName = null;
        target.tvState = null;
        target.tvOrderDetailsShop = null;
        target.ivOrderDetailsShop = null;
        target.tvGoodsTitle = null;
        target.ivGoodsTitle = null;
        target.tvGoodsTotalPrice = null;
        target.lineCollectCode = null;
        target.rlInvoice = null;


        target.lineInvoice = null;
        target.lineGoodsListContain = null;
        target.tvTotalOrigin = null;
        target.tvHaveUsed = null;
        target.tvCashBackValue = null;
        target.rlTotal = null;
        target.rlHaveUsed = null;
        target.rlDiscount = null;
        target.tvDiscount = null;
        target.rvRefunded = null;
        target.rlRefunded = null;

        // Removes the listener that holds this binding and the activity, so the menu view no
        // longer keeps them reachable.
        cartListMenuView.setOnClickListener(null);
        // Drops the binding's own view reference, so a finished binding holds neither the activity
        // nor any view.
        cartListMenuView = null;

    }
}
