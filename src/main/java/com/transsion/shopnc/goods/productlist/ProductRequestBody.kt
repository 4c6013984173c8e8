/*
 * Holds the parameters of a product-list query as mutable fields, filled through one of two
 * constructors. The first sets paging, sort, price, keywords, category, seller and optional
 * id-list filters directly. The second sets paging and sort, then places one category id by level
 * and adds business field ids. Fields a constructor skips stay null or zero, and the private
 * fields can be set only through the constructors.
 */
package com.transsion.shopnc.goods.productlist

import androidx.annotation.Keep

@Keep
class ProductRequestBody {
    var pageIndex = 0
    var pageSize = 0
    var sortType = 0

    var secondCategoryBackId: String? = null
    var firstCategoryBackId: String? = null
    /**
     * Private with no accessor and set only by the second constructor, so the first constructor
     * always leaves it null.
     */
    private var businessFieldIds: List<Int>? = null
    var price: String? = null
    var keywords: String? = null
    var thirdCategoryBackId: String? = null
    var sellerId: String? = null
    var spuIdList: ArrayList<Int>? = null
    var thirdCategoryBackIdList: ArrayList<Int>? = null
    var frontCategory: Boolean? = null
    /**
     * Like the two private fields below, this is set only through the first constructor's trailing
     * default parameters.
     */
    private var productBrandIds: List<String>? = null
    private var frontCategoryIds: List<String>? = null
    private var sellerFilterId: String? = null

    constructor(pageIndex: Int,
                pageSize: Int,
                sortType: Int,
                price: String?,
                keywords: String?,
                firstCategoryBackId: String?,
                secondCategoryBackId: String?,
                thirdCategoryBackId: String?,
                sellerId: String?,
                spuIdList: ArrayList<Int>? = null,
                thirdCategoryBackIdList: ArrayList<Int>? = null,
                frontCategory: Boolean? = null,
                productBrandIds: List<String>? = null,
                frontCategoryIds: List<String>? = null,
                sellerFilterId: String? = null) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.sortType = sortType
        this.price = price
        this.keywords = keywords
        this.firstCategoryBackId = firstCategoryBackId
        this.secondCategoryBackId = secondCategoryBackId
        this.thirdCategoryBackId = thirdCategoryBackId
        this.sellerId = sellerId
        this.spuIdList = spuIdList
        this.thirdCategoryBackIdList = thirdCategoryBackIdList
        this.frontCategory = frontCategory
        this.productBrandIds = productBrandIds
        this.frontCategoryIds = frontCategoryIds
        this.sellerFilterId = sellerFilterId
    }

    constructor(level: Int,
                pageIndex: Int,
                pageSize: Int,
                sortType: Int,
                categoryBackId: String,
                businessFieldIds: List<Int>? = null) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.sortType = sortType
        // level 1 targets the first category, level 2 the second; other levels set neither
        when (level) {
            1 -> this.firstCategoryBackId = categoryBackId
            2 -> this.secondCategoryBackId = categoryBackId
        }
        this.businessFieldIds = businessFieldIds
    }
}
