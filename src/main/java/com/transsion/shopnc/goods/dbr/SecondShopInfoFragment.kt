/*
 * Shows a seller's shop page as a pull-to-refresh list whose sections are built from a JSON module
 * description, and handles the cart, coupon, tab and login actions those sections report back
 * through HomeClickListener. initView reads the page and seller ids from the arguments, registers
 * with EventBus and starts an automatic refresh whose listener is a MultiCallback; onViewReady
 * then attaches observers to the HomeActivityViewModel results. buildModuleAdapters turns the JSON
 * "items" array, in order, into delegate adapters on a fresh VirtualLayoutManager, and records the
 * coupon, product and gift-package state that later callbacks reuse. The click callbacks mostly
 * forward to view-model fetch calls built from the shared pageId, sellerUserId, sellerId and page
 * counters, or open an add-to-cart dialog. EventBus registration lasts from initView until
 * onDestroyView.
 */
package com.transsion.shopnc.goods.dbr

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActivityObserver
import callbacks.FragmentObserver
import callbacks.ViewClickListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.egatee.store.R.layout
import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.databinding.FragmentHomeBinding
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.home.GiftPackageData
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeAddToCartEvent
import com.transsion.shopnc.home.HomeBannerBean
import com.transsion.shopnc.home.HomeBannerData
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeCouponsBean
import com.transsion.shopnc.home.HomeGoodsBean
import com.transsion.shopnc.home.HomeLinkAndUrlBean
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeRequestBodyBean
import com.transsion.shopnc.home.HomeTabGoodsBean
import com.transsion.shopnc.home.SecondShopInfoRequestBodyBean
import com.transsion.shopnc.home.ShopInfoFlashSaleBean
import com.transsion.shopnc.home.ShopInfoRequestBodyBean
import com.transsion.shopnc.home.ShopModuleRequestBodyBean
import com.transsion.shopnc.home.adapter.BannerDelegateAdapter
import com.transsion.shopnc.home.adapter.CouponsDelegateAdapter
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleShopDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleVerticalAdapter
import com.transsion.shopnc.home.adapter.GoodsDelegateAdapter
import com.transsion.shopnc.home.adapter.GoodsHorizontalAdapter
import com.transsion.shopnc.home.adapter.GoodsHorizontalDelegateAdapter
import com.transsion.shopnc.home.adapter.GoodsVerticalAdapter
import com.transsion.shopnc.home.adapter.GraphicNavDelegateAdapter
import com.transsion.shopnc.home.adapter.GuideLineDelegateAdapter
import com.transsion.shopnc.home.adapter.MagicCubeDelegateAdapter
import com.transsion.shopnc.home.adapter.NoticeDelegateAdapter
import com.transsion.shopnc.home.adapter.SearchDelegateAdapter
import com.transsion.shopnc.home.adapter.TabGoodsDelegateAdapter
import com.transsion.shopnc.home.adapter.TitleTextDelegateAdapter
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import events.AddressChangeEvent
import imageloader.ImageLoader
import layouthelper.LayoutHelperConfig
import layouthelper.ShopAdapterConfig
import app.util2.LoginNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.callbacks.MultiCallback
import app.net.UserSession
import share.ShopNavigator
import utils.CacheSizeUtils

/**
 * The view model and FragmentHomeBinding types come from BaseMVVMFragment; this fragment passes
 * itself as the HomeClickListener to all module adapters except the guide-line one, so their
 * clicks come back to the overrides below.
 */
class SecondShopInfoFragment : BaseMVVMFragment<HomeActivityViewModel, FragmentHomeBinding>(),
    HomeClickListener {

    /**
     * Setting type of the last "products" module parsed in buildModuleAdapters; hideLoading
     * requests the next module page only when it is 3.
     */
    private var moduleType = 0
    /**
     * Display mode of the last products module: 2 selected the horizontal goods adapter, any other
     * value the grid GoodsDelegateAdapter.
     */
    var displayType = 0
    /**
     * Taken from the top-level "id" of the module JSON and passed to the gift-package dialog; null
     * until buildModuleAdapters has run once.
     */
    private var sectionId: String? = null
    /**
     * Adapters reported by refreshAllGoods; each keeps the value from an earlier call when a later
     * call passes null for it.
     */
    var goodsVerticalAdapter: GoodsVerticalAdapter? = null

    var flashSaleAdapter: FlashSaleVerticalAdapter? = null
    var productListAdapter: ProductListNewAdapter? = null

    /**
     * Last parsed giftPacksPopup module, read by showGiftPackageDialog; a dialog opened before any
     * such module was parsed gets null.
     */
    var giftPackageData: GiftPackageData? = null

    /**
     * Holds the last "coupons" module; it is assigned before the setting check, so a module
     * lacking a setting still replaces it.
     */
    var couponsBean: HomeCouponsBean? = null

    /**
     * Row and column passed to scrollToPosition, stored just before it calls fetchCoupons.
     */
    var couponRow = 0
    var couponColumn = 0

    /**
     * Coupon adapter from the last coupons module that had data, kept so it can be reached after
     * the list is built.
     */
    var couponsDelegateAdapter: CouponsDelegateAdapter? = null

    /**
     * Set only when a products module has display 2; a later such module replaces it.
     */
    var horizontalGoodsDelegateAdapter: GoodsHorizontalDelegateAdapter? = null

    /**
     * Set for products modules with any display other than 2; a later such module replaces it.
     */
    var goodsDelegateAdapter: GoodsDelegateAdapter? = null

    /**
     * Non-zero tab type recorded by showTab before a tab fetch; a call with type 0 leaves it
     * unchanged.
     */
    var requestType = 0

    /**
     * Read from the "page_id" argument and passed to shop-module requests and to the flash-sale
     * adapter.
     */
    var pageId: String? = null

    /**
     * Without sellerUserId, showEmptyState requests nothing; other requests substitute an empty
     * string.
     */
    var sellerUserId: String? = null     //商家用的的UserId
    var sellerId: String? = null      //商家Id

    /**
     * Sent as the page number of each ShopInfoRequestBodyBean built in showTab.
     */
    var pageNumber = 1 //商品流的页码
    /**
     * Starts at 1 and is incremented before each request in hideLoading, so the first such request
     * asks for page 2.
     */
    var moduleRequestPage = 1 // 商品模块的页码
    /**
     * Page size of 10 shared by shop-info and shop-module requests.
     */
    private val pageSize = 10

    /**
     * These positions and the list type use -1 for "none" until refreshAllGoods records a
     * selection.
     */
    var selectedPosition = -1                    // 当前规格所属的商品索引
    var goodsPosition = -1                       // 首页商品列表中当前商品索引
    var flashSalePosition = -1                   // 限时折扣列表中当前商品索引
    var productListPosition = -1                 // 商品流列表中当前商品索引
    var selectedListType = -1                    // 当前选中规格的商品所属的列表类型


    /**
     * Vertical margin in dp above and below most modules, converted to pixels at each use with
     * CacheSizeUtils.toPx.
     */
    private val spacingDp = 10.0

    /**
     * The layout id comes from com.egatee.store.R.layout while the view ids used below come from
     * com.transsion.shopnc.R.
     */
    override fun getLayoutId3(): Int {
        return layout.fragment_second_shop_info
    }

    /**
     * Wires the back button and both floating gift images to ViewClickListener with indices 0, 1
     * and 2, reads the arguments and configures the refresh layout; the autoRefresh near the end
     * fires the refresh listener, which starts the first load.
     */
    override fun initView() {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(ViewClickListener(this,
            0))
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // initView can run again for a new view after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Missing arguments leave these ids null; the request builders below substitute empty
        // strings where a String is required.
        pageId = arguments?.getString("page_id")
        sellerUserId = arguments?.getString("seller_user_id")
        sellerId = arguments?.getString("seller_id")
        // type is null when there are no arguments and 0 when the key is absent; it is handed
        // unchanged to the refresh callback.
        val type = arguments?.getInt("type", 0)


        // The content stays put while the header is pulled, pull-to-refresh is on and load-more is
        // off, so further pages come only from explicit requests such as hideLoading.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableHeaderTranslationContent(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshHeader(
            MaterialHeader(
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).context
            )
        )

        // Refresh handling is delegated to MultiCallback with code 13, this fragment and the
        // argument type.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(
            MultiCallback(
                13, this, type
            ))
        // Runs after the listener is set so the refresh has a handler; showTab and address changes
        // reuse the same call to reload the page.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()


        // Two floating images with separate click indices; the giftPacksPopup branch shows at most
        // one of them, depending on whether a stored user key exists.
        requireView().findViewById<ImageView>(R.id.ivDiscountDialog).setOnClickListener(ViewClickListener(this, 1))
        requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).setOnClickListener(
            ViewClickListener(this, 2)
        )
    }

    /**
     * Returns without observing when the fragment is not attached. Six view-model results are
     * observed: four through ActivityObserver with indices 0 to 3 and two through FragmentObserver
     * with indices 0 and 1, each observer receiving this fragment and its index.
     */
    override fun onViewReady() {
        val fragmentActivity = activity ?: return
        // Observers use viewLifecycleOwner, so they are removed at onDestroyView and added
        // again for each new view.
        viewModel.homeDataResult.observe(
            viewLifecycleOwner, ActivityObserver(
                this,
                fragmentActivity,
                0
            )
        )

        viewModel.secondShopInfoResult.observe(
            viewLifecycleOwner, ActivityObserver(
                this,
                fragmentActivity,
                1
            )
        )

        viewModel.couponsResult.observe(
            viewLifecycleOwner, FragmentObserver(
                this, 0
            )
        )

        viewModel.shopModuleResult.observe(
            viewLifecycleOwner, ActivityObserver(
                this,
                fragmentActivity,
                2
            )
        )

        viewModel.shopPageResult.observe(
            viewLifecycleOwner, FragmentObserver(
                this, 1
            )
        )

        viewModel.cartResult.observe(
            viewLifecycleOwner, ActivityObserver(
                this,
                fragmentActivity,
                3
            )
        )

    }

    /**
     * Passes 1 and the current sectionId to k_2.createDiscountDialog, hands the returned dialog
     * the last parsed giftPackageData and shows it on the activity's fragment manager rather than
     * the child one.
     */
    fun showGiftPackageDialog() {
        val dialog = k_2.createDiscountDialog(1, sectionId)
        dialog.giftPackageData = giftPackageData
        dialog.show(requireActivity().supportFragmentManager, "homeGiftPackageDialog")
    }

    /**
     * Rebuilds the whole content list from data, a JSON object with an "items" array of modules.
     * Each call installs a new VirtualLayoutManager, view pool and DelegateAdapter, so nothing
     * from a previous build is reused. Modules become adapters in array order, which sets their
     * order on screen; unknown types, and modules a branch skips, add nothing.
     */
    fun buildModuleAdapters(
        pageType: Int, position: Int, context: Context, data: String,
    ) {
        val delegateAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
        val layoutManager = VirtualLayoutManager(context, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvContent).setLayoutManager(layoutManager)
        // A fresh RecycledViewPool shared by all delegate adapters of this build.
        val viewPool = RecyclerView.RecycledViewPool()
        requireView().findViewById<RecyclerView>(R.id.rvContent).setRecycledViewPool(viewPool)
        val delegateAdapter = DelegateAdapter(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.rvContent).setAdapter(delegateAdapter)

        // JSONObject throws JSONException on malformed data, which ends the build before any
        // adapter is set, leaving the old list on screen.
        val jsonObject = JSONObject(data)

        // optString yields an empty string when there is no id, so sectionId is empty rather than
        // null after the first build.
        this.sectionId = jsonObject.optString("id")
        jsonObject.optJSONObject("page")

        val itemsArray = jsonObject.optJSONArray("items")
        // A missing items array counts as zero modules; the build still reaches setAdapters with
        // an empty list, which clears the screen.
        val arraySize = itemsArray?.length() ?: 0
        if (arraySize != 0) {
            for (i in 0 until arraySize) {
                val jsonObject = itemsArray?.getJSONObject(i)
                // optString gives an empty string for a missing type, which matches no branch, so
                // such items are ignored; getJSONObject throws if an entry is not an object.
                val type = jsonObject?.optString("type") ?: continue
                when (type) {
                    "search", "fixedSearchBox" -> {
                        // Padding applies only when the module has a setting with padding, using
                        // leftRight for both sides and topBottom for top and bottom; this is the
                        // only branch that passes the raw type string to its adapter.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopAdapterConfig = ShopAdapterConfig()
                        shopModuleBean.setting?.padding?.let {
                            shopAdapterConfig.setPadding(it.leftRight, it.topBottom, it.leftRight, it.topBottom)
                        }
                        delegateAdapters.add(
                            SearchDelegateAdapter(
                                context,
                                shopAdapterConfig,
                                shopModuleBean,
                                this,
                                type
                            )
                        )
                    }

                    "tabs" -> {
                        // The same JSON is read twice by Gson, once as HomeModuleBean for the
                        // settings and once as a data bean; most branches below follow this
                        // two-pass pattern.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), HomeTabGoodsBean::class.java)
                        val shopAdapterConfig = ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        delegateAdapters.add(
                            TabGoodsDelegateAdapter(
                                0,
                                context,
                                shopAdapterConfig,
                                shopModuleBean,
                                this,
                                shopModuleData.data
                            )
                        )
                    }


                    "magicCube" -> {
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), HomeLinkAndUrlBean::class.java)

                        val shopAdapterConfig = ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        // Two entries always use item_home_magic_cube_3 whatever the column; three
                        // or more pick item_home_magic_cube_N from setting.column, e.g. 4 entries
                        // with column 2 use item_home_magic_cube_2. Zero or one entry, or a column
                        // outside 1 to 6, adds no adapter.
                        if (shopModuleData.data?.size == 2) {
                            val shopLinkDataList = shopModuleData.data
                            val magicCubeAdapter: MagicCubeDelegateAdapter =
                                MagicCubeDelegateAdapter(
                                    context, shopAdapterConfig,
                                    layout.item_home_magic_cube_3, shopLinkDataList, shopModuleBean,
                                    this,
                                    sellerId
                                )
                            delegateAdapters.add(magicCubeAdapter)
                        } else if (shopModuleData.data?.size ?: 0 >= 3 && null != shopModuleBean) {
                            // A cube with three or more entries but no column setting skips the
                            // whole item through continue.
                            val column = (shopModuleBean.setting?.column) ?: continue
                            val shopLinkDataList = shopModuleData.data
                            when (column) {
                                1 -> {
                                    val magicCubeAdapter: MagicCubeDelegateAdapter =
                                        MagicCubeDelegateAdapter(
                                            context, shopAdapterConfig,
                                            layout.item_home_magic_cube_1, shopLinkDataList, shopModuleBean,
                                            this,
                                            sellerId
                                        )
                                    delegateAdapters.add(magicCubeAdapter)
                                }

                                2 -> {
                                    val magicCubeAdapter: MagicCubeDelegateAdapter =
                                        MagicCubeDelegateAdapter(
                                            context, shopAdapterConfig,
                                            layout.item_home_magic_cube_2, shopLinkDataList, shopModuleBean,
                                            this,
                                            sellerId
                                        )
                                    delegateAdapters.add(magicCubeAdapter)
                                }

                                3 -> {
                                    val magicCubeAdapter: MagicCubeDelegateAdapter =
                                        MagicCubeDelegateAdapter(
                                            context, shopAdapterConfig,
                                            layout.item_home_magic_cube_3, shopLinkDataList, shopModuleBean,
                                            this,
                                            sellerId
                                        )
                                    delegateAdapters.add(magicCubeAdapter)
                                }

                                4 -> {
                                    val magicCubeAdapter: MagicCubeDelegateAdapter =
                                        MagicCubeDelegateAdapter(
                                            context, shopAdapterConfig,
                                            layout.item_home_magic_cube_4, shopLinkDataList, shopModuleBean,
                                            this,
                                            sellerId
                                        )
                                    delegateAdapters.add(magicCubeAdapter)
                                }

                                5 -> {
                                    val magicCubeAdapter: MagicCubeDelegateAdapter =
                                        MagicCubeDelegateAdapter(
                                            context, shopAdapterConfig,
                                            layout.item_home_magic_cube_5, shopLinkDataList, shopModuleBean,
                                            this,
                                            sellerId
                                        )
                                    delegateAdapters.add(magicCubeAdapter)
                                }

                                6 -> {
                                    val magicCubeAdapter: MagicCubeDelegateAdapter =
                                        MagicCubeDelegateAdapter(
                                            context, shopAdapterConfig,
                                            layout.item_home_magic_cube_6, shopLinkDataList, shopModuleBean,
                                            this,
                                            sellerId
                                        )
                                    delegateAdapters.add(magicCubeAdapter)
                                }

                                else -> {}
                            }
                        }
                    }

                    "products" -> {
                        // A missing bean or setting skips the module. Each products module
                        // overwrites moduleType and displayType, so after the loop they describe
                        // the last one; display 2 builds a horizontal row, anything else a grid
                        // with setting.column columns.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java) ?: continue
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), HomeGoodsBean::class.java)
                        val setting = shopModuleBean.setting ?: continue
                        val shopAdapterConfig: ShopAdapterConfig =
                            ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        moduleType = setting.type
                        displayType = setting.display
                        if (setting.display == 2) {
                            // toMutableList hands the adapter its own copy of the parsed goods
                            // list.
                            val productAdapter =
                                GoodsHorizontalDelegateAdapter(
                                    0,
                                    context,
                                    shopAdapterConfig,
                                    null,
                                    this,
                                    shopModuleData.data?.toMutableList()
                                )
                            // Only the last products module of each display kind stays referenced
                            // by these fields.
                            horizontalGoodsDelegateAdapter = productAdapter
                            delegateAdapters.add(productAdapter)
                        } else {
                            val productAdapter =
                                GoodsDelegateAdapter(
                                    context,
                                    shopAdapterConfig,
                                    0,
                                    setting.column,
                                    null,
                                    shopModuleData.data?.toMutableList(),
                                    this
                                )
                            goodsDelegateAdapter = productAdapter
                            delegateAdapters.add(productAdapter)
                        }
                    }

                    "coupons" -> {
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        couponsBean =
                            Gson().fromJson(jsonObject.toString(), HomeCouponsBean::class.java)

                        // Without a setting no coupon adapter is built, though couponsBean has
                        // already been replaced.
                        val coupons = shopModuleBean?.setting ?: continue
                        // The config takes the column count; 10 dp side margins and 10 dp top and
                        // bottom padding surround the coupon block, plus the spacingDp vertical
                        // margins.
                        val layoutHelperConfig: LayoutHelperConfig =
                            LayoutHelperConfig(coupons.column)
                        layoutHelperConfig.setMarginLeft(CacheSizeUtils.toPx(context, 10.0))
                        layoutHelperConfig.setMarginRight(CacheSizeUtils.toPx(context, 10.0))
                        // 间距不能为负
                        val gap = CacheSizeUtils.toPx(context, 10.0)
                        layoutHelperConfig.paddingBottom = if (gap < 0) 0 else gap
                        layoutHelperConfig.paddingTop = if (gap < 0) 0 else gap

                        layoutHelperConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )

                        couponsBean?.data?.let {
                            // Column 1 uses the single-coupon layout; any other column value, such
                            // as 3, is forced to two spans with auto-expand off and the two-up
                            // layout. The item count passed is the coupon list size.
                            val couponsAdapter: CouponsDelegateAdapter = if (coupons.column == 1) {
                                CouponsDelegateAdapter(
                                    context,
                                    layoutHelperConfig,
                                    it.size,
                                    layout.item_home_coupons,
                                    it as ArrayList<CouponBean>,
                                    shopModuleBean,
                                    this
                                )
                            } else {
                                layoutHelperConfig.spanCount = 2
                                layoutHelperConfig.setAutoExpand(false)
                                CouponsDelegateAdapter(
                                    context,
                                    layoutHelperConfig,
                                    it.size,
                                    layout.item_home_coupons_2,
                                    it as ArrayList<CouponBean>,
                                    shopModuleBean,
                                    this
                                )
                            }
                            couponsDelegateAdapter = couponsAdapter
                            delegateAdapters.add(couponsAdapter)
                        }
                    }
                    // 通知
                    "notice" -> {
                        // The notice bar is built from its settings alone; no data bean is parsed.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopAdapterConfig = ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        delegateAdapters.add(
                            NoticeDelegateAdapter(
                                context,
                                shopAdapterConfig,
                                shopModuleBean,
                                this
                            )
                        )
                    }

                    // 金刚区
                    "fixNav" -> {
                        // Fixed navigation gets a bare ShopAdapterConfig without vertical margins,
                        // and only the setting part of the module bean.
                        val shopModuleSettingBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), HomeLinkAndUrlBean::class.java) ?: continue

                        val shopAdapterConfig =
                            ShopAdapterConfig()
                        delegateAdapters.add(
                            FixedNavDelegateAdapter(
                                context,
                                shopAdapterConfig,
                                shopModuleData.data,
                                shopModuleSettingBean.setting,
                                this
                            )
                        )
                    }
                    // 图文导航
                    "graphicNavigation" -> {
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), HomeBannerBean::class.java)
                                ?: continue
                        val shopAdapterConfig: ShopAdapterConfig =
                            ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        // Added only when data holds at least one entry; a null or empty list adds
                        // nothing.
                        shopModuleData.data?.let {
                            if (it.isNotEmpty()) {
                                delegateAdapters.add(
                                    GraphicNavDelegateAdapter(
                                        context,
                                        shopAdapterConfig,
                                        it as ArrayList<HomeBannerData>, shopModuleBean,
                                        this, sellerId
                                    )
                                )
                            }
                        }
                    }

                    // 分割线
                    "guide" -> {
                        // The divider gets a default config and no click listener.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopAdapterConfig: ShopAdapterConfig =
                            ShopAdapterConfig()
                        val guideLineAdapter: GuideLineDelegateAdapter =
                            GuideLineDelegateAdapter(
                                context, shopAdapterConfig, shopModuleBean
                            )
                        delegateAdapters.add(guideLineAdapter)
                    }

                    // 福袋弹窗
                    "giftPacksPopup" -> {
                        // Parsing replaces giftPackageData even when the floating window is off.
                        // ShopApplicationLike.flagH works as a one-shot switch: the first build
                        // that sees it true clears it and opens the dialog; later builds only
                        // update the floating image.
                        giftPackageData =
                            Gson().fromJson(jsonObject.toString(), GiftPackageData::class.java)
                        if (ShopApplicationLike.flagH) {
                            ShopApplicationLike.flagH = false
                            showGiftPackageDialog()
                        }
                        // showFloatingWindow must be exactly true; false or null hides both
                        // images. With a non-empty stored USERKEY the ivDiscountDialog image is
                        // shown, otherwise ivDiscountDialogNoToken, so a tap reaches
                        // ViewClickListener index 1 or 2 depending on that key. A null url is
                        // loaded as an empty string.
                        if (giftPackageData?.setting?.showFloatingWindow == true) {
                            val token = SpUtils.getString2("USERKEY")
                            if (token.isEmpty()) {
                                ImageLoader.with(requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken))
                                    .load(giftPackageData?.setting?.floatingWindowUrl ?: "")
                                    .into(requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken))
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialog).visibility = View.GONE
                            } else {
                                ImageLoader.with(requireView().findViewById<ImageView>(R.id.ivDiscountDialog))
                                    .load(giftPackageData?.setting?.floatingWindowUrl ?: "")
                                    .into(requireView().findViewById<ImageView>(R.id.ivDiscountDialog))
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).visibility = View.GONE
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialog).visibility = View.VISIBLE
                            }

                        } else {
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).visibility = View.GONE
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialog).visibility = View.GONE
                        }
                    }
                    // 模块弹窗，只弹一次
                    "tankuang" -> {
                        // The flag is cleared before the data is checked, so a module with no
                        // entries or no url still uses up the one showing. Only the first entry is
                        // used: its url, link and track fields (empty strings when null),
                        // sellerId, 1 and the item index i go to g_2.k, and the result is shown on
                        // the activity's fragment manager.
                        if (ShopApplicationLike.flagP) {
                            ShopApplicationLike.flagP = false
                            val shopModuleData =
                                Gson().fromJson(jsonObject.toString(), HomeLinkAndUrlBean::class.java)
                            if (shopModuleData != null && !shopModuleData.data.isNullOrEmpty()) {
                                val firstData = shopModuleData.data!![0]
                                val url = firstData.url
                                if (url != null) {
                                    g_2.k(
                                        url,
                                        firstData.link ?: "",
                                        firstData.track?.tabModule ?: "",
                                        firstData.track?.module ?: "",
                                        sellerId,
                                        1,
                                        i
                                    ).show(requireActivity().supportFragmentManager, "homeModuleDialog")
                                }
                            }
                        }
                    }
                    // 限时折扣
                    "discounts" -> {
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), ShopInfoFlashSaleBean::class.java)
                        val shopAdapterConfig: ShopAdapterConfig =
                            ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        // Added only when the flash-sale list is present and non-empty; unlike
                        // other branches, pageId rather than sellerId goes to the adapter.
                        shopModuleData?.data?.let {
                            if (it.isNotEmpty()) {
                                delegateAdapters.add(
                                    FlashSaleShopDelegateAdapter(
                                        context,
                                        shopAdapterConfig,
                                        it, shopModuleBean,
                                        this, pageId
                                    )
                                )
                            }
                        }
                    }

                    // 单个图片banner
                    "imageAd" -> {
                        // Unlike graphic navigation, a present but empty list still adds a banner
                        // adapter.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopModuleData =
                            Gson().fromJson(jsonObject.toString(), HomeBannerBean::class.java)
                        val shopAdapterConfig: ShopAdapterConfig =
                            ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        // A module without data is skipped before the cast, as in the graphic
                        // navigation branch.
                        delegateAdapters.add(
                            BannerDelegateAdapter(
                                context,
                                shopAdapterConfig,
                                (shopModuleData.data ?: continue) as ArrayList<HomeBannerData>,
                                shopModuleBean,
                                this, sellerId
                            )
                        )
                    }

                    // 标题(字体)
                    "titleText" -> {
                        // The title is built from the module settings alone and also receives the
                        // sellerId.
                        val shopModuleBean =
                            Gson().fromJson(jsonObject.toString(), HomeModuleBean::class.java)
                        val shopAdapterConfig: ShopAdapterConfig = ShopAdapterConfig()
                        shopAdapterConfig.setVerticalMargins(
                            CacheSizeUtils.toPx(context, spacingDp),
                            CacheSizeUtils.toPx(context, spacingDp)
                        )
                        delegateAdapters.add(
                            TitleTextDelegateAdapter(
                                context,
                                shopAdapterConfig,
                                shopModuleBean,
                                this, sellerId
                            )
                        )
                    }

                    // 滚动公告
                    "news" -> {}
                }
            }
        }
        // Installs all collected adapters at once; the requestLayout after it asks the
        // RecyclerView to lay out the new set.
        delegateAdapter.setAdapters(delegateAdapters)
        requireView().findViewById<RecyclerView>(R.id.rvContent).requestLayout()
    }

    /**
     * Builds the add-to-cart dialog with source "home", null and false, the same way as
     * onEventAddToCart and updateSection, and shows it on the child fragment manager so it is tied
     * to this fragment.
     */
    override fun showMessage(spuId: String, skuId: String) {
        val dialog = ShopNavigator.createAddToCartDialog(
            "home",
            null,
            false
        )
        dialog.setProductIds(spuId, skuId)
        dialog.show(childFragmentManager, "addToCartDialog")
    }

    /**
     * This screen offers no countdown scheduler, so callers get null.
     */
    override fun getRequest(): CountDownScheduler? {
        return null
    }

    /**
     * Serves as the next-page trigger for module lists: only when the last products module had
     * type 3 it advances moduleRequestPage and fetches that page of shop modules, 10 per page,
     * with empty strings for missing ids and two trailing zeros.
     */
    override fun hideLoading() {
        if (moduleType == 3) {
            moduleRequestPage++
            val shopModuleRequestBodyBean = ShopModuleRequestBodyBean(
                pageId ?: "", sellerUserId ?: "", sellerId ?: "", moduleRequestPage, pageSize, 0, 0
            )
            viewModel.fetchShopModule(shopModuleRequestBodyBean)
        }
    }

    /**
     * The pageId parameter, not the field, is sent with a trailing 0; nothing is requested when
     * sellerUserId is null, while a null sellerId becomes an empty string.
     */
    override fun showEmptyState(pageId: String) {
        sellerUserId?.let {
            val shopInfoRequestBodyBean = SecondShopInfoRequestBodyBean(
                pageId, it, sellerId ?: "", 0
            )
            viewModel.fetchSecondShopInfo(shopInfoRequestBodyBean)
        }
    }

    /**
     * Adapters passed here are ignored; this screen records them in refreshAllGoods instead.
     */
    override fun bindAdapters(
        goodsVerticalAdapter: GoodsVerticalAdapter?,
        goodsHorizontalAdapter: GoodsHorizontalAdapter?,
        flashSaleAdapter: FlashSaleVerticalAdapter?,
        productListAdapter: ProductListNewAdapter?,
    ) {

    }

    /**
     * Does nothing here; module pages are fetched through hideLoading and showTab.
     */
    override fun loadModule(pageId: String) {

    }

    /**
     * Forwards the ids with the context to k_2.openGoodsDetailBySku only while attached; a
     * detached fragment drops the tap.
     */
    override fun showTrackEvent(spuId: String, skuId: String) {
        context?.let {
            k_2.openGoodsDetailBySku(it, spuId, skuId)
        }
    }

    /**
     * Badge updates are ignored on this screen.
     */
    override fun updateBadge(type: Int?, businessFieldId: String) {}

    /**
     * Type 0 reloads: inside DbrProductListActivity it fetches shop info directly, elsewhere it
     * triggers the pull-to-refresh. Any other type is stored in requestType; then an id of
     * "product" fetches shop info and any other id is sent as a home-module request, e.g.
     * showTab(2, "abc") calls fetchHomeModules with "abc".
     */
    override fun showTab(type: Int, id: String) {
        if (type == 0) {
            if (activity is DbrProductListActivity) {
                // sellerUserId falls back to an empty string, while sellerId is passed as is and
                // may be null.
                val shopInfoRequestBodyBean = ShopInfoRequestBodyBean(
                    sellerUserId ?: "", sellerId, pageNumber, pageSize
                )
                viewModel.fetchShopInfo(shopInfoRequestBodyBean)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
            }
        } else {
            requestType = type
            if (id == "product") {
                val shopInfoRequestBodyBean = ShopInfoRequestBodyBean(
                    sellerUserId ?: "", sellerId, pageNumber, pageSize
                )
                viewModel.fetchShopInfo(shopInfoRequestBodyBean)
            } else {
                val homeRequestBodyBean = HomeRequestBodyBean(id)
                viewModel.fetchHomeModules(homeRequestBodyBean)
            }
        }
    }

    /**
     * Stores row and column, then requests coupons for a list holding only id; the result arrives
     * through the couponsResult observer attached in onViewReady.
     */
    override fun scrollToPosition(row: Int, column: Int, id: String) {
        couponRow = row
        couponColumn = column
        val couponsRequestBody = CouponsRequestBody(
            ArrayList<String>().apply { add(id) }
        )
        viewModel.fetchCoupons(couponsRequestBody)
    }

    /**
     * Pairs with the registration in initView, so events posted after the view is destroyed no
     * longer reach the handlers that call requireView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because the handler shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddToCart(event: HomeAddToCartEvent) {
        val dialog = ShopNavigator.createAddToCartDialog(
            "home",
            null,
            false
        )
        dialog.setProductIds(event.spuId, event.skuId)
        dialog.show(childFragmentManager, "addToCartDialog")
    }

    // 切换地址监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    /**
     * Opens the add-to-cart dialog for spuId and skuId, as showMessage does.
     */
    override fun updateSection(flag: Int, spuId: String, skuId: String) {
        val dialog = ShopNavigator.createAddToCartDialog(
            "home",
            null,
            false
        )
        dialog.setProductIds(spuId, skuId)
        dialog.show(childFragmentManager, "addToCartDialog")
    }

    /**
     * Single-item refreshes are ignored on this screen.
     */
    override fun refreshGoods(
        spuId: String, position: Int, adapter: GoodsVerticalAdapter?, type: Int,
    ) {
    }

    /**
     * Records which adapter and position the add-to-cart action came from, then requests skuId
     * with cartType; a user without a session key is sent to login with code 2 and nothing is
     * added. The parameter named type carries the position, e.g. type 3 sets selectedPosition to
     * 3.
     */
    override fun refreshAllGoods(
        skuId: String,
        price: String,
        type: Int,
        goodsIndex: Int?,
        cartType: Boolean?,
        adapter: GoodsVerticalAdapter?,
        firstSaleAdapter: FlashSaleVerticalAdapter?,
        productListAdapter: ProductListNewAdapter?,
        listType: Int?,
    ) {
        // 记录当前操作的列表类型和适配器
        if (adapter != null) {
            selectedListType = 0
            goodsPosition = type
            goodsVerticalAdapter = adapter
        }
        if (firstSaleAdapter != null) {
            selectedListType = 1
            flashSaleAdapter = firstSaleAdapter
            flashSalePosition = type
        }
        if (productListAdapter != null) {
            selectedListType = 2
            this.productListAdapter = productListAdapter
            productListPosition = type
        }

        selectedPosition = type
        selectedListType = listType ?: -1

        // 判断用户是否登录
        if (UserSession.userKey.isNullOrEmpty()) {
            // An Activity context is cast before being passed; any other context is passed as it
            // is.
            if (context is Activity) {
                LoginNavigator.openLogin(
                    context as Activity,
                    2
                )
            } else {
                LoginNavigator.openLogin(
                    context,
                    2
                )
            }
            // Returns before the cart request, while the positions and adapters recorded above
            // stay in place.
            return
        }

        // cartType may be null and is passed on unchanged; the outcome comes back through the
        // cartResult observer attached in onViewReady.
        val singleAddToCartRequestBody = SingleAddToCartRequestBody(skuId, cartType)
        viewModel.addToCart(singleAddToCartRequestBody)
    }

}
