/*
 * One Butter Knife click listener class is shared by the settings views and routes each click to a
 * SettingActivity method by the fixed index it was built with.
 */
package settings;

import android.view.View;

import com.transsion.shopnc.system.SettingActivity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The settings screen's click bindings: index 0 to 6 is the view SettingActivity_ViewBinding bound
 * it to, each calling that view's @OnClick method.
 */
public final class SettingClickListener extends DebouncingOnClickListener {
    public final SettingActivity target;
    public final int index;

    public SettingClickListener(SettingActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * doClick runs only for clicks that the debouncing base class lets through.
     */
    @Override
    public void doClick(View view) {
        // Indexes 0 to 5 map one to one; 6 and any other value fall to default and sign out, so a
        // wrong index runs onClickLogout.
        switch (index) {
            case 0:
                target.onLanguageSelect();
                return;
            case 1:
                target.aboutUs();
                return;
            case 2:
                target.onSelectLanguage();
                return;
            case 3:
                target.onChangePasswordClick();
                return;
            case 4:
                target.onUpdateClick();
                return;
            case 5:
                target.onClearCacheClick();
                return;
            default:
                target.onClickLogout();
                return;
        }
    }
}
