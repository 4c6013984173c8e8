/*
 * Serializable buyer profile with account and country ids, the assigned salesperson, and
 * onboarding flags.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BuyerInfo(
        var id: String? = null,
        var userId: String? = null,
        var countryCode: String? = null,
        var countryId: String,
        var countryInfo: CountryInfo?,
        var belongOperationUserId: String, // 对应销售的id
        val buyerType: Int = -1,//0表示潜在客户，1表示正式客户
        val relationBusinessSalesmanList: List<Any>?,
        val isShowColdStart: Int,// 1 展示  0 展示过了
        val isTomeGuided: Int, // 新注册 - 0   ,  老用户 - 1
        val isProfileComplete: Boolean
) :
        Serializable {
        /**
         * No-arg constructor: empty ids, null country info and salesman list, buyer type -1, cold
         * start still to show, new user, profile incomplete.
         */
        constructor() : this("", "", "", "", null, "", buyerType = -1, null, 1, 0, false)
}
