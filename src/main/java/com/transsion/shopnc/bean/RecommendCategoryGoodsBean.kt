package com.transsion.shopnc.bean

import androidx.annotation.Keep

/**
 * 推荐分类商品
 */
@Keep
data class RecommendCategoryGoodsBean(
    val cate_id: String,
    val cate_name: String,
    val item_name: List<CateGoodsItem>,
    val total_sum: Int
)
