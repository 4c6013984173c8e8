/*
 * Keeps the activity's selection index and the rows' select flags in step on every tap.
 */
package com.transsion.shopnc.member;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a language row marks that row as the only chosen one and remembers its index, which
 * the confirm button applies.
 */
public final class LanguageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwitchLanguageActivity activity;

    public LanguageItemClickListener(SwitchLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.selectedIndex = position;
        // Tapping row 2 of four leaves the flags false, false, true, false, whatever was chosen
        // before.
        for (int i = 0; i < activity.languageBean.getLanguageList().size(); i++) {
            activity.languageBean.getLanguageList().get(i).setSelect(i == position);
        }
        // Both the old row and the new one change, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}
