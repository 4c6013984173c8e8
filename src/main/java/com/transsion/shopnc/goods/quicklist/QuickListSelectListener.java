/*
 * Callback that receives the QuicklistKeepBean built for a clicked quick-list row.
 */
package com.transsion.shopnc.goods.quicklist;

import com.transsion.shopnc.goods.QuicklistKeepBean;

public interface QuickListSelectListener {

    void onKeepSelected(QuicklistKeepBean quicklistKeepBean);
}
