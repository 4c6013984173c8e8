/*
 * Click handler for one quick-list row. It builds a QuicklistKeepBean from the name and id of the
 * dialog item at the stored position, plus the position itself, and passes it to the dialog's
 * listener.
 */
package com.transsion.shopnc.goods.quicklist;

import android.view.View;

import com.transsion.shopnc.goods.QuicklistKeepBean;

public final class QuickListItemClickListener implements View.OnClickListener {

    public final QuickListViewHolder holder;
    public final int position;

    public QuickListItemClickListener(QuickListViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuickListViewHolder holder = this.holder;
        QuickListDialog dialog = holder.popupWindow;
        QuickListSelectListener listener = dialog.listener;
        if (listener != null) {
            int position = this.position;
            // The position is fixed when the handler is created, so it must still be a valid index
            // into dialog.items or get throws IndexOutOfBoundsException; with no listener set,
            // nothing happens and the dialog stays open.
            listener.onKeepSelected(new QuicklistKeepBean(dialog.items.get(position).getName(),
                    holder.popupWindow.items.get(position).getId(), position));
        }
    }
}
