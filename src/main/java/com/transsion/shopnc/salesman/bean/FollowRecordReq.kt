/*
 * Paged request for follow-up records whose no-argument form asks for page 1 with 10 entries.
 */
package com.transsion.shopnc.salesman.bean

import androidx.annotation.Keep
import com.transsion.shopnc.utils.SpUtils
import java.io.Serializable

/**
 * @desc 跟进记录 请求
 */
@Keep
data class FollowRecordReq(
    var current: Int,
    var size: Int,
    var type: Int = -1,
    var buyerUserId: String
) : Serializable {
    /**
     * Fills buyerUserId from SpUtils.getString2 under key "member_id" and keeps type at -1.
     */
    constructor() : this(1, 10, -1, SpUtils.getString2("member_id"))
}
