/*
 * Request body that lists the chosen category label ids; @Keep preserves its field names.
 */
package com.transsion.shopnc.member.account.choose

import androidx.annotation.Keep

@Keep
class BindCategoryRequestBody(
    val labelIds: List<String>?
)
