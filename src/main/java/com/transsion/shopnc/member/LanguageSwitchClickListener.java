/*
 * Click handler for the language screen, with two roles chosen by mode: 0 acts as back navigation,
 * and any other value applies the language at the activity's selectedIndex. Applying saves a short
 * language tag together with "egt-lang" through SpUtils and switches the application locale
 * through LanguageUtils. It then starts either the home screen or the login screen, depending on
 * languageType, and finishes the language screen.
 */
package com.transsion.shopnc.member;

import android.content.Intent;
import android.view.View;

import com.transsion.shopnc.env.LanguageUtils;
import com.transsion.shopnc.home.HomeActivity;
import com.transsion.shopnc.member.account.login.LoginRegisterActivity;
import com.transsion.shopnc.utils.SpUtils;

public final class LanguageSwitchClickListener implements View.OnClickListener {
    /**
     * The mode is fixed at construction, so one instance serves only one of the two roles.
     */
    public final int mode;
    public final SwitchLanguageActivity activity;

    public LanguageSwitchClickListener(SwitchLanguageActivity switchLanguageActivity, int i) {
        this.mode = i;
        this.activity = switchLanguageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SwitchLanguageActivity switchLanguageActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = SwitchLanguageActivity.defaultValue;
                switchLanguageActivity.onBackPressed();
                return;
            default:
                int selectedIndex = switchLanguageActivity.selectedIndex;
                // Index 0 is LanguageUtils.swahili, 1 english, 2 hausa, 3 arabic and 4 portuguese.
                // Any other index saves and changes nothing, yet the restart below still runs.
                if (selectedIndex != 0) {
                    if (selectedIndex != 1) {
                        if (selectedIndex != 2) {
                            if (selectedIndex != 3) {
                                if (selectedIndex == 4) {
                                    SpUtils.save("pt", "egt-lang");
                                    LanguageUtils.setLocale(switchLanguageActivity.getApplicationContext(), LanguageUtils.portuguese);
                                }
                            } else {
                                SpUtils.save("ar", "egt-lang");
                                LanguageUtils.setLocale(switchLanguageActivity.getApplicationContext(), LanguageUtils.arabic);
                            }
                        } else {
                            SpUtils.save("ha", "egt-lang");
                            LanguageUtils.setLocale(switchLanguageActivity.getApplicationContext(), LanguageUtils.hausa);
                        }
                    } else {
                        SpUtils.save("en-US", "egt-lang");
                        LanguageUtils.setLocale(switchLanguageActivity.getApplicationContext(), LanguageUtils.english);
                    }
                } else {
                    SpUtils.save("sw", "egt-lang");
                    LanguageUtils.setLocale(switchLanguageActivity.getApplicationContext(), LanguageUtils.swahili);
                }
                // languageType 0 returns to HomeActivity; any other value reopens
                // LoginRegisterActivity with jump_type 2. Both intents clear the task, so no
                // activity started under the old locale stays behind the new one.
                if (switchLanguageActivity.languageType == 0) {
                    Intent intent = new Intent(switchLanguageActivity, HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(67141632);
                    switchLanguageActivity.startActivity(intent);
                    switchLanguageActivity.finish();
                } else {
                    Intent loginIntent = new Intent(switchLanguageActivity, LoginRegisterActivity.class);
                    loginIntent.addFlags(67141632);
                    loginIntent.putExtra("jump_type", 2);
                    switchLanguageActivity.startActivity(loginIntent);
                    switchLanguageActivity.finish();
                }
                return;
        }
    }
}
