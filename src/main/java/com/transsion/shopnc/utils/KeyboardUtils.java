/*
 * Static helpers for views, display and process data. They hide the soft keyboard for a view's
 * window, read the screen width in pixels, and find the current process name by matching its pid.
 * They also format a price string to two decimals. Each helper is stateless and works only on its
 * arguments, apart from the two public static fields.
 */
package com.transsion.shopnc.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public abstract class KeyboardUtils {
    public static int defaultScale;

    /** The app's version code, cached by the crash report once read; 0 until then. */
    public static int versionCode;

    static {
        new Point();
    }

    /**
     * 通过隐藏键盘
     */
    public static void hideSoftInput(Context context, View view) {
        // Any failure, such as a null view or a missing input service, is printed and ignored, so
        // callers never see an exception.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns null for a null context, for an empty or missing process list, or when no entry has
     * this pid.
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager
                .getRunningAppProcesses();
        if (runningAppProcessInfos == null || runningAppProcessInfos.isEmpty()) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 格式化为两位小数, 无法解析时原样返回
     */
    public static String formatPrice(String price) {
        // Null or empty input is returned unchanged, so callers get back exactly what they passed.
        if (TextUtils.isEmpty(price)) {
            return price;
        }
        double value = 0;
        boolean isFeed;
        try {
            // Text that does not parse as a double, such as "abc", is returned as given, not as
            // "0.00".
            value = Double.parseDouble(price);
            isFeed = false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            isFeed = true;
        }catch (Exception e) {
            e.printStackTrace();
            isFeed = true;
        }

        if (isFeed) {
            return price;
        }

        String result = "0.00";
        try {
            result = String.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The decimal part of Double.toString picks the path. With exactly three decimals, the
        // printed digits go to BigDecimal, so "1.005" rounds half-up to "1.01" rather than
        // rounding its binary value. Otherwise an English-locale "0.00" pattern is used, so the
        // separator is always '.' and "3.5" becomes "3.50".
        String[] split = String.valueOf(value).split("\\.");
        if (split[1].length() == 3) {
            BigDecimal bigDecimal = new BigDecimal(result);
            return String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            DecimalFormat mDecimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
            mDecimalFormat.applyPattern("0.00");
            return mDecimalFormat.format(value);
        }
    }
}
