/*
 * Carries one read-only userId string; @Keep preserves it from shrinking.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
class MySalesmanRequestBody(val userId: String)
