package com.transsion.shopnc.order

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.facebook.login.widget.k_2
import com.transsion.shopnc.order.confirm.ChooseDeliveryMethodDialog
import com.transsion.shopnc.order.confirm.OrderConfirmMultiAdapter
import com.transsion.shopnc.order.confirm.RemoveProductDialog
import com.transsion.shopnc.order.confirm.SellerGroup
import com.transsion.shopnc.order.oldsee.OldOrderListFragment
import com.transsion.shopnc.rebate.RebateListAdapter
import com.transsion.shopnc.rebate.RebateRuleDetailDialog
import com.transsion.shopnc.rebate.RebateRuleDialog
import com.transsion.shopnc.rebate.ScanImeiRebateListActivity
import com.transsion.shopnc.rebate.SubmitScanImeiActivity
import com.transsion.shopnc.upgrade.SystemNoticeDialog
import com.transsion.shopnc.zxing.CaptureActivity

import shop.listeners.TipsDialog

/**
 * Shared listener keyed by actionType; each branch acts only when target has the expected type,
 * otherwise the click is ignored.
 */
class ActionClickListener(private val target: Any, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // Types 0 and 1 open the same product page from a package item or an order item by SPU
            // and SKU id.
            0 -> {
                //DeliveryListFragment.DeliveryVHolder
                if (target is OrderPackageItemVO) {
                    k_2.openGoodsDetailBySku(
                        v.context,
                        target.productSpuId,
                        target.productSkuId
                    )
                }
            }
            1 -> {
                //OrderDetailFragment
                if (target is OrderItem) {
                    k_2.openGoodsDetailBySku(
                        v.context,
                        target.productSpuId,
                        target.productSkuId
                    )
                }
            }
            2 -> {
                //ChooseDeliveryMethedDialog
                //取消
                if (target is ChooseDeliveryMethodDialog) {
                    target.dismiss()
                }
            }
            3 -> {
                //OrderConfirmMultiAdapter
                //联系卖家
                if (target is SellerGroup) {
                    OrderConfirmMultiAdapter.callSeller(target, v)
                }
            }
            // Builds and shows a new delivery method dialog from the remove dialog's state, then
            // dismisses the remove dialog.
            4 -> {
                //RemoveProductDialog
                //取消
                if (target is RemoveProductDialog) {
                    ChooseDeliveryMethodDialog(
                        target.sellerId,
                        target.goodsList,
                        target.deliverMethodList,
                        target.selectedId,
                        target.cartSkus,
                        target.callback
                    ).show(target.parentFragmentManager, null)
                    // Dismissed after the new dialog is shown, since its fields and
                    // parentFragmentManager are read first.
                    target.dismiss()
                }
            }
            5 -> {
                //OldOrderListFragment
                //刷新
                if (target is OldOrderListFragment) {
                    target.refreshLayout.autoRefresh()
                }
            }
            6 -> {
                //TipsDialog
                //取消
                if (target is TipsDialog) {
                    target.dismiss()
                }
            }
            7 -> {
                //RebateListAdapter
                //subTitle fun to see rebate rule
                if (target is RebateListAdapter) {
                    // Passes 1 to the subtitle callback; nothing happens if no callback is set.
                    target.subTitleClickListener?.invoke(1)
                }
            }
            8 -> {
                //RebateRuleDetailDialog
                //关闭
                if (target is RebateRuleDetailDialog) {
                    // Allowing state loss avoids an exception when the click arrives after state
                    // was saved.
                    target.dismissAllowingStateLoss()
                }
            }
            9 -> {
                //RebateRuleDialog
                //关闭
                if (target is RebateRuleDialog) {
                    target.dismissAllowingStateLoss()
                }
            }
            10 -> {
                //ScanImeiRebateListActivity
                //打开应用设置
                if (target is ScanImeiRebateListActivity) {
                    // Opens this app's system settings page, built from a package URI.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        val uri = Uri.fromParts("package", target.application.packageName, null)
                        data = uri
                    }
                    target.startActivity(intent)
                }
            }
            // Dismissing the notice also finishes its host activity, if one is attached.
            11 -> {
                //SystemNoticeDialog
                if (target is SystemNoticeDialog) {
                    target.dismiss()
                    target.activity?.finish()
                }
            }
            else -> {
                //CaptureActivity
                //框中的提交按钮
                if (target is CaptureActivity) {
                    // Starts the submit screen before finishing so the scan screen is replaced,
                    // not stacked.
                    target.startActivity(Intent(target, SubmitScanImeiActivity::class.java))
                    target.finish()
                }
            }
        }
    }
}
