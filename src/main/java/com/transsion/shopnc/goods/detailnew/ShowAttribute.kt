package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

// 规格 标签
@Keep
data class ShowAttribute(
    val id: String,
    val isCustom: Int,
    val showAttributeLabel: String,  // 规格标签 颜色
    val showAttributeName: String? = null,
    val showAttributeValue: String? = null,
    val showAttributeValueList: MutableList<String>,  // 规格值
    val spuId: String,
)
