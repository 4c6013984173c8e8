/*
 * Defines the fixed set of locales the app offers and converts between them, stored codes and
 * display labels. getSavedLocale reads the "egt-lang" preference and, on first launch, seeds it
 * from the device language. getLanguageLabel turns a locale into a localized name for display.
 * setLocale applies a locale to a context's resources, and getCurrentLocale reads back the one in
 * effect.
 */
package com.transsion.shopnc.env;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.egatee.store.R;
import com.transsion.shopnc.utils.SpUtils;

import java.util.Locale;

import app.util.AppInfoUtils;

public abstract class LanguageUtils {
    public static final Locale hindi = new Locale("hi");
    public static final Locale chinese = Locale.CHINESE;
    public static final Locale english = Locale.ENGLISH;
    /**
     * Captured once when the class loads, so a later change of the device language is not seen
     * here until the process restarts.
     */
    public static final Locale systemLocale = Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault();
    public static final Locale french = new Locale("fr");
    public static final Locale swahili = new Locale("sw");
    public static final Locale hausa = new Locale("ha");
    public static final Locale arabic = new Locale("ar");
    public static final Locale portuguese = new Locale("pt");

    /**
     * Uses Locale.equals, so language and country must both match. A locale such as fr-FR is not
     * equal to the bare french constant and gets the English label, as does any unlisted locale.
     * systemLocale is tested first, so a device locale equal to one of the constants shows the
     * follow-system label.
     */
    public static String getLanguageLabel(Locale locale) {
        return locale.equals(systemLocale) ? AppInfoUtils.getStringRes(R.string.follow_sys, null) :
                locale.equals(chinese) ? AppInfoUtils.getStringRes(R.string.chinese, null) :
                        locale.equals(english) ? AppInfoUtils.getStringRes(R.string.english, null) :
                                locale.equals(hindi) ? AppInfoUtils.getStringRes(R.string.hindi, null) :
                                        locale.equals(french) ? AppInfoUtils.getStringRes(R.string.french, null)
                                                : locale.equals(swahili) ? AppInfoUtils.getStringRes(R.string.kiswahili, null)
                                                : locale.equals(hausa) ? AppInfoUtils.getStringRes(R.string.hausa, null)
                                                : locale.equals(arabic) ? AppInfoUtils.getStringRes(R.string.sa_ar, null)
                                                : locale.equals(portuguese) ? AppInfoUtils.getStringRes(R.string.linguagem, null)
                                                        : AppInfoUtils.getStringRes(R.string.english, null);
    }

    public static Locale getCurrentLocale(Context context) {
        // On API 24 and later, only the first entry of the configuration's locale list is
        // returned.
        return Build.VERSION.SDK_INT >= 24 ?
        context.getResources().getConfiguration().getLocales().get(0)
        : context.getResources().getConfiguration().locale;
    }

    public static Locale getSavedLocale() {
        String lang = SpUtils.getString2("egt-lang", "");
        Log.i("BBBB", lang);
        // An empty stored value means nothing was chosen yet; the device language is then mapped
        // and saved, so later calls take the else branch. For example, a device language of fr in
        // any region saves "fr-FR" and returns french, while zh or any unlisted language saves
        // "en-US" and returns English.
        if(TextUtils.isEmpty(lang)) {
            //首次启动处理
            Locale sysLocal = Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault();
            if (sysLocal == null) {
                SpUtils.save("en-US", "egt-lang");
                return Locale.ENGLISH;
            }
            String language = sysLocal.getLanguage();
            switch (language) {
                case "hi":
                    SpUtils.save("hi", "egt-lang");
                    return hindi;
                case "fr":
                    SpUtils.save("fr-FR", "egt-lang");
                    return french;
                case "sw":
                    SpUtils.save("sw", "egt-lang");
                    return swahili;
                case "ha":
                    SpUtils.save("ha", "egt-lang");
                    return hausa;
                case "ar":
                    SpUtils.save("ar", "egt-lang");
                    return arabic;
                case "pt":
                    SpUtils.save("pt", "egt-lang");
                    return portuguese;
                default:
                    SpUtils.save("en-US", "egt-lang");
                    return Locale.ENGLISH;
            }
        } else {
            // Stored codes are matched exactly; any value other than the seven written above
            // returns null, so callers must handle a null locale.
            final String savedLang = SpUtils.getString2("egt-lang", "en-US");
            if(savedLang.equals("hi")) {
                return hindi;
            } else if(savedLang.equals("en-US")) {
                return Locale.ENGLISH;
            } else if(savedLang.equals("fr-FR")) {
                return french;
            } else if(savedLang.equals("sw")) {
                return swahili;
            } else if(savedLang.equals("ha")) {
                return hausa;
            } else if(savedLang.equals("ar")) {
                return arabic;
            } else if(savedLang.equals("pt")) {
                return portuguese;
            }
            return null;
        }
    }

    public static void setLocale(Context context, Locale locale) {
        // Changes the Configuration held by the context's resources in place and pushes it back
        // with the current display metrics, so resources loaded from that context afterwards use
        // the new locale.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(configuration,dm);
    }
}
