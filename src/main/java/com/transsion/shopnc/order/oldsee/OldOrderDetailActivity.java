/*
 * Detail screen for one order from the old order list. initView binds the views, hides the
 * explanation text and sets up an empty refund list whose section starts hidden. initData reads
 * the ORDER_ID extra and, when it is non-empty, requests the order info through UserSession with a
 * SwitchingCallback in DEFAULT_MODE. The menu icon closes the screen, and onDestroy posts a plain
 * String event. List pages open this screen through startOrderDetailsByFragment, and charAtOrDash
 * returns one character of a string or a dash.
 */
package com.transsion.shopnc.order.oldsee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.utils.CallbackHandler;

import app.image.transcode.SwitchingCallback;
import org.greenrobot.eventbus.EventBus;
import app.net.UserSession;

public class OldOrderDetailActivity extends GXNewBaseActivity{

    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.iv_orderdetails_goodstitle)
    ImageView ivGoodsTitle;
    @BindView(R.id.tv_orderdetails_goodstitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_orderdetails_goodstotalprice)
    TextView tvGoodsTotalPrice;
    @BindView(R.id.line_orderdetail_goodslist)
    LinearLayout lineGoodsListContain;
    @BindView(R.id.tvOrderDetailExplain)
    TextView tvOrderDetailExplain;
    @BindView(R.id.tvOrderDetailsShop)
    TextView tvOrderDetailsShop;
    @BindView(R.id.ivOrderDetailsShop)
    ImageView ivOrderDetailsShop;

    @BindView(R.id.tv_orderdetails_state)
    TextView tvState;
    @BindView(R.id.tv_orderdetails_storename)
    TextView tvStoreName;
    @BindView(R.id.order_confirm_company)
    TextView orderConfirmCompany;
    @BindView(R.id.order_confirm_address)
    TextView orderConfirmAddress;
    @BindView(R.id.tv_orderdetails_buymsg)
    TextView tvBuyMsg;
    @BindView(R.id.line_orderdetails_invoce)
    LinearLayout lineInvoice;
    @BindView(R.id.rl_orderdetails_invoce)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_orderdetails_invoce)
    TextView tvInvoice;


    @BindView(R.id.tv_orderdetails_total)
    TextView tvTotalOrigin;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.rl_goodsdetail_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tvDiscountName)
    TextView tvDiscountName;
    @BindView(R.id.tv_orderdetails_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_goodsdetail_haveused)
    RelativeLayout rlHaveUsed;
    @BindView(R.id.tv_orderdetails_haveused)
    TextView tvHaveUsed;
    @BindView(R.id.rlZepayDiscount)
    RelativeLayout rlZepayDiscount;
    @BindView(R.id.tvZepayDiscount)
    TextView tvZepayDiscount;
    @BindView(R.id.rl_goodsdetail_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_orderdetails_payment)
    TextView tvPayment;
    @BindView(R.id.tv_orderdetails_cashbackvalue)
    TextView tvCashBackValue;


    @BindView(R.id.tv_orderdetail_paytime)
    TextView tvPayTime;
    @BindView(R.id.tv_orderdetail_number)
    TextView tvNumber;
    @BindView(R.id.tv_orderdetail_createtime)
    TextView tvCreateTime;
    @BindView(R.id.tv_orderdetail_receivetime)
    TextView tvReceiveTime;

    // 提货信息
    @BindView(R.id.tv_orderdetails_receiver)
    TextView tvReceive;
    @BindView(R.id.line_orderdetails_pickupcode)
    LinearLayout lineCollectCode;
    @BindView(R.id.tv_orderdetails_pickupcode)
    TextView tvOrderdetailsPickupcode;
    @BindView(R.id.tv_orderdetails_code1)
    TextView tvCode1;
    @BindView(R.id.tv_orderdetails_code2)
    TextView tvCode2;
    @BindView(R.id.tv_orderdetails_code3)
    TextView tvCode3;
    @BindView(R.id.tv_orderdetails_code4)
    TextView tvCode4;
    @BindView(R.id.tv_orderdetails_cur)
    TextView tvOrderdetailsCur;

    @BindView(R.id.rvRefunded)
    RecyclerView rvRefunded;
    @BindView(R.id.rlRefunded)
    RelativeLayout rlRefunded;
    /**
     * Backs rvRefunded; initView creates it empty while rlRefunded is hidden.
     */
    public RefundAdapter refundAdapter;
    /**
     * Taken from the ORDER_ID extra in initData; it is null when the extra is absent.
     */
    public String orderId;

    public int lastPromotionId=0;
    /**
     * Created with the activity instance, before onCreate, and routes its callbacks to an
     * OldOrderMessageHandler built with code 0 for this activity.
     */
    public final CallbackHandler backListener = new CallbackHandler(new OldOrderMessageHandler(OldOrderDetailActivity.this, 0));

    @Override
    public int getLayoutId() {
        return R.layout.ac_orderdetail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The explanation text is hidden every time the screen sets up its views.
        tvOrderDetailExplain.setVisibility(View.GONE);

        rvRefunded.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter =new RefundAdapter();
        rvRefunded.setAdapter(refundAdapter);
        rlRefunded.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        // The unbraced if covers only the request that follows, so an empty or missing id leaves
        // the views as laid out.
        if (!TextUtils.isEmpty(orderId))
        UserSession.request(
                new StringBuilder()
                        .append("http://shop.example/mobile/index.php?act=member_order&op=order_info&key=null&order_id=")
                        .append(orderId)
                        .append("&extend_payment=1")
                        .toString(),
                new SwitchingCallback(this, DEFAULT_MODE));

    }
    /**
     * Only the menu icon is bound here, and a click on it closes the screen.
     */
    @OnClick({R.id.ivCartListMenu})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivCartListMenu) {
            finish();
        }
    }


        /**
         * Mode passed to SwitchingCallback for the order info request.
         */
        public static final int DEFAULT_MODE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy as a String, so EventBus delivers it only to subscribers of
        // String or one of its supertypes.
        EventBus.getDefault().post("OrderListFinish");
    }

    /**
     * Opens the detail of one order from a list page; the id goes in the ORDER_ID extra that
     * initData reads.
     */
    public static void startOrderDetailsByFragment(Activity activity, String orderId) {
        // A null activity makes this call do nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OldOrderDetailActivity.class);
        // The id is put even when null or empty, and initData then skips the request.
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    /**
     * Character at the given index as a string, or a dash when the text is empty or too short.
     */
    public static String charAtOrDash(int index, String target) {

        // For example, index 2 of "AB12" gives "1", while index 4 or an empty or null string gives
        // "-". A negative index is not checked, and charAt then throws
        // StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(target) || index >= target.length()) {
            return "-";
        } else {
            // Concatenating with an empty string turns the char into a one-character String.
            return target.charAt(index) + "";
        }
    }

}
