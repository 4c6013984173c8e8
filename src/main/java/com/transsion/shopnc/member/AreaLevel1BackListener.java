/*
 * Click listener that closes the first area-selection screen it was built with by calling finish
 * on it, without setting any result.
 */
package com.transsion.shopnc.member;

import android.view.View;

public final class AreaLevel1BackListener implements View.OnClickListener {
    public final SelectAreaLevel1 level;

    public AreaLevel1BackListener(SelectAreaLevel1 selectAreaLevel1) {
        this.level = selectAreaLevel1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.level.finish();
    }
}
