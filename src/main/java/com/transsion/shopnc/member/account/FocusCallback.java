/*
 * Callbacks invoked when a watched view loses or gains focus.
 */
package com.transsion.shopnc.member.account;

public interface FocusCallback {
    void onFocusLost();
    void onFocusGained();
}
