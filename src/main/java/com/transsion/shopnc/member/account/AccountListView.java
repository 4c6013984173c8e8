/*
 * Callbacks for letter touches: dismiss the popup, show a letter, or scroll to it.
 */
package com.transsion.shopnc.member.account;

public interface AccountListView{
    void dismissDialog();
    void showAccount(String letter);
    void scrollToAccount(String letter);
}
