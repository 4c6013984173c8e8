/*
 * Loads the jni_encrypt native library when the class is first used, and exposes a native key
 * getter and a constant key byte array.
 */
package com.transsion.shopnc.member.account;

public abstract class GXEncryptionUtils {
    static {
        System.loadLibrary("jni_encrypt");
    }
    public native static String getKey();
    
    public static final byte[] keyBytes = "1234567890123456".getBytes();
}
