/*
 * Maps each home-page module key string to the integer item type that stands for it, and holds
 * them all as compile-time constants in a companion object. The key strings and item types are
 * declared in pairs, but not every key has exactly one type. The item types run from 1 to 25 with
 * no value repeated, though they are not declared in numeric order.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeModuleConstant {
    companion object {
        const val HOME_FIXED_SEARCH_BOX = "fixedSearchBox"
        const val HOME_FIXED_SEARCH_BOX_ITEM_TYPE = 1

        const val HOME_FIXED_NAV = "fixNav"
        const val HOME_FIXED_NAV_ITEM_TYPE = 2

        const val HOME_SEARCH = "search"
        const val HOME_SEARCH_ITEM_TYPE = 3

        const val HOME_PRODUCT = "products"
        const val HOME_PRODUCT_ITEM_TYPE = 4

        const val HOME_TABS = "tabs"
        /**
         * The tabs module is the only key with two item types, 5 and 6.
         */
        const val HOME_TABS_ITEM_TYPE_1 = 5
        const val HOME_TABS_ITEM_TYPE_2 = 6

        const val HOME_NOTICE = "notice"
        const val HOME_NOTICE_ITEM_TYPE = 7

        const val HOME_NEWS = "news"
        const val HOME_NEWS_ITEM_TYPE = 8

        const val HOME_GUIDE = "guide"
        const val HOME_GUIDE_ITEM_TYPE = 9

        const val HOME_TITLE_TEXT = "titleText"
        const val HOME_TITLE_TEXT_ITEM_TYPE = 10

        const val HOME_IMAGE_AD = "imageAd"
        const val HOME_IMAGE_AD_ITEM_TYPE = 11

        const val HOME_GRAPHIC_NAVIGATION = "graphicNavigation"
        const val HOME_GRAPHIC_NAVIGATION_ITEM_TYPE = 12

        const val HOME_DISCOUNTS = "discounts"
        const val HOME_DISCOUNTS_ITEM_TYPE = 13
        /**
         * Type 16 has no key string of its own and is grouped with the discounts key.
         */
        const val SHOP_DISCOUNTS_ITEM_TYPE = 16

        const val HOME_COUPONS = "coupons"
        const val HOME_COUPONS_ITEM_TYPE = 14

        const val HOME_MAGIC_CUBE = "magicCube"
        const val HOME_MAGIC_CUBE_ITEM_TYPE = 15

        const val HOME_YOU_MAY_LIKE = "personalityRecommend"
        const val HOME_YOU_MAY_LIKE_TYPE = 17

        const val HOME_SHOP_CARD_POP = "shopCard"
        const val HOME_SHOP_CARD_POP_TYPE = 18

        const val HOME_CATEGORY_POP = "categoryH5"
        const val HOME_CATEGORY_POP_TYPE = 19

        const val HOME_MARKETING_POP = "marketing"
        const val HOME_MARKETING_POP_TYPE = 20

        const val HOME_TopSeller_POP = "topSeller"
        const val HOME_TopSeller_POP_TYPE = 21

        const val HOME_YOU_MAY_LIKE_SELLER_POP = "recommendedSeller"
        const val HOME_YOU_MAY_LIKE_SELLER_TYPE = 22

        /**
         * This dialog key is the only string constant with no item type beside it.
         */
        const val HOME_DIALOG = "tankuang"

        const val HOME_NEW_USER_COUPON = "specialForNewbie"
        const val HOME_NEW_USER_COUPON_TYPE = 23

        const val HOME_FLOAT_BUBBLE = "floatBubble"
        /**
         * Float bubble is 25 and the gift packs pop-up below it is 24, so numeric order differs
         * from declaration order here.
         */
        const val HOME_FLOAT_BUBBLE_TYPE = 25

        const val HOME_GIFT_PACKS_POP = "giftPacksPopup"
        const val HOME_GIFT_PACKS_POP_TYPE = 24
    }
}
