/*
 * Handles a click on one AccessoryUploadAdapter row. Type 0 delegates to
 * AccessoryUploadAdapter.handleItemClick with the list and position. Any other type passes the
 * entry's videoUrl and position to adapter.onImageClick, but only when ApiConfig.isLoggedIn()
 * returns true.
 */
package com.transsion.shopnc.rebate.accessory

import android.view.View
import config.ApiConfig

class AccessoryUploadItemClickListener(
    val adapter: AccessoryUploadAdapter,
    val list: List<AccessoryInfoList?>?,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> AccessoryUploadAdapter.handleItemClick(adapter,list,position)
            else -> {
                if (ApiConfig.isLoggedIn()) {
                        // Both list and its entry at position must be non-null, or !! throws.
                        adapter.onImageClick.invoke(
                            list!![position]!!.videoUrl,position
                        )
                }
            }
        }
    }

}
