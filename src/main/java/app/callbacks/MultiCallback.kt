/*
 * Implements five listener interfaces in one class, so a caller can hand one object to a refresh
 * layout, an item-child click, a tab mediator or a banner. Each instance carries an integer kind
 * plus two untyped slots, target and argument, whose real types depend on the callback and the
 * kind. Every method casts the slots on entry, so a mismatched pairing fails with a
 * ClassCastException when the callback fires. SmartRefresh refreshes and item-child clicks branch
 * on kind, while banner filling, tab configuration and the swipe refresh use the slots without
 * checking kind.
 */
package app.callbacks

import cn.bingoogolapple.bgabanner.BGABanner
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.sample.MVVMListActivity
import com.transsion.shopnc.base.mvvm.sample.MVVMListViewModel
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.goods.categories.CategoryChildFragment
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment
import com.transsion.shopnc.goods.search.SearchResultListActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTabGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.Record
import com.transsion.shopnc.home.SecondShopInfoRequestBodyBean
import com.transsion.shopnc.home.TabGoodsFragment
import com.transsion.shopnc.home.adapter.BannerDelegateAdapter
import com.transsion.shopnc.home.adapter.ShopFlashSaleDelegateAdapter
import com.transsion.shopnc.home.adapter.YouMayLikeDelegateAdapter
import com.transsion.shopnc.salesman.FollowRecordListActivity
import com.transsion.shopnc.salesman.MySalesmanActivity
import com.transsion.shopnc.salesman.MySalesmanAdapter
import com.transsion.shopnc.salesman.MySalesmanViewModel
import com.transsion.shopnc.utils.ToastUtils
import app.util2.LoginNavigator
import app.api.ApiClient
import utils.CacheSizeUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

// Shared callback that dispatches on [kind] to the behaviour of one of several listeners.
class MultiCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    BGABanner.Adapter<View, Any> {
    // Loads the banner image, sized to the height of the first banner.
    override fun fillBannerItem(banner: BGABanner, view: View, model: Any?, position: Int) {
        // The position indexes adapter.imageList directly, so the list must hold at least as many
        // entries as the banner has pages.
        val adapter = this.target as BannerDelegateAdapter
        val context = this.argument as Context
        val url = adapter.imageList[position].url
        // A null url leaves the recycled view untouched, so it keeps whatever image and height it
        // had before.
        if (url != null) {
            val ivBanner = view.findViewById<ImageView>(R.id.ivBanner)
            val layoutParams = ivBanner.layoutParams
            layoutParams.height = CacheSizeUtils.dpToPx(context, adapter.imageList[0].height)
            // Reassigning layoutParams after changing the height is what makes the view request a
            // new layout with that height.
            ivBanner.layoutParams = layoutParams
            // The same mipmap serves as the placeholder while loading and as the fallback on
            // error.
            com.github.renvivia.impl.plugins.bmp.a_2.k(
                ivBanner,
                url,
                com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.product_background_flow)
                    .error(R.mipmap.product_background_flow),
                ivBanner
            )
        }
    }

    /**
     * Kind 10 refreshes a generic list activity, 11 reloads account data for the account screen,
     * and any other value reloads the second shop page from its first page.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        when (this.kind) {
            10 -> {
                val param = this.target as SmartRefreshLayout
                val param2 = this.argument as MVVMListActivity

                // Load-more is re-enabled because a fresh first page may again have further pages,
                // and the loading result is posted before the request so observers can show
                // progress.
                param.setEnableLoadMore(true)
                (param2.viewModel as MVVMListViewModel).resultData.value = ApiResult<Any?>(isLoading = true)
                (param2.viewModel as MVVMListViewModel).refreshData()
            }

            11 -> {
                val viewModel = this.target as HomeActivityViewModel
                val fragment = this.argument as AccountFragment
                // Several independent reloads fire in sequence; of the two values read next, only
                // repository is used, to route the identity-choice call result into accountStatus.
                viewModel.refreshUserInfo()
                val accountInfo = viewModel.accountInfo
                val repository = viewModel.repository
                viewModel.loadAccountInfo()
                repository.execute(ApiClient.getService().getIdentityChoice(), viewModel.accountStatus)
                // The wallet is loaded only once an advertising ID is known; with an empty ID this
                // refresh skips it.
                if (fragment.googleAdsId.isNotEmpty()) {
                    viewModel.loadWalletInfo(fragment.googleAdsId)
                }
            }

            else -> {
                val target = this.target as SecondShopInfoFragment
                // argument is an optional Int; null falls back to 0 in the request body below.
                val argument = this.argument as Int?
                target.moduleRequestPage = 1
                target.pageNumber = 1
                target.viewModel.secondShopInfoResult.value =
                    ApiResult<Any?>(isLoading = true)
                // Missing page, seller user and seller IDs are sent as empty strings instead of
                // stopping the request.
                val param = SecondShopInfoRequestBodyBean(
                    target.pageId ?: "",
                    target.sellerUserId ?: "",
                    target.sellerId ?: "",
                    argument ?: 0
                )
                target.viewModel.fetchSecondShopInfo(param)
            }
        }
    }

    /**
     * The title comes from argument at the same position, so the list needs one entry per tab.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = this.target as SearchResultListActivity
        val array = this.argument as ArrayList<String>
        // ColorStateList picks the first matching state set, and the empty set matches every
        // state, so the selected entry must come first; swapped, every tab would show black.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )
        val tabColors = ColorStateList(
            states,
            intArrayOf(
                ContextCompat.getColor(activity, R.color.CE60039),
                ContextCompat.getColor(activity, R.color.black)
            )
        )
        // Inflating with a null parent means no parent supplies layout params; only the TextView
        // found inside is kept as the custom view.
        val tab2 = LayoutInflater.from(activity).inflate(R.layout.tab_layout_text2, null)
            .findViewById<TextView>(R.id.tab2)
        tab2.text = array[position]
        tab2.setTextColor(tabColors)
        tab.customView = tab2
    }

    /**
     * Kinds 12 and 15 delegate to static handlers of the owning fragments, and any kind not listed
     * is treated as a click in the salesman list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            12 -> {
                val target = this.target as CategoryChildFragment
                CategoryChildFragment.onCategoryItemChildClick(
                    position,
                    view,
                    this.argument as CategoryChildAdapter,
                    target
                )
            }
            15 -> {
                TabGoodsFragment.onGoodsItemChildClick(
                    this.target as HomeTabGoodsData,
                    this.argument as TabGoodsFragment,
                    view,
                    position
                )
            }
            17 -> {
                val target = this.target as ShopFlashSaleDelegateAdapter
                // argument is the flash-sale record list indexed by the clicked position; its
                // minimum quantity, spu ID and sku ID go to the adapter's listener.
                val dataList = this.argument as List<Record>
                target.clickListener.updateSection(
                    dataList[position].minQuantity,
                    dataList[position].sku.spuId,
                    dataList[position].sku.id
                )
            }

            18 -> {
                val adapter = this.target as YouMayLikeDelegateAdapter
                val recyclerView = this.argument as RecyclerView
                // With no product adapter or data list, data becomes null and the calls below fall
                // back to empty strings.
                val data: CartYouMayLikeBean.Record? = adapter.productAdapter?.data?.get(position) as CartYouMayLikeBean.Record?
                when (view.id) {
                    R.id.tvNumberEditRemove -> {
                        // The current count is read from the quantity field in the same row; an
                        // empty field counts as 0.
                        val level = adapter.productAdapter?.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText
                        val quantity = level.text.toString().let {
                            if (it.isNotEmpty()) it.toInt() else 0
                        }
                        // false marks a decrement; the add branch passes true with otherwise
                        // identical arguments.
                        adapter.homeClickListener.refreshAllGoods(data?.skuId ?: "", data?.showPrice ?: "", position, quantity, false, null, null, adapter.productAdapter, null)
                    }

                    R.id.tvNumberEditAdd -> {
                        val level = adapter.productAdapter?.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText
                        val quantity = level.text.toString().let {
                            if (it.isNotEmpty()) it.toInt() else 0
                        }
                        adapter.homeClickListener.refreshAllGoods(data?.skuId ?: "", data?.showPrice ?: "", position, quantity, true, null, null, adapter.productAdapter, null)
                    }

                    R.id.tvItemProductListAddToCart -> {
                        // Every add-to-cart tap is tracked first, whichever path follows.
                        HomeTracker.trackModuleClick(
                            HomeFragment.currentPageName,
                            HomeFragment.currentPageId,
                            "",
                            "personalityRecommend",
                            "17",
                            "",
                            data?.skuId ?: ""
                        )
                        // A product with exactly one SKU is added directly as an increment and the
                        // method returns; otherwise, including a null record, showMessage gets the
                        // spu and sku IDs.
                        if (data?.skuCount == 1) {
                            val level = adapter.productAdapter?.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText
                            val quantity = level.text.toString().let {
                                if (it.isNotEmpty()) it.toInt() else 0
                            }
                            // data is non-null here because the skuCount check passes only for a
                            // non-null record.
                            adapter.homeClickListener.refreshAllGoods(data.skuId, data.showPrice, position, quantity, true, null, null, adapter.productAdapter, null)
                            return
                        }
                        adapter.homeClickListener.showMessage(data?.spuId ?: "", data?.skuId ?: "")
                    }
                }
            }

            else -> {
                val adapter = this.target as MySalesmanAdapter
                val activity = this.argument as MySalesmanActivity
                val phoneNo = adapter.getData()[position].contactTel
                // A missing phone number returns from the whole method without a tip; otherwise
                // the tip reads the localized label, a colon and the number.
                val phone = phoneNo?.let { "${activity.getString(R.string.t_phone)}:$it" } ?: return
                ToastUtils.showTip(activity, phone, null)
            }
        }
    }

    /**
     * Posts a loading state, then requests the follow records for the customer ID held in
     * argument.
     */
    override fun onRefresh() {
        val activity = this.target as FollowRecordListActivity
        (activity.viewModel as MySalesmanViewModel).followRecords.value =
            ApiResult<Any?>(isLoading = true)
        val customerId = this.argument as String
        (activity.viewModel as MySalesmanViewModel).requestFollowRecords(customerId)
    }
}
