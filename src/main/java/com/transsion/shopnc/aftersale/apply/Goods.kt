/*
 * Mutable holder for one returned order item, with its quantity, price, batch goods, packages and
 * all-goods data; every field is nullable with a null default, and @Keep preserves the class
 * through code shrinking.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class Goods(
    var rec_id: String? = null,
    var num: Int? = null,
    var goodsList: BatchReturnGoods? = null,
    var packageList: List<BatchReturnPackage>? = null,
    var order_id: String? = null,
    var goods_price: String? = null,
    var all_goods_data: List<AllGoodsData>? = null
) {
    /**
     * Prints every constructor field in declaration order, and each nested value uses its own
     * toString.
     */
    override fun toString() =
        "Goods(rec_id=$rec_id, num=$num, goodsList=$goodsList, " +
                "packageList=$packageList, order_id=$order_id, " +
                "goods_price=$goods_price, all_goods_data=$all_goods_data)"
}
