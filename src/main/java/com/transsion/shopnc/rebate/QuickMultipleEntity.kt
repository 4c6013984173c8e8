/*
 * Wraps one payload, a ScanImeiBean, a ScanImeiRules or a text string, with a view type so a
 * multi-type quick adapter can pick a layout per row. Each secondary constructor fills one payload
 * and the type.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class QuickMultipleEntity : MultiItemEntity {
    var data: ScanImeiBean? = null
    var rulesData: ScanImeiRules? = null
    var content: String? = null
    var itemType: Int? = null

    constructor()

    constructor(rulesData: ScanImeiRules, itemType: Int):this() {
        this.rulesData = rulesData
        this.itemType = itemType
    }

    constructor(content: String?, itemType: Int) : this() {
        this.content = content
        this.itemType = itemType
    }

    constructor(data: ScanImeiBean, itemType: Int) : this() {
        this.data = data
        this.itemType = itemType
    }

    /**
     * An entity built with the no-arg constructor reports -1, which matches none of the companion
     * constants.
     */
    override fun getItemType(): Int {
        return itemType ?: -1
    }

    companion object {
        const val REBATE_ACTIVITY_DATE = 1   //返利活动时间段
        const val REBATE_ACTIVITY_RULE = 2  //返利活动规则
        const val REBATE_ACTIVITY_SKU = 3  //商品sku
    }
}
