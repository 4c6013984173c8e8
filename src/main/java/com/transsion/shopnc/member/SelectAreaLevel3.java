/*
 * Third step of the region picker. It reads the province, city and area identifiers from the
 * launching Intent and requests the areas under AREACODE from /api/base/district/area/. The
 * response goes to an AreaLoadCallback built with index 1, the same callback class the first step
 * uses with index 0. This class does not override onActivityResult, so it does not forward results
 * the way the first two steps do.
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

import app.net.UserSession;
import config.ApiConfig;
import unnamed.StringUtils;

import java.util.List;

public class SelectAreaLevel3 extends GXNewBaseActivity {
    public static final int defaultCode;
    public AreaAdapter adapter;
    public String areaCode;
    public List<NewAreaBeans> areaList;
    public String cityName;
    public final AreaLevel3Handler handler = new AreaLevel3Handler(this);
    public String provenceID;
    public String provenceName;
    public RelativeLayout errorLayout;
    public RecyclerView recyclerView;
    public String sencondAreaCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_selectarea;
    }

    @Override
    public final void initData() {
        showErrorView();
        Intent intent = getIntent();
        // Only areaCode goes into the request. The province and city ids and names are kept in
        // fields for other code to read.
        this.provenceID = intent.getStringExtra("PROVENCEID");
        this.provenceName = intent.getStringExtra("PROVENCEName");
        this.sencondAreaCode = intent.getStringExtra("CITYID");
        this.cityName = intent.getStringExtra("CITYName");
        this.areaCode = intent.getStringExtra("AREACODE");
        // AREADETAIL and isEditAddress are read but their values are discarded. Unlike
        // SelectAreaLevel2, this step always uses the district area endpoint, whatever
        // isEditAddress says.
        intent.getStringExtra("AREADETAIL");
        intent.getBooleanExtra("isEditAddress", false);
        String str = this.areaCode;
        // The index 1 separates this step's AreaLoadCallback from the first step's, which is built
        // with 0.
        UserSession.request(StringUtils.concatThree(ApiConfig.baseUrl, "/api/base/district/area/", str), null, new AreaLoadCallback(this, 1));
    }

    @Override
    public final void initView() {
        // The show_tip extra is used directly here and not stored; this class has no showTip
        // field.
        if (getIntent().getBooleanExtra("show_tip", false)) {
            findViewById(R.id.select_region_tip_tv).setVisibility(0);
            findViewById(R.id.select_region_tip_tv1).setVisibility(0);
        }
        this.errorLayout = (RelativeLayout) findViewById(R.id.rl_errorpage);
        ((TextView) findViewById(R.id.topTitle)).setText(getString(R.string.t_selectregion));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new AreaLevel3BackListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_selectarea);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((Button) findViewById(R.id.bt_errorpage_reload)).setOnClickListener(new AreaLevel3RetryListener(this));
    }

    static {
        defaultCode = 0;
    }
}
