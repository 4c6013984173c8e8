/*
 * Builds a home page or a seller's store page from server JSON. Each entry under "items" becomes
 * one vlayout DelegateAdapter module, and the modules are chained in array order inside a single
 * RecyclerView. Results flow from the HomeActivityViewModel LiveData, which initView subscribes
 * to, into handleHomeResult. That method fills the store header, caches publishData in stringData
 * and calls showHomeData to rebuild the adapter list. Loads start from onResume (first show, or
 * when viewModel.needsReload is set), from pull-to-refresh, from showTab and from EventBus events;
 * the fragment registers on EventBus in onViewReady and unregisters in onDestroyView. Module
 * adapters call back through the HomeClickListener and CartFlyAnimator overrides, which remember
 * the adapter and row to update before firing the matching ViewModel request.
 */
package com.transsion.shopnc.home

import androidx.lifecycle.Observer
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import events.AddressChangeEvent
import app.api.ApiClient
import tracking.AthenaTracker
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.databinding.FragmentHomeBinding
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.goods.detailnew.AddToCartRequestBodyBean
import com.transsion.shopnc.goods.detailnew.CartResultObserver
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.goods.detailnew.ShopCart
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.home.adapter.BannerDelegateAdapter
import com.transsion.shopnc.home.adapter.CouponsDelegateAdapter
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleShopDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleVerticalAdapter
import com.transsion.shopnc.home.adapter.GoodsDelegateAdapter
import com.transsion.shopnc.home.adapter.GoodsHorizontalAdapter
import com.transsion.shopnc.home.adapter.GoodsHorizontalDelegateAdapter
import com.transsion.shopnc.home.adapter.GoodsVerticalAdapter
import com.transsion.shopnc.home.adapter.GraphicNavDelegateAdapter
import com.transsion.shopnc.home.adapter.GuideLineDelegateAdapter
import com.transsion.shopnc.home.adapter.MagicCubeDelegateAdapter
import com.transsion.shopnc.home.adapter.NewUserDelegateAdapter
import com.transsion.shopnc.home.adapter.NoticeDelegateAdapter
import com.transsion.shopnc.home.adapter.PopCategoryDelegateAdapter
import com.transsion.shopnc.home.adapter.PopMarketingDelegateAdapter
import com.transsion.shopnc.home.adapter.PopYouMayLikeDelegateAdapter
import com.transsion.shopnc.home.adapter.SearchDelegateAdapter
import com.transsion.shopnc.home.adapter.SellerCardDelegateAdapter
import com.transsion.shopnc.home.adapter.SellerTopDelegateAdapter
import com.transsion.shopnc.home.adapter.TabGoodsDelegateAdapter
import com.transsion.shopnc.home.adapter.TitleTextDelegateAdapter
import com.transsion.shopnc.home.adapter.YouMayLikeDelegateAdapter
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import config.AppConfig
import utils.CacheSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.databinding.FloatViewController
import imageloader.ImageLoader
import layouthelper.LayoutHelperConfig
import layouthelper.ShopAdapterConfig
import java.util.LinkedList
import app.util2.LoginNavigator
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.util.AppInfoUtils
import app.net.UserSession
import share.ShopNavigator

/**
 * Serves both the home page and a seller's store page, told apart by pageType. Most fields are
 * public vars. The observers created in initView are handed this fragment, and the callbacks below
 * write adapters and positions here before a request goes out, so these fields are the state
 * shared between a request and the code that applies its result.
 */
class HomeFragment : BaseMVVMFragment<HomeActivityViewModel, FragmentHomeBinding>(), HomeClickListener, CartFlyAnimator {

    /**
     * Raised by the scroll listener just before it posts a next-page SearchEvent. While it stays
     * true, later scroll-to-end events on tab 0 return at once, so that request is not posted
     * twice.
     */
    private var isRefreshing: Boolean = false
    private var itemList: ArrayList<Any>? = null
    /**
     * Read from the "tabPosition" argument and reassigned by showTab. With 0, loadHomeData goes
     * through fetchBanners, and scrolling to the end can ask for more. Any other value rebuilds
     * with from 2, which pins the fixed navigation bar first.
     */
    var tabPosition: Int = 0

    /**
     * Both seller ids come from the fragment arguments and stay null without them. Request bodies
     * send an empty string in their place, except the flash tab in showTab, which sends nothing
     * while sellerId is null.
     */
    private var sellerId: String? = null
    private var sellerUserId: String? = null
    var pageType = 0 //0 首页 1 商店

    /**
     * Fixed first page and page size of 100 for every shop-info and flash-sale request. Only
     * hideLoading pages further, and it uses pageIndex for that instead of pageNo.
     */
    private val pageNo = 1
    private val pageSize = 100
    /**
     * Filled from the seller data in handleHomeResult and handed to ToastUtils.call when the phone
     * text in the shop header is tapped.
     */
    var sellerPhone: String? = null
    /**
     * Replaced each time showHomeData meets a coupons module, so with several such modules it
     * holds the last one.
     */
    var couponsBean: HomeCouponsBean? = null
    /**
     * Copied from the last horizontal products module (display 2). hideLoading compares moduleType
     * with 3 to decide whether to request the next page of shop modules.
     */
    private var moduleType: Int = 0
    private var moduleDisplay: Int = 0
    /**
     * Next-page counter shared by the scroll listener, which raises it before posting a
     * SearchEvent, and by hideLoading, which raises it before fetchShopModule. The pop
     * you-may-like adapter is given its current value.
     */
    var pageIndex = 1
    /**
     * Id of the store page from the last store result; hideLoading sends it back as the module
     * page id.
     */
    private var homeDataId: String? = null
    /**
     * Passed to both flash sale adapters. showTab and every store result in handleHomeResult reset
     * it to null.
     */
    private var flashSaleId: String? = null
    /**
     * Page fetched by loadHomeData on non-zero tabs. It starts from the "pageId" argument; showTab
     * sets it to the tab id, or to an empty string for tab 0.
     */
    var pageId: String = ""

    /**
     * Returned from getRequest; its countdown is cancelled in onDestroyView.
     */
    var trackerHelper: CountDownScheduler? = null
    /**
     * Popup data from the last "tankuang" item in the page JSON.
     */
    var popupLinkBean: HomeLinkAndUrlBean? = null
    var activityDialogBean: ActivityDialogBean? = null
    /**
     * Gift pack data from the last "giftPacksPopup" item; showGiftDialog does nothing while it is
     * null.
     */
    var giftPackageData: GiftPackageData? = null
    /**
     * Index in the "items" array of the last gift-pack or "tankuang" item; -1 until one is seen.
     */
    var floatingItemIndex = -1
    /**
     * Page of the personal "you may like" list. It is reset to 1 on each home reload and sent with
     * both recommendation requests. The scroll listener only asks for more while it is 1; at any
     * other value it shows the no-data toast instead.
     */
    var youMayLikePage = 1

    /**
     * -1 until a "recommendedSeller" item is seen. It becomes 1 when that module is built inline
     * from its own data, and 2 when its goods are requested through requestSellerYouMayLike.
     */
    private var sellerYouMayLikeMode: Int = -1
    private var sellerYouMayLikeBean: SellerYouMayLikeBean? = null
    /**
     * Tab and item position handed in by scrollToPosition, kept for the coupon result that its
     * fetchCoupons call produces.
     */
    var couponTabPosition = 0
    /**
     * Set by initView when it has already drawn the page from viewModel.stringData. The next
     * handleHomeResult then only hides the loading view and clears the flag instead of rebuilding.
     */
    var needsInitialLoad = false  // 标记是否需要初始加载
    /**
     * Login key, empty when logged out. It gates the personal recommendation request and the
     * activity popup request, and it picks which gift icon is shown.
     */
    private var userKey = ""
    /**
     * Set from NoTabHomeFragmentEvent. While it is true, initView does not draw cached data and
     * handleHomeResult always takes its full path.
     */
    var noTabHome = false

    /**
     * The "id" of the JSON page last built by showHomeData, passed when the gift dialog is
     * created.
     */
    private var pageDataId: String? = null

    /**
     * Tab index from the last SelectTabPositionEvent. It is null until one arrives, and while it
     * differs from tabPosition, showGiftDialog does nothing.
     */
    private var selectedTabPosition: Int? = null
    /**
     * Adapters remembered from adapter callbacks, so that later results and EventBus updates can
     * change rows in the right list.
     */
    var goodsVerticalAdapter: GoodsVerticalAdapter? = null
    private var goodsHorizontalAdapter: GoodsHorizontalAdapter? = null
    var flashSaleVerticalAdapter: FlashSaleVerticalAdapter? = null
    var couponPosition = 0
    var productListAdapter: ProductListNewAdapter? = null
    /**
     * selectedAddCartPosition is set on every add-to-cart call; each per-source position is set
     * only when its adapter is passed in.
     */
    var selectedAddCartPosition = -1
    var goodsAddCartPosition = -1
    var flashSaleAddCartPosition = -1
    var productListAddCartPosition = -1
    /**
     * Source of the last add to cart: 0 for goodsVerticalAdapter, 1 for flashSaleVerticalAdapter,
     * 2 for productListAdapter. When no adapter is passed, it takes showAttrRuleType, or -1.
     */
    var addCartSourceType = -1

    /**
     * Replaced on each showHomeData by the last coupons module; newUserAdapter is replaced
     * likewise by a specialForNewbie module with showType 2.
     */
    var couponsAdapter: CouponsDelegateAdapter? = null
    var newUserAdapter: NewUserDelegateAdapter? = null
    var youMayLikeAdapter: YouMayLikeDelegateAdapter? = null
    /** The "you may like" goods loaded so far, across pages. */
    val youMayLikeList = ArrayList<CartYouMayLikeBean.Record>()
    /** Whether the "you may like" list has pages left to load. */
    var hasMore = false
    /** Set while something on the page (the floating window being dragged) must not start a refresh. */
    var refreshDisabled = false
    /**
     * Read by the scroll listener and by the float bubble callback, which both copy pageIndex into
     * it.
     */
    var popYouMayLikeAdapter: PopYouMayLikeDelegateAdapter? = null
    /**
     * Row of goodsVerticalAdapter whose wish state was last changed through refreshGoods.
     */
    var wishPosition: Int = -1
    /**
     * False until the first onResume has triggered loadHomeData.
     */
    private var hasLoadedData = false

    /**
     * Wires listeners and reads arguments; the first page request comes later, from onResume. The
     * isRegistered check matters because EventBus throws when the same subscriber registers twice.
     */
    override fun onViewReady() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AthenaTracker.track("HomePage", "HomePageExposure", null)
        // The login key is read here and again on every resume. The gift icon click handlers
        // below send the user to login while it is empty.
        userKey = SpUtils.getString2("USERKEY")
        // Without arguments, both seller ids stay null, pageId is empty, and tabPosition and
        // pageType stay 0, which is the home page.
        sellerId = arguments?.getString("seller_id")
        sellerUserId = arguments?.getString("seller_user_id")
        pageId = arguments?.getString("pageId") ?: ""
        val type = arguments?.getInt("type", 0)
        tabPosition = arguments?.getInt("tabPosition", 0) ?: 0

        type?.let { this.pageType = it }
        // Load-more is turned off on the refresh layout; further items are asked for by the scroll
        // listener below instead.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).apply {
            setEnableHeaderTranslationContent(false)
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setRefreshHeader(MaterialHeader(context))
            setOnRefreshListener(SearchListCallbacks(this@HomeFragment, 3))
        }

        requireView().findViewById<TextView>(R.id.tvShopInfoPhone).setOnClickListener {
            ToastUtils.call(requireActivity(), sellerPhone)
        }
        itemList = ArrayList()
        // When scrolling stops, the last visible position is compared with the number of module
        // adapters. On home tab 0, a match asks for the next page by posting SearchEvent(false,
        // 3).
        requireView().findViewById<RecyclerView>(R.id.rvContent)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val i = (recyclerView.layoutManager as VirtualLayoutManager).findLastVisibleItemPosition()
                        if (i == delegateAdapters?.size) {
                            if (pageType == 0) {
                                if (tabPosition == 0) {
                                    // Ignored while an earlier request is still flagged.
                                    if (isRefreshing) {
                                        return
                                    }
                                    isRefreshing = true
                                    // Example: with youMayLikePage 1 and pageIndex 1, pageIndex
                                    // becomes 2, the pop adapter is given 2, and the event is
                                    // posted.
                                    if (youMayLikePage == 1) {
                                        pageIndex++
                                        popYouMayLikeAdapter?.pageIndex = pageIndex
                                        EventBus.getDefault().post(SearchEvent(false, 3))
                                    } else {
                                        ToastUtils.show(context, getString(R.string.no_data))
                                    }
                                }
                            }
                        }

                    }
                }
            })
        // Lottie looks up the animation's image assets in the images folder.
        requireView().findViewById<LottieAnimationView>(R.id.animationView).apply {
            setImageAssetsFolder("images")
        }
        // Both gift icons act alike: with an empty userKey they open login with 10, otherwise they
        // show the gift dialog. showHomeData decides which of the two is visible.
        requireView().findViewById<ImageView>(R.id.ivDiscountDialog).setOnClickListener {
            if (userKey.isEmpty()) {
                LoginNavigator.openLogin(activity, 10)
            } else {
                showGiftDialog()
            }
        }
        requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).setOnClickListener {
            if (userKey.isEmpty()) {
                LoginNavigator.openLogin(activity, 10)
            } else {
                showGiftDialog()
            }
        }
    }

    override fun getLayoutId3(): Int = R.layout.fragment_home

    /**
     * Subscribes all ViewModel results and, when a page is cached in stringData, draws it at once
     * without waiting for the network. Returns early if the fragment has no activity.
     */
    override fun initView() {
        val context: FragmentActivity = activity ?: return
        val viewModel = viewModel
        // needsInitialLoad tells handleHomeResult that the cached page is already on screen, so
        // its next result only has to hide the loading view.
        if (!viewModel.stringData.value.isNullOrEmpty() && !noTabHome) {
            needsInitialLoad = true
            hideLoading2()
            if (tabPosition == 0) {
                showHomeData(1, tabPosition, context, viewModel.stringData.value ?: "")
            } else {
                showHomeData(2, tabPosition, context, viewModel.stringData.value ?: "")
            }
        } else {
            needsInitialLoad = false
        }

        // 订阅ViewModel中的数据变化
        @Suppress("UNCHECKED_CAST")
        viewModel.homeDataResult.observe(this, CartResultObserver(this, viewModel, context, 1) as Observer<Any?>)
        // Each observer is handed this fragment. Those bound to this stay subscribed until the
        // fragment is destroyed; those bound to viewLifecycleOwner stop at onDestroyView.
        viewModel.businessInfoResult.observe(this, HomeDataObserver(this, context, 2))
        viewModel.couponsResult.observe(this.viewLifecycleOwner, HomeCouponObserver(this, 1))
        viewModel.addToCartResult.observe(this, HomeDataObserver(this, context, 3))
        viewModel.shopModuleResult.observe(this, HomeDataObserver(context, this, 4))
        viewModel.shopListResult.observe(this, HomeCouponObserver(this, 2))
        viewModel.popupResult.observe(this, HomeFragmentDataObserver(this, viewModel, 1))
        // Each intState.setValue(1) below, from showHomeData, the popup items and
        // onSelectTabPositionEvent, is dispatched to this observer while it is active.
        viewModel.intState.observe(this, HomeFragmentDataObserver(this, viewModel, 2))
        viewModel.youMayLikeResult.observe(this, HomeDataObserver(this, context, 5))
        viewModel.sellerYouMayLikeResult.observe(this, HomeDataObserver(this, context, 6))
        viewModel.newUserCouponResult.observe(this, HomeFragmentDataObserver(this, viewModel, 0))
        viewModel.flashSaleResult.observe(this, HomeCouponObserver(this, 0))
        viewModel.cartResult.observe(this.viewLifecycleOwner, HomeDataObserver(context, this, 0))
        viewModel.wishResult.observe(this.viewLifecycleOwner, HomeDataObserver(this, context, 1))
    }

    /**
     * Uses only the first entry of the link data; without data or a url, nothing is shown. Missing
     * link and track fields are sent as empty strings, and the dialog is shown under
     * homeModuleDialog with a dismiss listener built on this fragment.
     */
    fun showModuleDialog(bean: HomeLinkAndUrlBean?, position: Int) {
        if (bean == null || bean.data == null || bean.data!!.isEmpty()) return
        val url = bean.data!![0].url ?: return

        val dialog = g_2.k(
            url,
            bean.data!![0].link ?: "",
            bean.data!![0].track?.tabModule ?: "",
            bean.data!![0].track?.module ?: "",
            sellerId,
            pageType,
            position
        )

        dialog.setOnDialogDismissListener(HomeFragmentHolder(this))

        dialog.show(requireActivity().supportFragmentManager, "homeModuleDialog")
    }

    /**
     * Shows the gift pack dialog only when this fragment's tab is the one last announced by
     * SelectTabPositionEvent and gift data is loaded. The dialog gets pageType and the page id
     * from showHomeData, and it is shown in the parent fragment manager.
     */
    fun showGiftDialog() {
        Log.i("TAG", "addGiftDialog: ${selectedTabPosition} ------   $tabPosition")
        if (selectedTabPosition == tabPosition) {
            giftPackageData?.let { giftData ->
                val dialog = k_2.createDiscountDialog(
                    pageType, pageDataId
                ).apply {
                    this.giftPackageData = giftData
                    setOnDialogDismissListener(HomeFragmentHolder(this@HomeFragment))
                }
                dialog.show(parentFragmentManager, "homeGiftPackageDialog")
            }
        }
    }

    /**
     * Hides the full-screen Lottie loading view and stops its animation; refreshData and
     * loadHomeData show it again.
     */
    fun hideLoading2() {
        requireView().findViewById<View>(R.id.lottieLoad).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.animationView).cancelAnimation()
    }

    /**
     * The loading overlay is skipped during a pull-to-refresh, where the refresh header is already
     * showing. The actual request is viewModel.fetchBanners.
     */
    fun refreshData() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state != RefreshState.Refreshing) {
            requireView().findViewById<View>(R.id.lottieLoad).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
        }
        viewModel.fetchBanners()
    }

    /**
     * Chooses the request for the current page: home tab 0 goes through fetchBanners, other home
     * tabs fetch pageId, and the store page fetches shop info. Every path except home tab 0 first
     * posts a loading ApiResult into homeDataResult.
     */
    fun loadHomeData() {
        if (pageType == 0) {// 首页
            if (tabPosition == 0) {
                youMayLikePage = 1
                // During a pull-to-refresh, no request is sent from here. needsReload makes the
                // next onResume call this method again, and meanwhile a loading result and
                // SupportScrollEvent(true) are posted.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state == RefreshState.Refreshing) {
                    viewModel.needsReload = true
                    viewModel.homeDataResult.value = ApiResult<Any?>(isLoading = true)
                    EventBus.getDefault().post(SupportScrollEvent(true))
                } else {
                    refreshData()
                }
            } else {
                // Observers of homeDataResult see the loading state before the request starts.
                viewModel.homeDataResult.value = ApiResult<Any?>(isLoading = true)
                val bean = HomeRequestBodyBean(pageId)
                if (pageType == 0) {// 首页
                    youMayLikePage = 1 //重置“猜你喜欢”页数
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state != RefreshState.Refreshing) {
                        requireView().findViewById<View>(R.id.lottieLoad).visibility = View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
                    }
                    viewModel.fetchHomeData(bean)
                } else {
                    viewModel.fetchHomeModules(bean)
                }
            }
        } else {// 商店
            viewModel.homeDataResult.value = ApiResult<Any?>(isLoading = true)
            // The store page always asks for page pageNo of size pageSize; null seller ids go as
            // empty strings.
            val bean = ShopInfoRequestBodyBean(
                sellerUserId ?: "",
                sellerId ?: "",
                pageNo,
                pageSize
            )
            viewModel.fetchShopInfo(bean)
        }
    }

    /**
     * Posts the fly-to-cart animation for the item stored by onItemSelected, then forgets it, so a
     * later ShowAddCartAnimEvent cannot replay it. Returns if either the location or the sku is
     * missing.
     */
    private fun showCartAnimation() {
        cartAnimLocation ?: return
        cartAnimSkuId ?: return
        // The offsets are worked out once and cached while cartAnimOffsetX is still 0. If the
        // screen is 1080 px wide, dp_36 resolves to 108 px and dp_167 to 501 px, then X = 1080/4 -
        // 108 = 162 and Y = 501/2 - 108 = 250 - 108 = 142, using integer division.
        if (cartAnimOffsetX == 0) {
            val context = context
            if (context != null) {
                cartAnimOffsetX = AppInfoUtils.getScreenWidth(context) / 4 - context.resources.getDimensionPixelOffset(R.dimen.dp_36)
                cartAnimOffsetY =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_167) / 2 - context.resources.getDimensionPixelOffset(
                        R.dimen.dp_36
                    )
            }
        }
        // The offsets are added into the very array passed to onItemSelected.
        cartAnimLocation?.let {
            it[0] += cartAnimOffsetX
            it[1] += cartAnimOffsetY
        }
        EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(cartAnimLocation, cartAnimSkuId))
        cartAnimLocation = null
        cartAnimSkuId = null
    }

    /**
     * Recommendation module parsed in showHomeData; it is set back to null at the start of every
     * item.
     */
    var personalityRecommend: PersonalityRecommend? = null

    private var cartAnimSkuId: String? = null
    private var cartAnimLocation: IntArray? = null
    /**
     * Module adapters for the current page. Every showHomeData rebuilds the list from scratch and
     * hands it to vlayoutAdapter in item order.
     */
    var delegateAdapters: LinkedList<DelegateAdapter.Adapter<*>>? = null
    /**
     * Gap in dp from page.pageSpacing of the last JSON built. Most modules convert it with dp2px
     * for their top and bottom margins.
     */
    var pageSpacing = 10.0
    var vlayoutAdapter: DelegateAdapter? = null
    /**
     * Pixel offsets added to the animation start point; 0 means they are not computed yet.
     */
    private var cartAnimOffsetX = 0
    private var cartAnimOffsetY = 0

    /**
     * Rebuilds the whole page from one published JSON string. A new layout manager, view pool and
     * DelegateAdapter replace the old ones, and then each entry of "items" becomes module adapters
     * appended in array order. from 2 pins the first fixed navigation adapter on top and gives it
     * position as its pending index. The method ends by reporting page exposure and asking for the
     * activity popup.
     */
    fun showHomeData(from: Int, position: Int, context: Context, s: String) {
        // 创建虚拟滚动组件
        delegateAdapters = LinkedList()
        val layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        with(requireView().findViewById<RecyclerView>(R.id.rvContent)) {
            setLayoutManager(layoutManager)
            val viewPool = RecyclerView.RecycledViewPool()
            setRecycledViewPool(viewPool)
            vlayoutAdapter = DelegateAdapter(layoutManager)
            adapter = vlayoutAdapter
        }
        val jsonObject = JSONObject(s)
        pageDataId = jsonObject.optString("id")
        // 读取json中的page
        val jsonObject1 = jsonObject.optJSONObject("page")
        // The optional page object sets the list background colour and the pageSpacing used by
        // every module built below.
        if (jsonObject1 != null) {
            val backgroundColor = jsonObject1.optString("backgroundColor")
            pageSpacing = jsonObject1.optDouble("pageSpacing")
            val color = Color.parseColor(backgroundColor)
            requireView().findViewById<RecyclerView>(R.id.rvContent).setBackgroundColor(color)
        }
        val jsonArray = jsonObject.optJSONArray("items")
        val fixedNavAdapters = this.fixedNavAdapters
        // delegateAdapters was just replaced by an empty list, so the outcome depends on
        // fixedNavAdapters. That list is not cleared here and keeps adapters from earlier builds,
        // so index 0 is the first fixNav adapter added since the fragment was created.
        if (from == 2) {
            if (delegateAdapters?.size == 0 && !fixedNavAdapters.isNullOrEmpty() && fixedNavAdapters.size > 0) {
                (fixedNavAdapters[0] as FixedNavDelegateAdapter).pendingNavIndex = position
                delegateAdapters?.add(fixedNavAdapters[0])
            }
        }
        // Sent in the exposure event. Search modules set it to true, but a fixNav item overwrites
        // it with its own isShowSearch setting, so the last such item in the array decides.
        var isShowSearch = false
        ViewConfiguration.getTouchSlop()
        // Types not matched below, and "news", add no module.
        for (i in 0 until (jsonArray?.length() ?: 0)) {
            val item = jsonArray?.getJSONObject(i)
            personalityRecommend = null
            when (item?.optString("type")) {
                "products" -> {// 商品列表模块
                    // The same item is parsed twice: HomeModuleBean for its setting and
                    // HomeGoodsBean for the goods list. Nothing is added when the setting is
                    // missing or the list is empty.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val bean1 = Gson().fromJson(item.toString(), HomeGoodsBean::class.java)
                    if (bean != null) {
                        if (bean.setting != null) {
                            val configCommon = ShopAdapterConfig()
                            configCommon.setVerticalMargins(
                                CacheSizeUtils.dp2px(context, pageSpacing),
                                CacheSizeUtils.dp2px(context, pageSpacing)
                            )
                            // display 2 builds a horizontal strip and records moduleType for
                            // hideLoading; any other display builds a list with setting.column
                            // columns.
                            if (bean.setting!!.display == 2) {
                                moduleType = bean.setting!!.type
                                moduleDisplay = bean.setting!!.display
                                if (bean1?.data != null && bean1.data!!.isNotEmpty()) {
                                    val goodsHorizontalDelegateAdapter = GoodsHorizontalDelegateAdapter(
                                        pageType, context, configCommon, bean, this,
                                        bean1.data?.toMutableList()
                                    )
                                    delegateAdapters?.add(goodsHorizontalDelegateAdapter)
                                }
                            } else {
                                if (bean1?.data != null && bean1.data!!.isNotEmpty()) {
                                    val goodsDelegateAdapter = GoodsDelegateAdapter(
                                        context, configCommon, pageType, bean.setting!!.column,
                                        bean, bean1.data?.toMutableList(), this
                                    )
                                    // This fragment is the goods module's itemListener as well as
                                    // its click listener.
                                    goodsDelegateAdapter.itemListener = this
                                    delegateAdapters?.add(goodsDelegateAdapter)
                                }
                            }
                        }
                    }
                }

                "guide" -> {// 导航模块
                    // guide, notice, titleText, marketing, categoryH5 and topSeller all follow one
                    // pattern: parse the item, give the module pageSpacing margins top and bottom,
                    // and append it. None of them checks its data first.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val guideLineDelegateAdapter = GuideLineDelegateAdapter(context, configCommon, bean)
                    delegateAdapters?.add(guideLineDelegateAdapter)
                }

                "tabs" -> {// 分页模块
                    // The tabs module is shown only when the first tab's product list is
                    // non-empty. All tabs are passed to its adapter, and this fragment is set as
                    // its fragmentListener.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val bean1 = Gson().fromJson(item.toString(), HomeTabGoodsBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    if (bean1.data != null) {
                        val product: List<HomeGoodsData>? = if (bean1.data!!.size > 0) {
                            bean1.data!![0].product
                        } else {
                            null
                        }
                        if (product != null && product.isNotEmpty()) {
                            val tabGoodsDelegateAdapter =
                                TabGoodsDelegateAdapter(pageType, context, configCommon, bean, this, bean1.data)
                            tabGoodsDelegateAdapter.fragmentListener = this
                            delegateAdapters?.add(tabGoodsDelegateAdapter)
                        }
                    }
                }

                "notice" -> {// 跑马灯
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val noticeDelegateAdapter = NoticeDelegateAdapter(context, configCommon, bean, this)
                    delegateAdapters?.add(noticeDelegateAdapter)
                }

                "coupons" -> {// 领券模块
                    // Coupons use a LayoutHelperConfig with 10 dp gaps and 10 dp side margins,
                    // where a negative converted margin is clamped to 0. The item count equals the
                    // number of coupons.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    couponsBean = Gson().fromJson(item.toString(), HomeCouponsBean::class.java)
                    if (bean?.setting != null) {
                        val layoutHelperConfig = LayoutHelperConfig(bean.setting!!.column)
                        layoutHelperConfig.vGap = CacheSizeUtils.dp2px(context, 10.00)
                        layoutHelperConfig.hGap = CacheSizeUtils.dp2px(context, 10.00)
                        val sideSpace = CacheSizeUtils.dp2px(context, 10.00)
                        layoutHelperConfig.marginLeft = if (sideSpace < 0) 0 else sideSpace
                        layoutHelperConfig.marginRight = if (sideSpace < 0) 0 else sideSpace
                        layoutHelperConfig.setVerticalMargins(
                            CacheSizeUtils.dp2px(context, pageSpacing),
                            CacheSizeUtils.dp2px(context, pageSpacing)
                        )
                        if (couponsBean?.data != null) {
                            // A column of 1 uses item_home_coupons. Any other value sets the span
                            // count to 2, turns off auto expand and uses item_home_coupons_2.
                            couponsAdapter = if (bean.setting!!.column == 1) {
                                CouponsDelegateAdapter(
                                    context,
                                    layoutHelperConfig,
                                    couponsBean!!.data!!.size,
                                    R.layout.item_home_coupons,
                                    couponsBean!!.data as ArrayList<CouponBean>,
                                    bean,
                                    this
                                )
                            } else {
                                layoutHelperConfig.setSpanCount(2)
                                layoutHelperConfig.isAutoExpand = false
                                CouponsDelegateAdapter(
                                    context,
                                    layoutHelperConfig,
                                    couponsBean!!.data!!.size,
                                    R.layout.item_home_coupons_2,
                                    couponsBean!!.data as ArrayList<CouponBean>,
                                    bean,
                                    this
                                )
                            }
                            delegateAdapters?.add(couponsAdapter!!)
                        }
                    }
                }

                "imageAd" -> {// 单图模块
                    // A banner module built from the image list of HomeBannerBean, with
                    // pageSpacing margins.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val bannerBean = Gson().fromJson(item.toString(), HomeBannerBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val bannerDelegateAdapter =
                        BannerDelegateAdapter(
                            context, configCommon, bannerBean.data as ArrayList<HomeBannerData>, bean, this, sellerId
                        )
                    delegateAdapters?.add(bannerDelegateAdapter)
                }

                "graphicNavigation" -> {// 滚动列表模块
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val bannerBean = Gson().fromJson(item.toString(), HomeBannerBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    // A graphic navigation row is added only when it has at least one entry.
                    if (bannerBean?.data != null && bannerBean.data!!.isNotEmpty()) {
                        val graphicNavDelegateAdapter = GraphicNavDelegateAdapter(
                            context, configCommon,
                            bannerBean.data as ArrayList<HomeBannerData>,
                            bean,
                            this,
                            sellerId
                        )
                        delegateAdapters?.add(graphicNavDelegateAdapter)
                    }
                }

                "discounts" -> {// 闪购活动/闪购店铺活动
                    // On the home page, discounts builds the flash sale module from
                    // HomeFlashSaleBean with pageSpacing margins; on a store page it is built from
                    // ShopInfoFlashSaleBean. Either is skipped when its list is empty, and both
                    // receive flashSaleId.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    if (pageType == 0) {
                        configCommon.setVerticalMargins(
                            CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                                context, pageSpacing
                            )
                        )
                        //闪购活动Adapter
                        val bean1 = Gson().fromJson(item.toString(), HomeFlashSaleBean::class.java)
                        if (bean1?.data != null && bean1.data!!.isNotEmpty()) {
                            val flashSaleDelegateAdapter = FlashSaleDelegateAdapter(
                                context, configCommon, bean1.data, bean, this, flashSaleId
                            )
                            // This fragment is the flash sale module's CartFlyAnimator; the store
                            // variant gets it as sectionState instead.
                            flashSaleDelegateAdapter.cartFlyAnimator = this
                            delegateAdapters?.add(flashSaleDelegateAdapter)
                        }
                    } else {
                        configCommon.setVerticalMargins(
                            CacheSizeUtils.dp2px(context, 10.00),
                            CacheSizeUtils.dp2px(context, 10.00)
                        )  //上下间距
                        val bean1 = Gson().fromJson(item.toString(), ShopInfoFlashSaleBean::class.java)
                        if (bean1?.data != null && bean1.data.isNotEmpty()) {
                            val flashSaleShopDelegateAdapter = FlashSaleShopDelegateAdapter(
                                context, ShopAdapterConfig(), bean1.data, bean,
                                this, flashSaleId
                            )
                            flashSaleShopDelegateAdapter.sectionState = this
                            delegateAdapters?.add(flashSaleShopDelegateAdapter)
                        }
                    }
                }

                "personalityRecommend" -> {// 主动推荐模块,接口请求
                    // Only logged-in users send the recommendation request, for page
                    // youMayLikePage with 10 per page. Its result arrives in youMayLikeResult.
                    if (!TextUtils.isEmpty(userKey)) {
                        personalityRecommend = Gson().fromJson(item.toString(), PersonalityRecommend::class.java)
                        val youMayLikeRequestBody = YouMayLikeRequestBody(youMayLikePage, 10)
                        viewModel.fetchYouMayLike(youMayLikeRequestBody)
                    }
                }

                "search" -> {// 头部搜索
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    // setting.padding applies leftRight to both sides and topBottom to the top and
                    // bottom.
                    bean.setting?.padding?.let {
                        configCommon.setPadding(it.leftRight, it.topBottom, it.leftRight, it.topBottom)
                    }
                    val searchDelegateAdapter = SearchDelegateAdapter(context, configCommon, bean, this, "search")
                    delegateAdapters?.add(searchDelegateAdapter)
                    isShowSearch = true
                }

                "fixedSearchBox" -> {// 固定搜索
                    // Same as search, but without vertical margins and with its own tag.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    bean.setting?.padding?.let {
                        configCommon.setPadding(it.leftRight, it.topBottom, it.leftRight, it.topBottom)
                    }
                    val searchDelegateAdapter =
                        SearchDelegateAdapter(context, configCommon, bean, this, "fixedSearchBox")
                    delegateAdapters?.add(searchDelegateAdapter)
                    isShowSearch = true
                }

                "giftPacksPopup" -> {// 礼包弹窗模块/悬浮金刚位
                    Log.i("TAG", "showHomeData: $tabPosition")
                    // The floating icon appears only when setting.showFloatingWindow is true. It
                    // is ivDiscountDialogNoToken when userKey is empty and ivDiscountDialog
                    // otherwise, loaded from floatingWindowUrl, and the other icon is hidden. Both
                    // are hidden when the flag is off.
                    giftPackageData = Gson().fromJson(item.toString(), GiftPackageData::class.java)
                    val hasFloating = giftPackageData?.setting?.showFloatingWindow == true
                    if (hasFloating) {
                        if (userKey.isEmpty()) {
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).apply {
                                ImageLoader.with(this).load(giftPackageData?.setting?.floatingWindowUrl ?: "")
                                    .into(this)
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialog).apply {
                                visibility = View.GONE
                            }
                        } else {
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialog).apply {
                                ImageLoader.with(this).load(giftPackageData?.setting?.floatingWindowUrl ?: "")
                                    .into(this)
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).apply {
                                visibility = View.GONE
                            }
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).apply {
                            visibility = View.GONE
                        }
                        requireView().findViewById<ImageView>(R.id.ivDiscountDialog).apply {
                            visibility = View.GONE
                        }
                    }
                    // Both popup types remember their item index and set intState to 1.
                    floatingItemIndex = i
                    viewModel.intState.setValue(1)
                }

                "tankuang" -> {// 单图模块/首页弹窗
                    // Only stored here; showModuleDialog takes such a bean and shows its first
                    // entry.
                    popupLinkBean = Gson().fromJson(item.toString(), HomeLinkAndUrlBean::class.java)
                    floatingItemIndex = i
                    viewModel.intState.setValue(1)
                }

                "shopCard" -> {// 店铺数据展示模块
                    // shopCard shows the first store entry, or is passed null when the data list
                    // is missing.
                    val bean = Gson().fromJson(item.toString(), SellerCardBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val shopCard =
                        if (bean.data != null)
                            bean.data[0]
                        else null
                    val sellerCardDelegateAdapter = SellerCardDelegateAdapter(
                        context, configCommon, shopCard,
                        bean.setting
                    )
                    delegateAdapters?.add(sellerCardDelegateAdapter)

                }

                "news" -> {// 活动模块(前台不展示)

                }

                "titleText" -> {// 标题模块
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val titleTextDelegateAdapter =
                        TitleTextDelegateAdapter(context, configCommon, bean, this, sellerId)
                    delegateAdapters?.add(titleTextDelegateAdapter)
                }

                "magicCube" -> {// 魔方模块
                    // The layout follows the image count and the column. Exactly 2 images use
                    // item_home_magic_cube_3. 3 or more images use the layout numbered by
                    // setting.column, from 1 to 6. Anything else, such as one image or column 7,
                    // adds nothing. For example, 4 images with column 2 give
                    // item_home_magic_cube_2.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val bannerBean = Gson().fromJson(item.toString(), HomeLinkAndUrlBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    if (bannerBean.data != null && bannerBean.data!!.size == 2) {
                        val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                            context, configCommon, R.layout.item_home_magic_cube_3, bannerBean.data, bean,
                            this, sellerId
                        )
                        delegateAdapters?.add(magicCubeDelegateAdapter)
                    } else {
                        if (bannerBean.data != null && bannerBean.data!!.size >= 3) {
                            when (bean?.setting?.column) {
                                1 -> {
                                    val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                                        context, configCommon, R.layout.item_home_magic_cube_1, bannerBean.data,
                                        bean, this, sellerId
                                    )
                                    delegateAdapters?.add(magicCubeDelegateAdapter)
                                }

                                2 -> {
                                    val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                                        context, configCommon, R.layout.item_home_magic_cube_2, bannerBean.data,
                                        bean, this, sellerId
                                    )
                                    delegateAdapters?.add(magicCubeDelegateAdapter)
                                }

                                3 -> {
                                    val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                                        context, configCommon, R.layout.item_home_magic_cube_3, bannerBean.data,
                                        bean, this, sellerId
                                    )
                                    delegateAdapters?.add(magicCubeDelegateAdapter)
                                }

                                4 -> {
                                    val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                                        context, configCommon, R.layout.item_home_magic_cube_4, bannerBean.data,
                                        bean, this, sellerId
                                    )
                                    delegateAdapters?.add(magicCubeDelegateAdapter)
                                }

                                5 -> {
                                    val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                                        context, configCommon, R.layout.item_home_magic_cube_5, bannerBean.data,
                                        bean, this, sellerId
                                    )
                                    delegateAdapters?.add(magicCubeDelegateAdapter)
                                }

                                6 -> {
                                    val magicCubeDelegateAdapter = MagicCubeDelegateAdapter(
                                        context, configCommon, R.layout.item_home_magic_cube_6, bannerBean.data,
                                        bean, this, sellerId
                                    )
                                    delegateAdapters?.add(magicCubeDelegateAdapter)
                                }
                            }
                        }
                    }
                }

                "fixNav" -> {// 导航模块(金刚位)

                    // The fixed navigation adapter is also kept in fixedNavAdapters, so later
                    // builds with from 2 can pin it on top.
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val bean1 = Gson().fromJson(item.toString(), HomeLinkAndUrlBean::class.java)
                    isShowSearch = bean.setting?.isShowSearch == 1
                    if (bean1 != null) {
                        val configCommon = ShopAdapterConfig()
                        val adapter = FixedNavDelegateAdapter(
                            context,
                            configCommon, bean1.data, bean.setting, this
                        )
                        fixedNavAdapters.add(adapter)
                        delegateAdapters?.add(adapter)
                    }
                }

                "marketing" -> {// 公共 H5 模块
                    val bean = Gson().fromJson(item.toString(), PopCategoryBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val popMarketingDelegateAdapter = PopMarketingDelegateAdapter(context, configCommon, bean)
                    delegateAdapters?.add(popMarketingDelegateAdapter)
                }

                "floatBubble" -> { //悬浮气泡
                    // Floating bubble: the link and url of its first entry go into
                    // FloatViewController's shared fields, and then a new controller is attached
                    // with the float parent and the list.
                    val bean = Gson().fromJson(item.toString(), HomeBannerBean::class.java)
                    FloatViewController.iconUrl = bean.data?.get(0)?.link
                    FloatViewController.imageUrl = bean.data?.get(0)?.url
                    FloatViewController().attach(
                        requireView().findViewById<FrameLayout>(R.id.floatViewParent),
                        requireView().findViewById<RecyclerView>(R.id.rvContent),
                        { isDown ->
                            if (isDown) {
                                // When the callback reports down, the pop you-may-like module's
                                // index is looked up. The module gets the current pageIndex, an
                                // insertion is notified at that index, and the list scrolls there.
                                popYouMayLikeAdapter?.let { delegateAdapters?.indexOf(it) }?.let {
                                    popYouMayLikeAdapter?.pageIndex = pageIndex
                                    vlayoutAdapter?.notifyItemInserted(it)
                                    requireView().findViewById<RecyclerView>(R.id.rvContent)
                                        .scrollToPosition(it)
                                }
                            }
                        })
                }

                "categoryH5" -> {// 公共H5 模块
                    val bean = Gson().fromJson(item.toString(), PopCategoryBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val popCategoryDelegateAdapter = PopCategoryDelegateAdapter(context, configCommon, bean)
                    delegateAdapters?.add(popCategoryDelegateAdapter)
                }

                "topSeller" -> {// 每日优惠模块
                    val bean = Gson().fromJson(item.toString(), HomeModuleBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    val sellerTopDelegateAdapter = SellerTopDelegateAdapter(context, configCommon, bean)
                    delegateAdapters?.add(sellerTopDelegateAdapter)
                }

                "recommendedSeller" -> {// 推荐商店模块
                    // The seller recommendation bean is kept whether or not it is shown. Type 1
                    // builds the module from the item itself; any other type requests its goods.
                    val bean = Gson().fromJson(item.toString(), SellerYouMayLikeBean::class.java)
                    sellerYouMayLikeBean = bean
                    if (bean != null) {
                        if (bean.setting?.type == 1) {//添加
                            sellerYouMayLikeMode = 1
                            val configCommon = ShopAdapterConfig().apply {
                                setVerticalMargins(
                                    CacheSizeUtils.dp2px(context, pageSpacing),
                                    CacheSizeUtils.dp2px(context, pageSpacing)
                                )
                            }
                            val popYouMayLikeDelegateAdapter = PopYouMayLikeDelegateAdapter(
                                context,
                                configCommon, bean, null
                            )
                            delegateAdapters?.add(popYouMayLikeDelegateAdapter)
                        } else {
                            sellerYouMayLikeMode = 2
                            requestSellerYouMayLike(bean)
                        }
                    }
                }

                "specialForNewbie" -> {// 新人专享模块
                    // The new-user module appears only with showType 2, and it takes businessLines
                    // from the first data entry.
                    val bean = Gson().fromJson(item.toString(), NewUserCouponBean::class.java)
                    val configCommon = ShopAdapterConfig()
                    configCommon.setVerticalMargins(
                        CacheSizeUtils.dp2px(context, pageSpacing), CacheSizeUtils.dp2px(
                            context, pageSpacing
                        )
                    )
                    if (bean?.setting?.showType == 2) {
                        newUserAdapter = NewUserDelegateAdapter(
                            context, configCommon, bean, pageId,
                            bean.data?.get(0)?.businessLines, this
                        )
                        delegateAdapters?.add(newUserAdapter!!)
                    }
                }
            }
        }

        // Swaps the new module list into the DelegateAdapter and lays the list out again.
        vlayoutAdapter?.setAdapters(delegateAdapters)
        requireView().findViewById<RecyclerView>(R.id.rvContent).requestLayout()
        AthenaTracker.track(
            "home", "HomePageExposure", HomePageExposureAction("", "", isShowSearch, 0)
        )
        // Logged-in users fetch the activity popup into popupResult; logged-out users skip that
        // and set intState to 1.
        if (!TextUtils.isEmpty(userKey)) {
            viewModel.repository.execute(ApiClient.getService().getActivityPopup(), viewModel.popupResult)
        } else {
            viewModel.intState.setValue(1)
        }
    }

    /**
     * Opens the add-to-cart dialog for one product, in the child fragment manager under the tag
     * addToCartDialog.
     */
    override fun showMessage(spuId: String, skuId: String) {
        ShopNavigator.createAddToCartDialog(
            "home", null, false
        ).apply {
            setProductIds(spuId, skuId)
        }.show(
            childFragmentManager, "addToCartDialog"
        )
    }

    override fun getRequest(): CountDownScheduler? {
        return trackerHelper
    }

    /**
     * Pages the store modules. Only when the last horizontal products module had type 3, pageIndex
     * goes up by one, for example from 1 to 2, and the next page of that module type is requested.
     */
    override fun hideLoading() {
        if (moduleType == 3) {
            pageIndex += 1
            val requestBody = ShopModuleRequestBodyBean(
                homeDataId.toString(),
                sellerUserId ?: "",
                sellerId ?: "",
                pageIndex,
                pageSize,
                0,
                moduleType
            )
            viewModel.fetchShopModule(requestBody)
        }
    }

    /**
     * Home pages open HomeSecondActivity for the given page. Store pages call
     * k_2.openDbrProductPage, and only when sellerUserId is set.
     */
    override fun showEmptyState(pageId: String) {
        if (pageType == 0) {
            context?.let { HomeSecondActivity.start(it, pageId) }
        } else {
            sellerUserId?.let { userId ->
                context?.let {
                    k_2.openDbrProductPage(it, pageId, userId, sellerId ?: "")
                }
            }
        }
    }

    /**
     * A null argument leaves the adapter stored earlier in place.
     */
    override fun bindAdapters(
        goodsVerticalAdapter: GoodsVerticalAdapter?,
        goodsHorizontalAdapter: GoodsHorizontalAdapter?,
        flashSaleVerticalAdapter: FlashSaleVerticalAdapter?,
        productListAdapter: ProductListNewAdapter?
    ) {
        goodsVerticalAdapter?.let {
            this.goodsVerticalAdapter = it
        }
        goodsHorizontalAdapter?.let {
            this.goodsHorizontalAdapter = it
        }
        flashSaleVerticalAdapter?.let {
            this.flashSaleVerticalAdapter = it
        }
        productListAdapter?.let {
            this.productListAdapter = it
        }
    }

    override fun loadModule(pageId: String) {
        EventBus.getDefault().post(NewUserSelectEvent(pageId))
    }

    override fun showTrackEvent(spuId: String, skuId: String) {
        context?.let {
            k_2.openGoodsDetailBySku(it, spuId, skuId)
        }
    }

    /**
     * A null product_num asks for business info; any number asks for the new-user coupon, both for
     * businessFieldId.
     */
    override fun updateBadge(product_num: Int?, businessFieldId: String) {
        if (product_num == null) {
            viewModel.fetchBusinessInfo(businessFieldId)
        } else {
            viewModel.fetchNewUserCoupon(businessFieldId)
        }
    }

    /**
     * Switches this page to another tab without recreating the fragment. Tab 0 reloads the start
     * page: shop info inside DbrProductListActivity, fetchBanners elsewhere. Other tabs route by
     * id: "flash" needs sellerId, "product" loads shop info, and any other id is treated as a page
     * fetched as home data or as store modules.
     */
    override fun showTab(position: Int, id: String) {
        flashSaleId = null
        tabPosition = position
        pageId = ""
        if (position == 0) {// 首页
            if (activity is DbrProductListActivity) {
                viewModel.fetchShopInfo(ShopInfoRequestBodyBean(
                    sellerUserId ?: "",
                    sellerId ?: "",
                    pageNo,
                    pageSize
                ))
            } else {
                refreshData()
            }
        } else {
            pageId = id
            if (id == "flash") {
                sellerId?.let {
                    val requestBody = FlashSaleRequestBodyBean(
                        it, pageNo, pageSize
                    )
                    viewModel.fetchFlashSale(requestBody)
                }
            } else {
                if (id == "product") {
                    viewModel.fetchShopInfo(ShopInfoRequestBodyBean(
                        sellerUserId ?: "",
                        sellerId ?: "",
                        pageNo,
                        pageSize
                    ))

                } else {
                    val bean = HomeRequestBodyBean(id)
                    if (pageType == 0) {// 首页
                        youMayLikePage = 1 //重置“猜你喜欢”页数
                        viewModel.fetchHomeData(bean)
                    } else {
                        viewModel.fetchHomeModules(bean)
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the module's labels, and sends nothing without labels. Only the
     * first shopIdentity key is sent, null seller label values are dropped, and the request asks
     * for page youMayLikePage with 10 per page. The result goes to sellerYouMayLikeResult.
     */
    private fun requestSellerYouMayLike(bean: SellerYouMayLikeBean?) {
        bean ?: return
        val labels = bean.setting?.labels ?: return
        val body = SellerYouMayLikeRequestBody(
            youMayLikePage,
            10,
            labels.sellerType?.value,
            labels.shopIdentity?.get(0)?.constantChildKey,
            labels.sellerLabel?.mapNotNullTo(ArrayList()) { it.value } ?: ArrayList(),
            true
        )
        viewModel.repository.execute(ApiClient.getService().listSellerRecommend(body), viewModel.sellerYouMayLikeResult)
    }

    /**
     * Fixed navigation adapters from every showHomeData since the fragment was created; the list
     * is made on first use.
     */
    val fixedNavAdapters by lazy { LinkedList<DelegateAdapter.Adapter<*>>() }

    /**
     * Stops the countdown and undoes the EventBus registration from onViewReady; a new view
     * registers again there.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        trackerHelper?.cancelCountDown()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reports the tab goods add to cart, sending empty strings for missing fields and position 0
     * when it is absent, and then opens the same dialog as showMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddToCart(event: HomeAddToCartEvent) {
        // 首页商品加购
        HomeAthenaHelper.reportTabGoodsAddToCart(
                event.tabModule ?: "",
                event.module ?: "",
                event.subModule ?: "",
                event.skuId,
                event.position?.toInt() ?: 0,
                event.discountName ?: ""
            )

        ShopNavigator.createAddToCartDialog(
            "home", null, false
        ).apply {
            setProductIds(event.spuId, event.skuId)
        }.show(
            childFragmentManager, "addToCartDialog"
        )
    }

    /**
     * An address change reloads through refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoTabHomeFragmentEvent(event: NoTabHomeFragmentEvent) {
        // 首页场景不显示tab,需要进行数据加载
        noTabHome = event.noTabHome
        // Only a true flag triggers a load; false just updates noTabHome.
        if (event.noTabHome) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a login made on another screen is seen here.
        userKey = SpUtils.getString2("USERKEY")
        // A reload deferred by loadHomeData during pull-to-refresh is handled first. The flag is
        // cleared before the call, so loadHomeData can set it again if the refresh is still
        // running.
        if (viewModel.needsReload) {
            viewModel.needsReload = false
            loadHomeData()
        } else if (!hasLoadedData) {
            // A page loads the first time it is resumed, that is when its tab is first shown.
            hasLoadedData = true
            loadHomeData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTabPositionEvent(event: SelectTabPositionEvent) {
        // Stored for showGiftDialog to compare with tabPosition; intState is then set to 1 again.
        selectedTabPosition = event.position
        viewModel.intState.setValue(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAddCartAnimEvent(event: ShowAddCartAnimEvent) {
        // Detail-page events are ignored. The animation runs only when onItemSelected has stored
        // both a start point and a sku.
        if (!event.isDetail && cartAnimLocation != null && cartAnimSkuId != null) {
            showCartAnimation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleAddCartNumEvent(event: SingleAddCartNumEvent) {
        // Writes the new cart counts into every remembered list whose row sku matches, and
        // notifies each changed row. Every row is checked against every count, so the work grows
        // with rows times counts.
        val productCartCount = event.list
        if (productCartCount != null) {
            flashSaleVerticalAdapter?.data?.let {
                for (i in it.indices) {
                    for (j in productCartCount.indices) {
                        if ((it[i] as HomeFlashSaleData).skuId == productCartCount[j].productSkuId) {
                            (it[i] as HomeFlashSaleData).productCartCount = productCartCount[j].productCount
                            flashSaleVerticalAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
            goodsVerticalAdapter?.data?.let {
                for (i in it.indices) {
                    for (j in productCartCount.indices) {
                        if ((it[i] as HomeGoodsData).skuId == productCartCount[j].productSkuId) {
                            Log.i("TAG", "onSingleAddCartNumEvent: ${(it[i] as HomeGoodsData).skuId}")
                            (it[i] as HomeGoodsData).productCartCount = productCartCount[j].productCount
                            goodsVerticalAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
            goodsHorizontalAdapter?.data?.let {
                for (i in it.indices) {
                    for (j in productCartCount.indices) {
                        if ((it[i] as HomeGoodsData).skuId == productCartCount[j].productSkuId) {
                            (it[i] as HomeGoodsData).productCartCount = productCartCount[j].productCount
                            goodsHorizontalAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }

            productListAdapter?.data?.let {
                for (i in it.indices) {
                    for (j in productCartCount.indices) {
                        if ((it[i] as CartYouMayLikeBean.Record).skuId == productCartCount[j].productSkuId) {
                            (it[i] as CartYouMayLikeBean.Record).productCartCount = productCartCount[j].productCount
                            productListAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: RequestGoodsWishNumEvent?) {
        // Events without a spuId end the handler, and so does an empty goods list. Otherwise every
        // goodsVerticalAdapter row with that spuId gets the new wish status.
        if (event?.spuId.isNullOrEmpty()) {
            return
        }
        goodsVerticalAdapter?.data?.let {
            if (it.isEmpty()) {
                return
            }
            for (i in it.indices) {
                if ((it[i] as HomeGoodsData).spuId  == event?.spuId) {
                    (it[i] as HomeGoodsData).isWish = event?.status
                    goodsVerticalAdapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Keeps the animation start point and the sku, passed as uri, until the next
     * ShowAddCartAnimEvent; showCartAnimation reads and then clears them.
     */
    override fun onItemSelected(start: IntArray?, uri: String?) {
        cartAnimLocation = start
        cartAnimSkuId = uri
    }

    /**
     * Adds one sku to the cart through saveShopCart, with id sent as a string; the result goes to
     * addToCartResult.
     */
    override fun updateSection(id: Int, spuId: String, skuId: String) {
        val len = ArrayList<ShopCart>()
        val shopCart = ShopCart(id.toString(), skuId)
        len.add(shopCart)
        viewModel.repository.execute(ApiClient.getService().saveShopCart(AddToCartRequestBodyBean(len)), viewModel.addToCartResult)
    }

    /**
     * Remembers the adapter and row so the wish result can be applied to them, then sends spuId
     * and favorites to operateWishData.
     */
    override fun refreshGoods(
        spuId: String, favorites: Int, couponList: GoodsVerticalAdapter?, position: Int
    ) {
        this.goodsVerticalAdapter = couponList
        this.wishPosition = position
        val body = WishDataRequestBody(spuId, favorites)
        viewModel.repository.execute(ApiClient.getService().operateWishData(body), viewModel.wishResult)
    }

    /**
     * Records where an add to cart came from, then either adds the sku or sends a logged-out user
     * to login. When several adapters are passed, the later check wins: product list over flash
     * sale over goods. productCount is stored as the row position.
     */
    override fun refreshAllGoods(
        skuId: String,
        price: String,
        productCount: Int,
        product_num: Int?,
        warehouseId: Boolean?,
        goodsVerticalAdapter: GoodsVerticalAdapter?,
        flashSaleVerticalAdapter: FlashSaleVerticalAdapter?,
        productListAdapter: ProductListNewAdapter?,
        showAttrRuleType: Int?
    ) {
        if (goodsVerticalAdapter != null) {
            addCartSourceType = 0
            this.goodsAddCartPosition = productCount
            this.goodsVerticalAdapter = goodsVerticalAdapter
        }
        if (flashSaleVerticalAdapter != null) {
            addCartSourceType = 1
            this.flashSaleVerticalAdapter = flashSaleVerticalAdapter
            this.flashSaleAddCartPosition = productCount
        }
        if (productListAdapter != null) {
            addCartSourceType = 2
            this.productListAdapter = productListAdapter
            this.productListAddCartPosition = productCount
        }
        this.selectedAddCartPosition = productCount
        if (goodsVerticalAdapter == null && flashSaleVerticalAdapter == null && productListAdapter == null) {
            this.addCartSourceType = showAttrRuleType ?: -1
        }
        // The login check reads UserSession.userKey, not the userKey field.
        if (UserSession.userKey.isNullOrEmpty()) {
            val context = context
            if (context is Activity) {
                LoginNavigator.openLogin(context, 2)
            } else {
                LoginNavigator.openLogin(context, 2)
            }
        } else {
            val requestBody = SingleAddToCartRequestBody(
                skuId,
                warehouseId,
                product_num
            )
            viewModel.addToCart(requestBody)
        }
    }

    /**
     * Stores the tab and item for the coupon result and fetches coupons for the single id.
     */
    override fun scrollToPosition(h: Int, p1: Int, id: String) {
        this.couponTabPosition = h
        couponPosition = p1
        val arrayList = ArrayList<String>()
        arrayList.add(id)
        viewModel.fetchCoupons(CouponsRequestBody(arrayList))
    }

    /**
     * Overload of the address handler for FlashSaleEvent; it reloads the shop info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: FlashSaleEvent) {
        viewModel.fetchShopInfo(ShopInfoRequestBodyBean(
            sellerUserId ?: "",
            sellerId ?: "",
            pageNo,
            pageSize
        ))
    }

    /**
     * Shared by all instances: the name and id of the page from the last drawn result, used for
     * tracking.
     */
    companion object {
        @JvmField var currentPageName = ""
        @JvmField var currentPageId = ""
        /**
         * Applies a page result to the fragment. The first result after initView drew cached data
         * only hides the loading view. Otherwise it ends the refresh animation, fills the store
         * header on store pages, caches publishData in stringData and rebuilds the page; on
         * failure it hides loading and asks for the popup.
         */
        fun handleHomeResult(
            fragment: HomeFragment,
            viewModel: HomeActivityViewModel,
            activity: FragmentActivity,
            result: ApiResult<*>
        ) {
            if (fragment.needsInitialLoad && !fragment.noTabHome) {
                fragment.hideLoading2()
                fragment.needsInitialLoad = false
            } else {
                // A loading result ends pull-to-refresh; any other result ends load-more.
                if (result.isLoading) {
                    fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                } else {
                    fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }
                ((result.data as BaseResponseBean<*>?)?.data as HomeDataBean?)?.let {
                    // Drawing happens only when the body holds HomeDataBean data.
                    fragment.hideLoading2()
                    if (fragment.pageType != 0) {
                        val sellerData = it.sellerData
                        // The store header is shown only when the seller has a name, and hidden
                        // otherwise.
                        if (sellerData != null && sellerData.sellerName != null) {
                            fragment.requireView().findViewById<View>(R.id.shopInfo).visibility = View.VISIBLE
                            fragment.requireView().findViewById<TextView>(R.id.tvShopInfoName)
                                .setText(sellerData.sellerName)
                            fragment.requireView().findViewById<TextView>(R.id.tvShopInfoPhone)
                                .setText(sellerData.sellerPhone)
                            val imageView = fragment.requireView().findViewById<ImageView>(R.id.ivShopInfo)
                            // Without a head image, seller type 1 gets the self shop icon and
                            // other types get the shop icon, each with the flow background as
                            // placeholder and error image.
                            if (sellerData.headImg.isNullOrEmpty()) {
                                if (sellerData.sellerType == 1) {
                                    val request = ImageLoader.with(imageView).load(R.mipmap.icon_self_shop_square)
                                    request.applyOptions(
                                        RequestOptions().placeholder(R.mipmap.product_background_flow)
                                            .error(R.mipmap.product_background_flow)
                                    )
                                    request.into(imageView)
                                } else {
                                    val request = ImageLoader.with(imageView).load(R.mipmap.icon_detail_shop_square)
                                    request.applyOptions(
                                        RequestOptions().placeholder(R.mipmap.product_background_flow)
                                            .error(R.mipmap.product_background_flow)
                                    )
                                    request.into(imageView)
                                }
                            } else {
                                ToastUtils.loadImage(imageView, sellerData.headImg)
                            }
                            // Minimum shipping is hidden when it is empty or written as 0, 0.0 or
                            // 0.00. A value such as 5000 is shown as the currency symbol followed
                            // by 5000 in the min_shipping_fee_ugx10000 text.
                            if (TextUtils.isEmpty(sellerData.minDispatchPrice)) {
                                fragment.requireView().findViewById<TextView>(R.id.tvShopInfoMinShippingPrice).visibility =
                                    View.GONE
                            } else if (sellerData.minDispatchPrice == "0.00" || sellerData.minDispatchPrice == "0.0" || sellerData.minDispatchPrice == "0") {
                                fragment.requireView().findViewById<TextView>(R.id.tvShopInfoMinShippingPrice).visibility =
                                    View.GONE
                            } else {
                                fragment.requireView().findViewById<TextView>(R.id.tvShopInfoMinShippingPrice).visibility =
                                    View.VISIBLE
                                fragment.requireView().findViewById<TextView>(R.id.tvShopInfoMinShippingPrice).text =
                                    fragment.getString(
                                        R.string.min_shipping_fee_ugx10000,
                                        AppConfig.currencySymbol + sellerData.minDispatchPrice
                                    )
                            }
                            fragment.sellerPhone = sellerData.sellerPhone
                            // Later hideLoading pages use this id, and flash sale modules built
                            // afterwards get no flashSaleId.
                            fragment.homeDataId = it.id
                            fragment.flashSaleId = null
                        } else {
                            fragment.requireView().findViewById<View>(R.id.shopInfo).visibility = View.GONE
                        }
                    }
                    val publishData = it.publishData
                    // stringData is set to an empty string first and then to publishData; active
                    // observers receive both values, in that order.
                    viewModel.stringData.apply {
                        this.value = ""
                        this.value = publishData
                    }
                    // Tab 0 builds with from 1; other tabs use from 2, which pins the fixed
                    // navigation bar first.
                    currentPageName = it.pageName
                    currentPageId = it.id
                    HomeAthenaHelper.reportPageSubExposure(
                            currentPageName, currentPageId
                        )
                    HomeAthenaHelper.reportPageModuleClick(
                            currentPageName, currentPageId
                        )
                    fragment.showHomeData(if (fragment.tabPosition == 0) 1 else 2, fragment.tabPosition, activity, publishData ?: "")
                }
                // Error path. With no errorMsg, a missing body or success true ends the method
                // here, which is how a successfully drawn page stops. Otherwise, for example with
                // success false or any errorMsg, loading is hidden and logged-in users request the
                // activity popup.
                val tag = result.errorMsg
                if (TextUtils.isEmpty(tag)) {
                    val bean = result.data as BaseResponseBean<*>?
                    if (bean == null || bean.success == true) {
                        return
                    }
                }
                (result.data as BaseResponseBean<*>?)?.code
                if (tag == null) {
                    (result.data as BaseResponseBean<*>?)?.msg
                }
                fragment.hideLoading2()
                if (!TextUtils.isEmpty(fragment.userKey)) {
                    viewModel.repository.execute(ApiClient.getService().getActivityPopup(), viewModel.popupResult)
                }
            }
        }
    }
}
