/*
 * Flips the adapter's edit mode, redraws every row and relabels the edit button as edit or
 * complete. While edit mode is on, AccountItemClickListener shows no expired-account dialog.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

import com.egatee.store.R;

public final class EditModeToggleListener implements View.OnClickListener {

    public final SwitchAccountActivity activity;

    public EditModeToggleListener(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Assumes the adapter already exists, which AccountListUpdater.accept ensures on its first
        // call.
        AccountListAdapter adapter = activity.accountAdapter;
        if (adapter.editMode) {
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
            activity.editButton.setText(R.string.t_edit);
        } else {
            adapter.editMode = true;
            adapter.notifyDataSetChanged();
            activity.editButton.setText(R.string.t_complete);
        }
    }
}
