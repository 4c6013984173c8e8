/*
 * Left icon settings: isShow held as an Int, plus a link and an image url.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class LeftIcon {
    var isShow = 0
        private set
    var link: String? = null
        private set
    var url:String? = null
        private set
}
