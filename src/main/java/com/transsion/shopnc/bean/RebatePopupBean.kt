/*
 * Immutable record holding a member avatar string and content text.
 */
package com.transsion.shopnc.bean

data class RebatePopupBean(
    val member_avatar: String,
    val content: String
)
