/*
 * Wraps a CateGoodsItem as a goods row, or builds a header row from a title and a header id.
 */
package com.transsion.shopnc.order.status

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.SectionEntity
import com.transsion.shopnc.bean.CateGoodsItem

@Keep
 class SectionRecommendEntity : SectionEntity<CateGoodsItem> {
    /**
     * Set only by the header constructor; it stays null for goods rows.
     */
    var mHeaderId:String? = null
    constructor(isHeader:Boolean,header:String?,mHeaderId:String?):super(isHeader,header){
        this.mHeaderId = mHeaderId
    }

    constructor(bean:CateGoodsItem):super(bean)


}
