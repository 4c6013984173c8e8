/*
 * Holds the parsed goods-detail response: short-video fields, promotion data, goods, store, report
 * and spec sub-objects, stock display flag and a favourite flag. @Keep stops code shrinking from
 * removing or renaming the class and its members, so the snake_case property names stay as
 * written. Every property except is_favorate has a private setter, so other code can only read
 * them, while is_favorate can be changed by callers. All nested objects and lists start as null,
 * so readers must null-check each level.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class GoodsDetailBean {
    /**
     * video_url:拼接短视频url
     */
    var video_url: String? = null
        private set

    /**
     * 为短视频适配控件的宽高
     */
    var video_size: String? = null
        private set

    var promotion: Promotion? = null
        private set

    var promotion_rules: String? = null
        private set
    var promotion_type: Int? = null
        private set
    var promotion_new: String? = null
        private set

    var bundling: Bundling? = null
        private set
    var goods_info: GoodsInfo? = null
        private set
    var goods_image: String? = null
        private set
    var goods_hair_info: GoodsHairInfo? = null
        private set
    var report: Report? = null
        private set
    var spec_list: Map<String, String>? = null
        private set
    var store_info: StoreInfo? = null
        private set
    var goods_commend_list: List<GoodsCommend>? = null
        private set
    var show_stock: Boolean? = null
        private set

    /**
     * 是否收藏商品
     * true：商品已收藏
     * false：商品未收藏
     */
    var is_favorate: Boolean = false
}
