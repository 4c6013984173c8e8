/*
 * Holds the goods section of the detail response: names, prices, tiered prices, promotion,
 * cashback, pre-sale, purchase limits and spec maps. Most numeric values, including prices and
 * amounts, are stored as String, so display code can show them as text but arithmetic needs
 * parsing first. The private setters leave only this class or reflection able to assign the
 * properties.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class GoodsInfo {
    var dbr_id: String? = null// 商家id
        private set
    var goods_name: String? = null // 商品名称
        private set
    var goods_price: String? = null // 商品价格
        private set
    var stock_unit_quantity: String? = null // 单品件数
        private set
    var goods_promotion_price: String? = null // 商品活动价格
        private set
    /**
     * Entries are GoodsStepPrice rows, the type both step price adapters bind.
     */
    var goods_step_price: List<GoodsStepPrice>? = null //阶梯价格 列表
        private set
    var goods_jingle: String? = null // 商品广告词
        private set
    var goods_salenum: String? = null // 销售数量
        private set
    var promotion_type: String? = null // 促销类型常规100，团购150，精品200
        private set
    var cashback_type: String? = null // 返现类型 100返现固定值 200返现百分比
        private set
    var cashback_amount: String? = null // 返现金额
        private set
    /**
     * Unlike cashback_amount, the percentage is a nullable Double, so it needs no parsing.
     */
    var cashback_percent: Double? = null // 返现百分比
        private set
    var down_price: String? = null //降价
        private set
    var evaluation_count: String? = null// 评论数量
        private set
    var share_link: String? = null  // 分享链接
        private set
    var is_pre: String? = null  //是否预售品类 Y，N
        private set
    var pre_sale: PreSale? = null // 预售
        private set
    var gc_name: String? = null //类别名
        private set
    var buy_num: Int? = null  // 商品最小起售数量
        private set
    var lowestnum: Int? = null  // 商品最小起售数量
        private set
    var member_id: String? = null // 店铺id
        private set
    var share_tips: String? = null //分享描述
        private set
    var goods_id: String? = null
        private set
    var sync_update: String? = null // '分销同步更新  0 否 ，1 是 '
        private set
    var group_buying_link: String? = null //团购的时间说明
        private set
    var group_buying_price: String? = null // 团购价格
        private set
    var qty_show: Boolean? = null // 是否显示可购买的数量
        private set
    var promotion_upper_limit: Int? = null //商品限购数量
        private set
    var promotion_can_buy: Int? = null// 商品该促销最低购买数量
        private set
    var currency: String? = null //商品货币
        private set
    var goods_verify: String? = null // 是否认证商品，true表示是，false表示不是
        private set
    var country: String? = null //国家
        private set
    /**
     * Nested map, an outer key to an inner string map, whereas goods_spec and spec_name are flat
     * string maps.
     */
    var spec_value: Map<String, Map<String, String>>? = null // 可选规格
        private set
    var goods_spec: Map<String, String>? = null // 已经选好的规格
        private set
    var spec_name: Map<String, String>? = null // 可选规格及名
        private set
    var upper_limit: Int? = null // 商品限购数量
        private set
    var incentive: String? = null // 商品新人专享活动价格是否展示:0-否 1-是
        private set
    var goods_state: String? = null // 商品状态
        private set
    var goods_url: String? = null // 商品分享链接
        private set
    var update_env: String? = null // 活动类型通知:0-无活动 1-生效 2-过期
        private set
    /**
     * Declared val with an initial value of -1, so no Kotlin code can assign it; any other value
     * can come only from whatever fills the object by reflection.
     */
    val goods_storage: Long = -1
    /**
     * Same Promotion type as GoodsDetailBean.promotion, held separately in this object.
     */
    var promotion: Promotion? = null
        private set
    var create_source: String? = null //创建来源  100 后端，200 merchant 端，300eagle
        private set
}
