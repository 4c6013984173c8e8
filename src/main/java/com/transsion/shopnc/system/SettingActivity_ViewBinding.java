/*
 * Connects SettingActivity to its layout. The constructor finds each view by id in source, casts
 * it, and stores it in the activity's fields. It also gives each of the seven clickable views its
 * own SettingClickListener, built from the activity and an index from 0 to 6. References to those
 * clickable views are kept here so that unbind can detach their listeners. unbind clears the
 * activity's fields and these references and may run only once; a second call throws.
 */
package com.transsion.shopnc.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import settings.SettingClickListener;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the guard at the start of unbind depends on this.
     */
    public SettingActivity target;

    /**
     * These views carry click listeners and are kept so unbind can detach them. tv_language and
     * rl_about_us are also fields on the activity.
     */
    public View languageView;
    public View aboutUsView;
    public View selectLanguageView;
    public View changePasswordView;
    public View updateView;
    public View clearCacheView;
    public View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field from the description string. castView checks that the view has the expected class.
        target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_version, "field 'tvVersion'"),
                R.id.tv_current_version, "field 'tvVersion'", TextView.class);
        target.tvNotice = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_updatenotice, "field 'tvNotice'"),
                R.id.tv_current_updatenotice, "field 'tvNotice'", TextView.class);
        target.ivSettingVersion = Utils.castView(Utils.findRequiredView(source, R.id.iv_setting_version, "field 'ivSettingVersion'"),
                R.id.iv_setting_version, "field 'ivSettingVersion'", ImageView.class);
        target.ivNotice = Utils.castView(Utils.findRequiredView(source, R.id.iv_setting_newversion, "field 'ivNotice'"),
                R.id.iv_setting_newversion,"field 'ivNotice'", ImageView.class);
        target.tv_cache_size = Utils.castView(Utils.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'"),
                R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);

        // A view that is both a field and a click target is looked up once and used for both
        // roles.
        View language = Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language' and method 'onLanguageSelect'");
        target.tv_language = Utils.castView(language, R.id.tv_language, "field 'tv_language'", TextView.class);
        languageView = language;
        // The index tells the shared listener class which view was tapped. Indices 0 to 6 follow
        // the order of the method names in the description strings.
        language.setOnClickListener(new SettingClickListener(target,0));

        View rlAboutUs = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rl_about_us' and method 'aboutUs'");
        target.rl_about_us = Utils.castView(rlAboutUs, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
        aboutUsView = rlAboutUs;
        rlAboutUs.setOnClickListener(new SettingClickListener(target, 1));

        // Click-only views have no field on the activity, so only the reference kept here holds
        // them.
        View view = Utils.findRequiredView(source, R.id.rl_select_language, "method 'onSelectLanguage'");
        selectLanguageView = view;
        view.setOnClickListener(new SettingClickListener(target, 2));

        view = Utils.findRequiredView(source, R.id.rl_setting_changepass, "method 'onChangePasswordClick'");
        changePasswordView = view;
        view.setOnClickListener(new SettingClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.rl_setting_version, "method 'onUpdateClick'");
        updateView = view;
        view.setOnClickListener(new SettingClickListener(target, 4));

        view = Utils.findRequiredView(source, R.id.rl_setting_cache, "method 'onClearCacheClick'");
        clearCacheView = view;
        view.setOnClickListener(new SettingClickListener(target, 5));

        view = Utils.findRequiredView(source, R.id.tvSettingLogout, "method 'onClickLogout'");
        logoutView = view;
        view.setOnClickListener(new SettingClickListener(target, 6));

    }

    @Override
    public final void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard trips on any later call, even if clearing stops
        // partway.
        this.target = null;

        target.tvVersion = null;
        target.tvNotice = null;
        target.ivSettingVersion = null;
        target.ivNotice = null;
        target.tv_cache_size = null;
        target.tv_language = null;
        target.rl_about_us = null;

        // Removing each listener drops the object that was given the activity in the constructor.
        languageView.setOnClickListener(null);
        languageView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        selectLanguageView.setOnClickListener(null);
        selectLanguageView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
