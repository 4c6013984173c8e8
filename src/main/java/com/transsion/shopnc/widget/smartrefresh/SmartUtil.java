/*
 * Turns dp sizes into pixels through a static helper that the private constructor keeps from being
 * instantiated.
 */
package com.transsion.shopnc.widget.smartrefresh;

import android.content.res.Resources;

/** Size helpers for the refresh header and the screens that lay out in dp. */
public final class SmartUtil {

    private SmartUtil() {
    }

    /** Converts dp to whole pixels with the system display density, rounding to nearest. */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds positive values, e.g. 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
