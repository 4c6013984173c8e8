/*
 * One process node with status, title, message, time and a mutable next-node flag; Serializable,
 * with an all-default constructor.
 */
package com.transsion.shopnc.aftersale.process

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ProcessBean(
        val status: Int,
        val title: String,
        val message: String,
        val time: String,
        var isNextNode:Boolean = false
) : Serializable {
    constructor() : this(0, "", "", "")
}
