/*
 * Nullable holder for an activity group's timing and description. Its private setters mean values
 * can only be filled inside the class or by reflection-based parsing.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ActiveGroup  {
    var startTimestamp:Long?=null
        private set
    var endTimestamp:Long?=null
        private set
    /**
     * endTimeTamp and endTimestamp are separate fields; a key missing from the data leaves its
     * field null.
     */
    var endTimeTamp:Long?=null
        private set
    var startTimeTamp:Long?=null
        private set
    var endTime:String?=null
        private set
    var description:String?=null
        private set
    var id:String?=null
        private set
    var startDate:String?=null
        private set
}
