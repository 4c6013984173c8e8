/*
 * Decides which country market the running build serves, and holds a few app-wide switches.
 * getCountry works this out on every call. It first caches the package name from
 * ShopApplicationLike.instance. Packages ending in .test or .uat are then resolved from
 * AppConfig.countryCode, or from ApiConfig.baseUrl when that code is empty; any other package is
 * resolved from its exact name. Anything unmatched yields INDIA, and the isTz, isUg and similar
 * helpers each compare one constant against a fresh getCountry result.
 */
package com.transsion.shopnc.env;

import android.text.TextUtils;

import config.ApiConfig;
import config.AppConfig;

public abstract class EnvConfig {

    /**
     * Filled lazily from the application instance the first time getCountry finds it empty;
     * assigning it beforehand makes getCountry use that name instead.
     */
    public static String packageName = null;

    /**
     * A boxed Boolean starting at false; unboxing it after null has been assigned would throw.
     */
    public static Boolean debugFlag = false;

    /**
     * Case-insensitive compare; AppConfig.countryCode must be non-null, since it is the
     * receiver of equalsIgnoreCase.
     */
    public static boolean matchesCountryCode(String countryCode) {
        return AppConfig.countryCode.equalsIgnoreCase(countryCode);
    }

    public static int phoneLength = 60;

    /** The server environment the build talks to; read by the web client before it routes a page. */
    public static int envType;

    /**
     * Returns the market for this build, starting from INDIA and overwriting it only when a rule
     * below matches; no result is cached between calls.
     */
    public static Config.Country getCountry() {
        //default country
        Config.Country country = Config.Country.INDIA;

        int type = 0;

        // getPackageName is read once and kept in the static field, so later calls skip the
        // application lookup.
        if (TextUtils.isEmpty(packageName)) {
            packageName = ShopApplicationLike.instance.getPackageName();
        }
        // Test and UAT builds end in .test or .uat and take the else branch, which returns early;
        // every other package name falls through to the package-name switch below.
        if (!packageName.endsWith(".test") && !packageName.endsWith(".uat")) {
            //release package: the country follows the package name below
        } else {
            if (TextUtils.isEmpty(AppConfig.countryCode)) {
                String thisBaseURL = ApiConfig.baseUrl;
                switch (thisBaseURL) {
                    case "https://uat.b2r.ug.staging.example":
                    case "http://ug.shop.example":
                    case "http://uat.b2r.ug.staging.example":
                    case "http://10.250.160.67:1020":
                    case "http://10.250.160.67:3030":
                    case "https://ug.shop.example":
                        country = Config.Country.UG;
                        break;
                    case "https://etc.shop.example/gh":
                    case "http://uat.etc.gh.b2r.staging.example":
                    case "http://etc.shop.example/gh":
                    case "http://10.250.160.67:1040":
                    case "https://uat.etc.gh.b2r.staging.example":
                        country = Config.Country.ETC;
                        break;
                    case "http://uat.b2r.gha.staging.example":
                    case "http://www.mall.example":
                    case "http://10.250.160.67:1080":
                    case "https://www.mall.example":
                    case "https://uat.b2r.gha.staging.example":
                        country = Config.Country.GHA;
                        break;
                    case "https://kt.shop.example":
                    case "http://kt.shop.example":
                    case "https://uat.b2r.kt.staging.example":
                    case "http://10.250.160.67:1011":
                    case "http://uat.b2r.kt.staging.example":
                        country = Config.Country.COTE;
                        break;
                    case "http://uat.b2r.dz.staging.example":
                    case "https://uat.b2r.dz.staging.example":
                    case "https://dz.shop.example":
                    case "http://10.250.160.67:1050":
                    case "http://dz.shop.example":
                        country = Config.Country.DZ;
                        break;
                    case "http://uat.b2r.ng.staging.example":
                    case "https://ng.shop.example":
                    case "http://test.b2r.staging.example":
                    case "http://ng.shop.example":
                    case "http://10.250.160.67:1070":
                    case "https://uat.b2r.ng.staging.example":
                        country = Config.Country.NG;
                        break;
                    case "https://uat.b2r.tz.staging.example":
                    case "http://uat.b2r.tz.staging.example":
                    case "https://tz.shop.example":
                    case "http://10.250.160.67:1060":
                    case "http://tz.shop.example":
                        country = Config.Country.TZ;
                        break;
                    default:
                }
            } else if (matchesCountryCode(Config.Country.INDIA.shortName)) {
                country = Config.Country.INDIA;
            } else if (matchesCountryCode(Config.Country.UG.shortName)) {
                country = Config.Country.UG;
            } else if (matchesCountryCode(Config.Country.COTE.shortName)) {
                country = Config.Country.COTE;
            } else if (matchesCountryCode(Config.Country.DZ.shortName)) {
                country = Config.Country.DZ;
            } else if (matchesCountryCode(Config.Country.ETC.shortName)) {
                country = Config.Country.ETC;
            } else if (matchesCountryCode(Config.Country.TZ.shortName)) {
                country = Config.Country.TZ;
            } else if (matchesCountryCode(Config.Country.GH.shortName)) {
                country = Config.Country.GH;
            } else if (matchesCountryCode(Config.Country.NG.shortName)) {
                country = Config.Country.NG;
            } else if (matchesCountryCode(Config.Country.GHA.shortName)) {
                country = Config.Country.GHA;
            }
            // Returning here keeps a test or UAT build from being remapped by its package name
            // below.
            return country;
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = ShopApplicationLike.instance.getPackageName();
        }
        // Release package names map to a numeric type first, and the type then maps to a country.
        // For example "ng.transsion.shopnc.pv" gives type 2 and so NG, while an unlisted name
        // leaves type 0 and INDIA.
        switch (packageName) {
            case "ug.transsion.shopnc":
            case "ug.transsion.shopnc.pv":
                type = 1;
                break;
            case "ng.transsion.shopnc":
            case "ng.transsion.shopnc.pv":
                type = 2;
                break;
            case "dz.transsion.shopnc":
                type = 3;
                break;
            case "gha.transsion.ekaleido":
            case "gha.transsion.ekaleido.pv":
                type = 4;
                break;
            case "cote.transsion.shopnc":
            case "cote.transsion.shopnc.pv":
                type = 5;
                break;
            case "tz.transsion.shopnc":
            case "tz.transsion.shopnc.pv":
                type = 6;
                break;
            // Both of these package names resolve to GH, which is a constant separate from GHA.
            case "gh.egatee.b2r":
            case "com.transsion.shopnc":
                type = 7;
                break;
            case "etc.transsion.shopnc":
                type = 8;
                break;
            default:
        }

        // Type 0, left by an unmatched package name, hits the default and keeps INDIA.
        switch (type) {
            case 1:
                country = Config.Country.UG;
                break;
            case 2:
                country = Config.Country.NG;
                break;
            case 3:
                country = Config.Country.DZ;
                break;
            case 4:
                country = Config.Country.GHA;
                break;
            case 5:
                country = Config.Country.COTE;
                break;
            case 6:
                country = Config.Country.TZ;
                break;
            case 7:
                country = Config.Country.GH;
                break;
            case 8:
                country = Config.Country.ETC;
                break;
            default:
        }

        return country;
    }

    /**
     * Each of these checks runs the full getCountry lookup again rather than reading a stored
     * result.
     */
    public static boolean isTz() {
        return getCountry() == Config.Country.TZ;
    }

    public static boolean isUg() {
        return getCountry() == Config.Country.UG;
    }

    public static boolean isNg() {
        return getCountry() == Config.Country.NG;
    }

    public static boolean isGh() {
        return getCountry() == Config.Country.GH;
    }

    public static boolean isIndia() {
        return getCountry() == Config.Country.INDIA;
    }

    public static boolean isCote() {
        return getCountry() == Config.Country.COTE;
    }

    public static boolean isDz() {
        return getCountry() == Config.Country.DZ;
    }

    /** Whether the member center entry shows on the personal information page; on unless switched off. */
    public static boolean memberCenterEnabled = true;

    /**
     * Plain getter over memberCenterEnabled; nothing in this class changes that field.
     */
    public static boolean isMemberCenterEnabled() {
        return memberCenterEnabled;
    }

    /** Read by the search screen when it starts a result search; nothing sets it yet. */
    public static boolean isJob;
}
