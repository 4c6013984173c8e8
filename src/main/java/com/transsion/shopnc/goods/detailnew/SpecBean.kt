/*
 * Groups the selectable values of one spec category and tracks which value the user picked.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

import java.util.ArrayList

@Keep()
class SpecBean {
    var key: String? = null   //颜色类别
    var name: String? = null  //类别名称
    /**
     * Starts as an empty list, not null.
     */
    var list = ArrayList<SpecItem>()  //详情列表
    /**
     * Null by default.
     */
    var selectedItem: SpecItem? = null  //用户点击了哪个规格
}
