/*
 * Wraps a nullable list of HomeLinkAndUrlData that other classes can read but not replace.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeLinkAndUrlBean {
    var data:List<HomeLinkAndUrlData>? = null
        private set
}
