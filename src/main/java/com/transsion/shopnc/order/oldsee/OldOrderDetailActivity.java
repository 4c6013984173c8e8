package com.transsion.shopnc.order.oldsee;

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

/**
 * Shows one order whose id arrives in the ORDER_ID extra. The order-info response goes to
 * SwitchingCallback in DEFAULT_MODE.
 */
public class OldOrderDetailActivity extends GXNewBaseActivity{

    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.ivGoodsTitle)
    ImageView ivGoodsTitle;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvGoodsTotalPrice)
    TextView tvGoodsTotalPrice;
    @BindView(R.id.lineGoodsListContain)
    LinearLayout lineGoodsListContain;
    @BindView(R.id.tvOrderDetailExplain)
    TextView tvOrderDetailExplain;
    @BindView(R.id.tvOrderDetailsShop)
    TextView tvOrderDetailsShop;
    @BindView(R.id.ivOrderDetailsShop)
    ImageView ivOrderDetailsShop;

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.orderConfirmCompany)
    TextView orderConfirmCompany;
    @BindView(R.id.orderConfirmAddress)
    TextView orderConfirmAddress;
    @BindView(R.id.tvBuyMsg)
    TextView tvBuyMsg;
    @BindView(R.id.lineInvoice)
    LinearLayout lineInvoice;
    @BindView(R.id.rlInvoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tvInvoice)
    TextView tvInvoice;


    @BindView(R.id.tvTotalOrigin)
    TextView tvTotalOrigin;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.rlDiscount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tvDiscountName)
    TextView tvDiscountName;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.rlHaveUsed)
    RelativeLayout rlHaveUsed;
    @BindView(R.id.tvHaveUsed)
    TextView tvHaveUsed;
    @BindView(R.id.rlZepayDiscount)
    RelativeLayout rlZepayDiscount;
    @BindView(R.id.tvZepayDiscount)
    TextView tvZepayDiscount;
    @BindView(R.id.rlTotal)
    RelativeLayout rlTotal;
    @BindView(R.id.tvTotal)
    TextView tvPayment;
    @BindView(R.id.tvCashBackValue)
    TextView tvCashBackValue;


    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvReceiveTime)
    TextView tvReceiveTime;

    // 提货信息
    @BindView(R.id.tvReceive)
    TextView tvReceive;
    @BindView(R.id.lineCollectCode)
    LinearLayout lineCollectCode;
    @BindView(R.id.tvOrderdetailsPickupcode)
    TextView tvOrderdetailsPickupcode;
    @BindView(R.id.tvCode1)
    TextView tvCode1;
    @BindView(R.id.tvCode2)
    TextView tvCode2;
    @BindView(R.id.tvCode3)
    TextView tvCode3;
    @BindView(R.id.tvCode4)
    TextView tvCode4;
    @BindView(R.id.tvOrderdetailsCur)
    TextView tvOrderdetailsCur;

    @BindView(R.id.rvRefunded)
    RecyclerView rvRefunded;
    @BindView(R.id.rlRefunded)
    RelativeLayout rlRefunded;
    public RefundAdapter refundAdapter;
    public String orderId;

    public int pageIndex=0;
    public final CallbackHandler backListener = new CallbackHandler(new OldOrderMessageHandler(OldOrderDetailActivity.this, 0));

    @Override
    public int getLayoutId() {
        return R.layout.ac_orderdetail;
    }

    @Override
    public void initView() {
        // onCreate also calls ButterKnife.bind after super.onCreate.
        ButterKnife.bind(this);
        tvOrderDetailExplain.setVisibility(View.GONE);

        rvRefunded.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter =new RefundAdapter();
        rvRefunded.setAdapter(refundAdapter);
        // The refund section starts hidden, with an empty adapter already attached to the list.
        rlRefunded.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // A missing or empty ORDER_ID sends no request, so the screen keeps the state set in
        // initView.
        orderId = getIntent().getStringExtra("ORDER_ID");
        if (!TextUtils.isEmpty(orderId))
        UserSession.request(
                new StringBuilder()
                        .append("http://shop.example/mobile/index.php?act=member_order&op=order_info&key=null&order_id=")
                        .append(orderId)
                        .append("&extend_payment=1")
                        .toString(),
                new SwitchingCallback(this, DEFAULT_MODE));

    }
    @OnClick({R.id.ivCartListMenu})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivCartListMenu) {
            finish();
        }
    }


        /**
         * Mode handed to SwitchingCallback for the order-info request.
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
        // Posted after super.onDestroy() on every destroy, including one caused by a configuration
        // change.
        EventBus.getDefault().post("OrderListFinish");
    }

    /**
     * Character at the given index as a string, or a dash when the text is empty or too short.
     */
    public static String charAtOrDash(int index, String target) {

        // Example: index 2 of "58" gives "-", and of "5813" gives "1". A negative index reaches
        // charAt and throws.
        if (TextUtils.isEmpty(target) || index >= target.length()) {
            return "-";
        } else {
            // Appending "" turns the char into a one-character string.
            return target.charAt(index) + "";
        }
    }

}
