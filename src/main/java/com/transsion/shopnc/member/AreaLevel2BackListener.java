/*
 * Click listener that closes the second-level area screen by calling finish on it.
 */
package com.transsion.shopnc.member;

import android.view.View;

public final class AreaLevel2BackListener implements View.OnClickListener {
    public final SelectAreaLevel2 level;

    public AreaLevel2BackListener(SelectAreaLevel2 selectAreaLevel2) {
        this.level = selectAreaLevel2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.level.finish();
    }
}
