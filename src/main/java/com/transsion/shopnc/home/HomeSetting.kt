/*
 * Holds the display settings of one home-page module: layout, spacing, colours, icons, text,
 * tracking and seller details. @Keep stops shrinking tools from removing or renaming these fields.
 * Most properties have private setters, so Kotlin code outside this class can only read them. The
 * vals start at fixed values and cannot be changed from Kotlin at all.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeSetting {
    /**
     * Like type, iconStyle, style, theme, layoutType and showType, this starts at 1.
     */
    val display: Int = 1
    val type: Int = 1
    var fixed = false
        private set
    var text: String? = null
        private set
    val iconStyle: Int = 1
    var iconUrl: String? = null
        private set
    var color: String? = null
        private set
    /**
     * Starts at 10, unlike the other Int vals, which start at 1.
     */
    val height: Int = 10
    var bottomFillet = 0
        private set
    var topFillet = 0
        private set
    /**
     * Starts at 4.
     */
    val maxCount: Int = 4
    val style: Int = 1
    var bgImg: String? = null
        private set
    var size = 0
        private set
    val theme: Int = 1
    var placeholder: String? = null
        private set
    /**
     * cityName, regionName, provinceName, sellerRemarks, contactTel, goodsSaleTopList and the
     * other seller fields have public setters, so other code may overwrite them after the object
     * is created.
     */
    var cityName: String? = null
    var regionName: String? = null
    val layoutType: Int = 1
    var track: TrackData? = null
        private set
    val showType: Int = 1
    var provinceName: String? = null
    var sellerRemarks: String? = null
    /**
     * Starts true, as checkLogin does, while the Boolean vars start false.
     */
    val showFloatingWindow = true
    var contactTel: String? = null
    var goodsSaleTopList: List<GoodsSaleTopList>? = null
    val checkLogin = true
    var cornerStyle: String? = null
        private set
    var padding: Padding? = null
        private set
    /**
     * Held as an Int, like isSupportDelivery, isStarStore and isPaidSeller, so callers compare it
     * with numbers rather than test it as a Boolean.
     */
    var isShowSearch = 0
        private set
    var isSupportDelivery = 0
    var link: String? = null
        private set
    var topSpace = 0
        private set
    var column = 0
        private set
    var sortType: String? = null
        private set
    var isStarStore = 0
    var allManageCategoryStr: String? = null
    var isPaidSeller = 0
    var hasSubtitle = false
        private set
    var leftSpace = 0
        private set
    var backgroundColor: String? = null
        private set
    var goH5IM = false
        private set
    var tips: String? = null
        private set
    var id: String? = null
    var content: String? = null
        private set
    var borderRadius = 0
        private set
    var innerSpacing = 0
        private set
    var sellerAddress: String? = null
    var imUserId: String? = null
    var more = false
        private set
    var corner: Corner? = null
        private set
    var sellerName: String? = null
    var titleBackground: String? = null
        private set
    var headImg: String? = null
    var floatingWindowUrl: String? = null
        private set
    var titleColor: String? = null
        private set
    var imgBorderRadius = 0
        private set
    var contBackground: String? = null
        private set
    var leftIcon: LeftIcon? = null
        private set
    var rightIcon: RightIcon? = null
        private set
    var activeGroup: ActiveGroup? = null
        private set
    var search: Search? = null
        private set
    var textColor: String? = null
        private set
    var highLightColor: String? = null
        private set
}
