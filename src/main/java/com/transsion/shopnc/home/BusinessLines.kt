/*
 * Read-only holder of a business line's status, name, page id and defaultShow flag.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class BusinessLines {
    var status:String?=null
        private set
    var businessName:String?=null
        private set
    var pageId:String?=null
        private set
    /**
     * An Int flag that stays 0 when it is not set.
     */
    var defaultShow=0
        private set
    var id:String?=null
        private set
}
