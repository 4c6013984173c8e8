/*
 * Keeps the saved switchable accounts in one static set shared across the package and fills that
 * set from JSON stored in preferences.
 */
package com.transsion.shopnc.member.account;

import com.alibaba.fastjson.JSON;
import com.transsion.shopnc.utils.SpUtils;
import app.util2.LoginNavigator;

import java.util.HashSet;
import java.util.List;

public abstract class AccountsCache {
    public static final String TAG = AccountsCache.class.getSimpleName()+" ";

    /**
     * Nothing here ever clears the set, so calling loadAccounts again adds only beans that are not
     * equal to ones already present.
     */
    public static final HashSet<Account4SwitchBean> accounts = new HashSet<>();

    public static void loadAccounts() {
        final String accountsString = SpUtils.getString2("AccountsCacheUtil-forSwitchAccounts");

        List<Account4SwitchBean> accountList = null;
        // When parsing fails, the stack trace is printed and the list stays null, so nothing is
        // added.
        try {
            accountList = JSON.parseArray(accountsString, Account4SwitchBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (accountList != null) {
            for (Account4SwitchBean account4Switch : accountList) {
                account4Switch.ifSomeThingIsNull();
                accounts.add(account4Switch);
            }
        }

        LoginNavigator.logInfo(TAG,
                "getAccountsFromLocal(): " + accounts.size());
    }
}
