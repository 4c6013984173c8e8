/*
 * Works out which country market the running build serves, with INDIA as the default when nothing
 * matches. Release builds are recognised by their exact package name. Builds whose package ends in
 * ".test" or ".uat" use AppConfig.countryCode through isSameApp, or ApiConfig.baseUrl when that
 * code is empty. The package name is read once through getPackageName2 and kept in a static field.
 * Each isXxx helper runs getCountry again, so only the package name is cached, never the country.
 */
package com.transsion.shopnc.env;

import android.content.Context;
import android.text.TextUtils;

import config.ApiConfig;
import config.AppConfig;

/**
 * 全局配置
 */
public class Config {
    public static int timeoutSeconds = 60;
    public static Boolean debugFlag = false;
    /**
     * Filled by getPackageName2 on the first call that finds it empty. Later calls return it
     * without touching any Context.
     */
    public static String cachedPackageName = null;

    /**
     * shortName is compared case-insensitively with AppConfig.countryCode in isSameApp.
     */
    public enum Country {
        INDIA("in", 1),
        GH("gh", 3),
        UG("ug", 4),
        COTE("kt", 13),
        ETC("ghc", 14),
        DZ("dz", 18),
        TZ("tz", 19),
        NG("ng", 21),
        GHA("gha",23);
        String shortName;

        Country(String shortName, int code) {
            this.shortName = shortName;
        }

    }


    // 正式包按包名判断国家；测试包按国家标识或服务地址判断
    public static Country getCountry() {
        // The package name is cached after the first call, so a null context only works once
        // ShopApplicationLike.instance is set.
        String packageName = getPackageName2(null);
        // INDIA is the fallback in all three paths. Examples are an unknown release package, a
        // country code equal to no shortName, or a base URL not listed below.
        Country country = Country.INDIA;
        // Suffix test on the cached name. For example, "tz.transsion.shopnc.test" takes the else
        // branch, while "tz.transsion.shopnc.pv" ends in neither suffix and is looked up in the
        // switch.
        if (!(packageName.endsWith(".test") || packageName.endsWith(".uat"))) {
            switch (packageName) {
                case "in.egatee.b2r":
                case "in.egatee.b2r.pv":
                    country = Country.INDIA;
                    break;
                case "cote.transsion.shopnc":
                case "cote.transsion.shopnc.pv":
                    country = Country.COTE;
                    break;
                case "ug.transsion.shopnc":
                case "ug.transsion.shopnc.pv":
                    country = Country.UG;
                    break;
                case "ng.transsion.shopnc":
                case "ng.transsion.shopnc.pv":
                    country = Country.NG;
                    break;
                // Two different release packages both resolve to GH. Note that GH ("gh"), ETC
                // ("ghc") and GHA ("gha") are separate entries.
                case "gh.egatee.b2r":
                case "com.transsion.shopnc":
                    country = Country.GH;
                    break;
                case "etc.transsion.shopnc":
                    country = Country.ETC;
                    break;
                case "dz.transsion.shopnc":
                    country = Country.DZ;
                    break;
                case "tz.transsion.shopnc.pv":
                case "tz.transsion.shopnc":
                    country = Country.TZ;
                    break;
                case "gha.transsion.ekaleido":
                case "gha.transsion.ekaleido.pv":
                    country = Country.GHA;
                    break;
            }
        } else {
            // A non-empty country code always wins over the base URL. A code that matches no entry
            // therefore leaves INDIA instead of falling back to the URL table.
            if (!TextUtils.isEmpty(AppConfig.countryCode)) {
                // Whole-string comparison means no shortName can shadow another, so the order of
                // these checks does not change the result. For example, a countryCode of "TZ"
                // fails every test until the "tz" one.
                if (isSameApp(Country.INDIA.shortName)) {
                    country = Country.INDIA;
                } else if (isSameApp(Country.UG.shortName)) {
                    country = Country.UG;
                } else if (isSameApp(Country.COTE.shortName)) {
                    country = Country.COTE;
                } else if (isSameApp(Country.DZ.shortName)) {
                    country = Country.DZ;
                } else if (isSameApp(Country.ETC.shortName)) {
                    country = Country.ETC;
                } else if (isSameApp(Country.TZ.shortName)) {
                    country = Country.TZ;
                } else if (isSameApp(Country.GH.shortName)) {
                    country = Country.GH;
                } else if (isSameApp(Country.NG.shortName)) {
                    country = Country.NG;
                } else if (isSameApp(Country.GHA.shortName)) {
                    country = Country.GHA;
                }
            } else {
                // A String switch matches exactly, so a URL with a trailing slash or a different
                // scheme falls through to INDIA. A null baseUrl throws NullPointerException here.
                switch (ApiConfig.baseUrl) {
                    case "https://in.shop.example":
                    case "http://in.shop.example":
                    case "http://uat.b2r.in.staging.example":
                    case "https://uat.b2r.in.staging.example":
                    case "http://10.250.160.67:1010":
                    case "https://test.b2r.staging.example":
                        country = Country.INDIA;
                        break;
                    case "https://kt.shop.example":
                    case "http://kt.shop.example":
                    case "https://uat.b2r.kt.staging.example":
                    case "http://10.250.160.67:1011":
                    case "http://uat.b2r.kt.staging.example":
                        country = Country.COTE;
                        break;
                    case "https://uat.b2r.ug.staging.example":
                    case "http://ug.shop.example":
                    case "http://uat.b2r.ug.staging.example":
                    case "http://10.250.160.67:1020":
                    case "http://10.250.160.67:3030":
                    case "https://ug.shop.example":
                        country = Country.UG;
                        break;
                    case "https://etc.shop.example/gh":
                    case "http://uat.etc.gh.b2r.staging.example":
                    case "http://etc.shop.example/gh":
                    case "http://10.250.160.67:1040":
                    case "https://uat.etc.gh.b2r.staging.example":
                        country = Country.ETC;
                        break;
                    case "http://uat.b2r.dz.staging.example":
                    case "https://uat.b2r.dz.staging.example":
                    case "https://dz.shop.example":
                    case "http://10.250.160.67:1050":
                    case "http://dz.shop.example":
                        country = Country.DZ;
                        break;
                    case "https://uat.b2r.tz.staging.example":
                    case "http://uat.b2r.tz.staging.example":
                    case "https://tz.shop.example":
                    case "http://10.250.160.67:1060":
                    case "http://tz.shop.example":
                        country = Country.TZ;
                        break;
                    case "http://uat.b2r.ng.staging.example":
                    case "https://ng.shop.example":
                    case "http://test.b2r.staging.example":
                    case "http://ng.shop.example":
                    case "http://10.250.160.67:1070":
                    case "https://uat.b2r.ng.staging.example":
                        country = Country.NG;
                        break;
                    case "http://uat.b2r.gha.staging.example":
                    case "http://www.mall.example":
                    case "http://10.250.160.67:1080":
                    case "https://www.mall.example":
                    case "https://uat.b2r.gha.staging.example":
                        country = Country.GHA;
                        break;
                }
            }
        }
        return country;
    }

    /**
     * Each of these helpers reruns the whole lookup in getCountry on every call.
     */
    public static boolean isGh() {
        return Config.getCountry() == Country.GH;
    }

    public static boolean isTz() {
        return Config.getCountry() == Country.TZ;
    }

    public static boolean isNg() {
        return Config.getCountry() == Country.NG;
    }

    public static boolean isDz() {
        return getCountry() == Country.DZ;
    }

    public static boolean isUg() {
        return getCountry() == Country.UG;
    }

    public static boolean isIndia() {
        return getCountry() == Country.INDIA;
    }

    public static boolean isCote() {
        return getCountry() == Country.COTE;
    }

    /**
     * The context argument matters only while the cache is empty. Once the name is stored, any
     * context passed later, including a different one, is ignored.
     */
    public static String getPackageName2(Context context) {
        if (TextUtils.isEmpty(cachedPackageName)) {
            // A null argument falls back to the application instance. If that instance is also
            // null, getPackageName throws NullPointerException.
            context = (context == null ? ShopApplicationLike.instance : context);
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }


    /**
     * AppConfig.countryCode must be non-null here, because equalsIgnoreCase is called on
     * it.
     */
    public static boolean isSameApp(String shortName) {
        // Case-insensitive full match: "Gha" matches "gha", but "gh" does not match "gha".
        return AppConfig.countryCode.equalsIgnoreCase(shortName);
    }
}
