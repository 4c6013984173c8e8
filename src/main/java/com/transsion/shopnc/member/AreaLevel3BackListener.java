/*
 * Click listener that closes the third-level area screen by calling finish on it.
 */
package com.transsion.shopnc.member;

import android.view.View;

public final class AreaLevel3BackListener implements View.OnClickListener {
    public final SelectAreaLevel3 level;

    public AreaLevel3BackListener(SelectAreaLevel3 selectAreaLevel3) {
        this.level = selectAreaLevel3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.level.finish();
    }
}
