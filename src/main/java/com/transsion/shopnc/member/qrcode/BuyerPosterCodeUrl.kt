package com.transsion.shopnc.member.qrcode

import androidx.annotation.Keep

/**
 * 海报二维码返回信息
 */
@Keep
class BuyerPosterCodeUrl(val posterCode: String? = null, val qrCodeContent: String? = null, val posterUrl: String? = null)
