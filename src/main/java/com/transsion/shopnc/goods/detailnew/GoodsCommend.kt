/*
 * Holds one goods entry's ids, prices, cashback, promotion and report data. Every field is
 * nullable with a null default except goods_storage, which defaults to 1. Only is_lowest_price can
 * be reassigned after creation.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep
import com.transsion.shopnc.bean.ReportGoodsBaseBean

@Keep
class GoodsCommend {
    //品牌ID
    val brand_id:String? = null

    //需减金额
    val down_price:String? = null

    //分类ID1
    val gc_id_1:String? = null

    //添加时间
    val goods_addtime:String? = null

    //返现金额
    val goods_cashback_amount:String? = null

    //返现比例
    val goods_cashback_percent: Float? = null

    //通用商品ID
    val goods_commonid:String? = null

    //商品ID
    val goods_id:String? = null

    //商品图片
    val goods_image_url:String? = null

    //商品名称
    val goods_name:String? = null

    //商品原价
    val goods_price:String? = null

    //商品现价
    val goods_promotion_price:String? = null
    //商品激励域
    val incentive:String? = null

    //是否最低价
    var is_lowest_price:String? = null

    //商品当前促销内容
    val promotion_new:String? = null

    //商品当前促销类型
    val promotion_type: Int?=null

    //商品上报元数据
    val report: ReportGoodsBaseBean? = null

    //商品价格展示html
    val show_price:String? = null
    /**
     * Typed Any?, so readers must check its runtime type before use. step_show_price below holds
     * its display form.
     */
    val step:Any? = null
    //step价格展示html
    val step_show_price:String? = null
    //商品库存
    val goods_storage:Int = 1
}
