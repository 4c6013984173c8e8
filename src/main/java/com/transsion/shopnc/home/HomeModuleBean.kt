/*
 * Describes one home module by name and type, with an optional HomeSetting.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeModuleBean {
    var setting: HomeSetting?=null
        private set
    var name:String?=null
        private set
    var type:String?=null
        private set
}
