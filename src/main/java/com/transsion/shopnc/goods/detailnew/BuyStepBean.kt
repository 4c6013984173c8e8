/*
 * Holds one immutable snapshot of checkout data: address, coupon, invoice, promotion, store cart
 * and totals objects, plus amounts, wallet balances and hashes kept as strings and flags typed as
 * Int or Boolean. Every property is a non-null val, so whatever builds an instance must supply all
 * values.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the
 * snake_case property names survive as written for any lookup by name.
 */
@Keep
data class BuyStepBean(
    val error: String,
    val address_api: AddressApi,
    val address_info: AddressInfo,
    val all_dbr_amount: String,
    val coupon: Coupon,
    val coupon_count: String,
    val currency: String,
    val dbr_wallet_checked: Int,
    val default_info: DefaultInfo,
    val final_deposit: String,
    val final_presale_price: String,
    val final_rest_payment: String,
    val freight_hash: String,
    val group_buying: Int,
    val group_buying_notice: String,
    val has_pre_sale: Int,
    val if_discount: Boolean,
    val ifshow_offpay: Boolean,
    val inv_info: InvInfo,
    val max_member_wallet: String,
    val member_wallet: String,
    val order_amount: String,
    val order_cashback_amount: String,
    val order_discount_amount: String,
    val order_goods_num: Int,
    val order_original_amount: String,
    val payment_discount_amount: String,
    val payment_discount_name: String,
    val promotion: Promotion,
    val rpt_info: List<Any>,
    val store_cart_list: StoreCartList,
    val store_final_total_list: StoreFinalTotalList,
    val vat_hash: String,
    val wallet: String
)
