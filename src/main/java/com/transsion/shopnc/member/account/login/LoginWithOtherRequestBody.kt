/*
 * Holds an access token, country id and two remark strings, with @Keep protecting the class from
 * shrinking.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class LoginWithOtherRequestBody(
    val accessToken: String,
    //国家编号
    val countryId: String,
    //备注
    val remark: String,
    //系统备注
    val sysRemark: String
)
