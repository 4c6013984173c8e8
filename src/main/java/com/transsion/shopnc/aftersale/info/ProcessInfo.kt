/*
 * Serializable holder of a process code, name, description, time and new order ID, defaulting to
 * zero and empty strings.
 */
package com.transsion.shopnc.aftersale.info

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class ProcessInfo(val process: Int, val processName: String, val description: String,val time: String,val newOrderId: String): Serializable{
    constructor(): this(0,"","","","")
}
