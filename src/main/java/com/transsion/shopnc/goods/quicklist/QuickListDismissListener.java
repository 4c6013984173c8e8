/*
 * Click handler that only dismisses the given quick-list dialog, without notifying any selection
 * listener.
 */
package com.transsion.shopnc.goods.quicklist;

import android.view.View;

public final class QuickListDismissListener implements View.OnClickListener {

    public final QuickListDialog dialog;

    public QuickListDismissListener(QuickListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
