/*
 * Holds one message record as a Serializable data class: read-only message fields sit alongside
 * mutable checked-state and skip fields that callers may change later.
 */
package com.transsion.shopnc.message

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewMessage constructor(
    val messageId : Int,
     val modifiedTime : String,
     val orderId : String?,
     val orderProductImage : String ?,
     val pushContext : String ?,
     val pushTitle : String ?,
     val referTo : Int,

    var checked : Boolean,
    var isCheckedModel : Boolean,
    var skipParam : String,
    var skipType : Int
) : Serializable {
    /**
     * The no-argument constructor sets every Int to 0, every Boolean to false and every String to
     * empty, including the nullable ones.
     */
    constructor() : this(0,"","", "","","", 0, false,false, "", 0)
}
