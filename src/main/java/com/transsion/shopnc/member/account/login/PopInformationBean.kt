package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

/**
 * 弹窗用户来源、身份选项
 */
@Keep
data class PopInformationBean(
    val email: String,
    val profileReasonSourcing: List<PopInformationData>?,
    val profileIdentity: List<PopInformationData>?,
)
