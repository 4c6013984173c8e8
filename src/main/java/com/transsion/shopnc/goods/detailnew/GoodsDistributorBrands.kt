/*
 * Carries a brand id and distributor id pair; both start null and are read-only outside the class.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class GoodsDistributorBrands {

    /**
     * 品牌id
     */
    var brand_id: Int? = null
        private set

    /**
     * 商家id
     */
    var distributor_id: Int? = null
        private set
}
