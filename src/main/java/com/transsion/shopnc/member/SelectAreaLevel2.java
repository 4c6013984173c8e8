/*
 * Second step of the region picker. It reads AREACODE, PROVENCEName, AREADETAIL and isEditAddress
 * from the launching Intent. It then requests the child areas of that code from one of two
 * endpoints, chosen by isEditAddress, and passes the response to AreaLevel2LoadCallback. Like the
 * first step, it forwards any non-null result returned for request code 10001 and finishes, so a
 * selection made further down propagates back through this screen.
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

public class SelectAreaLevel2 extends GXNewBaseActivity {
    public static final int defaultCode;
    public AreaAdapter adapter;
    /**
     * The code of the parent area, taken from the AREACODE extra. It is also the last part of the
     * request URL.
     */
    public String areaCode;
    public String areaDetail;
    public List<NewAreaBeans> areaList;
    public final AreaLevel2Handler handler = new AreaLevel2Handler(this);
    public RecyclerView recyclerView;
    public String provinceName;
    public RelativeLayout errorLayout;
    public boolean showTip;
    /**
     * Starts out equal to areaCode in initData; within this class it is only ever set there.
     */
    public String trueAreaCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_selectarea;
    }

    @Override
    public final void initData() {
        showErrorView();
        // getIntent is dereferenced without a null check, so this screen relies on being started
        // with an Intent. The extras it needs are listed in the overview.
        Intent intent = getIntent();
        this.areaCode = intent.getStringExtra("AREACODE");
        this.provinceName = intent.getStringExtra("PROVENCEName");
        this.areaDetail = intent.getStringExtra("AREADETAIL");
        boolean booleanExtra = intent.getBooleanExtra("isEditAddress", false);
        String str = this.areaCode;
        this.trueAreaCode = str;
        // Editing an address uses the district API, otherwise the area list endpoint
        UserSession.request(booleanExtra ? StringUtils.concatThree(ApiConfig.baseUrl, "/api/base/district/city/", str) : StringUtils.concatThree(ApiConfig.baseUrl, "/mobile/index.php?act=area&op=area_list&area_id=", str), null, new AreaLevel2LoadCallback(this));
    }

    @Override
    public final void initView() {
        // The flag is stored in showTip as well as used here, so other code can see whether the
        // tips were shown.
        boolean booleanExtra = getIntent().getBooleanExtra("show_tip", false);
        this.showTip = booleanExtra;
        if (booleanExtra) {
            findViewById(R.id.select_region_tip_tv).setVisibility(0);
            findViewById(R.id.select_region_tip_tv1).setVisibility(0);
        }
        this.errorLayout = (RelativeLayout) findViewById(R.id.rl_errorpage);
        ((TextView) findViewById(R.id.topTitle)).setText(getString(R.string.t_selectregion));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new AreaLevel2BackListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_selectarea);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((Button) findViewById(R.id.bt_errorpage_reload)).setOnClickListener(new AreaLevel2RetryListener(this));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Works the same as in SelectAreaLevel1: result code i2 is ignored, and the data Intent is
        // passed up with result code 10001.
        if (i == 10001 && intent != null) {
            setResult(10001, intent);
            this.currentActivity.finish();
        }
    }

    static {
        defaultCode = 0;
    }
}
