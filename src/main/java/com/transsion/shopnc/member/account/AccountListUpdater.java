/*
 * Refreshes the account switch screen after its list changes and also acts as the listener for
 * letter touches on the index bar. accept switches between the empty tip and the list, creates the
 * RecyclerView adapter and its decorations on the first call, and on later calls only swaps the
 * data. It then shows or hides the letter index bar according to the activity's accountMap, which
 * maps list positions to index letters. Every piece of state it uses lives on the wrapped
 * SwitchAccountActivity.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.egatee.store.R;
import com.google.firebase.crashlytics.internal.common.v_2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Set;

public final class AccountListUpdater implements AccountListView, Consumer {

    public final SwitchAccountActivity activity;

    public AccountListUpdater(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object filterResult) {
        final boolean isAccountListEmpty = activity.accountList.isEmpty();
        if (isAccountListEmpty) {
            activity.emptyTipView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.editButton.setVisibility(View.GONE);

            // When nothing is cached, the tip asks the user to add an account. When accounts are
            // cached but none are in the displayed list, it shows the no-data text instead.
            if (AccountsCache.accounts.isEmpty()) {
                activity.emptyTipView.setText(R.string.switch_please_add_a_account);
            } else {
                activity.emptyTipView.setText(R.string.t_no_data);
            }
        } else {
            activity.emptyTipView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.editButton.setVisibility(View.VISIBLE);
        }

        // Setup runs only while no adapter exists. Decorations are added only here, because adding
        // them on every refresh would stack duplicates.
        if (activity.accountAdapter == null) {
            activity.layoutManager = new LinearLayoutManager(activity);
            activity.recyclerView.setLayoutManager(activity.layoutManager);
            activity.recyclerView.addItemDecoration(new SpaceItemDecoration());
            activity.recyclerView.addItemDecoration(
                    new FloatingBarItemDecoration(activity, activity.accountMap));
            activity.accountAdapter = new AccountListAdapter(activity, activity, activity.accountList);
            activity.accountAdapter.setOnContactsBeanClickListener(new v_2(activity, 11));
            activity.recyclerView.setAdapter(activity.accountAdapter);
        } else {
            // The existing adapter is kept, its list reference is replaced, and it is told to
            // redraw every row.
            activity.accountAdapter.accounts = activity.accountList;
            activity.accountAdapter.notifyDataSetChanged();
        }

        IndexBar indexBar = activity.findViewById(R.id.share_add_contact_sidebar);
        if (activity.accountMap.isEmpty()) {
            indexBar.setVisibility(View.GONE);
        } else {
            indexBar.setVisibility(View.VISIBLE);
            indexBar.setNavigators(new ArrayList<>(activity.accountMap.values()));
            // Each refresh registers a new updater wrapping the same activity as the bar's letter
            // listener.
            indexBar.setOnTouchingLetterChangedListener(new AccountListUpdater(activity));
            indexBar.invalidate();
        }
    }

    @Override
    public final void dismissDialog() {
        // Hides the activity's letter popup.
        activity.letterPopup.dismiss();
    }

    @Override
    public final void showAccount(String letter) {
        SwitchAccountActivity.showLetterHint(activity, letter);
    }

    @Override
    public final void scrollToAccount(String letter) {
        SwitchAccountActivity.showLetterHint(activity, letter);
        // Scrolls to the first key found whose letter matches. With {0:"A", 3:"B"} and letter "B",
        // position 3 is placed at offset 0. When no letter matches, only the hint is shown.
        for (Integer index : (Set<Integer>) activity.accountMap.keySet()) {
            String indexContent = (String) activity.accountMap.get(index);
            if (indexContent.equals(letter)) {
                activity.layoutManager.scrollToPositionWithOffset(index, 0);
                return;
            }
        }
    }
}
