/*
 * Serializable follow-up record with its text, images, salesman details and location; every field
 * is a string except the nullable image list.
 */
package com.transsion.shopnc.salesman.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @desc   跟进记录
 */
@Keep
data class FollowRecordList(
    var id: String,
    var content: String,
    var contentImg: String,
    var salesmanUserId: String,
    var salesmanName: String,
    var avatarUrl: String,// 用户头像地址
    var gmtCreate: String,
    var allVisitImgList: ArrayList<String>?,
    var provinceName: String,
    var cityName: String,
    var regionName: String,
    var address: String
) : Serializable {
    /**
     * The no-argument constructor sets every string field to an empty string and leaves
     * allVisitImgList null.
     */
    constructor() : this("", "", "", "", "", "", "", null, "", "", "", "")
}
