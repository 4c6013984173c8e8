package com.transsion.shopnc.home

import androidx.annotation.Keep

/**
 * @param imageUrl: 加入购物车动画的图片链接
 * @param startLoc: 动画开始View在屏幕的位置
 */
@Keep
class ShowAddCartAnimOnActivityEvent(
    val startLoc: IntArray?,
    val imageUrl: String?,
)
