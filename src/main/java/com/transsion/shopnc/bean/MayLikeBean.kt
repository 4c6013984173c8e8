/*
 * Mutable goods record whose String fields are nullable and start as null, while step_promotion,
 * promotion_type and is_line_price start at 0; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
class MayLikeBean {
  var step_flag: String? = null
  var incentive: String? = null
    /**
     * Other code can read incentive but cannot assign it, and nothing in this class assigns it.
     */
    private set
  var weight: String? = null
  var step_promotion = 0
  var goods_image_url: String? = null
  var monetary_unit: String? = null
  var goods_marketprice: String? = null
  var goods_storage: String? = null
  var goods_id: String? = null
  var goods_jingle: String? = null
  var goods_name: String? = null
  var goods_commonid: String? = null
  var goods_price: String? = null
  var promotion_type = 0 //活动类型
  // JVM accessors are is_line_price() and set_line_price(int)
  var is_line_price = 0  //是否划线
  var line_price_title: String? = null
}
