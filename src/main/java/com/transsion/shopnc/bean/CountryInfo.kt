package com.transsion.shopnc.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. Separator fields are
 * nullable, so callers must handle null. currencyScale defaults to ":".
 */
@Keep
data class CountryInfo(
    var id: String = "",//记录id
    var countryName: String = "",//名称
    var countryCode: String = "",//国家代码
    var currencyCode: String = "",//国家货币
    var currencyScale: String? = ":",//货币位数
    var currencySymbol: String? = "",//货币符号
    var timeZoneStr: String = "",//地区时区名称
    var timeZone: String = "",//时区编码
    var telCode: String = "",//电话编码
    var telLength: Int = 0,//电话号码长度
    var flagImage: String = "",//国旗图片
    var roundFlagImage: String? = "",//国旗圆角图
    var digitGroupingSymbol: String? = ",",//货币千位分隔符  ","
    var decimalPointCharacter: String? = "."//货币小数点符号  “.”
) : Serializable
