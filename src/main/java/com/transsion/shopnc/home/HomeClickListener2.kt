/*
 * Routes clicks from three sources through one listener: the activity popup, the module popup and
 * the add-to-cart button of a rebate list row. Each constructor stores its arguments in the shared
 * untyped fields data, owner, extra and index and fixes mode. onClick then casts those fields back
 * to the types that constructor supplied. The popup branches record a tracking event, open the
 * bundle's link or a HomeSecondActivity page, and dismiss the dialog. The rebate branch sends the
 * user to login or adds the row's SKU to the cart and reloads the list.
 */
package com.transsion.shopnc.home

import app.api.ApiClient
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import tracking.AthenaTracker
import com.chad.library.adapter.base.BaseViewHolder
import com.transsion.shopnc.goods.detailnew.AddToCartRequestBodyBean
import com.transsion.shopnc.goods.detailnew.ShopCart
import com.transsion.shopnc.rebate.RebateListAdapter
import com.transsion.shopnc.rebate.RebateListHolder
import com.transsion.shopnc.rebate.RebateListViewModel
import com.transsion.shopnc.rebate.RebateRecord
import com.transsion.shopnc.utils.SpUtils
import app.util2.LoginNavigator

class HomeClickListener2 : View.OnClickListener {

    // 0：HomeActivityDialog，1：HomeModuleDialog，2：RebateListAdapter
    private val mode: Int
    /**
     * data, owner, extra and index mean different things in each mode, so onClick must cast them
     * exactly as the matching constructor stored them or a ClassCastException follows.
     */
    private val data: Any?
    private val owner: Any?
    private val extra: Any?
    private val index: Int

    /**
     * Mode 0: extra is the name sent with the tracking event, data is the bundle holding link,
     * owner is the dialog, and index decides whether the in-app page jump happens.
     */
    constructor(
        arg1: String,
        arg2: Bundle,
        arg3: HomeActivityDialog,
        arg4: Int
    ) {
        this.mode = 0
        this.extra = arg1
        this.data = arg2
        this.owner = arg3
        this.index = arg4
    }

    /**
     * Mode 1: extra is the seller id handed to openLink and may be null.
     */
    constructor(
        arg1: Bundle,
        arg2: HomeModuleDialog,
        arg3: String?,
        arg4: Int
    ) {
        this.mode = 1
        this.data = arg1
        this.owner = arg2
        this.extra = arg3
        this.index = arg4
    }

    /**
     * Mode 2: data is the rebate list, index picks the clicked record, and owner is the row holder
     * whose adapter position is remembered. extra is the adapter whose child-click listener must
     * be a RebateListHolder.
     */
    constructor(
        arg1: RebateListAdapter,
        arg2: List<RebateRecord>,
        arg3: Int,
        arg4: BaseViewHolder
    ) {
        this.mode = 2
        this.extra = arg1
        this.data = arg2
        this.index = arg3
        this.owner = arg4
    }

    override fun onClick(view: View?) {
        when (mode) {
            // ===== HomeActivityDialog 的点击逻辑 =====
            0 -> {
                val name = extra as String
                val args = data as Bundle
                val dialog = owner as HomeActivityDialog

                // 打点逻辑
                AthenaTracker.track("home", "HomeActivePopupClick") { params ->
                    params.putString("name", name)
                }

                // 跳转逻辑
                val link = args.getString("link")

                // Without a link the click is still tracked, but nothing opens and the dialog is
                // not dismissed.
                if (link != null) {
                    val context = dialog.context
                    if (context != null) {
                        // 解析可能的页面内跳转
                        if (link.contains("customPage?pageId")) {
                            // The first four characters are dropped before parsing, as
                            // extractPageId does. A page opens only when pageId is present and
                            // index is 0; otherwise the click just dismisses the dialog.
                            val pid = Uri.parse(link.substring(4))
                                .getQueryParameter("pageId")
                            if (pid != null && index == 0) {
                                val com = dialog.context
                                if (com != null) {
                                    HomeSecondActivity.start(com, pid)
                                }
                            }
                        } else {
                            // Any other link is routed by HomeTracker.openLink, with no seller id
                            // in this mode.
                            HomeTracker.openLink(context, link, null)
                        }
                    }
                    // Dismissal happens whether or not the dialog still had a context.
                    dialog.dismissAllowingStateLoss()
                }
            }

            // ===== HomeModuleDialog 的点击逻辑 =====
            1 -> {
                val bundle = data as Bundle
                val dialog = owner as HomeModuleDialog
                val sellerId = extra as String?

                val tabModule = bundle.getString("tab_module").orEmpty()
                // next_page is derived from the link, so a link containing type=product is
                // recorded as productdetail, while an absent link maps to an empty string.
                val nextPage = HomeTracker.mapLinkToPageName(bundle.getString("link").orEmpty())
                val moduleTag = bundle.getString("module").orEmpty()
                val imageUrl = bundle.getString("image")

                // 打点逻辑
                AthenaTracker.track("home", "HomePopclick") { params ->
                    params.putString("tab_module", tabModule)
                    params.putString("next_page", nextPage)
                    params.putString("module", moduleTag)
                    params.putString("image", imageUrl)
                }

                // 跳转逻辑
                val link = bundle.getString("link")

                if (link != null) {
                    val context = dialog.context
                    if (context != null) {
                        if (link.contains("customPage?pageId")) {
                            val pid = HomeTracker.extractPageId(link)
                            if (pid != null && index == 0) {
                                HomeSecondActivity.start(context, pid)
                            }
                        } else {
                            HomeTracker.openLink(context, link, sellerId)
                        }
                    }
                    dialog.dismissAllowingStateLoss()

                    // listener 非空时将主 ViewModel 的 popupLiveData 置为 0
                    val listener = dialog.dismissListener
                    if (listener != null) {
                        // The dismiss listener must be a HomeFragmentHolder whose fragment's
                        // viewModel is a HomeActivityViewModel. The reset runs only after a
                        // non-null link was handled.
                        val vm = (listener as HomeFragmentHolder)
                            .fragment.viewModel as HomeActivityViewModel
                        vm.intState.setValue(0)
                    }
                }
            }

            // ===== RebateListAdapter 的点击逻辑 =====
            else -> {
                val itemChildListener = (extra as RebateListAdapter)
                    .onItemChildClickListener

                // The record at index supplies the SPU id, SKU id and minimum buy count, so index
                // must lie inside the list.
                val records = data as List<RebateRecord>
                val spuId = records[index].spuId
                val skuId = records[index].id
                val minBuyCount = records[index].minBuyCount
                val position = (owner as BaseViewHolder).adapterPosition

                val holder = itemChildListener as RebateListHolder
                // An empty stored USERKEY is treated as logged out: the login screen opens with 2
                // and nothing is added to the cart.
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(holder.fragment.context, 2)
                } else {
                    val list = ArrayList<ShopCart>()
                    // The cart line uses the record's minimum buy count as its quantity, turned
                    // into a string; for example, a count of 3 becomes "3".
                    list.add(ShopCart(minBuyCount.toString(), skuId))

                    val vm = holder.fragment.viewModel as RebateListViewModel
                    val body = AddToCartRequestBodyBean(list)
                    // The save request is handed to the repository together with refreshResult,
                    // which is passed as the place for its result.
                    vm.repository.execute(
                        ApiClient.getService().saveShopCart(body),
                        vm.refreshResult
                    )
                    // The clicked row's adapter position is stored on the fragment. The list is
                    // then reloaded with the fragment's current list type and page id.
                    holder.fragment.selectedIndex = position
                    val f = holder.fragment.viewModel as RebateListViewModel
                    f.loadRebateList(holder.fragment.listType, holder.fragment.pageId)
                }
            }
        }
    }
}
