/*
 * Holds one row of the sectioned savings list. The row is either an order header with its id,
 * time, currency, discount and amount, or a goods row that wraps an OrderGoodsItem.
 */
package com.transsion.shopnc.savemoney

import com.chad.library.adapter.base.entity.SectionEntity

class SetionSaveMoneyEntity : SectionEntity<OrderGoodsItem> {
    var orderId: String? = null
    var createTime: Long? = null
    var currency: String? = null
    var orderDiscount: String? = null
    var orderAmount: String? = null

    /**
     * The orderId also serves as the section header text passed to SectionEntity.
     */
    constructor(
        isHeader: Boolean,
        orderId: String?,
        createTime: Long?,
        currency: String?,
        orderDiscount: String?,
        orderAmount: String?
    ) : super(isHeader, orderId) {
        this.orderId = orderId
        this.createTime = createTime
        this.currency = currency
        this.orderDiscount = orderDiscount
        this.orderAmount = orderAmount
    }
    /**
     * Goods rows leave every order field null.
     */
    constructor(bean: OrderGoodsItem) : super(bean) {
    }
}
