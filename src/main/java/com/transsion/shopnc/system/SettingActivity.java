/*
 * Runs the settings screen: it shows the version, the current language, the cache size and a
 * new-version badge, and it turns taps on its rows into navigation or dialogs. ButterKnife.bind in
 * initView must run first; it fills the @BindView fields and wires the click listeners through
 * SettingActivity_ViewBinding. The language rows open the language screen with
 * selectedLanguageIndex. The password row starts a screen with request code 2004, and
 * onActivityResult answers that code. The cache and logout rows build dialogs whose listeners
 * receive this activity. An EventBus NoNewVersionEvent, delivered on the main thread once the
 * activity is registered, hides the update notice.
 */
package com.transsion.shopnc.system;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.egatee.store.R;
import com.transsion.shopnc.env.LanguageUtils;
import com.transsion.shopnc.env.ShopApplicationLike;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.member.SwitchLanguageActivity;
import com.transsion.shopnc.member.account.AccountItemStateHolder;
import com.transsion.shopnc.member.account.ChangePasswordActivity;

import app.util.AppInfoUtils;
import app.util2.LoginNavigator;
import app.databinding.LoadingDialog;

import config.ApiConfig;

import utils.CacheSizeUtils;

import dialog.ActionSheetDialog;

import settings.ClearCacheCancelListener;
import settings.ClearCacheConfirmListener;

import state.AppUpdateState;

import dialog.AlertDialogBuilder;

import versioncheck.NoNewVersionEvent;

import org.greenrobot.eventbus.ThreadMode;

import dialog.BaseDialog;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends GXNewBaseActivity {
    /**
     * Sent as the "LanguageType" extra by both language entries.
     */
    public static final int DEFAULT_LANGUAGE_TYPE = 0;
    @BindView(R.id.tv_current_version)
    TextView tvVersion;
    @BindView(R.id.tv_current_updatenotice)
    TextView tvNotice;
    @BindView(R.id.iv_setting_version)
    ImageView ivSettingVersion;
    @BindView(R.id.iv_setting_newversion)
    ImageView ivNotice;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.rl_about_us)
    RelativeLayout rl_about_us;

    public ActionSheetDialog logoutSheet;
    /**
     * Position of the current locale's label in languageTitles, sent as "select_item". It stays 0
     * when the locale is null or no title matches.
     */
    public int selectedLanguageIndex;
    public String[] languageTitles;

    public LoadingDialog progressHelper;
    /**
     * Holds the latest clear-cache dialog; each tap replaces it with a new one.
     */
    public BaseDialog clearCacheDialog = null;

    public SettingActivity() {
        Object tag = AccountItemStateHolder.TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_setting;
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.rl_about_us)
    public void aboutUs() {
        // Guests get no response from this row. Logged-in users open the page at baseUrl plus
        // "/tmpl/about".
        if (ApiConfig.isLoggedIn()) {
            LoginNavigator.openUrl(SettingActivity.this, ApiConfig.baseUrl + "/tmpl/about");
        }
    }

    @Override
    public final void initView() {
        // This must run before any bound view is used, because it fills the @BindView fields read
        // just below.
        ButterKnife.bind(this);

        /**
         * 获取语言选项并显示
         */
        languageTitles = getResources().getStringArray(R.array.languageTitles);
        // The label is looked up only for a non-null locale; otherwise the text is left unchanged
        // and the index keeps 0.
        if (null != LanguageUtils.getCurrentLocale(this)) {
            final String languageLabel = LanguageUtils.getLanguageLabel(LanguageUtils.getCurrentLocale(this));
            tv_language.setText(languageLabel);

            // The loop has no break, so if a label appears twice the last match wins: titles [A,
            // B, B] with label B give index 2.
            for (int i = 0; i < languageTitles.length; i++) {
                if (languageTitles[i].equals(languageLabel)) {
                    selectedLanguageIndex = i;
                }
            }
        }

        // The badge is only ever shown here; this method never hides it.
        if (AppUpdateState.hasNewVersion) {
            ivNotice.setVisibility(View.VISIBLE);
        }

        //显示应用缓存大小
        showCacheSize();
    }

    @Override
    public final void initData() {
        tvVersion.setText(AppInfoUtils.getVersionName(currentActivity));
    }

    /**
     * 显示应用缓存大小
     */
    public final void showCacheSize() {
        // This fallback text is shown if reading the cache size throws; the error is only logged.
        String size = "0MB";
        try {
            size = CacheSizeUtils.getCacheSize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_cache_size.setText(size);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2004 is the request code used by onChangePasswordClick. When the password screen returns
        // ISTOLOGIN=true, this screen passes the same data on as its own result, closes and opens
        // login. setResult has to come before finish, or the result is not delivered.
        if (requestCode == 2004 && null != data) {
            boolean toLogin = data.getBooleanExtra("ISTOLOGIN", false);
            if (toLogin) {
                setResult(requestCode, data);
                currentActivity.finish();
                LoginNavigator.openLogin(currentActivity, 2);
            }
        }

        // The base class still receives every result, including 2004.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_language)
    public void onLanguageSelect() {
        // This label and the rl_select_language row open the same screen with the same two extras.
        Intent intent = new Intent(this, SwitchLanguageActivity.class);
        intent.putExtra("select_item", selectedLanguageIndex);
        intent.putExtra("LanguageType", DEFAULT_LANGUAGE_TYPE);
        startActivity(intent);
    }

    @OnClick(R.id.rl_select_language)
    public void onSelectLanguage() {
        /**
         * 跳转页面设置语言
         */
        Intent intent = new Intent(SettingActivity.this,
                SwitchLanguageActivity.class)
                .putExtra("select_item", selectedLanguageIndex)
                .putExtra("LanguageType", DEFAULT_LANGUAGE_TYPE);
        startActivity(intent);
    }

    @OnClick(R.id.rl_setting_changepass)
    public void onChangePasswordClick() {
        // Guests cannot open the password screen. Request code 2004 routes its result back to
        // onActivityResult.
        if (ApiConfig.isLoggedIn()) {
            if (currentActivity != null) {
                currentActivity.startActivityForResult(new Intent(currentActivity, ChangePasswordActivity.class), 2004);
            }
        }
    }

    @OnClick(R.id.rl_setting_version)
    public void onUpdateClick() {
        AppUpdateState.checkUpdate(true);
    }

    @OnClick(R.id.rl_setting_cache)
    public void onClearCacheClick() {
        // A fresh dialog is built on every tap. Confirm and cancel handling live in listener
        // objects that are given this activity.
        clearCacheDialog = new AlertDialogBuilder(currentActivity, 0).createV2(getResources().getString(R.string.clear_cache) + "?",
                getResources().getString(R.string.t_confirm),
                getResources().getString(R.string.t_cancel),
                new ClearCacheConfirmListener(this));
        clearCacheDialog.setCancelOnClickListener(new ClearCacheCancelListener(this));
        clearCacheDialog.show();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.tvSettingLogout)
    public void onClickLogout() {
        String logoutName = getString(R.string.setting_logoff);
        String[] items =new String[]{logoutName};

        // The action sheet has a cancel label and one logoff entry; LogoutSheetListener is given
        // this activity to act on the choice.
        logoutSheet = new ActionSheetDialog(
                getString(R.string.bt_cancel), -1,
                items, SettingActivity.this, AlertView.Style.ActionSheet,
                new settings.LogoutSheetListener(SettingActivity.this));
        logoutSheet.show();
    }

    /**
     * 没有新版本时隐藏提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoNewVersionEvent(NoNewVersionEvent event) {
        // Hides both the notice text and the version icon, then shows the event's message in a
        // toast through the application instance rather than this activity.
        tvNotice.setVisibility(View.GONE);
        ivSettingVersion.setVisibility(View.GONE);
        Toast.makeText(ShopApplicationLike.instance, event.message, Toast.LENGTH_SHORT).show();
    }
}
