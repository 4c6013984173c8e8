/*
 * Holds only a log tag: the class's simple name followed by a space.
 */
package com.transsion.shopnc.member.account;

public final class AccountItemStateHolder {
    public static final String TAG = AccountItemStateHolder.class.getSimpleName() + " ";
}
