/*
 * Read-only description of a corner marker: its offsets, type, position, text, url and an Int
 * visibility flag.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class Corner {
    var topSpace=0
        private set
    var leftSpace=0
        private set
    var type=0
        private set
    var position:String?=null
        private set
    var text:String?=null
        private set
    var url:String?=null
        private set
    /**
     * isShow is an Int, not a Boolean, and defaults to 0.
     */
    var isShow=0
        private set
}
