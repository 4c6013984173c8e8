/*
 * Lets the user pick shop types in a three-column grid, then continues registration or submits the
 * form, with jumpType choosing the path. For jumpType 1, 4 or 2 it hides the start button, shows
 * the remind checkbox and requests register info from the server; for any other value it reads the
 * bean from the intent and fills the grid. Start and skip both join the checked types into
 * comma-separated names and category ids; only start insists on a selection, and skip with
 * jumpType 2 just closes. Requests use NewActivityCallback code 1 for the load and 0 for the
 * submit.
 */
package com.transsion.shopnc.personalinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.egatee.store.R;
import com.transsion.shopnc.env.EnvConfig;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.ToastUtils;

import config.ApiConfig;
import app.aftersale.listener.ClickDispatcher;
import org.greenrobot.eventbus.Subscribe;
import shop.listeners.NewActivityCallback;
import shop.listeners.ShopTypeNewCheckedListener;
import shop.listeners.TipsDialog;
import app.net.UserSession;
import unnamed.StringUtils;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ShopTypeNewActivity extends GXNewBaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.cbRemind)
    CheckBox cbRemind;
    @BindView(R.id.tvShopTypeStart)
    TextView tvShopTypeStart;
    @BindView(R.id.rvShopType)
    RecyclerView rvShopType;
    @BindView(R.id.tvShopTypeTitle)
    TextView tvShopTypeTitle;
    @BindView(R.id.tvShopTypeContent)
    TextView tvShopTypeContent;

    /**
     * Assigned from the intent only in the default mode; both button handlers check it for null
     * before use.
     */
    public RegisterInfoBean registerInfo;

    /**
     * 0, also the value when the intent has none, sends start and skip through the India check; 1,
     * 4 and 2 take the server-load setup.
     */
    public int jumpType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop_type_new;
    }

    @Override
    public final void initView() {

        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw behind the status bar.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //通过代码方式设置状态栏背景颜色
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        View view = getWindow().getDecorView();
        //SYSTEM_UI_FLAG_LIGHT_STATUS_BAR表示该界面会显示浅色状态栏上的深色图标和文字, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR这个常量是api23添加上去的，所以android6.0以后才能用
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    public final void loadRegisterInfo() {

        // The key here comes from SpUtils under "USERKEY", not from UserSession.userKey as in the
        // submit.
        UserSession.get(ApiConfig.baseUrl + "/mobile/index.php?act=member_register&op=get_register_info&key=" + SpUtils.getString2("USERKEY"), new NewActivityCallback(this, 1));

    }

    /**
     * scope_of_business and scope_of_class come from the strings a button handler builds just
     * before calling this.
     */
    public final void submitRegisterInfo() {

        Map<String, String> param = new HashMap<String, String>();
        param.put("key", UserSession.userKey);
        param.put("member_name", registerInfo.memberName);
        param.put("shop_operation_start_time", "" + registerInfo.shop_operation_start_time);
        param.put("shop_operation_end_time", "" + registerInfo.shop_operation_end_time);
        param.put("stores_number", registerInfo.stores_number);
        param.put("area_size", registerInfo.area_size);
        param.put("monthly_sales", registerInfo.member_monthly_sales);
        param.put("scope_of_business", registerInfo.selectShopType);
        param.put("scope_of_class", registerInfo.selectShopCategoryId);
        param.put("personal_interest", registerInfo.selectPersonalInterests);

        UserSession.post(ApiConfig.submitRegisterInfoUrl(),param,new NewActivityCallback(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        jumpType = getIntent().getIntExtra("jumpType", 0);
        // These modes leave registerInfo unassigned here, so start and skip do nothing while it
        // stays null; cbRemind ends visible because the later VISIBLE overrides GONE.
        if (jumpType == 1||jumpType == 4) {
            tvShopTypeStart.setVisibility(View.GONE);
            cbRemind.setVisibility(View.GONE);
            loadRegisterInfo();
            cbRemind.setVisibility(View.VISIBLE);
            tvSkip.setText(getString(R.string.skip_cap));
        } else if (jumpType == 2) {

            tvShopTypeStart.setVisibility(View.GONE);
            cbRemind.setVisibility(View.GONE);
            loadRegisterInfo();
            cbRemind.setVisibility(View.VISIBLE);
            tvSkip.setText(getString(R.string.skip_cap));
        } else {
            // INVISIBLE hides the checkbox but keeps its space in the layout.
            cbRemind.setVisibility(View.INVISIBLE);
            tvSkip.setText(getString(R.string.next));
            registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("registerInfoBean");

            if (registerInfo != null && registerInfo.shop_type != null) {
                // The adapter shows the bean's own list, so the buttons later read the flags of
                // the same ShopType objects the grid displays.
                rvShopType.setLayoutManager(new GridLayoutManager(currentActivity, 3));
                ShopTypeAdapter shopTypeAdapter = new ShopTypeAdapter(registerInfo.shop_type);
                rvShopType.setAdapter(shopTypeAdapter);
                shopTypeAdapter.setOnItemClickListener(new ClickDispatcher(15, this, shopTypeAdapter));
            }
        }

        // Set in every mode, after the visibility changes above.
        cbRemind.setOnCheckedChangeListener(new ShopTypeNewCheckedListener(this));

    }

    @Subscribe
    public void onEvent(String event) {
        if ("personalInfoFinish".equals(event)) {
            finish();
        }
    }


    @OnClick({R.id.ivBack, R.id.tvShopTypeStart, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShopTypeStart:

                // A null bean or type list makes this tap do nothing.
                if (registerInfo != null && registerInfo.shop_type != null) {
                    registerInfo.selectShopType = "";
                    registerInfo.selectShopCategoryId = "";
                    //默认获取店铺类型
                    for (RegisterInfoBean.ShopType shopType : registerInfo.shop_type) {
                        if (shopType.type) {
                            // Appends each checked name plus a comma, and the category ids
                            // alongside it.
                            registerInfo.selectShopType = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectShopType), shopType.name, ",");
                            registerInfo.selectShopCategoryId = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectShopCategoryId), shopType.gc_id, ",");
                        }
                    }
                    // Example: with "Phones" and "Tablets" checked the string is "Phones,Tablets,"
                    // before this call and "Phones,Tablets" after.
                    registerInfo.selectShopType = dropTrailingComma(registerInfo.selectShopType);
                    registerInfo.selectShopCategoryId = dropTrailingComma(registerInfo.selectShopCategoryId);

                    // Start checks the selection with ToastUtils.isBlank and shows the tip dialog
                    // instead of moving on; skip has no such check.
                    if (ToastUtils.isBlank(registerInfo.selectShopType)) {
                        TipsDialog tipsDialog = new TipsDialog(ShopTypeNewActivity.this, getString(R.string.please_select_at_least_one_category));
                        tipsDialog.show();
                    } else {
                        // jumpType 0 in India submits right away, outside India the bean goes to
                        // PersonalInterestActivity, and any other jumpType submits.
                        if (jumpType == 0) {
                            if (EnvConfig.isIndia()) {

                                showErrorView();

                                submitRegisterInfo();

                            } else {
                                Intent intent = new Intent(this, PersonalInterestActivity.class);
                                intent.putExtra("registerInfoBean", registerInfo);
                                startActivity(intent);
                            }
                        } else {
                            submitRegisterInfo();
                        }
                    }
                }


                break;
            case R.id.tvSkip:
                // Builds the same selection strings as start, possibly empty, because a skip may
                // still submit them.
                if (registerInfo != null && registerInfo.shop_type != null) {
                    registerInfo.selectShopType = "";
                    registerInfo.selectShopCategoryId = "";
                    //默认获取店铺类型
                    for (RegisterInfoBean.ShopType shopType : registerInfo.shop_type) {
                        if (shopType.type) {
                            registerInfo.selectShopType = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectShopType), shopType.name, ",");
                            registerInfo.selectShopCategoryId = StringUtils.appendStrings(new StringBuilder().append(registerInfo.selectShopCategoryId), shopType.gc_id, ",");
                        }
                    }
                    registerInfo.selectShopType = dropTrailingComma(registerInfo.selectShopType);
                    registerInfo.selectShopCategoryId = dropTrailingComma(registerInfo.selectShopCategoryId);

                    // jumpType 2 closes without submitting; the strings just built stay on the
                    // bean.
                    if (jumpType == 2) {
                        finish();
                    } else {
                        if (jumpType == 0) {
                            if (EnvConfig.isIndia()) {

                                showErrorView();

                                submitRegisterInfo();

                            } else {
                                Intent intent = new Intent(this, PersonalInterestActivity.class);
                                intent.putExtra("registerInfoBean", registerInfo);
                                startActivity(intent);
                            }
                        } else {
                            submitRegisterInfo();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Removes at most one trailing comma; null and strings without one come back unchanged, so
     * "a,b," becomes "a,b".
     */
    private static String dropTrailingComma(String value) {
        return value != null && value.endsWith(",") ? value.substring(0, value.length() - 1) : value;
    }


}
