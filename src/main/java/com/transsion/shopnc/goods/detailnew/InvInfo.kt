package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * The invoice part of [BuyStepBean]'s response (inv_info); nothing reads its fields.
 */
@Keep
class InvInfo
