/*
 * Shows a two-column product grid fed by SearchViewModel and a second two-column "you may like"
 * grid, and drives paging, sorting, filtering, cart counts and wish flags for both. onViewReady
 * reads the fragment arguments and builds the adapters, the sort items and the refresh layout;
 * initView attaches ProductListObserver instances to the view-model results. Requests go out
 * through requestProducts or loadYouMayLike, both paged by the shared pageIndex, and
 * isYouMayLikeShown picks which grid the load-more, cart-count and wish events act on. The sales,
 * filter and overall tabs switch sort and filter state. EventBus events arrive on the main thread
 * while the fragment is registered, from onViewReady until onDestroyView.
 */
package com.transsion.shopnc.goods.productlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.CartYouMayLikeBean.Record
import com.transsion.shopnc.cart.CartYouMayLikeRequestBody
import com.transsion.shopnc.cart.ProductListItemDecoration
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.databinding.FragmentProductListBinding
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.QuicklistKeepBean
import com.transsion.shopnc.goods.quicklist.QuickListDialog
import com.transsion.shopnc.goods.search.SearchViewModel
import com.transsion.shopnc.home.ShowAddCartAnimEvent
import com.transsion.shopnc.home.ShowAddCartAnimOnActivityEvent
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.member.account.login.LoginToRefreshEvent
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import kotlinx.android.synthetic.main.fragment_product_list.*
import events.AddressChangeEvent
import app.click2.ActivityClickListener
import config.ApiConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.LoginNavigator
import share.ShopNavigator
import app.net.UserSession
import tracking.AthenaTracker
import app.util.AppInfoUtils
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own click listener for the three tab rows and as the load-more listener for both
 * adapters, so onLoadMoreRequested has to decide which grid is loading.
 */
class ProductFragment : BaseMVVMFragment<SearchViewModel, FragmentProductListBinding>(), View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sort option chosen now. onViewReady sets it to defaultSortItem, the sales tab resets it to
     * that item, and the overall tab shows its name on tvOverAll.
     */
    var currentSortItem: QuicklistKeepBean? = null

    /**
     * Replaced by a new QuickListDialog on every overall-tab click; dismissPopups closes it for
     * any type except 0.
     */
    var sortPopup: QuickListDialog? = null

    /**
     * Replaced by a new FilterPopupHolder on every filter-tab click; dismissPopups closes it for
     * any type except 2.
     */
    var filterPopup: FilterPopupHolder? = null
    var unusedFlag: Boolean = false
    /** Cleared on refresh; load-more waits until the new first page arrives. */
    var canLoadMore: Boolean = true
    /**
     * This field, the fields below and the id lists are filled by parseArguments from the fragment
     * arguments; requestProducts turns a null categoryId, categoryLevel or sellerId into "".
     */
    var keyWord: String? = null
    var categoryId: String? = null
    var categoryLevel: String? = null
    /**
     * Sort code sent with product requests: defaultFlag before parseArguments, then the argument
     * value, defaultFlag again after an address change, and 3 after the sales tab.
     */
    var sortType: Int = defaultFlag
    var requestParams: String? = null
    var sellerId: String? = null
    var spuIdList: ArrayList<Int>? = null
    var thirdCategoryBackIdList: ArrayList<Int>? = null
    var isFrontCategory: Boolean? = null
    var wxPageIds: MutableList<String>? = null
    var frontCategoryIds: MutableList<String>? = null
    var addressId: String? = null

    /**
     * Passed as extraParam to requestProducts on load-more; the sales tab and an address change
     * reset it to "".
     */
    var extraParam: String? = ""
    /**
     * One page counter shared by both grids: load-more increments it before requesting, and the
     * sales tab and an address change reset it to 1. Example: two load-mores from 1 give 3, sent
     * as page 3 of products (10 per page) or of you-may-like (6 per page).
     */
    var pageIndex = 1
    /**
     * Set to true by the sales tab just before it restarts the refresh.
     */
    var needRefresh: Boolean = false
    /**
     * Rebuilt in onViewReady with three entries and handed to every new sortPopup.
     */
    var sortItems: ArrayList<QuicklistKeepBean>? = ArrayList()
    var defaultSortItem: QuicklistKeepBean? = null

    /**
     * Data index of the last record whose quantity changed, in either grid; the you-may-like
     * listener turns its adapter position into this index by subtracting 1.
     */
    var clickedPosition = -1
    var clickedSkuPosition = -1

    /**
     * Screen location for the add-to-cart animation. onShowAddCartAnimEvent shifts it in place,
     * posts it, then clears it together with cartAnimProductId, so each pair drives one animation.
     */
    var cartAnimLocation: IntArray? = null
    var cartAnimProductId: String? = null
    /**
     * Cart count the tapped record had before addToCart was called, parsed from its
     * productCartCount string, or "0" when that is null.
     */
    var selectedCartCount = 0
    /**
     * Offsets and the minimum y are in pixels, computed once at the end of onViewReady from the
     * screen width and dimension resources.
     */
    var cartAnimOffsetX = 0
    var cartAnimOffsetY = 0
    var cartAnimMinY = 0

    var recommendHeaderView: View? = null
    var sellerFilterAdapter: SellerFilterAdapter? = null

    var saleAreaView: View? = null

    var youMayLikeAdapter: ProductListNewAdapter? = null
    var productListAdapter: ProductListNewAdapter? = null
    /**
     * Chooses which grid the load-more, cart-count and wish handlers act on: true means
     * youMayLikeAdapter, false means productListAdapter.
     */
    var isYouMayLikeShown: Boolean = false
    /** Marks the records of the next page as reached by a click rather than a first load. */
    var clickState: Boolean = false
    /** The list exposure is logged once per screen. */
    var hasLoggedExposure: Boolean = false
    /** The add-to-cart animation plays only when the cart count grows beyond this. */
    var cartCountThreshold: Int = 0
    override fun getLayoutId3(): Int {
        return R.layout.fragment_product_list
    }

    override fun onViewReady() {
        binding.executePendingBindings()
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again; onDestroyView unregisters, so each new view registers afresh.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        rvSellerFilterTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        sellerFilterAdapter = SellerFilterAdapter().apply {
            setOnItemClickListener(ProductListClickHandler(this@ProductFragment, 0))
        }
        rvSellerFilterTab.adapter = sellerFilterAdapter
        // The answer arrives on viewModel.extraResult, which initView observes.
        viewModel.requestExtraInfo()
        parseArguments()
        sortItems = ArrayList()
        // Builds the three sort choices (overall, price high to low, price low to high) with codes
        // "0"/0, "1"/1 and "2"/2, and makes overall both the default and the current choice.
        defaultSortItem = QuicklistKeepBean(getString(R.string.overall), "0", 0).apply {
            currentSortItem = this
            sortItems?.add(this)
            sortItems?.add(QuicklistKeepBean(getString(R.string.price_high_low), "1", 1))
            sortItems?.add(QuicklistKeepBean(getString(R.string.price_low_high), "2", 2))
        }

        lineProductListSales.setOnClickListener(this@ProductFragment)
        lineProductListOverall.setOnClickListener(this@ProductFragment)
        LineProductListFilter.setOnClickListener(this@ProductFragment)
        // Both views are inflated with a null parent, so the layout_ attributes on their root
        // elements are not applied at inflation.
        recommendHeaderView =
            LayoutInflater.from(context).inflate(R.layout.product_list_recommend_header, null, false)
        saleAreaView =
            LayoutInflater.from(context).inflate(R.layout.view_click_select_sale_area, null, false)
                ?.apply {
                    setOnClickListener(ActivityClickListener(this@ProductFragment, 14))
                }

        rvProductlist.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvProductlist.addItemDecoration(ProductListItemDecoration())
        // Quantity callback for the main grid. A user with a null or empty userKey is sent to
        // login and nothing is added. Otherwise the record at position supplies selectedCartCount,
        // and viewModel.addToCart sends skuId with the new value. Adapter position and data index
        // are the same here. clickedPosition is set before the login check, so it changes even
        // when login opens.
        productListAdapter = ProductListNewAdapter(quantityListener = { skuId: String, position: Int, value: Int ->
            clickedPosition = position
            if (UserSession.userKey.isNullOrEmpty()) {
                when (context) {
                    is Activity -> {
                        LoginNavigator.openLogin(context as Activity, 2)
                    }
                    else -> {
                        LoginNavigator.openLogin(context, 2)
                    }
                }
                return@ProductListNewAdapter
            }
            val countInCarts = (productListAdapter?.data!![position] as CartYouMayLikeBean.Record?)?.productCartCount ?: "0"
            selectedCartCount = countInCarts.toInt()
            viewModel.addToCart(SingleAddToCartRequestBody(skuId, null, value))
        }, mode = 1)
        rvProductlist.adapter = productListAdapter
        (rvProductlist.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Child clicks and item clicks go to separate handler instances built with different
        // codes; this grid uses 0 and 1, while you-may-like uses 2 for both.
        productListAdapter?.onItemChildClickListener = ProductListClickHandler(this@ProductFragment, 0)
        productListAdapter?.onItemClickListener = ProductListClickHandler(this@ProductFragment, 1)
        productListAdapter?.setLoadMoreView(LoadMoreStyle(0))
        productListAdapter?.setEnableLoadMore(true)
        productListAdapter?.setOnLoadMoreListener(this, rvProductlist)
        // 下拉刷新头部View设置
        // Header
        productListSmartRefreshLayout.setEnableHeaderTranslationContent(false)
        productListSmartRefreshLayout.setRefreshHeader(MaterialHeader(productListSmartRefreshLayout.context))
        productListSmartRefreshLayout.setEnableRefresh(true)
        // The layout's own load-more is off; paging comes from the adapters'
        // RequestLoadMoreListener, which calls onLoadMoreRequested.
        productListSmartRefreshLayout.setEnableLoadMore(false)
        // Starts the first load through the refresh path; later refreshes come from the sales tab,
        // login events and pull-down.
        productListSmartRefreshLayout.autoRefresh()
        productListSmartRefreshLayout.setOnRefreshListener(ProductListClickHandler(this@ProductFragment, 1))
        val inflater = LayoutInflater.from(activity)
        val emptyView: View? = inflater.inflate(
            R.layout.view_empty_coupons_list,
            llProductListContent.parent as ViewGroup,
            false
        )
        emptyView?.apply {
            val tvContent = findViewById<TextView>(R.id.tvEmptyViewContent)
            val image = findViewById<ImageView>(R.id.ivEmptyView)
        }
        // This LoadMoreStyle(1) replaces the LoadMoreStyle(0) set above, so it is the load-more
        // view productListAdapter keeps.
        val loadViewStyle = LoadMoreStyle(1)
        productListAdapter?.setLoadMoreView(loadViewStyle)

        // Quantity callback for you-may-like. It applies the same login gate, but adapter
        // positions run one ahead of data indices, so position - 1 picks the record and becomes
        // clickedPosition. Example: adapter position 3 reads data[2]. The event handlers below add
        // the 1 back when notifying.
        youMayLikeAdapter = ProductListNewAdapter(quantityListener = { skuId: String, position: Int, value: Int ->
            val dataList = youMayLikeAdapter?.data
            if (UserSession.userKey.isNullOrEmpty()) {
                when (context) {
                    is Activity -> {
                        LoginNavigator.openLogin(context as Activity, 2)
                    }
                    else -> {
                        LoginNavigator.openLogin(context, 2)
                    }
                }
                return@ProductListNewAdapter
            }
            val countInCarts = (dataList!![position - 1] as CartYouMayLikeBean.Record?)?.productCartCount ?: "0"
            selectedCartCount = countInCarts.toInt()
            clickedPosition = position - 1
            viewModel.addToCart(SingleAddToCartRequestBody(skuId, null, value))
        }, mode = 1)

        rvYouMayLike.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvYouMayLike.addItemDecoration(ProductListItemDecoration())
        rvYouMayLike.adapter = youMayLikeAdapter
        (rvYouMayLike.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        youMayLikeAdapter?.onItemChildClickListener = ProductListClickHandler(this@ProductFragment, 2)
        youMayLikeAdapter?.onItemClickListener =
            ProductListClickHandler(this@ProductFragment, 2)
        // Both adapters report load-more to this fragment; onLoadMoreRequested uses
        // isYouMayLikeShown, not the calling adapter, to choose what to load.
        youMayLikeAdapter?.setOnLoadMoreListener(this, rvYouMayLike)
        youMayLikeAdapter?.setLoadMoreView(LoadMoreStyle(0))
        youMayLikeAdapter?.setEnableLoadMore(true)

        // Pixel offsets for the animation start point. Example: on a 1080 px screen with dp_36 at
        // 108 px, cartAnimOffsetX is 1080 / 4 - 108 = 162; integer division drops any remainder of
        // the width.
        cartAnimOffsetX =
            (AppInfoUtils.getScreenWidth(requireActivity()) / 4 - resources.getDimensionPixelOffset(R.dimen.dp_36))
        cartAnimOffsetY =
            (resources.getDimensionPixelOffset(R.dimen.dp_167) / 2 - resources.getDimensionPixelOffset(R.dimen.dp_36))
        // Smallest y the animation may start from: dp_48 plus twice dp_36, so 144 + 2 × 108 = 360
        // when those resolve to 144 and 108 px.
        cartAnimMinY =
            (resources.getDimensionPixelOffset(R.dimen.dp_48) + resources.getDimensionPixelOffset(R.dimen.dp_36) * 2)
    }

    /**
     * Observers on productResult, wishStatusResult and addToCartResult are bound to the fragment's
     * own lifecycle and survive view recreation. The observers on wishResult and extraResult are
     * bound to viewLifecycleOwner and are removed when the view is destroyed. Each
     * ProductListObserver gets its own code.
     */
    override fun initView() {
        viewModel.productResult.observe(this, ProductListObserver(this, 0))
        viewModel.wishStatusResult.observe(this,
            ProductListObserver(this, 1)
        )
        viewModel.addToCartResult.observe(this,
            ProductListObserver(this, 2)
        )
        viewModel.wishResult.observe(viewLifecycleOwner, ProductListObserver(this, 3))
        viewModel.extraResult.observe(viewLifecycleOwner, ProductListObserver(this, 4))
    }

    /**
     * Opens the add-to-cart dialog for the given ids, with null ids sent as "", and sets a
     * SkuActionListener as its skuSelectListener. The click is tracked only when item is non-null,
     * with pos as its sequence.
     */
    fun addToCart(spuId: String?, skuId: String?, pos: Int, item: Record?) {
        val addToCartDialog = ShopNavigator.createAddToCartDialog(
            "productlist",
            null,
            false
        )
        addToCartDialog.setProductIds(spuId ?: "", skuId ?: "")
        addToCartDialog.skuSelectListener = SkuActionListener(this)
        addToCartDialog.show(childFragmentManager, "addToCartDialog")
        item?.let {
            AthenaTracker.track("productlist", "PuctlistCartClick") {
                putBoolean("result", it.isClickState)
                putString("spu_id", it.spuId)
                putString("spu_name", it.productName)
                putString("text", it.promotionLabel)
                putInt("sequence", pos)
            }
        }
    }

    /**
     * Nothing is returned. The page size of 6 differs from the 10 that requestProducts uses, and
     * the page number is whatever pageIndex the caller passes.
     */
    fun loadYouMayLike(pageIndex: Int) {
        val cartYouMayLikeRequestBody = CartYouMayLikeRequestBody()
        cartYouMayLikeRequestBody.pageIndex = pageIndex
        cartYouMayLikeRequestBody.pageSize = 6
        viewModel.getYouMayLike(cartYouMayLikeRequestBody)
    }

    /**
     * Does nothing when data is null or its element at position is null. Records flagged
     * isDealPopProduct open the goods detail URL in H5BrowseActivity; other records go to
     * k_2.openGoodsDetailBySku with null ids sent as "". The detail click is tracked after either
     * route, with position as its sequence.
     */
    fun onGoodsItemClick(position: Int, data: List<Record?>?) {
        if (data != null && data[position] != null) {
            if (data[position]?.isDealPopProduct == true)
                H5BrowseActivity.startWithUrl(
                    requireContext() as Activity, ApiConfig.goodsDetailUrl(
                        data[position]?.spuId,
                        data[position]?.skuId
                    )
                )
            else
                k_2.openGoodsDetailBySku(
                    requireContext(),
                    data[position]?.spuId ?: "",
                    data[position]?.skuId ?: ""
                )
            AthenaTracker.track("productlist", "PuctlistDetailClick") {
                putBoolean("result", data[position]?.isClickState ?: false)
                putString("spu_id", data[position]?.spuId)
                putString("spu_name", data[position]?.productName)
                putString("text", data[position]?.promotionLabel)
                putInt("sequence", position)
            }
        }
    }

    /**
     * Sends one product page request of 10 items. The parameters shadow the fields of the same
     * names, so the caller decides those values. categoryId, categoryLevel and sellerId are read
     * from the fields and written back as "" when null.
     */
    fun requestProducts(
        extraParam: String?,
        page: Int,
        sortType: Int,
        keyWord: String?,
        addressId: String?
    ) {
        categoryId = categoryId ?: ""
        categoryLevel =
            categoryLevel ?: ""
        sellerId = sellerId ?: ""
        // categoryLevel picks which of the three category slots of ProductRequestBody gets
        // categoryId: "1" the first, "2" the second, "3" the third. Example: level "2" with id
        // "57" sends null, "57", null. A null level became "" above, so it takes the else branch,
        // which sends null, "", null.
        when (categoryLevel) {
            "1" -> {
                viewModel.loadProductList(
                    ProductRequestBody(
                        page,
                        10,
                        sortType,
                        extraParam,
                        keyWord,
                        categoryId,
                        null,
                        null,
                        sellerId,
                        spuIdList,
                        thirdCategoryBackIdList,
                        isFrontCategory,
                        wxPageIds,
                        frontCategoryIds,
                        addressId
                    ),
                    false
                )
            }
            "2" -> {
                viewModel.loadProductList(
                    ProductRequestBody(
                        page,
                        10,
                        sortType,
                        extraParam,
                        keyWord,
                        null,
                        categoryId,
                        null,
                        sellerId,
                        spuIdList,
                        thirdCategoryBackIdList,
                        isFrontCategory,
                        wxPageIds,
                        frontCategoryIds,
                        addressId
                    ),
                    false
                )
            }
            "3" ->
                viewModel.loadProductList(
                    ProductRequestBody(
                        page,
                        10,
                        sortType,
                        extraParam,
                        keyWord,
                        null,
                        null,
                        categoryId,
                        sellerId,
                        spuIdList,
                        thirdCategoryBackIdList,
                        isFrontCategory,
                        wxPageIds,
                        frontCategoryIds,
                        addressId
                    ),
                    false
                )
            else -> viewModel.loadProductList(
                ProductRequestBody(
                    page,
                    10,
                    sortType,
                    extraParam,
                    keyWord,
                    null,
                    "",
                    null,
                    sellerId,
                    spuIdList,
                    thirdCategoryBackIdList,
                    isFrontCategory,
                    wxPageIds,
                    frontCategoryIds,
                    addressId
                ),
                false
            )
        }
    }

    /**
     * Copies the fragment arguments into fields. When arguments exist, a missing "intent_sort"
     * gives 0 and a missing "frontCategory" gives false, because the Bundle getters default. The
     * fallbacks defaultFlag and null apply only when arguments itself is null.
     */
    fun parseArguments() {
        keyWord = arguments?.getString("keyWord")
        categoryId = arguments?.getString("intent_category_id")
        categoryLevel =
            arguments?.getString("intent_level")
        sortType = arguments?.getInt("intent_sort") ?: defaultFlag
        requestParams = arguments?.getString("intent_request_params")
        sellerId = arguments?.getString("seller_id")
        spuIdList = arguments?.getIntegerArrayList("spuId_list")
        thirdCategoryBackIdList = arguments?.getIntegerArrayList("third_category_back_id_list")
        isFrontCategory = arguments?.getBoolean("frontCategory")
        // Comma lists become lists with the empty parts dropped: "a,,b," gives [a, b], and an
        // absent key gives null.
        wxPageIds = arguments?.getString("wxPageId=")?.splitToSequence(',')
            ?.filter { it.isNotEmpty() }?.toMutableList()
        frontCategoryIds = arguments?.getString("front_category_id")
            ?.splitToSequence(",")
            ?.filter { it.isNotEmpty() }?.toMutableList()
    }

    /**
     * type says which popup stays open: 0 keeps sortPopup, 2 keeps filterPopup, and any other
     * value (the sales tab passes 1) closes both.
     */
    fun dismissPopups(type: Int) {
        if (type != 0) {
            sortPopup?.run {
                if (isShowing) {
                    dismiss()
                }
            }
        }
        if (type != 2) {
            filterPopup?.run {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }


    /**
     * Handles the three tab rows. Each row updates the tab colours and the tvOverAll arrow and
     * tracks the click; only the sales tab starts a new load.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            // Sales tab: the sort returns to the default item, paging and extraParam reset, and a
            // refresh starts.
            R.id.lineProductListSales -> {
                dismissPopups(1)
                currentSortItem = defaultSortItem
                tvOverAll.setTextColor(ContextCompat.getColor(tvOverAll.context, R.color.category_type))
                ToastUtils.setRightDrawable(
                    tvOverAll,
                    R.mipmap.ic_filter_arrow_down
                )
                filterTv.setTextColor(ContextCompat.getColor(filterTv.context, R.color.category_type))
                tvOverAll.text= getString(R.string.overall)
                saleTv.setTextColor(ContextCompat.getColor(saleTv.context, R.color.category_light))
                pageIndex = 1
                extraParam = ""
                needRefresh = true
                productListSmartRefreshLayout.autoRefresh()
                // 3 is this tab's sort code; it is not among the codes the sortItems carry (0 to
                // 2).
                sortType = 3
                AthenaTracker.track("productlist", "PuctlistselectClick") {
                    putString("select_type", "Sales")
                    putString("action","volume")
                }
            }
            R.id.LineProductListFilter -> {
                dismissPopups(2)
                tvOverAll.setTextColor(ContextCompat.getColor(tvOverAll.context, R.color.category_type))
                ToastUtils.setRightDrawable(
                    tvOverAll,
                    R.mipmap.ic_filter_arrow_down
                )
                saleTv.setTextColor(ContextCompat.getColor(saleTv.context, R.color.category_type))
                filterTv.setTextColor(ContextCompat.getColor(filterTv.context, R.color.category_light))
                tvOverAll.text= getString(R.string.overall)
                // shouldRefresh lives on FilterPopupHolder and is shared by all instances;
                // onDestroy sets it back to false. When it is set, the fields are reloaded from
                // the arguments, which discards sortType and keyWord changes made since then.
                if (FilterPopupHolder.shouldRefresh) {
                    parseArguments()
                }
                filterPopup?.run { if (isShowing) dismiss() }
                // The filter dot is shown as soon as the filter popup opens, before anything is
                // chosen.
                filterDot.visibility = View.VISIBLE
                // A new popup is built on each click with the current requestParams, and a
                // FilterPopupDismissListener is attached to it.
                filterPopup = FilterPopupHolder(requireContext(), requestParams, ProductListClickHandler(this@ProductFragment,3))
                filterPopup?.setOnDismissListener(FilterPopupDismissListener(this@ProductFragment))
                filterPopup?.showAsDropDown(lineSearchParamContent)
                AthenaTracker.track("productlist", "PuctlistselectClick") {
                    putString("select_type", "Filter")
                    putString("action","price area")
                }
            }
            R.id.lineProductListOverall -> {
                // dismissPopups(0) leaves sortPopup alone; the block below closes it if it is
                // still showing, and a new popup then replaces it.
                dismissPopups(0)
                tvOverAll.setTextColor(ContextCompat.getColor(tvOverAll.context, R.color.category_light))
                ToastUtils.setRightDrawable(
                    tvOverAll,
                    R.mipmap.ic_filter_arrow_up
                )
                saleTv.setTextColor(ContextCompat.getColor(saleTv.context, R.color.category_type))
                filterTv.setTextColor(ContextCompat.getColor(filterTv.context, R.color.category_type))
                tvOverAll.text= currentSortItem?.name
                sortPopup?.run {
                    if (isShowing) {
                        dismiss()
                        ToastUtils.setRightDrawable(
                            tvOverAll,
                            R.mipmap.ic_filter_arrow_down_click
                        )
                    }
                }
                sortPopup = QuickListDialog(requireContext(), sortItems, currentSortItem, ProductListClickHandler(this@ProductFragment,4))
                sortPopup?.isFocusable = true
                sortPopup?.isOutsideTouchable = true
                sortPopup?.showAsDropDown(lineSearchParamContent)
                AthenaTracker.track("productlist", "PuctlistselectClick") {
                    // Tracks the text that was just set from currentSortItem?.name.
                    putString("select_type", tvOverAll.text.toString())
                    putString("action","price")
                }
            }
        }
    }

    /**
     * Resets the shared FilterPopupHolder.shouldRefresh flag. Unregistering is guarded, so this
     * step does nothing when onDestroyView has already unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        FilterPopupHolder.shouldRefresh = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Restarts the product list at page 1 with the default sort and an empty extraParam and
     * keyWord. The fields are reset as well, so later load-more pages keep these values. addressId
     * comes from the field, not from the event, and isYouMayLikeShown is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent?) {
        pageIndex = 1
        sortType = defaultFlag
        extraParam = ""
        keyWord = ""
        requestProducts("", 1, defaultFlag, "",addressId)
    }

    /**
     * Posts ApiResult(false) to productResult first, so its active observers run before the next
     * page is requested. It then advances the shared pageIndex and loads for whichever grid
     * isYouMayLikeShown selects.
     */
    override fun onLoadMoreRequested() {
        viewModel.productResult.value = ApiResult<Any?>(false)
        pageIndex += 1
        if (isYouMayLikeShown) {
            loadYouMayLike(pageIndex)
        } else {
            requestProducts(extraParam, pageIndex, sortType, keyWord,addressId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginToRefreshEvent(event: LoginToRefreshEvent) {
        productListSmartRefreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAddCartAnimEvent(event: ShowAddCartAnimEvent) {
        // Only events with isDetail false are handled, and only while both cartAnimLocation and
        // cartAnimProductId are non-null; otherwise nothing is posted.
        if (!event.isDetail) {
            if (cartAnimLocation == null || cartAnimProductId == null) {
                return
            }
            // Shifts the stored location in place to the animation start and lowers it when it is
            // too high. Example: with offsets 162 and 50 and a minimum of 360, location (100, 100)
            // becomes (262, 150); because 150 < 360, y is set to 360 + 50 = 410.
            cartAnimLocation!![0] += cartAnimOffsetX
            cartAnimLocation!![1] += cartAnimOffsetY
            if (cartAnimLocation!![1] < cartAnimMinY) {
                cartAnimLocation!![1] = cartAnimMinY + cartAnimOffsetY
            }
            EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(cartAnimLocation, cartAnimProductId))
            // Cleared after posting, so a later event cannot shift and post the same location a
            // second time.
            cartAnimLocation = null
            cartAnimProductId = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleAddCartNumEvent(event: SingleAddCartNumEvent) {
        // A null list ends the handler. Every record whose skuId equals an entry's productSkuId
        // takes that entry's productCount and its row is redrawn. Each record is compared with
        // each entry, so the cost is records × entries, and a later matching entry overwrites an
        // earlier one. Only the grid that isYouMayLikeShown selects is updated.
        val data = event.list ?: return
        if (isYouMayLikeShown) {
            youMayLikeAdapter?.data?.let {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        for (j in data.indices) {
                            (it[i] as Record).apply {
                                if (skuId == data[j].productSkuId) {
                                    productCartCount = data[j].productCount
                                    // Adapter position is the data index + 1 in you-may-like,
                                    // matching the position - 1 in its quantity listener.
                                    youMayLikeAdapter?.notifyItemChanged(i + 1)
                                }
                            }

                        }
                    }
                }
            }
        } else {
            productListAdapter?.data?.let {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        for (j in data.indices) {
                            (it[i] as Record).apply {
                                if (skuId == data[j].productSkuId) {
                                    productCartCount = data[j].productCount
                                    // In the main grid, adapter position and data index are equal.
                                    productListAdapter?.notifyItemChanged(i)
                                }
                            }

                        }
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: RequestGoodsWishNumEvent?) {
        // A null event or an empty spuId leaves nothing to update. Matching is by spuId, so every
        // record of that spu in the selected grid gets the new isWish and is redrawn.
        if (event?.spuId.isNullOrEmpty()) {
            return
        }
        if (isYouMayLikeShown) {
            youMayLikeAdapter?.data?.let {
                if (it.isNullOrEmpty()) {
                    // let is inline, so this return leaves onWishNumEvent itself.
                    return
                }
                for (position in it.indices) {
                    val record = it[position] as Record
                    if (record.spuId == event?.spuId) {
                        // event is non-null here, because the check at the top returned when it
                        // was null.
                        record.isWish = event!!.status
                        // The + 1 is the same position offset used in onSingleAddCartNumEvent.
                        youMayLikeAdapter?.notifyItemChanged(position + 1)
                    }
                }
            }
        } else {
            productListAdapter?.data?.let {
                if (it.isNullOrEmpty()) {
                    return
                }
                for (position in it.indices) {
                    val record = it[position] as Record
                    if (record.spuId == event?.spuId) {
                        record.isWish = event!!.status
                        productListAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Sort codes seen in this class: defaultFlag (0) at start and after an address change, 3 from
     * the sales tab, and 0, 1 and 2 carried by the sort items.
     */
    companion object {
        // ProductRequestBody.sortType
        const val defaultFlag = 0   // 默认排序
    }
}
