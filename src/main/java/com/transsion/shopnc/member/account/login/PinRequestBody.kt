package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

//pin登录请求参数
@Keep
data class PinRequestBody(
    val countryId: String? = null,//国家区号
    val phone: String? = null,//手机号
    val googleId: String? = null,//第三方登录id
    val pin: String? = null,//验证码
)
