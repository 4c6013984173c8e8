/*
 * Salesman profile record in which every field except isSuperior may be null.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
data class SalesmanBaseInfo(
    val id: Long?,
    val userId: Long?,
    val contactName: String?,
    val contactTel: String?,
    val headImg: String?,
    val isSuperior: Int
)
