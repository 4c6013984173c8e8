/*
 * Handles three click actions on a row of the account switch list, chosen by the action code given
 * at construction: 0 for tapping the item, 1 for the delete icon, and any other value for a
 * confirmed deletion. Action 1 builds a confirmation dialog whose positive button is a new
 * instance of this class with action 2, so deletion runs only after the user confirms. Deletion
 * edits the shared static set in AccountsCache, writes it back to preferences as JSON, and then
 * asks the hosting activity to reload its list.
 */
package com.transsion.shopnc.member.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.egatee.store.R;
import com.google.firebase.crashlytics.internal.common.v_2;
import com.transsion.shopnc.cart.DialogClickListener;
import com.transsion.shopnc.utils.SpUtils;
import dialog.AlertDialogBuilder;
import dialog.BaseDialog;
import app.util2.LoginNavigator;

import java.util.HashSet;

public final class AccountItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 and 1 are matched explicitly, so every other value
     * performs the deletion.
     */
    public final int action;
    /**
     * The row's holder, through which the adapter's context, host and click listener are reached.
     */
    public final AccountViewHolder holder;
    public final Account4SwitchBean account;

    public AccountItemClickListener(AccountViewHolder holder, Account4SwitchBean account, int action) {
        this.action = action;
        this.holder = holder;
        this.account = account;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    // Item click: offer to log in again when the saved account has expired
                    v_2 delegate = (v_2) holder.adapter.clickListener;
                    // The casts assume that the adapter's listener is a v_2 whose target is the
                    // SwitchAccountActivity; any other target throws ClassCastException.
                    SwitchAccountActivity activity = (SwitchAccountActivity) delegate.target;
                    // The tap does something only outside edit mode and only for an expired
                    // account. In every other case it falls through to return without any effect.
                    if (!activity.accountAdapter.editMode && account.isExpired()) {
                        new AlertDialogBuilder(activity, 0)
                                .create(activity.getString(R.string.switch_account_is_expired), activity.getString(R.string.t_add),
                                activity.getString(R.string.t_cancel), new AccountItemClickListener2(delegate, account)).show();
                    }
                    return;
                }
            case 1:
                {
                    // Delete button: ask for confirmation
                    String shop = account.getShop();
                    AccountListAdapter adapter = holder.adapter;
                    // With user "amy" and shop "S1" the message reads "<prefix> amy(S1)?". With a
                    // null shop the parentheses are dropped and it reads "<prefix> amy?".
                    String message = shop != null
                            ? adapter.context.getString(R.string.switch_delete_the_account_of) + " " + account.getUserName() + "("
                            + account.getShop() + ")?"
                            : adapter.context.getString(R.string.switch_delete_the_account_of) + " " + account.getUserName() + "?";
                    Context context;
                    BaseDialog dialog = new AlertDialogBuilder(context = adapter.context, 0)
                            .create(message, context.getString(R.string.t_delete), adapter.context.getString(R.string.t_cancel),
                                    new AccountItemClickListener(holder, account, 2));
                    dialog.show();
                    dialog.setCancelOnClickListener(new DialogClickListener(dialog, 3));
                    return;
                }
            default:
                {
                    // Confirmed deletion: remove the account from the local cache and refresh the list
                    AccountListAdapter adapter = holder.adapter;
                    // This is the same set object that loadAccounts fills. Loading it first when
                    // it is empty stops the save below from overwriting three stored accounts with
                    // an empty list; instead, three are loaded, one is removed, and two are saved.
                    HashSet accounts = AccountsCache.accounts;
                    if (accounts.isEmpty()) {
                        AccountsCache.loadAccounts();
                    }
                    // HashSet removal matches by the bean's equals and hashCode, so a bean that is
                    // not equal to the stored one leaves the set unchanged.
                    accounts.remove(account);
                    String accountsString = JSON.toJSONString(accounts);
                    // Writes only when serialisation produced text. The key must stay identical to
                    // the one AccountsCache.loadAccounts reads.
                    if (!TextUtils.isEmpty(accountsString)) {
                        SpUtils.put(accountsString, "AccountsCacheUtil-forSwitchAccounts");
                    }
                    LoginNavigator.logInfo(AccountsCache.TAG, "saveAccountsToLocal(): " + accounts.size());
                    LoginNavigator.logInfo(AccountItemStateHolder.TAG, "deleteAccount() " + account.getUserName());
                    SwitchAccountHost host = adapter.host;
                    // Without a host the cache is still updated, but the visible list is not
                    // reloaded. The cast assumes the host is a SwitchAccountActivity.
                    if (host != null) {
                        account.getUserName();
                        ((SwitchAccountActivity) host).loadAccounts();
                    }
                    return;
                }
        }
    }
}
