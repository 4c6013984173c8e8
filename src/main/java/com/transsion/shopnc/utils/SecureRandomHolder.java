/*
 * Shares one SecureRandom instance across the app instead of creating generators per call.
 */
package com.transsion.shopnc.utils;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();

}
