/*
 * Runs as one step of an RxJava chain and works only through side effects on the activity, passing
 * its input on unchanged.
 */
package com.transsion.shopnc.member.account;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The switch-account screen's load step (run off the main thread): reads the saved accounts when
 * none are cached, keeps those matching the activity's search keyword, sorts them by initial and
 * fills the activity's accountList and accountMap (adapter position of each group's first row to
 * its initial, the letters of the index bar and the floating bar).
 */
public final class AccountListFilter implements Function<Object, Object> {

    public final SwitchAccountActivity activity;

    public AccountListFilter(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object seed) {
        // The saved accounts are read only while the cache is empty.
        if (AccountsCache.accounts.isEmpty()) {
            AccountsCache.loadAccounts();
        }
        List<Account4SwitchBean> list = new ArrayList<>();
        for (Account4SwitchBean account : AccountsCache.accounts) {
            // An empty keyword keeps every account.
            if (TextUtils.isEmpty(activity.keyword) || account.contains(activity.keyword)) {
                list.add(account);
            }
        }
        Collections.sort(list);
        activity.accountMap.clear();
        String last = null;
        // A group is a run of equal initials, so this depends on the sort. Initials A, A, B, D
        // give {0=A, 2=B, 3=D}, and an account without an initial starts no group.
        for (int i = 0; i < list.size(); i++) {
            String initial = list.get(i).getInitial();
            if (initial != null && !initial.equals(last)) {
                activity.accountMap.put(i, initial);
                last = initial;
            }
        }
        // The activity gets a new list object rather than changes to the old one.
        activity.accountList = list;
        return seed;
    }
}
