/*
 * First step of a region picker. initView reads the launch extras and wires up the title, back
 * button, list and retry button. initData shows the error view and requests the province list for
 * AppConfig.countryCode, with an AreaLoadCallback built with index 0 receiving the response. When
 * a screen started with request code 10001 returns a non-null Intent, this activity passes that
 * Intent on as its own result and finishes. That is how a choice made on a deeper screen travels
 * back to whoever opened this one.
 */
package com.transsion.shopnc.member;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import config.AppConfig;
import app.net.UserSession;
import config.ApiConfig;
import unnamed.StringUtils;

import java.util.List;

public class SelectAreaLevel1 extends GXNewBaseActivity {
    /**
     * Set to 0 in the static block; used as the default when reading the areaCode extra.
     */
    public static final int defaultCode;
    public AreaAdapter adapter;
    public List<NewAreaBeans> areaList;
    public boolean editAddress = false;
    public RelativeLayout errorLayout;
    /**
     * Constructed with this activity when the instance is created, before either initView or
     * initData runs.
     */
    public final AreaLevel1Handler handler = new AreaLevel1Handler(this);
    public RecyclerView recyclerView;
    public boolean showTip;

    static {
        defaultCode = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_selectarea;
    }

    @Override
    public final void initData() {
        showErrorView();
        // The URL is baseUrl, then the fixed path, then countryCode, joined in that order. The
        // request body argument is null.
        UserSession.request(StringUtils.concatThree(ApiConfig.baseUrl, "/api/base/district/countryProvinceList/", AppConfig.countryCode), null, new AreaLoadCallback(this, 0));
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The areaCode extra is read but its value is discarded, so it has no effect on this
            // screen.
            intent.getIntExtra("areaCode", defaultCode);
            this.editAddress = intent.getBooleanExtra("isEditAddress", false);
            boolean booleanExtra = intent.getBooleanExtra("show_tip", false);
            this.showTip = booleanExtra;
            if (booleanExtra) {
                // 0 is View.VISIBLE. Both tip lines are shown only when show_tip is true;
                // otherwise they keep whatever visibility the layout gives them.
                findViewById(R.id.select_region_tip_tv).setVisibility(0);
                findViewById(R.id.select_region_tip_tv1).setVisibility(0);
            }
        }
        this.errorLayout = (RelativeLayout) findViewById(R.id.rl_errorpage);
        ((TextView) findViewById(R.id.topTitle)).setText(getString(R.string.t_selectregion));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new AreaLevel1BackListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_selectarea);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((Button) findViewById(R.id.bt_errorpage_reload)).setOnClickListener(new AreaLevel1RetryListener(this));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result code i2 is not checked. Any non-null Intent returned for request 10001 is
        // forwarded unchanged with result code 10001.
        if (i == 10001 && intent != null) {
            setResult(10001, intent);
            this.currentActivity.finish();
        }
    }
}
