/*
 * Holds the shared default index constant, zero, for callers that need a starting position.
 */
package com.transsion.shopnc.utils;

import java.util.regex.Pattern;

/**
 * @Project com.transsion.shopnc.utils
 */

public abstract class AppConstants {
    /**
     * 默认下标
     */
    public static final int DEFAULT_INDEX = 0;

    static {
        Pattern.compile("/");
    }
}
