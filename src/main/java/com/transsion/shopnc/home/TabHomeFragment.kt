/*
 * Hosts the home screen's tab bar and pager and loads its content through the view model: the full
 * navigation, one page by pageId, or a seller's shop data. initView calls initData, which
 * registers with EventBus, reads the seller and type arguments, starts the first fetch, wires the
 * header views and creates the pager adapter, and only then observes the navigation LiveData. The
 * HomeClickListener callbacks and the EventBus handlers re-enter the same fetch paths by changing
 * refreshType and pageId, and TabHomeFragmentPagerAdapter reads and writes that same state. Views
 * are looked up through viewCache, which is emptied when onDestroyView also unregisters from
 * EventBus.
 */
package com.transsion.shopnc.home

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.app.observer.DispatchObserver
import app.observers.LiveDataDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.R as ShopncR
import com.facebook.login.widget.k_2
import app.api.ApiClient
import com.transsion.shopnc.activity.SplashActivity
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentTabHomeBinding
import com.transsion.shopnc.env.events.RefreshHomeFromPageIdEvent
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.goods.dbr.DbrProductSecondActivity
import com.transsion.shopnc.goods.detailnew.AddToCartDialog
import com.transsion.shopnc.goods.detailnew.AddToCartRequestBodyBean
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.goods.detailnew.ShopCart
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.home.adapter.FlashSaleVerticalAdapter
import com.transsion.shopnc.home.adapter.GoodsHorizontalAdapter
import com.transsion.shopnc.home.adapter.GoodsVerticalAdapter
import com.transsion.shopnc.message.MessageLiveData
import com.transsion.shopnc.utils.CountDownScheduler
import config.AppConfig
import events.AddressChangeEvent
import o7.ObserverHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import state.IntentState
import share.ShopNavigator

class TabHomeFragment :
    BaseMVVMFragment<HomeActivityViewModel, FragmentTabHomeBinding>(), HomeClickListener {

    /**
     * Zero (DEFAULT_TYPE) selects the home flow and any other value selects the seller shop flow
     * in initData, showEmptyState and showTab.
     */
    var type: Int = DEFAULT_TYPE

    companion object { const val DEFAULT_TYPE = 0 }


    /**
     * Filled from the fragment arguments; a null id is sent as an empty string in shop requests.
     */
    var sellerId: String? = null
    var sellerUserId: String? = null

    /**
     * Its data list sets the pager adapter's page count, items, ids and titles.
     */
    var tabModuleBean: HomeTabModuleBean? = null

    var tabHomeFragmentPagerAdapter: TabHomeFragmentPagerAdapter? = null
    var loaded = false


    /**
     * Any value other than 0 takes the single-page branch; showTab and
     * onRefreshHomeFromPageIdEvent change it.
     */
    @JvmField var refreshType = 0 // 0 tab，1 分tab

    /**
     * Views keyed by resource id, filled lazily by findCachedView and emptied in onDestroyView.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun initData() {
        // The guard is needed because initData runs each time the view is created, and EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        sellerId = arguments?.getString("seller_id")
        sellerUserId = arguments?.getString("seller_user_id")
        // A missing "type" key yields DEFAULT_TYPE, while null arguments leave type unchanged.
        arguments?.getInt("type", DEFAULT_TYPE)?.let { type = it }
        if (type == DEFAULT_TYPE) {
            // With refreshType 0 the whole navigation is reloaded; otherwise only the page for the
            // current pageId is fetched.
            if (refreshType == 0) {
                loadNavigation()
            } else {
                val requestBody = HomeRequestBodyBean(pageId)
                if (type == DEFAULT_TYPE) {
                    viewModel.fetchHomeData(requestBody)
                } else {
                    viewModel.fetchHomeModules(requestBody)
                }
            }
        } else {
            // The shop flow always requests page 1 with 100 items.
            val requestBody = ShopInfoRequestBodyBean(sellerUserId ?: "", sellerId ?: "", page, pageSize)
            viewModel.fetchShopInfo(requestBody)
        }
        (findCachedView(ShopncR.id.llHomeSearch) as LinearLayout).setOnClickListener(TabHomeClickListener(this, 0))
        (findCachedView(ShopncR.id.etHomeSearch) as EditText).setOnClickListener(TabHomeClickListener(this, 1))
        (findCachedView(ShopncR.id.rlHomeMessage) as ConstraintLayout).setOnClickListener(TabHomeClickListener(this, 2))
        (findCachedView(ShopncR.id.ivGlobal) as ImageView).setOnClickListener(TabHomeClickListener(this, 3))
        (findCachedView(ShopncR.id.llFavorite) as RelativeLayout).setOnClickListener(TabHomeClickListener(this, 4))

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        MessageLiveData.instance.observe(viewLifecycleOwner, DispatchObserver(this, 9))

        (findCachedView(ShopncR.id.animationView) as LottieAnimationView).imageAssetsFolder = "images"
        (findCachedView(ShopncR.id.tabLayoutHome) as TabLayout).addOnTabSelectedListener(HomeTabSelectedListener(this))
        // tabModuleBean may still be null at this point, in which case the adapter reports a
        // single page.
        tabHomeFragmentPagerAdapter = TabHomeFragmentPagerAdapter(this, childFragmentManager)
        activity?.let { act ->
            if (IntentState.wakeUpAppJson.isNotEmpty()) {
                // A non-empty IntentState.wakeUpAppJson is handed to SplashActivity.openLink with the
                // host activity.
                SplashActivity.openLink(act, IntentState.wakeUpAppJson)
            }
        }
    }

    /**
     * Fixed paging that every shop and flash-sale request in this class sends.
     */
    val page = 1

    val pageSize = 100

    /**
     * showTab and the refresh event reset this value, and TabHomeFragmentPagerAdapter.getItem
     * overwrites it from a tab link.
     */
    var pageId = ""

    /**
     * Searched by onNewUserSelectEvent; its indexes are used directly as tab and pager positions.
     */
    var linkList: List<HomeLinkAndUrlData>? = null

    var firstLoad = true

    override fun initView() {
        // Arguments, listeners and the pager adapter are set up before the navigation LiveData
        // starts delivering to this fragment.
        initData()
        activity?.let { act ->
            viewModel.homeNavLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(8, this, act))
        }
    }

    /**
     * Returns the cached view if there is one, otherwise finds it in the current view and caches
     * it. Returns null, without caching, when there is no view or no matching id.
     */
    fun findCachedView(resId: Int): View? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            cachedView = view?.findViewById(resId) ?: return null
            viewCache[resId] = cachedView
        }
        return cachedView
    }

    /**
     * Reduces AppConfig.installReferrer to one value and requests module data with it. The
     * referrer is parsed as JSON after its backslashes are removed. If it has utm_term, the part
     * after the last underscore is used, e.g. "a_b_c" gives "c". JSON without utm_term is sent
     * whole, and invalid JSON sends an empty string.
     */
    fun loadNavigation() {
        var referStr = AppConfig.installReferrer ?: ""
        if (!"&".contains(referStr)) {
            if (referStr.isNotEmpty()) {
                try {
                    var accountJsonStr = referStr
                    accountJsonStr = accountJsonStr.replace("\\", "", true)
                    val accountJSONObject = JSONObject(accountJsonStr)
                    if (accountJSONObject.has("utm_term")) {
                        val data = accountJSONObject.getString("utm_term")
                        val split = data.split("_")
                        if (split.isNotEmpty()) {
                            referStr = split[split.size - 1]
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    referStr = ""
                }
            }
        } else {
            referStr = ""
        }
        // Shows the loading overlay before the fetch starts; this requires the view to exist.
        findCachedView(ShopncR.id.lottieLoad)!!.visibility = View.VISIBLE
        (findCachedView(ShopncR.id.animationView) as LottieAnimationView).playAnimation()
        viewModel.fetchModuleData(referStr)
    }

    /**
     * With isDarkStatusBar, sets the light-status-bar flag (dark icons) and a white bar. Otherwise
     * it clears the flag and colours the bar with backgroundColor, e.g. "#FF5722".
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setStatusBarStyle(backgroundColor: String, isDarkStatusBar: Boolean) {
        if (isDarkStatusBar) {
            (context as? Activity)?.window?.decorView?.apply {
                // The flag is added with or and removed with and-not, so the other system UI flags
                // are kept.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            activity?.window?.statusBarColor = Color.WHITE
        } else {
            (context as? Activity)?.window?.decorView?.apply {
                systemUiVisibility =
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            activity?.window?.statusBarColor = Color.parseColor(backgroundColor)
        }
    }

    override fun getLayoutId3(): Int = R.layout.fragment_tab_home


    /**
     * Opens the add-to-cart dialog for the two ids through childFragmentManager, under the tag
     * "addToCartDialog".
     */
    override fun showMessage(spuId: String, skuId: String) {
        val dialog =
            ShopNavigator.createAddToCartDialog("home", null, false)
        dialog.setProductIds(spuId, skuId)
        dialog.show(childFragmentManager, "addToCartDialog")
    }

    override fun getRequest(): CountDownScheduler? = null

    override fun hideLoading() {}

    override fun bindAdapters(
        adapter: GoodsVerticalAdapter?,
        adapterTwo: GoodsHorizontalAdapter?,
        adapterThree: FlashSaleVerticalAdapter?,
        adapterFour: ProductListNewAdapter?
    ) {}

    override fun refreshGoods(spuId: String, index: Int, adapter: GoodsVerticalAdapter?, position: Int) {

    }

    override fun refreshAllGoods(
        skuId: String,
        price: String,
        index: Int,
        position: Int?,
        isFlashSale: Boolean?,
        adapter: GoodsVerticalAdapter?,
        adapterTwo: FlashSaleVerticalAdapter?,
        adapterThree: ProductListNewAdapter?,
        flashStatus: Int?
    ) {}

    /**
     * Navigates instead of drawing anything. The home type opens HomeSecondActivity with pageId.
     * The shop type passes pageId, sellerUserId and sellerId (empty if null) to
     * k_2.openDbrProductPage, and only when sellerUserId and a context exist.
     */
    override fun showEmptyState(pageId: String) {
        if (type == DEFAULT_TYPE) {
            context?.let {
                HomeSecondActivity.start(it, pageId)
            }
        } else {
            sellerUserId?.let {
                context?.let { ctx ->
                    k_2.openDbrProductPage(ctx, pageId, it, sellerId ?: "")
                }
            }
        }
    }

    override fun showTrackEvent(spuId: String, skuId: String) {
        context?.let { k_2.openGoodsDetailBySku(it, spuId, skuId) }
    }

    /**
     * Only id is used, as the single entry of a coupons request; index and pageCargoAreas are
     * ignored.
     */
    override fun scrollToPosition(index: Int, pageCargoAreas: Int, id: String) {
        val couponsRequestBody = CouponsRequestBody(mutableListOf<String>().apply {
            add(id)
        })
        viewModel.fetchCoupons(couponsRequestBody)
    }

    /**
     * Posts one cart line built from pageId as text and skuId, e.g. pageId 12 gives ShopCart("12",
     * skuId). The response goes to viewModel.addToCartResult.
     */
    override fun updateSection(pageId: Int, spuId: String, skuId: String) {
        val addToCartRequestBodyBean =
            AddToCartRequestBodyBean(mutableListOf<ShopCart>().apply {
                add(
                    ShopCart(pageId.toString(), skuId)
                )
            })
        viewModel.repository.execute(ApiClient.getService().saveShopCart(addToCartRequestBodyBean), viewModel.addToCartResult)
    }

    override fun updateBadge(badge: Int?, businessFieldId: String) {
        // A null badge requests the new-user coupon; any value requests business info instead.
        if (badge == null) {
            viewModel.fetchNewUserCoupon(businessFieldId)
        } else {
            viewModel.fetchBusinessInfo(businessFieldId)
        }
    }

    /**
     * With refreshType 0, reloads the navigation, or shop info when the host is
     * DbrProductListActivity. Otherwise id becomes pageId and picks the fetch: "flash" loads flash
     * sales only if sellerId is set, "product" loads shop info, and any other id loads home data
     * or modules depending on type.
     */
    override fun showTab(newRefreshType: Int, id: String) {
        refreshType = newRefreshType
        // Cleared first, so a refreshType 0 call leaves no old page id behind.
        pageId = ""
        if (refreshType == 0) {
            if (activity is DbrProductListActivity) {
                val requestBody = ShopInfoRequestBodyBean(sellerUserId ?: "", sellerId ?: "", page, pageSize)
                viewModel.fetchShopInfo(requestBody)
            } else {
                loadNavigation()
            }
        } else {
            pageId = id
            when (pageId) {
                "flash" -> {
                    sellerId?.let {
                        val requestBody = FlashSaleRequestBodyBean(it, page, pageSize)
                        viewModel.fetchFlashSale(requestBody)
                    }
                }
                "product" -> {
                    val requestBody = ShopInfoRequestBodyBean(sellerUserId ?: "", sellerId ?: "", page, pageSize)
                    viewModel.fetchShopInfo(requestBody)
                }
                else -> {
                    val requestBody = HomeRequestBodyBean(pageId)
                    if (type == DEFAULT_TYPE) {
                        viewModel.fetchHomeData(requestBody)
                    } else {
                        viewModel.fetchHomeModules(requestBody)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view keeps the event handlers, which use cached views, from
        // running once the view is gone. Clearing the cache stops the next view from getting views
        // of the old one.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        clearCache()
    }

    fun clearCache() {
        viewCache.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddToCart(event: HomeAddToCartEvent) {
        // Null event fields become "" and a null position becomes 0 before reporting; then the
        // same dialog as showMessage opens for the event's ids.
        val tabModule = event.tabModule ?: ""
        val module = event.module ?: ""
        val subModule = event.subModule ?: ""
        val goodsId = event.skuId
        val position = event.position ?: 0
        val discountName = event.discountName ?: ""
        HomeAthenaHelper.reportTabGoodsAddToCart(tabModule, module, subModule, goodsId, position, discountName)

        val dialog =
            ShopNavigator.createAddToCartDialog("home", null, false)
        dialog.setProductIds(event.spuId, event.skuId)
        dialog.show(childFragmentManager, "addToCartDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        // An address change reloads the whole navigation.
        loadNavigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeFromPageIdEvent(event: RefreshHomeFromPageIdEvent) {
        // event.pageId is only logged. pageId and refreshType are reset so that later calls take
        // the full-navigation path.
        Log.i("TAG", "onRefreshHomeFromPageIdEvent: ${event.pageId}")
        pageId = ""
        refreshType = 0
        loadNavigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportScrollEvent(event: SupportScrollEvent) {
        // Reloads only when supportScroll is true; false is ignored.
        if (event.supportScroll) {
            loadNavigation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: ObserverHolder) {
        // Hides the favourite badge for a null, empty or "0" count; any other text, e.g. "3", is
        // shown as it is.
        if (event.num.isNullOrEmpty() || event.num == "0") {
            (findCachedView(ShopncR.id.tvFavoriteRedPoint) as TextView).visibility = View.GONE
        } else {
            (findCachedView(ShopncR.id.tvFavoriteRedPoint) as TextView).apply {
                text = event.num
                visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserSelectEvent(event: NewUserSelectEvent) {
        // Selects the first tab whose link contains event.pageId as a substring and moves the
        // pager to the same index; return@let ends the loop there. Nothing happens when linkList
        // is null or no link matches.
        linkList?.let {
            it.forEachIndexed { index, homeLinkAndUrlData ->
                if (homeLinkAndUrlData.link?.contains(event.pageId) == true) {
                    val tab = (findCachedView(ShopncR.id.tabLayoutHome) as TabLayout).getTabAt(index)
                    tab?.select()
                    (findCachedView(ShopncR.id.vpTabHome) as ViewPager).currentItem = index
                    return@let
                }
            }
        }
    }

    override fun loadModule(pageId: String) {
    }
}
