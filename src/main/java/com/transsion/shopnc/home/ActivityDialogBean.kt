/*
 * Immutable holder for the four nullable strings passed to its constructor.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ActivityDialogBean(id: String?, imagePath: String?, imageTitle: String?, landContent: String?) {
    val id=id
    val imagePath=imagePath
    val imageTitle=imageTitle
    val landContent=landContent
}
