/*
 * Holds one page of product results: page counters (current, pages, size, total), a
 * noMatchingSeller integer and an optional list of Record items, each describing one product
 * listing together with its seller details. Both classes carry no logic; they only hold values.
 * Both are marked @Keep, so shrinking tools leave their names and members in place for code that
 * finds them by name.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep
import com.transsion.shopnc.home.GoodsSaleTopList

/**
 * records defaults to null, so callers must handle a missing list as well as an empty one. Nothing
 * checks the page counters against each other or against the list size.
 */
@Keep
class CartYouMayLikeBean(val current: Int, val pages: Int, val records: List<Record>? = null, val size: Int, val total: Int,val noMatchingSeller: Int) {

    /**
     * Most fields are required val values, and every price is kept as a String, so any arithmetic
     * needs parsing first. The var fields (keyWords, isClickState, isExpose, discountGoodsItem,
     * productCartCount, isWish, showDiscountPrice) can change after creation. Defaults apply when
     * they are omitted: isExpose false, isWish 2, and 0 for the integer flags.
     */
    @Keep
    class Record(
        var keyWords: String,
        val gmtModified: String,
        val id: Int,
        val isEnable: Int,
        val mainImage: String,
        val minBuyCount: Int,
        val originalPrice: String,
        val previewStatus: String,
        val price: String,
        val showPrice: String,
        val productBrandId: Int,
        val productBrandName: String,
        val productCode: String,
        val productLabelIdList: List<Int>,
        val productName: String,
        val publishStatus: Int,
        val promotionType: Int?,
        val isRebateActivity: Int = 0,
        val promotionLabel: String?,
        val showProductCashbackPrice: String?,
        val cashbackType: Int?,
        val purchaseDay: Int,
        val purchasePrice: String,
        val recommendStatus: Int,
        val sale: String,
        val sellerId: String,
        val sellerShop: String,
        val sellerType: Int,
        val sellerHeadImg: String?,
        val sellerUserId: String,
        val skuCount: Int,
        val skuId: String,
        val skuProductName: String,
        val skuPublishStatus: Int,
        val soldOutTime: String,
        val sort: Int,
        val sortPriceScore: String,
        val spuId: String,
        val stock: Int,
        val title: String,
        val totalStock: Int,
        val showStockDetail: Int,
        val underlinePrice: String,
        val showUnderlinePrice: String,
        val verifyStatus: Int,
        val videoCoverUrl: String,
        val videoUrl: String,
        val weight: Double,
        //是否组合商品
        val isPackage: Int,
        //销售单位名称
        val saleUnitName: String,
        //是否点击状态
        var isClickState : Boolean,
        //是否曝光过
        var isExpose :Boolean = false,
        //是否为折扣商品
        var discountGoodsItem :Boolean = false,
        //折扣后金额
        val discountBadgePrice :String? = null,
        val sellerRemarks :String? = null,
        val allManageCategoryStr :String? = null,
        val sellerName :String? = null,
        val sellerAddress :String? = null,
        val provinceName :String? = null,
        val cityName :String? = null,
        val regionName :String? = null,
        val goodsSaleTopList :List<GoodsSaleTopList>? = null,
        val headImg :String? = null,//店铺头像图 头像图片浏览地址
        val isPaidSeller :Int = 0,//店铺是否付费
        val isSupportDelivery :Int = 0,//是否支持送货上门
        val isStarStore :Int = 0,//店铺评分状态
        val contactTel :String? = null,//联系电话
        val imUserId :String? = null,
        val isDealPopProduct :Boolean = false,//是否是POP商家
        var productCartCount :String? = null,//购物车中该商品数量
        var isWish :Int? = 2,//是否已在wishlist中
        var showDiscountPrice :String? = null,//多个sku折扣金额区间值
    )
}
