/*
 * Routes clicks from many screens through one View.OnClickListener. The integer kind, fixed at
 * construction, picks a branch of onClick, and that branch casts host and payload to the types it
 * needs. Branches dismiss dialogs, start activities, start view-model requests, move a banner
 * forward or hand the click to another listener, and they use the clicked View only for its
 * context or to pass it on. Nothing is kept between clicks: all state lives in host and payload,
 * so a kind paired with objects of the wrong types throws ClassCastException on the first click,
 * and any kind outside 0..21 falls to the last branch.
 */
package app.click

import app.api.ApiClient
import app.observers.AfterSalesItemClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import config.ApiConfig
import org.greenrobot.eventbus.EventBus
import app.devices.DevicesLogoutData
import dialog.BaseDialog
import events.CartRefreshEvent
import app.databinding.LoadingDialog
import tracking.AthenaTracker
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.facebook.login.widget.g_2
import com.transsion.shopnc.aftersale.info.AfterSalesDetailActivity
import com.transsion.shopnc.aftersale.info.AfterSalesDetailRvAdapter
import com.transsion.shopnc.aftersale.info.AfterSalesDetailVm
import com.transsion.shopnc.aftersale.info.ProcessInfo
import com.transsion.shopnc.aftersale.list.AfterSalesListAdapter
import com.transsion.shopnc.aftersale.list.GoodsList
import com.transsion.shopnc.cart.CartFragment
import com.transsion.shopnc.cart.CartViewModel
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.goods.detailnew.ReplyActionListener
import com.transsion.shopnc.goods.review.ProductReviewItemData
import com.transsion.shopnc.goods.review.ProductReviewRecordItemData
import com.transsion.shopnc.goods.review.ProductWriteReviewData
import com.transsion.shopnc.goods.review.RepliesDialogFragment
import com.transsion.shopnc.goods.review.ReviewReplyData
import com.transsion.shopnc.goods.review.WriteReplyDialogFragment
import com.transsion.shopnc.goods.review.WriteReviewActivity
import com.transsion.shopnc.goods.search.seller.SellerListAdapter
import com.transsion.shopnc.goods.search.seller.SellerResp
import com.transsion.shopnc.home.HomeActivityDialog
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.adapter.SellerTopDelegateAdapter
import com.transsion.shopnc.member.account.devices.DevicesItemBean
import com.transsion.shopnc.member.account.devices.DevicesLogoutDialogFragment
import com.transsion.shopnc.member.account.devices.DevicesManagerActivity
import com.transsion.shopnc.message.MessageCenterActivity
import com.transsion.shopnc.message.MessageCenterListActivity
import com.transsion.shopnc.message.MessageCenterModel
import com.transsion.shopnc.message.MessageListAdapter
import com.transsion.shopnc.message.MsgDelReq
import com.transsion.shopnc.message.MsgType
import com.transsion.shopnc.message.NewMessage
import com.transsion.shopnc.order.OrderDetailActivity
import com.transsion.shopnc.order.confirm.ChooseDeliveryMethodDialog
import com.transsion.shopnc.order.confirm.DeliveryMethod
import com.transsion.shopnc.order.confirm.OrderConfirmMultiAdapter
import com.transsion.shopnc.order.confirm.OrderConfirmationActivity
import com.transsion.shopnc.order.confirm.RemoveProductDialog
import com.transsion.shopnc.order.confirm.SelfPickAdapter
import com.transsion.shopnc.order.confirm.SelfPickUpAddress
import com.transsion.shopnc.order.confirm.SellerGroup
import com.transsion.shopnc.salesman.adapter.FollowRecordmgRvAdapter
import com.transsion.shopnc.savemoney.SaveMoneyRecordAdapter
import com.transsion.shopnc.savemoney.SetionSaveMoneyEntity
import com.transsion.shopnc.utils.ToastUtils
import kotlin.jvm.internal.Ref

// Shared click handler: kind selects the action, host and payload are the values it works on.
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {

    /**
     * Used by the remove-product dialog: fixes kind to 20 and swaps the arguments, so the
     * ObjectRef becomes host and the dialog becomes payload, which is the order branch 20 casts
     * them back in.
     */
    constructor(dialog: RemoveProductDialog, ref: Ref.ObjectRef<*>) : this(20, ref, dialog)

    /**
     * Casts to generic types such as Ref.ObjectRef<EditText> check only the erased class, so a
     * wrong element type fails later, when the element is used, not at the cast.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val ref = host as Ref.ObjectRef<BaseDialog?>
                val act = payload as AfterSalesDetailActivity
                // The ref's element may be null, and then the dismiss is skipped, but the detail
                // reload for the activity's refundId still runs.
                ref.element?.dismiss()
                (act.viewModel as AfterSalesDetailVm).loadDetail(act.refundId)
            }
            1 -> {
                // Takes only the adapter's simple class name from payload, not its contents, and
                // passes it with the context to g_2.l.
                g_2.l(
                    host as Context,
                    (payload as AfterSalesDetailRvAdapter).javaClass.simpleName,
                )
            }
            2 -> {
                val adapter = host as AfterSalesListAdapter
                val item = payload as GoodsList
                (adapter.onItemSingleChildClickListener as AfterSalesItemClickListener).onCheckItemDetail(
                    v,
                    item.productSpuId,
                    item.productSkuId,
                )
            }
            3 -> {
                // Opens the order detail for the new order id of the process entry, with false as
                // the last argument, using the host view's context.
                OrderDetailActivity.start((host as View).context, (payload as ProcessInfo).newOrderId, false)
            }
            4 -> {
                val frg = host as CartFragment
                val item = payload as String
                // Shows the loading dialog before the request, then deletes just this one cart id
                // wrapped in a list; the tracking event fires as soon as the request is issued,
                // without waiting for its result.
                frg.showLoadingDialog(frg.requireContext())
                (frg.viewModel as CartViewModel).deleteCartItems(arrayListOf(item))
                AthenaTracker.track("cart", "CartDelYesClick", null)
            }
            5 -> {
                val dlg = host as BaseDialog
                val cb = payload as View.OnClickListener?
                dlg.dismiss()
                cb?.onClick(v)
            }
            6 -> {
                val act = host as GoodsDetailNewActivity
                val item = payload as ProductWriteReviewData
                // LinkedHashMap keeps the extras in insertion order, and each missing value
                // becomes an empty string, so every key except spec is always sent; for example a
                // bizType of 3 is sent as "3", and a null bizType as "".
                val extra = LinkedHashMap<String, String>()
                extra["spu_id"] = act.spuId ?: ""
                extra["sku_id"] = act.skuId ?: ""
                extra["bizNo"] = item.bizNo ?: ""
                extra["bizType"] = item.bizType?.toString() ?: ""
                extra["mainImage"] = act.productDetail?.spu?.mainImage ?: ""
                val specs = act.specList
                // spec is added only when the spec list has at least one entry, and only the first
                // entry's value is used.
                if (specs != null && specs.isNotEmpty()) {
                    extra["spec"] = "" + act.specList!!.get(0).value
                }
                act.startActivity(Intent(act, WriteReviewActivity::class.java).apply { extra.forEach { (k, v) -> putExtra(k, v) } })
            }
            7 -> {
                (host as LoadingDialog).dismiss()
                val ctx = payload as Context
                if (ctx is Activity) {
                    ctx.finish()
                }
            }
            8 -> {
                val ref = host as Ref.ObjectRef<EditText>
                val frg = payload as WriteReplyDialogFragment
                // Reads the reply text from the EditText at click time. When the fragment has no
                // listener, nothing is submitted, but the fragment is still dismissed below.
                val content = ref.element.text.toString()
                val listener = frg.listener
                if (listener != null) {
                    val l = listener as ReplyActionListener
                    val k = l.type
                    val item = l.second
                    val act = l.first
                    when (k) {
                        // Type 0 replies to a review on the goods detail screen, with parent id 0
                        // and the review item's id.
                        0 -> (act as GoodsDetailNewActivity).mViewModel.replyReview(
                            ReviewReplyData(0, content, (item as ProductReviewItemData).id),
                        )
                        else -> {
                            val dlg = act as RepliesDialogFragment
                            // Any other type shows the loading layout and plays its animation
                            // before the request, then submits with the parent id taken from the
                            // ref's record (0 when absent) and the review id from the dialog's
                            // request body.
                            dlg.lottieLoadLayout.visibility = 0
                            dlg.animationView.playAnimation()
                            val vm = dlg.viewModel
                            if (vm != null) {
                                val parentId =
                                    (item as Ref.ObjectRef<ProductReviewRecordItemData?>).element?.id
                                vm.submitReply(
                                    ReviewReplyData(
                                        parentId ?: 0,
                                        content,
                                        dlg.requestBody.reviewId,
                                    ),
                                )
                            }
                        }
                    }
                }
                frg.dismiss()
                // Resets the host activity's soft input mode after closing; the safe calls skip
                // this when the fragment is no longer attached.
                frg.activity?.window?.setSoftInputMode(3)
            }
            9 -> {
                // host is not used; the seller's id and userId are turned into text and passed
                // with the view's context to g_2.j.
                g_2.j(v.context, (payload as SellerResp).id.toString(), payload.userId.toString(), null)
            }
            10 -> {
                // The payload string is handed to HomeTracker.openLink as the link, with the
                // dialog's context.
                HomeTracker.openLink((host as HomeActivityDialog).requireContext(), payload as String, null)
            }
            11 -> {
                val banner = host as BGABanner
                val items = payload as ArrayList<*>
                var cur = Math.abs(banner.getCurrentItem())
                // Wraps to the first page when the absolute current index equals the last index of
                // the list; with 4 items, page 3 goes to 0 and page 1 goes to 2.
                if (items.size - 1 == cur) {
                    banner.setCurrentItem(0)
                } else {
                    banner.setCurrentItem(banner.getCurrentItem() + 1)
                }
            }
            12 -> {
                val adapter = host as SellerTopDelegateAdapter
                val item = payload as HomeSetting
                // The adapter's context must be an Activity; the seller home URL is built from the
                // setting's id.
                H5BrowseActivity.startWithUrl(adapter.context as Activity, ApiConfig.sellerHomeUrl(item.id))
            }
            13 -> {
                val act = host as DevicesManagerActivity
                val item = payload as DevicesItemBean
                // Makes a new logout dialog on each click, gives it the activity and the device,
                // and shows it under the tag "logoutDialog".
                val fragment = DevicesLogoutDialogFragment()
                fragment.setData(DevicesLogoutData(act, item))
                fragment.show(act.supportFragmentManager, "logoutDialog")
            }
            14 -> {
                val act = host as MessageCenterActivity
                val type = (payload as MsgType).type
                val activity = act
                if (activity != null) {
                    val intent = Intent(activity, MessageCenterListActivity::class.java)
                    // The list screen gets the chosen message type under the key "message_type".
                    intent.putExtra("message_type", type)
                    activity.startActivity(intent)
                }
            }
            15 -> {
                val act = host as MessageCenterListActivity
                val ids = payload as List<*>
                val m = act.viewModel as MessageCenterModel
                // Keeps only the Int entries of the payload list and drops the rest; the request
                // runs through the model's messageRequest, and its result goes to deleteResult.
                val body = MsgDelReq(ids.filterIsInstance<Int>(), act.messageType)
                m.messageRequest.execute(ApiClient.getService().deleteMessages(body), m.deleteResult)
            }
            // Finds the payload message's row in the adapter data and clicks that row's content
            // view, so the row's own click handler runs; the safe call skips the click when no
            // view comes back.
            16 -> {
                (host as MessageListAdapter).run { getViewByPosition(data.indexOf(payload as NewMessage), R.id.cl_msg_list_content)?.performClick() }
            }
            17 -> {
                val dlg = host as ChooseDeliveryMethodDialog
                val adapter = payload as SelfPickAdapter
                val method = dlg.selectedDeliveryType
                // With no delivery type chosen, only a toast shows and the dialog stays open.
                if (method == null) {
                    ToastUtils.showToast(dlg.getString(R.string.please_select_delivery_method))
                } else {
                    val m: Int = method
                    val sellerId = dlg.sellerId
                    val act = dlg.selectionCallback
                    // Any type other than 1 is applied at once, with no address and no SKU list,
                    // and closes the dialog.
                    if (m != 1) {
                        act?.updateDeliveryType(sellerId, dlg.selectedDeliveryType, null, null)
                        dlg.dismissAllowingStateLoss()
                    } else {
                        // Type 1 needs a selected self-pickup address. With none, a toast shows.
                        // With an address that has no out-of-stock SKUs, it is applied directly.
                        // Otherwise all of this dialog's state goes to a RemoveProductDialog,
                        // which then reports through branch 20.
                        val selected = adapter.getData().firstOrNull { (it as SelfPickUpAddress).isSelect == true } as SelfPickUpAddress?
                        if (selected == null) {
                            ToastUtils.showToast(dlg.getString(R.string.please_select) + " " + dlg.getString(R.string.self_pick_up_address))
                        } else if (selected.noStockSku.isNullOrEmpty()) {
                            act?.updateDeliveryType(sellerId, dlg.selectedDeliveryType, selected, null)
                            dlg.dismissAllowingStateLoss()
                        } else {
                            RemoveProductDialog(dlg.sellerId, dlg.selfPickUpAddresses, dlg.deliverMethodList, dlg.selectedDeliveryType, dlg.extraOptions, selected, dlg.selectionCallback).show(dlg.parentFragmentManager, "removeProduct")
                            dlg.dismiss()
                        }
                    }
                }
            }
            18 -> {
                val adapter = host as OrderConfirmMultiAdapter
                val group = payload as SellerGroup
                val sellerId = group.sellerId
                val selfPickUpList = group.selfPickUpList
                val deliveryMethod = group.deliveryMethod
                val deliveryType = group.deliveryType
                val cartList = group.cartList
                val act = adapter.activity as OrderConfirmationActivity
                // Builds the delivery dialog from the seller group, with deliveryMethod cast to
                // ArrayList, and the confirmation activity both as the callback and as the owner
                // of the fragment manager.
                ChooseDeliveryMethodDialog(sellerId, selfPickUpList, deliveryMethod as ArrayList<DeliveryMethod>, deliveryType, cartList, act).show(act.getSupportFragmentManager(), null)
            }
            19 -> {
                val act = host as OrderConfirmationActivity
                val code = payload as Int
                when {
                    // This code re-runs checkout only when cart items exist, first marking the
                    // load as not first and showing loading.
                    code == 301000007 -> {
                        if (act.cartItems != null) {
                            act.firstLoad = false
                            act.showLoading()
                            act.viewModel.checkout(act.cartItems)
                        }
                    }
                    code == 301000014 || code == 301000013 || code == 301000017 || code == 301000018 || code == 300000165 -> {
                        // Two of these five codes first clear every seller setting's delivery
                        // type; then all five request the order operation again with the current
                        // reward amount and coupon ids.
                        if (code == 300000165 || code == 301000013) {
                            for (setting in act.sellerSettings!!) {
                                setting?.deliveryType = null
                            }
                        }
                        act.requestOrderOperate(act.usedPlatformRewardAmount, act.selectedCouponIds, null)
                    }
                    // These three codes are handled by doing nothing.
                    code == 301000012 || code == 301000015 || code == 301000016 -> {}
                    else -> {
                        // Any other code closes the confirmation screen and posts a
                        // CartRefreshEvent(0).
                        act.finish()
                        EventBus.getDefault().post(CartRefreshEvent(0))
                    }
                }
            }
            20 -> {
                val dlg = payload as RemoveProductDialog
                val ref = host as Ref.ObjectRef<List<com.transsion.shopnc.cart.CartSKU>?>
                // Passes the dialog's seller, selected type and pickup address, plus the SKU list
                // held by the ref (which may be null), to the callback, then closes the dialog.
                dlg.callback?.updateDeliveryType(dlg.sellerId, dlg.selectedId, dlg.pickUpAddress, ref.element)
                dlg.dismissAllowingStateLoss()
            }
            21 -> {
                val adapter = host as FollowRecordmgRvAdapter
                val helper = payload as BaseViewHolder
                val intent = Intent(v.context, GoodDetailPhotoViewActivity::class.java)
                // Sends a new ArrayList copy of the adapter's data as "images", and the holder's
                // layout position as the start index.
                intent.putExtra("images", ArrayList(adapter.data))
                intent.putExtra("position", helper.getLayoutPosition())
                v.context.startActivity(intent)
            }
            else -> {
                // Handles every kind value not matched above, so host and payload must then be the
                // save-money adapter and entity.
                SaveMoneyRecordAdapter.openOrderDetail(host as SaveMoneyRecordAdapter, payload as SetionSaveMoneyEntity)
            }
        }
    }
}
