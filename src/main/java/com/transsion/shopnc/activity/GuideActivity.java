/*
 * Runs the launch screen in one of two modes, chosen by a stored first-install flag: a three-page
 * swipe guide, or a splash ad with a progress ring and a seconds countdown. Timing runs through
 * the shared GuideHandler, which ticks the ring and the countdown and shows ads. StartUpAdCallback
 * fetches ads and reports ad events back into that same handler. Cached ads are posted first, so
 * an image can appear before the network answers. The exits through enterHome and the ad-banner
 * branch clear the first-install flag, so the guide is not shown again once the user has entered
 * the app from here.
 */
package com.transsion.shopnc.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.egatee.store.R;
import com.transsion.shopnc.adapter.GuideFragmentAdapter;
import com.transsion.shopnc.bean.AdBean;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.home.HomeActivity;
import com.transsion.shopnc.utils.KeyboardUtils;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.ToastUtils;
import com.transsion.shopnc.widget.CircleProgressBar;
import com.transsion.shopnc.widget.MyViewPager;

import com.google.gson.reflect.TypeToken;
import config.ApiConfig;
import app.util2.LoginNavigator;
import app.net.UserSession;
import utils.CacheSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends GXNewBaseActivity implements View.OnClickListener {
    /**
     * Ring progress in percent. GuideHandler draws it and adds one every 30 ms while it is at most
     * 100, so the ring fills in about three seconds.
     */
    public int progress = 1;
    /**
     * Seconds left on the splash. GuideHandler decrements it once a second and calls enterHome
     * when it reaches 0, so starting from 3 the app moves on after about three seconds.
     */
    public int countDown = 3;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.rl_skip)
    RelativeLayout rl_skip;
    @BindView(R.id.ll_icon)
    LinearLayout ll_icon;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.btn_start)
    Button btn_start;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.circle_bar)
    CircleProgressBar circle_bar;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    /**
     * Read in initView from preferences with a default of true, so a fresh install that never
     * wrote the key gets the guide.
     */
    public boolean isFirstInstall;
    /**
     * Shared with GuideHandler and StartUpAdCallback; every timer tick, ad result and error toast
     * is posted through it. It is created in a field initializer, so it binds to the looper of the
     * thread that constructs the activity.
     */
    public final GuideHandler handler = new GuideHandler(this);
    /**
     * Set only by GuideHandler on message 100. It stays null until cached or fetched ads arrive,
     * so every click path checks for null and emptiness before using the first ad.
     */
    public List<AdBean> adList;
    public static final int DEFAULT_CODE = 0;

    //网络请求失败
    @BindString(R.string.notice_getinfofromnet_error)
    String netError;

    @Override
    public final int getLayoutId() {
        // Side effect: switches off the inherited immersiveEnabled flag before the layout id is
        // returned.
        immersiveEnabled = false;
        return R.layout.activity_guide;
    }

    @Override
    public final void initView() {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it through GuideActivity_ViewBinding.
        ButterKnife.bind(this);
        ToastUtils.setLightStatusBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        isFirstInstall = SpUtils.getBoolean2("is_first_install", true);
        btn_start.setOnClickListener(this);
        rl_skip.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        iv_banner.setOnClickListener(this);
        rl_progress.setOnClickListener(this);
        tv_count_down.setOnClickListener(this);

        view_pager.addOnPageChangeListener(new GuidePageChangeListener(this));
        // These three names only set the page count for the adapter; updateIndicator builds its
        // own matching list of three.
        ArrayList<String> guides = new ArrayList<>();
        guides.add("guide1");
        guides.add("guide2");
        guides.add("guide3");
        GuideFragmentAdapter adapter = new GuideFragmentAdapter(getSupportFragmentManager(), guides);
        view_pager.setAdapter(adapter);
        // Highlights the first bar before any page-change event fires.
        updateIndicator(0);
        // Guide mode shows the pager and indicator; splash mode hides them and shows the ad image
        // and progress ring instead.
        if (isFirstInstall) {
            view_pager.setVisibility(View.VISIBLE);
            rl_skip.setVisibility(View.VISIBLE);
            rl_progress.setVisibility(View.GONE);
            ll_icon.setVisibility(View.VISIBLE);
            iv_banner.setVisibility(View.GONE);
            tvDes.setText(R.string.page_desc_1);
        } else {
            view_pager.setVisibility(View.GONE);
            rl_skip.setVisibility(View.GONE);
            rl_progress.setVisibility(View.VISIBLE);
            ll_icon.setVisibility(View.GONE);
            iv_banner.setVisibility(View.VISIBLE);
            // The ring is drawn at 60 first, but the first 666 tick 30 ms later redraws it from
            // progress, which starts at 1.
            circle_bar.setProgress(60);
            // Starts both timers: 666 repeats every 30 ms for the ring, and 667 repeats every
            // second for the countdown.
            handler.sendEmptyMessageDelayed(666, 30);
            handler.sendEmptyMessageDelayed(667, 1000);

            // Ads saved by StartUpAdCallback on an earlier launch. On the first splash this is
            // empty, and only the network request can supply an image.
            String adsString = SpUtils.getString2("cache_advest_info_new");
            if (!TextUtils.isEmpty(adsString)) {
                TypeToken type = new AdListTypeToken();
                Object cached;
                if (!TextUtils.isEmpty(adsString)) {
                    // A malformed cache is logged and treated as no ads instead of crashing the
                    // splash.
                    try {
                        cached = ToastUtils.getGson().fromJson(adsString, type.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        cached = null;
                    }
                } else {
                    cached = null;
                }
                List<AdBean> sampleList = (List<AdBean>) cached;
                // Posting the list keeps all ad display inside GuideHandler. The message runs
                // after initView returns, and a null list shows no image.
                Message message = handler.obtainMessage();
                message.what = 100;
                message.obj = sampleList;
                handler.sendMessage(message);
            }
            // The screen width in pixels goes into the query, so a 1080-pixel-wide screen sends
            // image_width=1080.
            int device_width = KeyboardUtils.getScreenWidth(this);
            String url = ApiConfig.baseUrl + "/mobile/index.php?act=index&op=startUpAd&image_width=" + device_width;
            // Type 0 makes StartUpAdCallback treat the reply as the ad list, cache it and post it
            // as message 100.
            UserSession.request(url, new StartUpAdCallback(this, 0));
        }
    }

    /**
     * Rebuilds the indicator from scratch on each call: three bars of 20 by 2 dp, with every bar
     * after the first pushed right by 8 dp. The bar at index % 3 is opaque and the rest are at 30%
     * alpha, so index 4 highlights the second bar.
     */
    public final void updateIndicator(int index) {
        List<String> indictors = new ArrayList<>();
        indictors.add("guide1");
        indictors.add("guide2");
        indictors.add("guide3");
        int size = indictors.size();
        ll_icon.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView icon = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CacheSizeUtils.dp2px(this, 20), CacheSizeUtils.dp2px(GuideActivity.this, 2));
            if (i != 0) {
                layoutParams.setMargins(CacheSizeUtils.dp2px(GuideActivity.this, 8), 0, 0, 0);
            }
            if (i == index % size) {
                layoutParams.width = CacheSizeUtils.dp2px(GuideActivity.this, 20);
                icon.setBackgroundResource(R.drawable.selector_point_guide);
                icon.setAlpha(1.0f);
            } else {
                layoutParams.width = CacheSizeUtils.dp2px(GuideActivity.this, 20);
                icon.setBackgroundResource(R.drawable.selector_point_guide);
                icon.setAlpha(0.3f);
            }
            icon.setLayoutParams(layoutParams);
            ll_icon.addView(icon);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Removing both timers stops a pending 667 tick from calling enterHome after the user has
        // backed out.
        handler.removeMessages(666);
        handler.removeMessages(667);
        finish();
    }

    /**
     * 1表示获取广告后上报，2表示点击广告，3表示点击跳过
     *
     * @param type     类型
     * @param memberId 用户id
     */
    public final void reportStartUpAdLog(int type, String memberId, String adId) {
        // device_id is always sent empty. The reply goes to StartUpAdCallback with type 1, whose
        // success and failure handling do nothing for that type.
        String reportLogUrl = ApiConfig.baseUrl + "/mobile/index.php?act=index&op=addStartUpAdLog&type=" + type + "&member_id=" + memberId + "&device_id=&" + "advert_id=" + adId;
        UserSession.request(reportLogUrl, new StartUpAdCallback(this, 1));
    }

    /**
     * Leaves the launch screen: clears the first-install flag and copies a non-empty user id into
     * UserSession. It opens the logged-in flow when a login key is stored, otherwise the guest
     * flow, then finishes. It does not touch the handler's timer messages, so the splash click
     * paths remove them before calling it.
     */
    public final void enterHome(String loginKey, String userId) {
        SpUtils.save(false, "is_first_install");
        if (!TextUtils.isEmpty(userId)) {
            UserSession.userId = userId;
        }
        if (!TextUtils.isEmpty(loginKey)) {
            UserSession.userKey = loginKey;
            LoginNavigator.openForUser(this.currentActivity);
        } else {
            LoginNavigator.openForGuest(this.currentActivity);
        }
        finish();
    }


    @Override
    public void onClick(View view) {
        // Stored credentials are re-read on every click, so the current saved values are used.
        String loginKey = SpUtils.getString2("USERKEY");
        String userId = SpUtils.getString2("userid");
        switch (view.getId()) {
            // Guide-mode exits; no timers run in this mode, so both go straight to enterHome.
            case R.id.btn_start:
            case R.id.rl_skip:
                enterHome(loginKey, userId);
                break;
            case R.id.iv_banner:
                // Reports the ad click (type 2) for the first ad, with an empty member id when no
                // user id is stored.
                if (!TextUtils.isEmpty(userId)) {
                    if (adList != null && adList.size() > 0) {
                        reportStartUpAdLog(2, userId, adList.get(0).getId() + "");
                    }
                } else {
                    if (adList != null && adList.size() > 0) {
                        ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
                        reportStartUpAdLog(2, "", adList.get(0).getId() + "");
                    }
                }
                // Only an ad with a non-null type navigates; otherwise the click is just reported
                // and the countdown keeps running. Unlike enterHome, this path starts HomeActivity
                // directly when a login key exists and does not copy the key into UserSession.
                if (adList != null && adList.size() > 0 && adList.get(0).getType() != null) {
                    handler.removeMessages(666);
                    handler.removeMessages(667);
                    SpUtils.save(false, "is_first_install");
                    if (!TextUtils.isEmpty(userId)) {
                        UserSession.userId = userId;
                    }
                    if (!TextUtils.isEmpty(loginKey)) {
                        startActivity(new Intent(this, HomeActivity.class));
                    } else {
                        LoginNavigator.openForGuest(this.currentActivity);
                    }
                    finish();
                }
                break;
            // Tapping the ring skips the ad: the timers stop, a skip report (type 3) is sent when
            // an ad is loaded, and then the app is entered.
            case R.id.rl_progress:
                handler.removeMessages(666);
                handler.removeMessages(667);

                if (!TextUtils.isEmpty(userId)) {
                    if (adList != null && adList.size() > 0) {
                        reportStartUpAdLog(3, userId, adList.get(0).getId() + "");
                    }
                } else {
                    if (adList != null && adList.size() > 0) {
                        ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
                        reportStartUpAdLog(3, "", adList.get(0).getId() + "");
                    }
                }
                enterHome(loginKey, userId);
                break;
            // Tapping the countdown text exits without sending any ad report.
            case R.id.tv_count_down:
                handler.removeMessages(666);
                handler.removeMessages(667);
                enterHome(loginKey, userId);
                break;
            default:
                break;
        }
    }

}
