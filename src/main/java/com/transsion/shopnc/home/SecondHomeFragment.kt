/*
 * Renders a server-configured secondary shop page by turning the "items" array of a page JSON into
 * vlayout delegate adapters, one per recognised module type, stacked in one RecyclerView, with an
 * error text shown when nothing can be rendered. onViewReady hands the view model's result streams
 * to observer objects bound to this fragment. The adapters built in renderPage receive the
 * fragment as their callback target, and those callbacks open add-to-cart dialogs, send the user
 * to login, or ask the view model for cart, coupon and module data. EventBus is registered in
 * initView and unregistered in onDestroyView, and its events drive refreshes, cart-count patches
 * and the add-to-cart animation. The animation works in two steps: onItemSelected stores a start
 * point and an image, and a later ShowAddCartAnimEvent consumes both.
 */
package com.transsion.shopnc.home

import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.databinding.FragmentSecondShopInfoBinding
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.home.adapter.BannerDelegateAdapter
import com.transsion.shopnc.home.adapter.CouponsDelegateAdapter
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleDelegateAdapter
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
import com.transsion.shopnc.member.account.login.LoginToRefreshEvent
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import events.AddressChangeEvent
import app.util.AppInfoUtils
import imageloader.ImageLoader
import layouthelper.LayoutHelperConfig
import layouthelper.ShopAdapterConfig
import app.util2.LoginNavigator
import share.ShopNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.net.UserSession
import utils.CacheSizeUtils
import java.util.LinkedList

/**
 * Acts as the HomeClickListener and CartFlyAnimator passed to every delegate adapter, so clicks
 * inside any module come back to the overrides below. State is spread over plain mutable fields
 * that several callbacks share. Most of these fields are only meaningful after renderPage has run
 * at least once.
 */
class SecondHomeFragment :
    BaseMVVMFragment<HomeActivityViewModel, FragmentSecondShopInfoBinding>(),
    HomeClickListener, CartFlyAnimator {

    override fun getLayoutId3(): Int {
        return R.layout.fragment_second_shop_info
    }

    /**
     * Null until the first renderPage call. After that it holds the page JSON's "id", which is an
     * empty string when that key is missing, because optString never returns null.
     * showGiftPackageDialog passes it to the dialog.
     */
    var pageId: String? = null

    /**
     * These four adapter references are captured by bindAdapters and refreshAllGoods.
     * onSingleAddCartNumEvent walks them to patch cart counts. Only the latest adapter of each
     * kind is held, so rows in an earlier adapter of the same kind are not updated.
     */
    var goodsVerticalAdapter: GoodsVerticalAdapter? = null

    var goodsHorizontalAdapter: GoodsHorizontalAdapter? = null

    var flashSaleVerticalAdapter: FlashSaleVerticalAdapter? = null

    var productListAdapter: ProductListNewAdapter? = null

    /**
     * Filled when a "giftPacksPopup" module is rendered and read by showGiftPackageDialog. It
     * stays null on pages without that module.
     */
    var giftPackageData: GiftPackageData? = null

    // 加购动画的起始坐标
    var addCartAnimLocation: IntArray? = null

    // 加购动画的图片
    var addCartAnimImageUrl: String? = null

    // 加购动画起始坐标的偏移量
    var addCartAnimOffsetX = 0
    /**
     * Both offsets start at 0, and flushAddCartAnim computes them lazily the first time it runs
     * with a context. A non-zero X is what marks them as computed.
     */
    var addCartAnimOffsetY = 0

    // 优惠券
    var pendingCouponPage = 0
    /**
     * Written by scrollToPosition just before a coupon fetch. No other member of this class reads
     * it.
     */
    var pendingCouponPageSize = 0
    /**
     * Replaced each time a "coupons" module is rendered, so with several coupon modules only the
     * last adapter is kept here.
     */
    var couponsAdapter: CouponsDelegateAdapter? = null

    /**
     * Read from the "page_id" fragment argument in initView. Every request body built here turns a
     * null into an empty string.
     */
    var pageIdArg: String? = null

    // 模板分页数据的页码
    var pageNumber = 1

    // 模板分页数据的页大小
    val pageRequestSize = 10

    // 模版优惠券数据
    var homeCouponsBean: HomeCouponsBean? = null

    // 模板类型
    var moduleType = 0

    companion object {
        const val PAGE_SIZE_DEFAULT = 0
    }

    // 模板样式
    var moduleDisplay = 0

    // 模块间距
    var pageSpacing = 10.0

    /**
     * The EventBus guard avoids registering twice, which EventBus rejects with an exception.
     * onDestroyView unregisters, so a recreated view registers again here. pageIdArg is read
     * before the refresh starts because the request bodies built in showTab and hideLoading depend
     * on it. The integer given to each SecondHomeClickListener selects which click case that
     * listener handles.
     */
    override fun initView() {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            SecondHomeClickListener(this, 0)
        )
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        pageIdArg = arguments?.getString("page_id")
        // Pull-to-refresh is on, while load-more is switched off. The refresh callback is a
        // SearchListCallbacks built with this fragment and the code 4.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).run {
            setEnableOverScrollDrag(false)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(false)
            setRefreshHeader(MaterialHeader(context))
            setOnRefreshListener(SearchListCallbacks(this@SecondHomeFragment, 4))
        }
        // autoRefresh starts a refresh straight away, so the refresh listener runs without the
        // user pulling down. This is the point from which the first load is kicked off.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()

        // Only one of these two floating images is made visible at a time, depending on whether a
        // user key is stored. The choice is made in the "giftPacksPopup" branch of renderPage.
        requireView().findViewById<ImageView>(R.id.ivDiscountDialog)
            .setOnClickListener(SecondHomeClickListener(this, 1))
        requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken)
            .setOnClickListener(SecondHomeClickListener(this, 2))
    }

    /**
     * If the fragment has no activity at this point, no observer is registered, and results from
     * the view model are then never delivered here.
     */
    override fun onViewReady() {

        activity?.run {

            // Each observer receives the fragment and the host activity, and the trailing integer
            // differs for each stream. The cartResult observer below uses a different constructor,
            // taking the activity first and no integer.
            viewModel.secondHomeInfoResult.observe(viewLifecycleOwner, SecondHomeObserver(this@SecondHomeFragment, this, 0))

            viewModel.shopModuleResult.observe(viewLifecycleOwner, SecondHomeObserver(this@SecondHomeFragment, this, 1))

            viewModel.addToCartResult.observe(viewLifecycleOwner, SecondHomeDataObserver(this@SecondHomeFragment, 0))

            viewModel.homeDataResult.observe(viewLifecycleOwner, SecondHomeObserver(this@SecondHomeFragment, this, 2))

            viewModel.couponsResult.observe(viewLifecycleOwner, SecondHomeDataObserver(this@SecondHomeFragment, 1))

            // These observers are bound to the view lifecycle. They therefore stop when the view
            // is destroyed, even if the fragment is kept.
            viewModel.cartResult.observe(viewLifecycleOwner, SecondHomeObserver(this, this@SecondHomeFragment))
        }
    }

    /**
     * The dialog receives pageId and whatever giftPackageData the last render stored. Called
     * before any "giftPacksPopup" module was rendered, it passes null. It is shown on the
     * activity's fragment manager rather than the child one.
     */
    fun showGiftPackageDialog() {
        k_2.createDiscountDialog(0, pageId).run {
            this.giftPackageData = this@SecondHomeFragment.giftPackageData
            show(this@SecondHomeFragment.requireActivity().supportFragmentManager, "homeGiftPackageDialog")
        }
    }

    /**
     * Only does something when both a location and an image URL are stored. It shifts the stored
     * point by the offsets, posts it to the activity, then clears both fields so one selection
     * animates once. Example: a 1080 px screen with dp_36 = 108 px and dp_167 = 501 px gives X =
     * 1080/4 − 108 = 162 and Y = 501/2 − 108 = 250 − 108 = 142 (integer division).
     */
    fun flushAddCartAnim() {
        var needRefresh = false
        addCartAnimLocation?.run {
            addCartAnimImageUrl?.let {
                needRefresh = true
                var context = this@SecondHomeFragment.context
                // Without a context the offsets stay 0 and the raw location is posted. The
                // calculation is then tried again on the next call.
                if (addCartAnimOffsetX == 0) {
                    context?.run {
                        addCartAnimOffsetX =
                            AppInfoUtils.getScreenWidth(this) / 4 - resources.getDimensionPixelOffset(R.dimen.dp_36)
                        addCartAnimOffsetY =
                            resources.getDimensionPixelOffset(R.dimen.dp_167) / 2 - resources.getDimensionPixelOffset(R.dimen.dp_36)
                    }
                }
                // Writes into the array received in onItemSelected rather than into a copy, so its
                // caller's array is changed too.
                this[0] = this[0].plus(addCartAnimOffsetX)
                this[1] = this[1].plus(addCartAnimOffsetY)
                EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(this, addCartAnimImageUrl!!))
            }
        }
        if (needRefresh) {
            addCartAnimLocation = null
            addCartAnimImageUrl = null
        }
    }

    /**
     * The JSONObject constructor throws JSONException for text that is not a JSON object. Each
     * call builds a new layout manager and DelegateAdapter, so modules from an earlier render are
     * dropped rather than merged. Adapters are added in the order of "items", and an unknown
     * "type" adds nothing.
     */
    @Throws(JSONException::class)
    fun renderPage(activity: FragmentActivity, pageJson: String) {
        val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
        val layoutManager = VirtualLayoutManager(activity, VirtualLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvContent).layoutManager = layoutManager
        val adapter = DelegateAdapter(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.rvContent).adapter = adapter
        val pageJsonObject = JSONObject(pageJson)
        // optString yields "" when "id" is missing, so after any render pageId is non-null.
        pageId = pageJsonObject.optString("id")
        val pageName = pageJsonObject.optString("pageName")
        pageJsonObject.optJSONObject("page")?.run {
            val pageColor = optString("backgroundColor")
            // optDouble yields NaN when "pageSpacing" is absent. An empty colour is skipped;
            // Color.parseColor below throws IllegalArgumentException for a badly formed one.
            pageSpacing = optDouble("pageSpacing")
            if (pageColor.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvContent).setBackgroundColor(Color.parseColor(pageColor))
            }
            val titleBarTextColor = optString("titleBarTextColor")
            if (titleBarTextColor.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvTitle)
                    .setTextColor(Color.parseColor(titleBarTextColor))
            }
        }
        val items = pageJsonObject.optJSONArray("items")
        // Reported once per render, even when the page has no items. pageId falls back to "" here.
        HomeAthenaHelper.reportPageSubExposure(pageName, pageId ?: "")
        var hasItems = false
        if ((items?.length() ?: 0) > 0) {
            hasItems = true
        }
        var hasProducts = false
        // Only ever set to "products". Together with the item count it detects a page whose only
        // module is an empty product list.
        var lastModuleType = ""
        for (position in 0 until (items?.length() ?: 0)) {
            val itemJson = items?.optJSONObject(position)
            val key = itemJson?.optString("type")
            // An entry that is not an object gives null and is skipped. optString never returns
            // null, so key is null only when itemJson is.
            if (itemJson != null && key != null) {
                when (key) {
                    // 导航标题
                    "titleText" -> {
                        // Most branches parse the same item twice: HomeModuleBean for its settings
                        // and a type-specific bean for its data list.
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        TitleTextDelegateAdapter(activity, itemConfig, homeModuleBean, this@SecondHomeFragment, null).run {
                            adapters.add(this)
                        }
                    }
                    // 滑动图标
                    "fixNav" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeLinkAndUrlBean::class.java
                        )
                        // Unlike most modules, the fixed navigation gets no page-spacing margins.
                        val itemConfig = ShopAdapterConfig()
                        itemBean?.run {
                            FixedNavDelegateAdapter(activity, itemConfig, itemBean.data, homeModuleBean.setting, this@SecondHomeFragment).run {
                                adapters.add(this)
                            }
                        }
                    }
                    //滚动文字
                    "notice" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        NoticeDelegateAdapter(activity, itemConfig, homeModuleBean, this@SecondHomeFragment).run {
                            adapters.add(this)
                        }
                    }
                    // 商品集合
                    "products" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeGoodsBean::class.java
                        )

                        // Reassigned by every "products" module, so it reflects only the last one
                        // on the page.
                        hasProducts = (itemBean?.data != null && itemBean.data?.isNotEmpty() == true)
                        homeModuleBean?.setting?.run {
                            val itemConfig = ShopAdapterConfig()
                            itemConfig.setVerticalMargins(
                                CacheSizeUtils.dpToPx(activity, pageSpacing),
                                CacheSizeUtils.dpToPx(activity, pageSpacing)
                            )
                            // display 2 builds a horizontal product strip and records type and
                            // display for hideLoading's paging. Any other value builds a grid with
                            // setting.column columns. Either way nothing is added when data is
                            // null.
                            if (display == 2) {
                                moduleType = type
                                moduleDisplay = display
                                itemBean?.data?.run {
                                    GoodsHorizontalDelegateAdapter(0, activity, itemConfig, homeModuleBean, this@SecondHomeFragment, this.toMutableList()).run {
                                        adapters.add(this)
                                    }
                                }
                            } else {
                                itemBean?.data?.run {
                                    GoodsDelegateAdapter(activity, itemConfig, 0, column, homeModuleBean, this.toMutableList(), this@SecondHomeFragment).run {
                                        adapters.add(this)
                                    }
                                }
                            }
                        }
                        lastModuleType = "products"

                    }
                    // 搜索框
                    "search" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        homeModuleBean.setting?.padding?.let {
                            itemConfig.setPadding(it.leftRight, it.topBottom, it.leftRight, it.topBottom)
                        }
                        SearchDelegateAdapter(activity, itemConfig, homeModuleBean, this@SecondHomeFragment, "search").run {
                            adapters.add(this)
                        }
                    }
                    // 破屏广告 giftPacksPopup
                    "giftPacksPopup" -> {
                        // flagH lives on the application object and acts as a one-shot switch. It
                        // is cleared before the dialog is shown, so later renders and other pages
                        // do not show the dialog again until something sets the flag back to true.
                        giftPackageData = Gson().fromJson(
                            itemJson.toString(), GiftPackageData::class.java)
                        if (ShopApplicationLike.flagH) {
                            ShopApplicationLike.flagH = false
                            showGiftPackageDialog()
                        }
                        if (giftPackageData != null && giftPackageData?.setting?.showFloatingWindow == true) {
                            // An empty stored "USERKEY" selects the image bound to click code 2,
                            // and a non-empty one selects the code 1 image. Both load the same
                            // floatingWindowUrl, and the other image is hidden.
                            val url = SpUtils.getString2("USERKEY")
                            val imageUrl = giftPackageData?.setting?.floatingWindowUrl ?: ""
                            if (url.isEmpty()) {
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).run {
                                    ImageLoader.with(this).load(imageUrl).into(
                                        this
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialog).visibility = View.GONE
                            } else {
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialog).run {
                                    ImageLoader.with(this).load(imageUrl).into(
                                        this
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).visibility =
                                    View.GONE
                                requireView().findViewById<ImageView>(R.id.ivDiscountDialog).visibility = View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialogNoToken).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivDiscountDialog).visibility = View.GONE
                        }
                    }
                    // 弹框
                    "tankuang" -> {
                        // flagP is a one-shot switch like flagH. Only the first data entry is
                        // used, and only if it has a url. position is the module's index in
                        // "items", passed on to g_2.k.
                        if (ShopApplicationLike.flagP) {
                            ShopApplicationLike.flagP = false
                            val itemBean = Gson().fromJson(
                                itemJson.toString(),
                                HomeLinkAndUrlBean::class.java
                            )
                            itemBean?.run {
                                if (!data.isNullOrEmpty()) {
                                    val firstItemData = data!![0]
                                    firstItemData.url?.let {
                                        g_2.k(
                                            it,
                                            firstItemData.link ?: "",
                                            firstItemData.track?.tabModule ?: "",
                                            firstItemData.track?.module ?: "",
                                            null,
                                            0,
                                            position
                                        ).show(requireActivity().supportFragmentManager, "homeModuleDialog")
                                    }
                                }
                            }
                        }
                    }
                    // 限时抢购
                    "discounts" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeFlashSaleBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        // A flash-sale list is added only when it has at least one entry. It is
                        // the one module here that also gets pageIdArg.
                        itemBean?.data?.run {
                            if (isNotEmpty()) {
                                FlashSaleDelegateAdapter(activity, itemConfig, this, homeModuleBean, this@SecondHomeFragment, pageIdArg).run {
                                    adapters.add(this)
                                }
                            }
                        }

                    }
                    // 热销推荐
                    "news" -> {

                    }
                    // tab标签
                    "tabs" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(itemJson.toString(), HomeTabGoodsBean::class.java)
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        // Only the first tab is checked for products. If it has none, the whole
                        // tabs module is skipped, even when later tabs have products.
                        itemBean.data?.run {
                            if (size > 0 && !this[0].product.isNullOrEmpty()) {
                                TabGoodsDelegateAdapter(0, activity, itemConfig, homeModuleBean, this@SecondHomeFragment, this).run {
                                    adapters.add(this)
                                }
                            }
                        }

                    }
                    // 引导线
                    "guide" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        GuideLineDelegateAdapter(activity, itemConfig, homeModuleBean).run {
                            adapters.add(this)
                        }
                    }
                    // 优惠券列表
                    "coupons" -> {
                        // homeCouponsBean is stored on the fragment rather than in a local, so it
                        // is still available after rendering. Coupons use LayoutHelperConfig with
                        // fixed 10 dp gaps and side padding instead of the page spacing. The
                        // negative checks only clamp the dpToPx results to at least 0.
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        homeCouponsBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeCouponsBean::class.java
                        )

                        homeModuleBean?.setting?.run {
                            val itemConfig = LayoutHelperConfig(column)
                            itemConfig.vGap = CacheSizeUtils.dpToPx(activity, 10.0)
                            itemConfig.hGap = CacheSizeUtils.dpToPx(activity, 10.0)

                            val left = CacheSizeUtils.dpToPx(activity, 10.0)
                            itemConfig.paddingLeft = if (left < 0) 0 else left
                            val right = CacheSizeUtils.dpToPx(activity, 10.0)
                            itemConfig.paddingRight = if (right < 0) 0 else right
                            itemConfig.setVerticalMargins(
                                CacheSizeUtils.dpToPx(activity, pageSpacing),
                                CacheSizeUtils.dpToPx(activity, pageSpacing)
                            )

                            // 首页优惠券区域，1行1列和1行2列两种样式
                            homeCouponsBean?.data?.run {
                                // A column value of 1 uses the single-column layout. Any other
                                // value, including 0, gets two spans with item_home_coupons_2 and
                                // isAutoExpand set to false.
                                if (column == 1) {

                                    couponsAdapter = CouponsDelegateAdapter(
                                        activity,
                                        itemConfig,
                                        size,
                                        R.layout.item_home_coupons,
                                        this as ArrayList<CouponBean>,
                                        homeModuleBean,
                                        this@SecondHomeFragment
                                    )
                                    couponsAdapter!!.run {
                                        adapters.add(this)
                                    }
                                } else {
                                    itemConfig.setSpanCount(2)
                                    itemConfig.isAutoExpand = false

                                    couponsAdapter = CouponsDelegateAdapter(
                                        activity,
                                        itemConfig,
                                        size,
                                        R.layout.item_home_coupons_2,
                                        this as ArrayList<CouponBean>,
                                        homeModuleBean,
                                        this@SecondHomeFragment
                                    )
                                    couponsAdapter!!.run {
                                        adapters.add(this)
                                    }
                                }


                            }
                        }
                    }
                    // 九宫格模块
                    "graphicNavigation" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeBannerBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        // The grid navigation is skipped when its list is empty.
                        itemBean?.data?.let {
                            if (it.isNotEmpty()) {
                                GraphicNavDelegateAdapter(activity, itemConfig, it as ArrayList<HomeBannerData>, homeModuleBean, this@SecondHomeFragment, null)
                                    .run { adapters.add(this) }
                            }
                        }
                    }
                    // 轮播图模块
                    "imageAd" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeBannerBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        // The banner is added whenever data is non-null, including an empty list.
                        itemBean?.data?.let {
                            BannerDelegateAdapter(activity, itemConfig, it as ArrayList<HomeBannerData>, homeModuleBean, this@SecondHomeFragment, null).run {
                                adapters.add(this)
                            }
                        }
                    }
                    // 悬挂式搜索框
                    "fixedSearchBox" -> {
                        // Like "search", but with no page-spacing margins and with
                        // "fixedSearchBox" passed as the source string. The padding comes from the
                        // module's settings when present.
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        homeModuleBean.setting?.padding?.let {
                            itemConfig.setPadding(it.leftRight, it.topBottom, it.leftRight, it.topBottom)
                        }
                        SearchDelegateAdapter(activity, itemConfig, homeModuleBean, this@SecondHomeFragment, "fixedSearchBox").run {
                            adapters.add(this)
                        }
                    }
                    // 魔方模块 显示模版
                    "magicCube" -> {
                        val homeModuleBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeModuleBean::class.java
                        )
                        val itemBean = Gson().fromJson(
                            itemJson.toString(),
                            HomeLinkAndUrlBean::class.java
                        )
                        val itemConfig = ShopAdapterConfig()
                        itemConfig.setVerticalMargins(
                            CacheSizeUtils.dpToPx(activity, pageSpacing),
                            CacheSizeUtils.dpToPx(activity, pageSpacing)
                        )
                        // Exactly two entries always use the item_home_magic_cube_3 layout,
                        // whatever the column is. Three or more entries pick the layout from
                        // setting.column 1 to 6, and any other column adds nothing. Fewer than two
                        // entries, or null data, render nothing.
                        if (itemBean.data != null && itemBean.data?.size == 2) {
                            MagicCubeDelegateAdapter(activity, itemConfig, position, R.layout.item_home_magic_cube_3, itemBean.data!!, homeModuleBean, this@SecondHomeFragment).run {
                                adapters.add(this)
                            }
                        } else if (itemBean.data != null && itemBean.data?.size!! >= 3 && homeModuleBean != null) {
                            homeModuleBean.setting?.run {
                                when (column) {
                                    1 -> {
                                        MagicCubeDelegateAdapter(activity, itemConfig, position, R.layout.item_home_magic_cube_1, itemBean.data!!, homeModuleBean, this@SecondHomeFragment).run {
                                            adapters.add(this)
                                        }
                                    }

                                    2 -> {
                                        MagicCubeDelegateAdapter(activity, itemConfig, position,
                                            R.layout.item_home_magic_cube_2,
                                            itemBean.data!!, homeModuleBean, this@SecondHomeFragment).run {
                                            adapters.add(this)
                                        }
                                    }

                                    3 -> {
                                        MagicCubeDelegateAdapter(activity, itemConfig, position,
                                            R.layout.item_home_magic_cube_3,
                                            itemBean.data!!, homeModuleBean, this@SecondHomeFragment).run {
                                            adapters.add(this)
                                        }
                                    }

                                    4 -> {
                                        MagicCubeDelegateAdapter(activity, itemConfig, position,
                                            R.layout.item_home_magic_cube_4,
                                            itemBean.data!!, homeModuleBean, this@SecondHomeFragment).run {
                                            adapters.add(this)
                                        }
                                    }

                                    5 -> {
                                        MagicCubeDelegateAdapter(activity, itemConfig, position,
                                            R.layout.item_home_magic_cube_5,
                                            itemBean.data!!, homeModuleBean, this@SecondHomeFragment).run {
                                            adapters.add(this)
                                        }
                                    }

                                    // Column 6 uses a different MagicCubeDelegateAdapter
                                    // constructor that takes no position and a trailing null.
                                    6 -> {
                                        MagicCubeDelegateAdapter(
                                            activity,
                                            itemConfig,
                                            R.layout.item_home_magic_cube_6,
                                            itemBean.data!!, homeModuleBean, this@SecondHomeFragment, null).run {
                                            adapters.add(this)
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        }
                    }

                }
            }
        }
        // Replaces the DelegateAdapter's whole list in one step, after all modules have been
        // parsed.
        adapter.setAdapters(adapters)
        requireView().findViewById<RecyclerView>(R.id.rvContent).requestLayout()
        // The error text replaces the list when there are no items, or when the single item is a
        // products module with no data. Example: items = [{"type":"products","data":[]}] shows the
        // error. Two empty products modules leave the list visible but empty, because the length
        // check fails.
        if (!hasItems) {
            requireView().findViewById<RecyclerView>(R.id.rvContent).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvErrorContent).visibility = View.VISIBLE
        } else if (items?.length() == 1 && lastModuleType == "products" && !hasProducts) {
            requireView().findViewById<RecyclerView>(R.id.rvContent).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvErrorContent).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvContent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvErrorContent).visibility = View.GONE
        }
    }

    /**
     * Opens the add-to-cart dialog for the given ids on the child fragment manager.
     * onEventAddToCart and updateSection open the same dialog with the same "addToCartDialog" tag.
     */
    override fun showMessage(spuId: String, skuId: String) {
        ShopNavigator.createAddToCartDialog("home", null, false).run {
            setProductIds(spuId, skuId)
            show(this@SecondHomeFragment.childFragmentManager, "addToCartDialog")
        }

    }

    /**
     * Supplies no CountDownScheduler to the caller.
     */
    override fun getRequest(): CountDownScheduler? {
        return null
    }

    /**
     * Paging only happens when the last horizontal "products" module had type 3. Each call
     * advances pageNumber and asks for pageRequestSize modules: with pageNumber at 1, the first
     * call requests page 2 with size 10.
     */
    override fun hideLoading() {
        if (moduleType == 3) {
            pageNumber += 1
            val requestBody =
                ShopModuleRequestBodyBean(pageIdArg ?: "", "", "", pageNumber, pageRequestSize, 0, 0)
            viewModel.fetchShopModule(requestBody)
        }
    }

    /**
     * Starts a new HomeSecondActivity for the given page id instead of changing this fragment.
     * Nothing happens without a context.
     */
    override fun showEmptyState(pageId: String) {
        context?.run {
            HomeSecondActivity.start(this, pageId)
        }
    }

    /**
     * Only non-null arguments replace the stored references. Passing null keeps whatever adapter
     * was stored before.
     */
    override fun bindAdapters(goodsVerticalAdapter: GoodsVerticalAdapter?, goodsHorizontalAdapter: GoodsHorizontalAdapter?, flashSaleVerticalAdapter: FlashSaleVerticalAdapter?, productListAdapter: ProductListNewAdapter?) {
        goodsVerticalAdapter?.run {
            this@SecondHomeFragment.goodsVerticalAdapter = this
        }
        goodsHorizontalAdapter?.run {
            this@SecondHomeFragment.goodsHorizontalAdapter = this
        }
        flashSaleVerticalAdapter?.run {
            this@SecondHomeFragment.flashSaleVerticalAdapter = this
        }
        productListAdapter?.run {
            this@SecondHomeFragment.productListAdapter = this
        }
    }

    override fun loadModule(pageId: String) {

    }

    /**
     * Passes the context and both ids to k_2.openGoodsDetailBySku, and does nothing without a
     * context.
     */
    override fun showTrackEvent(spuId: String, skuId: String) {
        context?.run {
            k_2.openGoodsDetailBySku(this, spuId, skuId)
        }
    }

    /**
     * refreshAllGoods records the clicked position into these fields. No other member of this
     * class reads them.
     */
    var addCartPositionGoods = -1
    var addCartPositionFlash = -1
    var addCartPositionProduct = -1
    var addCartPositionRecommend = -1

    // 加购数据来源
    var addCartSource = -1

    override fun updateBadge(type: Int?, businessFieldId: String) {

    }

    /**
     * Type 0 reloads the page info for pageIdArg. Every other type loads home data for the given
     * id.
     */
    override fun showTab(type: Int, id: String) {
        if (type == 0) {
            viewModel.fetchSecondHomeInfo(SecondHomeInfoRequestBodyBean(pageIdArg ?: ""))
        } else {
            viewModel.run {
                val cartListParams = HomeRequestBodyBean(id)
                fetchHomeData(cartListParams)
            }
        }
    }

    /**
     * Undoes the registration from initView, so no EventBus handler runs once the view is gone.
     * This keeps requireView in the handlers from being reached without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * All subscribers here use ThreadMode.MAIN, so they may touch views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddToCart(event: HomeAddToCartEvent) {
        ShopNavigator.createAddToCartDialog("home", null, false).run {
            setProductIds(event.spuId, event.skuId)
            show(this@SecondHomeFragment.childFragmentManager, "addToCartDialog")
        }

    }

    /**
     * An address change reloads the page info, just as showTab does for type 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        viewModel.fetchSecondHomeInfo(SecondHomeInfoRequestBodyBean(pageIdArg ?: ""))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginToRefreshEvent(event: LoginToRefreshEvent) {
        // The refresh is skipped while the activity is finishing. Otherwise it runs the same auto
        // refresh as initView.
        activity?.run {
            if (!isFinishing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
            }
        }

    }


    // 加购完成后播放加购动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAddCartAnimEvent(event: ShowAddCartAnimEvent) {
        // Events raised for the detail page are ignored. Otherwise it acts only if onItemSelected
        // stored both a location and an image.
        if (!event.isDetail) {
            if (addCartAnimLocation != null && addCartAnimImageUrl != null) {
                flushAddCartAnim()
            }
        }

    }

    /**
     * Each of the four stored adapters is scanned against every id in the event, and each row's
     * element is cast to the type that adapter holds. A matching skuId gets the new
     * productCartCount and its row is redrawn. Example: an event carrying {skuId "A", count 3}
     * sets 3 on every row with skuId "A", in whichever adapters hold such a row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleAddCartNumEvent(event: SingleAddCartNumEvent) {
        // A null list leaves all adapters untouched.
        event.list?.let { includedIds ->
            var adapter: BaseQuickAdapter<*, *>? = flashSaleVerticalAdapter
            adapter?.run {
                val adapterList = this.data
                val defaultLen = adapterList.size
                for (position in 0 until defaultLen) {
                    for (includeId in includedIds) {
                        if ((adapterList[position] as HomeFlashSaleData).skuId == includeId.productSkuId) {
                            (adapterList[position] as HomeFlashSaleData).productCartCount = includeId.productCount
                            flashSaleVerticalAdapter?.notifyItemChanged(position)
                        }


                    }
                }
            }
            adapter = goodsVerticalAdapter
            adapter?.run {
                val adapterList = this.data
                val defaultLen = adapterList.size
                for (position in 0 until defaultLen) {
                    for (includeId in includedIds) {
                        if ((adapterList[position] as HomeGoodsData).skuId == includeId.productSkuId) {
                            (adapterList[position] as HomeGoodsData).productCartCount = includeId.productCount
                            goodsVerticalAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
            adapter = goodsHorizontalAdapter
            adapter?.run {
                val adapterList = this.data
                val defaultLen = adapterList.size
                for (adapterProductPosition in 0 until defaultLen) {
                    for (includeId in includedIds) {
                        if ((adapterList[adapterProductPosition] as HomeGoodsData).skuId == includeId.productSkuId) {
                            (adapterList[adapterProductPosition] as HomeGoodsData).productCartCount = includeId.productCount
                            goodsHorizontalAdapter?.notifyItemChanged(adapterProductPosition)
                        }
                    }
                }
            }
            adapter = productListAdapter
            adapter?.run {
                val adapterList = this.data
                val defaultLen = adapterList.size
                for (position in 0 until defaultLen) {
                    for (includeId in includedIds) {
                        if ((adapterList[position] as CartYouMayLikeBean.Record).skuId == includeId.productSkuId) {
                            (adapterList[position] as CartYouMayLikeBean.Record).productCartCount = includeId.productCount
                            productListAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the values, and nulls are accepted. The animation plays later, when a
     * ShowAddCartAnimEvent reaches onShowAddCartAnimEvent. The array is kept by reference.
     */
    override fun onItemSelected(location: IntArray?, imgUrl: String?) {
        this.addCartAnimLocation = location
        this.addCartAnimImageUrl = imgUrl
    }

    /**
     * Shows the same add-to-cart dialog whatever adapterViewType is.
     */
    override fun updateSection(adapterViewType: Int, spuId: String, skuId: String) {
        ShopNavigator.createAddToCartDialog("home", null, false).run {
            setProductIds(spuId, skuId)
            show(this@SecondHomeFragment.childFragmentManager, "addToCartDialog")
        }
    }

    override fun refreshGoods(spuId: String, position: Int, adapter: GoodsVerticalAdapter?, type: Int) {

    }

    /**
     * Before sending anything it records which adapter and position the tap came from. Without a
     * stored user key it opens login with code 2 and sends no cart request. With a key,
     * viewModel.addToCart is called, and its result goes to the addToCartResult observer set up in
     * onViewReady.
     */
    override fun refreshAllGoods(skuId: String, price: String, position: Int, quantity: Int?, increase: Boolean?, goodsVerticalAdapter: GoodsVerticalAdapter?, flashSaleVerticalAdapter: FlashSaleVerticalAdapter?, productListAdapter: ProductListNewAdapter?, addToCartSource: Int?) {
        goodsVerticalAdapter?.run {
            this@SecondHomeFragment.addCartSource = 0
            addCartPositionFlash = position
            this@SecondHomeFragment.goodsVerticalAdapter = this
        }
        flashSaleVerticalAdapter?.run {
            this@SecondHomeFragment.addCartSource = 1
            this@SecondHomeFragment.flashSaleVerticalAdapter = this
            addCartPositionProduct = position
        }
        productListAdapter?.run {
            this@SecondHomeFragment.addCartSource = 2
            this@SecondHomeFragment.productListAdapter = this
            addCartPositionRecommend = position
        }
        addCartPositionGoods = position
        addCartSource = addToCartSource ?: -1
        val token = UserSession.userKey
        if (token == null || token.isEmpty()) {
            // The Activity cast is chosen only when the context really is an Activity. Otherwise
            // the plain context goes to the other openLogin call.
            if (context is Activity) {
                LoginNavigator.openLogin(context as Activity?, 2)
            } else
                LoginNavigator.openLogin(context, 2)
        } else {
            viewModel.addToCart(SingleAddToCartRequestBody(skuId, increase, quantity))
        }
    }

    /**
     * Does no scrolling. It stores page and pageSize, then asks the view model for the coupons of
     * a list holding just the one id.
     */
    override fun scrollToPosition(page: Int, pageSize: Int, id: String) {
        pendingCouponPage = page
        pendingCouponPageSize = pageSize
        val ids = ArrayList<String>()
        ids.add(id)
        val params = CouponsRequestBody(ids)
        viewModel.fetchCoupons(params)
    }
}
