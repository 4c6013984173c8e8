/*
 * Holds one buyer's account summary: identity, wallet amounts, per-status order counts, coupons,
 * points, service contacts, assigned salesmen, unread-message counters and whether a seller
 * identity exists.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AccountInfoBean(
    var buyerId: Int?,  //用户编号
    var contactName: String?,  //联系人
    var buyerAvatar: String?,  //用户头像
    var userId: Int?,  //用户编号
    var coupons: String?,  //优惠券数量
    var myWallet: BigDecimal?,  // 我的钱包
    var unpaid: String?,   //待付款订单数量
    var unshipped: String?,   //待发货订单数量
    var unreceived: String?, //待收货订单数量
    var buyerArea: String?,  //买家所属区域
    var vipLevel: String?,  //会员等级
    var epoints: String?,  //积分
    var clientServiceTel: List<PhoneKeyMap>?,  //客服电话
    val customerServicePath: String?,// 平台在线客服链接
    var salesmanBaseInfo: SalesmanBaseInfo?,// 专属业务：操作人-当前用户
    var salesmanList: List<SalesmanBaseInfo>?,// 专属业务：除操作人外的业务员
    val oldSysToken: String?,
    val myWalletNew: String?, // 我的钱包：新格式
    val balanceAccount: String?,
    var isImPOP: Boolean = false,
    var unreadMsgNum: Long = -1, // 未读消息数量
    var sellerUnreadMsgNum: Long = -1, // 卖家端未读消息
    var isExistSellerIdentity: Boolean = false, // 是否存在卖家身份 true 存在 false 不存在
    var msgBtnJumpUrl: String?, // 消息入口链接地址
    var userPhone: String?, // 联系手机
    var productReviewNotice: String?, // 商品评论通知
)
