package com.transsion.shopnc.goods.detailnew

import app.observer.ClickDispatcher
import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import events.AddressChangeEvent
import o7.ObserverHolder
import events.ResultHolder
import o7.ReviewEvent
import config.AppConfig
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.aftersale.info.SpacesItemDecoration
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeRequestBody
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.h5.HomeH5BrowseFragment
import com.transsion.shopnc.goods.review.ProductReviewData
import com.transsion.shopnc.goods.review.ProductReviewItemData
import com.transsion.shopnc.home.ShowAddCartAnimEvent
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.member.account.login.LoginToRefreshEvent
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.ReadMoreTextView
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import com.transsion.shopnc.widget.smartrefresh.SmartUtil
import app.core.util.TaskRunnable
import share.ShopNavigator
import imageloader.ImageLoader
import app.util2.LoginNavigator
import config.ApiConfig
import org.greenrobot.eventbus.ThreadMode
import per.wsj.library.AndRatingBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.databinding.GoodsDetailScrollListener
import unnamed.StringUtils

/**
 * Screen state is kept in plain public fields rather than passed along, because the listener,
 * observer and callback classes built with a reference to this activity read and write them
 * directly.
 */
class GoodsDetailNewActivity : GXNewBaseActivity() {

    /**
     * Assigned only inside init, so any handler that dereferences it before init has run (for
     * example an EventBus event arriving early) throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: GoodsDetailViewModel
    /**
     * Maps a view resource id to the view found for it; only non-null lookups are stored, so the
     * map grows as views are first asked for.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * Returns the cached view or falls back to findViewById. A null result is not cached, so an id
     * asked for before the async layout is attached returns null now and is looked up again on the
     * next call instead of staying null forever.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The container layout only needs to provide frameLayout; the real detail layout is inflated
     * into it later by initView.
     */
    override fun getLayoutId() = R.layout.activity_goods_detail_container
    /**
     * Filled in init from the goods_id extra, or from the data URI or the webUrlQueryString Uri
     * when the extra is empty.
     */
    var goodsId: String? = null
    var sellerId: String? = null
    var sellerUserId: String? = null
    /**
     * Starts as the sku_id extra, then bindProductDetail overwrites it with the bean's
     * currentSkuId, which may be null.
     */
    var skuId: String? = null
    var spuId: String? = null
    /**
     * price, goodsName and underlinePrice are copied from the current sku during bindProductDetail
     * and are what reportBrowse sends, with null sent as an empty string.
     */
    var price: String? = null
    var goodsName: String? = null
    var productName: String? = null
    var underlinePrice: String? = null
    /**
     * When true the image pager shows the product images as they are; when false coverImageUrl
     * goes first and the product images are added only if there is more than one of them.
     */
    var showAllImages = true
    var coverImageUrl: String? = null
    var imageList: ArrayList<String>? = null
    /**
     * checkoutRebate holds the rebate entry with marketingRebateType 1 or 2, saleOutRebate the
     * entry with type 3; both are set in bindProductDetail and shown through showRebateRule.
     */
    var checkoutRebate: CheckOutRebate? = null
    var saleOutRebate: CheckOutRebate? = null
    /**
     * One formatted line per step of a stair-money rebate rule, appended in showRebateRule; with
     * more than one line a delayed task is posted to show them.
     */
    val stepRuleTexts: ArrayList<String> = arrayListOf()
    var pageIndex = 0
    /**
     * True when no cover image was passed or the screen is being restored; attachPendingView does
     * nothing while it is false.
     */
    var needsLayoutInit = false

    companion object {
        @JvmField
        var goodsUnit: String? = null
        @JvmField
        var cartCount = 0

        // 滚动时根据 H5 详情区和推荐区是否可见上报开始/结束浏览
        @JvmStatic
        fun reportBrowse(activity: GoodsDetailNewActivity) {
            // getLocalVisibleRect writes into rect and returns true when any part of the view is
            // on screen, so the hit rect taken here is replaced by the first check; only the
            // returned booleans decide what is reported.
            val rect = Rect()
            (activity.getCachedView(R.id.nvGoodsDetail) as NestedScrollView).getHitRect(rect)
            // A browse start is reported only while the H5 container is VISIBLE and partly on
            // screen; the browse end is checked on its own, so both calls can fire in the same
            // invocation.
            if ((activity.getCachedView(R.id.fragll) as RelativeLayout).visibility == View.VISIBLE
                && (activity.getCachedView(R.id.fragll) as RelativeLayout).getLocalVisibleRect(rect)
            ) {
                GoodsDetailAthenaHelper.goodsDetailStartBrowse(
                    activity.goodsName ?: "",
                    activity.skuId ?: "",
                    activity.price ?: ""
                )
            }
            if ((activity.getCachedView(R.id.clGoodsRecommend) as ConstraintLayout).getLocalVisibleRect(rect)) {
                GoodsDetailAthenaHelper.goodsDetailOverBrowse(
                    activity.goodsName ?: "",
                    activity.skuId ?: "",
                    activity.price ?: ""
                )
            }
        }

        @JvmStatic
        fun loadMayLike(activity: GoodsDetailNewActivity, thirdCategoryId: String?) {
            // Always asks for the first page of six items; a null category id is sent as an empty
            // string.
            val body = CartYouMayLikeRequestBody()
            body.pageIndex = 1
            body.pageSize = 6
            body.thirdCategoryBackId = thirdCategoryId ?: ""
            // The request runs on the RxJava io scheduler and its result is delivered on the main
            // thread to RecommendResponseCallback, which is told apart by the code 0.
            ApiClient.getService().listRecommendSearch(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecommendResponseCallback(activity, 0))
        }
    }

    /**
     * Stops the image requests bound to this activity before finishing. The call is skipped once
     * the activity is destroyed, and any exception is printed and swallowed, so super.finish is
     * always reached.
     */
    override fun finish() {
        try {
            if (!isDestroyed) {
                ImageLoader.with(this).requestManager(this).onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.finish()
    }

    /**
     * Only one timer is kept: bindProductDetail cancels the previous one before creating a new
     * one, and onDestroy cancels the last one.
     */
    var reservationTimer: ReservationCountdownTimer? = null

    /** Ticks the flash-sale countdown; restarted on each bind, cancelled when the screen goes. */
    val countDownScheduler = CountDownScheduler()

    /**
     * Reset to null every time the current sku is bound, and set only from the third presale step
     * when the promotion is in its reservation phase and not yet reserved; showAddToCartDialog
     * passes it to the dialog.
     */
    var reservationTip: String? = null

    /**
     * sellerPhone and sellerImUserId are written only when the shop is a pop seller; otherwise
     * they keep whatever an earlier bind stored.
     */
    var sellerPhone: String? = null

    var sellerImUserId: String? = null

    /**
     * Set by a login event; onBackPressed then opens LoginNavigator.openForUser before leaving.
     */
    var needRefresh = false

    /**
     * The last bean given to bindProductDetail; its main image feeds the add-to-cart animation.
     */
    var productDetail: ProductDetailBean? = null
    /**
     * attributeNames and specList are replaced with empty lists at the start of every bind, so
     * chips and names never carry over between sku switches.
     */
    var attributeNames = ArrayList<String>()
    var specList = ArrayList<SpecItemBean>()
    var titleView: TextView? = null

    var selectedReview: ProductReviewItemData? = null

    /**
     * With a coverImgUrl extra, the cover is loaded at the width and height passed in the intent
     * (0 when the extras are missing) into CoverLoadListener, and a listener is put on the
     * shared-element enter transition. Without it needsLayoutInit is set so the inflated layout
     * can be attached at once.
     */
    override fun initView() {
        val coverUrl = intent.getStringExtra("coverImgUrl")
        if (!TextUtils.isEmpty(coverUrl)) {
            val targetWidth = intent.getIntExtra("width", 0)
            val targetHeight = intent.getIntExtra("height", 0)
            val requestOptions = RequestOptions().override(targetWidth, targetHeight)
            val builder = ImageLoader.with(this).requestManager(this).load(coverUrl)
            builder.apply(requestOptions)
            builder.into(CoverLoadListener(this))
            window.sharedElementEnterTransition.addListener(CoverTransitionListener(this))
        } else {
            needsLayoutInit = true // 标记需要初始化
        }

        // frameLayout comes from the container layout, so it is already resolvable here, unlike
        // the ids of the detail layout being inflated.
        val rootFrameLayout = getCachedView(R.id.frameLayout) as FrameLayout
        val listener = GoodsDetailLoadListener(this)
        // AsyncLayoutInflater builds the view off the main thread and calls the listener on the
        // main thread; the view is not added to rootFrameLayout by the inflater itself.
        AsyncLayoutInflater(this).inflate(R.layout.activity_goods_detail_new, rootFrameLayout, listener)
    }

    /**
     * Holds the asynchronously inflated detail layout until attachPendingView adds it to
     * frameLayout.
     */
    var pendingView: View? = null

    /**
     * The parent check makes a second call a no-op once the view is attached, so init runs at most
     * once through this path; the isFinishing and isDestroyed checks keep views from being added
     * to a screen that is going away.
     */
    fun attachPendingView() {
        // 只有在需要初始化的情况下才添加视图
        if (needsLayoutInit && pendingView != null && pendingView?.parent == null) {
            if (!isFinishing && !isDestroyed) {
                val root = getCachedView(R.id.frameLayout) as FrameLayout
                root.addView(pendingView)
                init()
            }
        }
    }

    /**
     * Set to the same object as productDetail during bindProductDetail and read through null-safe
     * calls in the rest of that method.
     */
    var detailBean: ProductDetailBean? = null
    /**
     * Expects pendingView to be attached already: the getCachedView calls below use ids from the
     * detail layout, and the !! on them throws if any of those views is missing.
     */
    fun init() {
        goodsId = intent.getStringExtra("goods_id")
        intent.getStringExtra("bl_id")
        intent.getStringExtra("from")

        // ViewModelProvider scoped to this activity returns the same GoodsDetailViewModel across
        // configuration changes, so data loaded before a rotation is not requested again here.
        mViewModel = ViewModelProvider(this).get(GoodsDetailViewModel::class.java)

        // 监听数据变化
        mViewModel.skuData.observe(this, GoodsDetailResponseObserver(this, 0))
        mViewModel.detailData.observe(this, GoodsDetailResponseObserver(this, 1))
        mViewModel.cartResult.observe(this, GoodsDetailResponseObserver(this, 2))
        mViewModel.shareData.observe(this, GoodsDetailResponseObserver(this, 3))
        mViewModel.reviewSkuData.observe(this, GoodsDetailResponseObserver(this, 4))
        mViewModel.priceData.observe(this, GoodsDetailResponseObserver(this, 5))
        mViewModel.stockData.observe(this, GoodsDetailResponseObserver(this, 6))
        mViewModel.reviewListData.observe(this, GoodsDetailResponseObserver(this, 7))

        //    get cart number
        setCartBadge(ShopApplicationLike.resultHolder.num)
        setWishBadge(ShopApplicationLike.observerHolder.num)
        val goodsIdUri: Uri? = intent.data

        // The data URI is used only when the goods_id extra was empty, and the webUrlQueryString
        // Uri below only when both of those left goodsId empty.
        if (goodsIdUri != null && TextUtils.isEmpty(goodsId)) {
            goodsId = goodsIdUri.getQueryParameter("goods_id")
        }

        var webUrlQueryString: Uri? = null
        if (intent.hasExtra("webUrlQueryString")) {
            // Only a Uri value is accepted; any other Parcelable under that key leaves
            // webUrlQueryString null.
            val p = intent.getParcelableExtra<Parcelable?>("webUrlQueryString")
            if (p is Uri) {
                webUrlQueryString = p
            }
        }
        if (webUrlQueryString != null && TextUtils.isEmpty(goodsId)) {
            goodsId = webUrlQueryString.getQueryParameter("goods_id")
        }
        // sku_id and spu_id come from extras only; the URI fallbacks above fill goodsId alone.
        skuId = intent.getStringExtra("sku_id")
        spuId = intent.getStringExtra("spu_id")

        val refreshLayout = getCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout
        // The header is drawn over the content instead of pushing it down, only pull-down refresh
        // is enabled, and autoRefresh starts the refresh animation before the listener is attached
        // on the next line.
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setRefreshHeader(MaterialHeader(refreshLayout.context))
        refreshLayout.autoRefresh()
        refreshLayout.setOnRefreshListener(GoodsDetailLoadListener(this))

//        更新Fragment 重新加载新的H5页面
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // spuId is put into the template as it is, so when the spu_id extra is missing the query
        // ends with the text null.
        val url = ApiConfig.baseUrl + "/product/info?id=${spuId}"
        val arguments = Bundle().apply {
            putString("LOADURL", url)
            putBoolean("ARGUMENT_IS_NOT_HOME", false)
        }
        val fragment = HomeH5BrowseFragment().also {
            it.arguments = arguments
        }
        fragmentTransaction.replace(R.id.fragll, fragment)
        // commitAllowingStateLoss lets the fragment swap happen even after the activity state was
        // saved; the change may then be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss()

        val rvGoodsCommend = getCachedView(R.id.rvGoodsCommend) as RecyclerView
        // Keeps the recommendation list from taking focus, which would otherwise let the enclosing
        // NestedScrollView scroll to it on its own when it is laid out.
        rvGoodsCommend.isFocusable = false

        // Every clickable view gets its own GoodsDetailClickListener; the integer picks the action
        // inside that class, so each code must stay unique and match what the listener expects.
        getCachedView(R.id.viewBack)!!.setOnClickListener(
            GoodsDetailClickListener(this, 1)
        )
        getCachedView(R.id.ivGoodsDetailCart)!!.setOnClickListener(
            GoodsDetailClickListener(this, 11)
        )
        getCachedView(R.id.viewWishNum)!!.setOnClickListener(
            GoodsDetailClickListener(this, 12)
        )
        getCachedView(R.id.llAddWish)!!.setOnClickListener(
            GoodsDetailClickListener(this, 13)
        )
        getCachedView(R.id.rlGroupNew)!!.setOnClickListener(
            GoodsDetailClickListener(this, 14)
        )
        getCachedView(R.id.rebate)!!.setOnClickListener(
            GoodsDetailClickListener(this, 15)
        )
        getCachedView(R.id.saleOutRebate)!!.setOnClickListener(
            GoodsDetailClickListener(this, 16)
        )
        getCachedView(R.id.coupons)!!.setOnClickListener(
            GoodsDetailClickListener(this, 17)
        )
        getCachedView(R.id.sepcification)!!.setOnClickListener(
            GoodsDetailClickListener(this, 18)
        )
        getCachedView(R.id.ivShop)!!.setOnClickListener(
            GoodsDetailClickListener(this, 19)
        )
        getCachedView(R.id.salesArea)!!.setOnClickListener(
            GoodsDetailClickListener(this, 2)
        )
        getCachedView(R.id.goodsClrIvNew)!!.setOnClickListener(
            GoodsDetailClickListener(this, 3)
        )
        getCachedView(R.id.ivStorePhone)!!.setOnClickListener(
            GoodsDetailClickListener(this, 4)
        )
        getCachedView(R.id.chatNow)!!.setOnClickListener(
            GoodsDetailClickListener(this, 5)
        )
        getCachedView(R.id.clrCloseNew)!!.setOnClickListener(
            GoodsDetailClickListener(this, 6)
        )
        getCachedView(R.id.addToCartNew)!!.setOnClickListener(
            GoodsDetailClickListener(this, 7)
        )
        getCachedView(R.id.tvNumberEditRemove)!!.setOnClickListener(
            GoodsDetailClickListener(this, 8)
        )
        getCachedView(R.id.tvNumberEditAdd)!!.setOnClickListener(
            GoodsDetailClickListener(this, 9)
        )
        getCachedView(R.id.clrBgNew)!!.setOnClickListener(
            GoodsDetailClickListener(this, 10)
        )

        (getCachedView(R.id.etNumberEditCount) as EditText).setOnEditorActionListener(
            EditorActionDispatcher(this, 0)
        )
        val nvGoodsDetail = getCachedView(R.id.nvGoodsDetail) as NestedScrollView
        // Scroll changes of the main scroll view go to GoodsDetailScrollListener, which receives
        // this activity and so can read its fields.
        nvGoodsDetail.setOnScrollChangeListener(
            GoodsDetailScrollListener(this)
        )
        (getCachedView(R.id.goodsPagerNew) as ViewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }

            // Uses imageList, which bindProductDetail fills before it sets the pager adapter, so a
            // page change can only happen after a bind. The indicator is one-based: position 2 of
            // 5 images shows 3/5.
            override fun onPageSelected(position: Int) {
                val it = imageList!![position]
                //埋点 公共
                GoodsDetailAthenaHelper.goodsDetailTopImageBrowse(it, position)
                (getCachedView(R.id.pageIndicatorViewNew) as TextView).text =
                    "${position + 1}/${imageList!!.size}"
            }
        })

    }

    /**
     * While the spec panel is open, back only closes the panel and the screen stays.
     */
    override fun onBackPressed() {
        if (getCachedView(R.id.specSvNew)?.visibility == View.VISIBLE) {
            hideSpecPanel()
            return
        }
        // After a login on this screen the login navigator is opened and super.onBackPressed still
        // runs, so this screen leaves as well.
        if (needRefresh) {
            LoginNavigator.openForUser(this)
        }
        super.onBackPressed()
    }

    /**
     * Set before super.onCreate so anything the base class runs during super.onCreate already sees
     * it; a restored screen then attaches and initializes the async layout even when a cover URL
     * is in the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            needsLayoutInit = true
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The expose listener on ShopNavigator.instance is shared app-wide, so it is cleared here; the
     * countdown and reservation timers are stopped so they do not tick into views of a destroyed
     * screen.
     */
    override fun onDestroy() {
        // 清除曝光监听器
        ShopNavigator.instance.setRecyclerItemExposeListener(null)
        countDownScheduler.cancelCountDown()
        reservationTimer?.cancel()
        // Checking isRegistered first avoids unregistering a subscriber EventBus does not hold.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 切换收货地址 刷新数据
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        // Reloads the sku for the new address with 1 as the third argument, while the login reload
        // passes null there.
        mViewModel.loadSkuInfo(spuId ?: "", skuId ?: "", 1)
    }

    /**
     * 登录成功 刷新数据
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginToRefreshEvent(event: LoginToRefreshEvent) {
        // Also refreshes both badges from the app-wide holders; sku reviews are reloaded only when
        // a non-empty USERKEY is stored.
        needRefresh = true
        mViewModel.loadSkuInfo(spuId ?: "", skuId ?: "", null)

        setCartBadge(ShopApplicationLike.resultHolder.num)
        setWishBadge(ShopApplicationLike.observerHolder.num)
        if (!TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            mViewModel.loadReviewBySku(spuId ?: "", skuId ?: "")
        }
    }

    /**
     * 刷新评论
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefreshReview(event: ReviewEvent) {
        // 刷新父类评论
        spuId?.let {
            // The spu review list is always reloaded; the sku-matched list is skipped when the
            // event asks for the spu only. Nothing happens while spuId is null.
            mViewModel.loadReviews(it)
            // 刷新匹配规格评论
            if (!event.refreshSpuOnly) {
                mViewModel.loadReviewBySku(spuId ?: "", skuId ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads reviews on every return to the screen; while spuId is still null, for example
        // before init has read the extras, nothing is requested.
        spuId?.let { mViewModel.loadReviews(it) }
    }

    /**
     * 详情页上 + 图标收到加入购物车成功动画
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAddCartAnimEvent(event: ShowAddCartAnimEvent) {
        // 只处理详情页的数据
        if (event.isDetail) {
            // Only events marked isDetail are handled here; the animation uses the bound product's
            // main image, or an empty string when nothing has been bound yet, with viewCart as
            // anchor and contentLayout as container.
            ToastUtils.showAddCartAnim(
                this,
                productDetail?.spu?.mainImage ?: "",
                getCachedView(R.id.viewCart),
                getCachedView(R.id.contentLayout) as ConstraintLayout,
                null
            )
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleAddCartNumEvent(event: SingleAddCartNumEvent) {
        // The quantity field takes the count of the entry whose sku matches the current skuId,
        // showing 0 for a null count; if several entries match, the last one wins.
        event.list?.forEach {
            if (it.productSkuId == skuId) {
                getCachedView(R.id.etNumberEditCount).let { editText ->
                    (editText as EditText).setText(it.productCount ?: "0")
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCartNumEvent(event: ResultHolder) {
        setCartBadge(event.num)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: ObserverHolder) {
        setWishBadge(event.num)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 the platform throws when a translucent activity requests a fixed orientation,
        // so the request is dropped on that level only and passed on everywhere else.
        if (Build.VERSION.SDK_INT == 26) {
            // Android 8.0 上直接忽略
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * The dialog gets the shared addCartResponse as its load state, the current spu and sku ids
     * (empty when null) and a callback that knows both this activity and the dialog.
     */
    fun showAddToCartDialog() {
        val dialog = ShopNavigator.createAddToCartDialog(
            "productdetail",
            reservationTip, true
        )
        dialog.loadState = addCartResponse
        dialog.setProductIds(spuId ?: "", skuId ?: "")
        dialog.skuSelectListener = AddToCartSkuCallback(this, dialog)
        dialog.show(supportFragmentManager, "addToCartDialog")
    }

    /**
     * Shared with every add-to-cart dialog opened from this screen through showAddToCartDialog.
     */
    var addCartResponse = ApiResult<Any?>()
    var mayLikeAdapter: MayLikeNewAdapter? = null

    /**
     * Null or empty hides the badge; any other text is shown as it is, including 0, unlike
     * setWishBadge which also hides 0.
     */
    fun setCartBadge(cart: String?) {
        if (TextUtils.isEmpty(cart)) {
            (getCachedView(R.id.tvGoodsDetailCartNum) as TextView).visibility = View.GONE
        } else {
            (getCachedView(R.id.tvGoodsDetailCartNum) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.tvGoodsDetailCartNum) as TextView).text = cart
        }
    }

    /**
     * Starts the slide-out animation and hides the panel and its dim background at once; the soft
     * keyboard is closed using clrTvNumNew, which must be an EditText.
     */
    fun hideSpecPanel() {
        val animation = AnimationUtils.loadAnimation(
            this,
            R.anim.slide_out_bottom
        )
        getCachedView(R.id.specSvNew)!!.startAnimation(animation)
        getCachedView(R.id.specSvNew)!!.visibility = View.GONE
        getCachedView(R.id.clrBgNew)!!.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this, getCachedView(R.id.clrTvNumNew) as EditText)
    }

    /**
     * Everything is driven by currentSkuId: the sku loop fills price, stock, promotions and titles
     * from the matching sku only, while every sku with attributes adds a spec chip. Many views are
     * reset at the top of each section, so repeated binds after a sku switch do not keep the
     * previous sku's state.
     */
    fun bindProductDetail(data: ProductDetailBean) {
        productDetail = data
        (getCachedView(R.id.addToCartNew) as TextView).text =
            getString(R.string.addToCart)
        (getCachedView(R.id.addToCartNew) as TextView).setTextColor(
            ContextCompat.getColor(
                (getCachedView(R.id.addToCartNew) as TextView).context,
                R.color.white
            )
        )
        (getCachedView(R.id.addToCartNew) as TextView).background =
            ContextCompat.getDrawable(
                (getCachedView(R.id.addToCartNew) as TextView).context,
                R.drawable.selector_state_selected_buy_now
            )

        (getCachedView(R.id.llAddWish) as LinearLayout).visibility =
            View.VISIBLE
        (getCachedView(R.id.ivAddWish) as ImageView).setImageResource(
            if (data.isWish == 1) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal
        )

        // The after-coupon price row appears only when showDiscountPrice is non-empty, and then
        // shows it formatted by ToastUtils.formatAmount.
        if (data.showDiscountPrice == null || data.showDiscountPrice!!.isEmpty()) {
            (getCachedView(R.id.llAfterCouponPrice) as LinearLayout).visibility =
                View.GONE
        } else {
            (getCachedView(R.id.tvAfterCouponPrice) as TextView).text =
                ToastUtils.formatAmount(data.showDiscountPrice)
            (getCachedView(R.id.llAfterCouponPrice) as LinearLayout).visibility =
                View.VISIBLE
        }

        attributeNames = ArrayList()
        specList = ArrayList()

        detailBean = data
        this.skuId = detailBean?.currentSkuId
        // Exactly one sku hides the spec selector and the add-to-cart button and shows the inline
        // quantity editor. productCartCount "3" sets the static cartCount to 3, writes 3 into the
        // field and puts the cursor after it; a non-numeric count makes toInt throw
        // NumberFormatException.
        if (detailBean?.skuList != null && detailBean!!.skuList!!.size == 1) {
            getCachedView(R.id.sepcification)!!.visibility =
                View.GONE
            (getCachedView(R.id.addToCartNew) as TextView).visibility = View.GONE
            getCachedView(R.id.viewSingleAddCart)!!.visibility =
                View.VISIBLE
            cartCount = (detailBean?.productCartCount ?: "0").toInt()

            (getCachedView(R.id.etNumberEditCount) as EditText).setText(
                detailBean?.productCartCount ?: "0"
            )
            (getCachedView(R.id.etNumberEditCount) as EditText).setSelection(detailBean?.productCartCount?.length ?: 0)
        } else {
            getCachedView(R.id.sepcification)!!.visibility =
                View.VISIBLE
            (getCachedView(R.id.addToCartNew) as TextView).visibility = View.VISIBLE
            getCachedView(R.id.viewSingleAddCart)!!.visibility =
                View.GONE
        }


        if (data.spu != null) {
            val mSpu = data.spu
            productName = mSpu!!.productName

            //商品主图
            imageList = ArrayList()
            if (mSpu.imgList != null) {
                if (showAllImages) {
                    for (url in mSpu.imgList) {
                        imageList!!.add(url)
                    }
                } else {
                    if (coverImageUrl != null) {
                        imageList!!.add(coverImageUrl!!)
                    }
                    if (mSpu.imgList.size > 1) {
                        for (url in mSpu.imgList) {
                            imageList!!.add(url)
                        }
                    }
                }
            }
            // imageList was assigned just above, so the indicator is hidden only when the list is
            // empty.
            if (imageList != null && imageList!!.isEmpty()) {
                (getCachedView(R.id.pageIndicatorViewNew) as TextView).visibility =
                    View.GONE
            } else {
                (getCachedView(R.id.pageIndicatorViewNew) as TextView).visibility =
                    View.VISIBLE
            }

            // The first image is reported at position 0 here because onPageSelected is not called
            // for the page the pager starts on.
            imageList?.let {
                val headerAdapter =
                    GoodsImageNewAdapter(
                        this@GoodsDetailNewActivity,
                        it
                    )
                it.firstOrNull()?.let { firstData ->
                    //埋点
                    GoodsDetailAthenaHelper.goodsDetailTopImageBrowse(firstData, 0)
                }
                (getCachedView(R.id.pageIndicatorViewNew) as TextView).text =
                    "1/${it.size}"
                (getCachedView(R.id.goodsPagerNew) as ViewPager).adapter =
                    headerAdapter
            }

            // shop 相关信息
            sellerId = mSpu.sellerId
            sellerUserId = mSpu.sellerUserId
            (getCachedView(R.id.tvGoodsSalesAreaShopName) as TextView).text =
                mSpu.sellerShop

            // Only pop sellers show the phone and chat icons and store their contact fields.
            if (mSpu.isPopSeller == true) {
                (getCachedView(R.id.ivStorePhone) as ImageView).visibility = View.VISIBLE
                (getCachedView(R.id.chatNow) as ImageView).visibility = View.VISIBLE
                sellerPhone = mSpu.sellerPhone
                sellerImUserId = mSpu.sellerImUserId
            } else {
                (getCachedView(R.id.ivStorePhone) as ImageView).visibility = View.GONE
                (getCachedView(R.id.chatNow) as ImageView).visibility = View.GONE
            }

            // Without a headImg a bundled shop icon is shown: one for sellerType 1, another for
            // every other type, both with the same placeholder and error image.
            if (TextUtils.isEmpty(mSpu.headImg)) {

                if (mSpu.sellerType == 1) {
                    val shopImage = getCachedView(R.id.ivGoodsSalesAreaShopImage) as ImageView
                    val options = RequestOptions().placeholder(R.mipmap.product_background_flow)
                        .error(R.mipmap.product_background_flow)
                    val builder = ImageLoader.withView(shopImage).loadResource(R.mipmap.icon_detail_self_shop)
                    builder.apply(options)
                    builder.into(shopImage)
                } else {
                    val shopImage = getCachedView(R.id.ivGoodsSalesAreaShopImage) as ImageView
                    val options = RequestOptions().placeholder(R.mipmap.product_background_flow)
                        .error(R.mipmap.product_background_flow)
                    val builder = ImageLoader.withView(shopImage).loadResource(R.mipmap.icon_detail_shop)
                    builder.apply(options)
                    builder.into(shopImage)
                }
            } else {
                val shopImage = getCachedView(R.id.ivGoodsSalesAreaShopImage) as ImageView
                com.github.renvivia.impl.plugins.bmp.a_2.k(
                    shopImage,
                    mSpu.headImg,
                    RequestOptions().placeholder(R.mipmap.placeholder_circle).error(R.mipmap.placeholder_circle).circleCrop(),
                    shopImage
                )
            }
            // confineCount above 1 only makes the max-quantity view visible; its text is written
            // later in the sku loop.
            if (mSpu.confineCount > 1) {
                (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility = View.VISIBLE
            } else {
                (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility = View.GONE
            }
        }
        if (detailBean?.skuList != null) {
            for (sku in detailBean?.skuList!!) {
                if (detailBean?.currentSkuId == sku.id) {
                    price = sku.showPrice
                    goodsName = sku.skuProductName
                    underlinePrice = sku.showUnderlinePrice
                    // resultHolder.num is turned into text with toString, so a null count is
                    // reported as the text null.
                    GoodsDetailExposureTracker.goodsDetailCartExposure(
                        ShopApplicationLike.resultHolder.num.toString(),
                        sku.skuProductName,
                        sku.id
                    )
                    // The last argument is true whenever couponList is non-null, even when that
                    // list is empty.
                    if (detailBean!!.couponList == null) {
                        GoodsDetailExposureTracker.goodsDetailExposure(
                            sku.skuProductName,
                            sku.id, sku.showPrice, sku.stock, false
                        )
                    } else {
                        GoodsDetailExposureTracker.goodsDetailExposure(
                            sku.skuProductName,
                            sku.id, sku.showPrice, sku.stock, true
                        )
                    }

                    // A package sku with a positive confineCount shows the label and indents the
                    // first title line by dp_50 through a LeadingMarginSpan, with 0 indent on the
                    // following lines, leaving room for the label on that line.
                    if (sku.isPackage == 1 && (detailBean?.spu?.confineCount ?: 0) > 0) {
                        (getCachedView(R.id.labeled) as TextView).visibility =
                            View.VISIBLE
                        (getCachedView(R.id.goodsTitleNew) as AppCompatTextView).text =
                            SpannableStringBuilder(sku.skuProductName).apply {
                                setSpan(
                                    LeadingMarginSpan.Standard(
                                        resources.getDimensionPixelOffset(
                                            R.dimen.dp_50
                                        ), 0
                                    ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                        (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                            View.VISIBLE
                        (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).text =
                            getString(R.string.maximum) + detailBean?.spu?.confineCount!!
                                .toString() + getString(R.string.pcs)
                    } else {
                        (getCachedView(R.id.labeled) as TextView).visibility =
                            View.GONE

                        // maxBuyCount of -1 hides the max line; any other value is shown, for
                        // example 10 gives the maximum text, 10, then the pcs text.
                        if (sku.maxBuyCount == -1) {
                            (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                                View.GONE
                        } else {
                            (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                                View.VISIBLE
                            (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).text =
                                getString(R.string.maximum) + sku.maxBuyCount + getString(R.string.pcs)
                        }
                        (getCachedView(R.id.goodsTitleNew) as AppCompatTextView).text =
                            sku.skuProductName
                    }
                    // Only the first sale unit is used; a null list gives a null unit, while an
                    // empty list makes get(0) throw.
                    goodsUnit = sku.saleUnitEntityList?.get(0)?.unitName

                    if (TextUtils.isEmpty(goodsUnit)) {
                        (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility = View.GONE
                    } else {
                        (getCachedView(R.id.tvGoodsDetailUnit) as TextView).text =
                            "/" + goodsUnit
                        (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                            View.VISIBLE
                    }

                    // The minimum line shows only for minBuyCount of 2 or more.
                    if (sku.minBuyCount <= 1) {
                        (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).visibility =
                            View.GONE
                    } else {
                        (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).visibility = View.VISIBLE
                        (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).text =
                            getString(R.string.minimum) + sku.minBuyCount + getString(R.string.pcs)
                    }

                    // With showStockDetail null or non-zero the exact count is shown (12 gives 12
                    // followed by the stock text), or the no-stock text when haveStock is 0 or the
                    // count is 0. With showStockDetail 0 only the in-stock or no-stock text
                    // appears, chosen by haveStock.
                    if (sku.showStockDetail == null || sku.showStockDetail != 0) {
                        if (sku.haveStock == null || sku.haveStock != 0) {
                            if (sku.stock == 0) {
                                (getCachedView(R.id.stockNew) as AppCompatTextView).text =
                                    getString(R.string.no_stock)
                            } else {
                                (getCachedView(R.id.stockNew) as AppCompatTextView).text =
                                    sku.stock.toString() + " " + getString(R.string.stock)
                            }
                        } else {
                            (getCachedView(R.id.stockNew) as AppCompatTextView).text =
                                getString(R.string.no_stock)
                        }
                    } else {
                        if (sku.haveStock == null || sku.haveStock != 0) {
                            (getCachedView(R.id.stockNew) as AppCompatTextView).text =
                                getString(R.string.in_stock)
                        } else {
                            (getCachedView(R.id.stockNew) as AppCompatTextView).text =
                                getString(R.string.no_stock)
                        }
                    }
                    //限时活动
                    if (data.promotionVOList != null) {
                        // Label and flash-sale block are hidden and the normal price shown first,
                        // so only a promotion matching the current sku turns them on in the loop
                        // below.
                        val list = data.promotionVOList
                        (getCachedView(R.id.tvGoodsDetailLabel) as TextView).visibility = View.GONE
                        getCachedView(R.id.activityGoodsDetailFlashSale)!!.visibility = View.GONE
                        (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                            View.VISIBLE
                        (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                            View.VISIBLE
                        for (bean in list) {
                            if (data.currentSkuId == bean?.skuId) {

                                //埋点
                                GoodsDetailAthenaHelper.goodsDetailPromotionBrowse(bean.promotionId)
                                (getCachedView(R.id.tvGoodsDetailLabel) as TextView).visibility =
                                    View.VISIBLE
                                // cashbackType 1 shows the label alone; any other type appends the
                                // currency symbol and the formatted cashback price, giving for
                                // example the label, a space, the symbol, then 50.
                                if (bean.cashbackInfo?.cashbackType == 1) {
                                    (getCachedView(R.id.tvGoodsDetailLabel) as TextView).text =
                                        bean.promotionLabel
                                } else {
                                    (getCachedView(R.id.tvGoodsDetailLabel) as TextView).text =
                                        "${bean.promotionLabel} " + AppConfig.currencySymbol + "${
                                            ToastUtils.formatAmount(
                                                bean.cashbackInfo?.productCashbackPrice
                                            )
                                        }"
                                }

                                // A flash sale replaces the plain promotion label with its own
                                // block.
                                bean.flashSaleProductInfo?.let { productInfo ->

                                    (getCachedView(R.id.tvGoodsDetailLabel) as TextView).visibility =
                                        View.GONE
                                    getCachedView(R.id.activityGoodsDetailFlashSale)!!.visibility =
                                        View.VISIBLE
                                    if (productInfo.minQuantity > 1) {
                                        (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).visibility =
                                            View.VISIBLE
                                        (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).text =
                                            getString(R.string.minimum) + productInfo.minQuantity + getString(
                                                R.string.pcs
                                            )
                                    } else {
                                        (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).visibility =
                                            View.GONE
                                    }

                                    val flashSale = productInfo.flashSale
                                    flashSale?.let {
                                        // A running sale (distanceStart 0, distanceEnd above 0)
                                        // counts down distanceEnd under the deal-ends text; an
                                        // upcoming one (distanceEnd 0, distanceStart above 0)
                                        // counts down distanceStart under the start-at text. Any
                                        // other pair leaves time at 0 and the price views as they
                                        // were.
                                        var time = 0L

                                        if (it.distanceStart == 0L && it.distanceEnd > 0) {

                                            (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                                                View.GONE
                                            (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                                                View.GONE
                                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                                View.GONE
                                            (getCachedView(R.id.tvGoodsDetailDay) as TextView).visibility =
                                                View.VISIBLE

                                            (getCachedView(R.id.tvGoodsDetailFlashSalesUnderLinePrice) as TextView).visibility =
                                                View.VISIBLE

                                            // With no stored USERKEY the struck-through price
                                            // comes from showUnderlinePrice, otherwise from
                                            // underlinePrice; an empty formatted amount leaves the
                                            // text empty instead of a bare currency symbol.
                                            if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                                                (getCachedView(R.id.tvGoodsDetailFlashSalesUnderLinePrice) as TextView).text =
                                                    ToastUtils.formatAmount(sku.showUnderlinePrice)
                                                        .let { price ->
                                                            if (!TextUtils.isEmpty(price)) {
                                                                StringBuilder()
                                                                    .append(AppConfig.currencySymbol).append(' ')
                                                                    .append(price).toString()
                                                            } else {
                                                                ""
                                                            }
                                                        }
                                            } else {
                                                (getCachedView(R.id.tvGoodsDetailFlashSalesUnderLinePrice) as TextView).text =
                                                    ToastUtils.formatAmount(sku.underlinePrice)
                                                        .let { price ->
                                                            if (!TextUtils.isEmpty(price)) {
                                                                StringBuilder()
                                                                    .append(AppConfig.currencySymbol).append(' ')
                                                                    .append(price).toString()
                                                            } else {
                                                                ""
                                                            }
                                                        }
                                            }

                                            (getCachedView(R.id.tvGoodsDetailFlashSalesUnderLinePrice) as TextView).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                            (getCachedView(R.id.tvGoodsDetailFlashSalesUnderLinePrice) as TextView).paint.isAntiAlias = true
                                            time = it.distanceEnd
                                            (getCachedView(R.id.tvGoodsDetailFlashSalesStartAt) as TextView).text =
                                                getString(R.string.deal_ends_in)
                                            // A maxQuantity of -1 hides the max line for the
                                            // running flash sale.
                                            if (productInfo.maxQuantity == -1) {
                                                (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                                                    View.GONE
                                            } else {
                                                (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                                                    View.VISIBLE
                                                (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).text =
                                                    getString(R.string.maximum) + productInfo.maxQuantity + getString(
                                                        R.string.pcs
                                                    )
                                            }
                                        } else if (it.distanceEnd == 0L && it.distanceStart > 0L) {
                                            (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                                                View.VISIBLE
                                            (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                                                View.VISIBLE
                                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                                View.VISIBLE
                                            (getCachedView(R.id.tvGoodsDetailDay) as TextView).visibility =
                                                View.GONE

                                            (getCachedView(R.id.tvGoodsDetailFlashSalesUnderLinePrice) as TextView).visibility =
                                                View.GONE
                                            time = it.distanceStart
                                            (getCachedView(R.id.tvGoodsDetailFlashSalesStartAt) as TextView).text =
                                                getString(R.string.start_at)
                                            (getCachedView(R.id.tvGoodsDetailMinQty) as TextView).visibility =
                                                View.GONE
                                        }

                                        (getCachedView(R.id.tvGoodsDetailFlashSalesPrice) as TextView).visibility =
                                            View.VISIBLE
                                        // With no stored USERKEY the flash price shows the sku's
                                        // showPrice, otherwise the promotion price.
                                        if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                                            (getCachedView(R.id.tvGoodsDetailFlashSalesPrice) as TextView).text =
                                                sku.showPrice.let { price ->
                                                    if (!TextUtils.isEmpty(price)) {
                                                        StringBuilder().append(AppConfig.currencySymbol)
                                                            .append(' ').append(price).toString()
                                                    } else {
                                                        ""
                                                    }
                                                }
                                        } else {
                                            (getCachedView(R.id.tvGoodsDetailFlashSalesPrice) as TextView).text =
                                                productInfo.promotionPrice.let { price ->
                                                    if (!TextUtils.isEmpty(price)) {
                                                        StringBuilder().append(AppConfig.currencySymbol)
                                                            .append(' ').append(price).toString()
                                                    } else {
                                                        ""
                                                    }
                                                }
                                        }
                                        // The scheduler is started before the listener is added,
                                        // and a new ReservationTickListener carrying the chosen
                                        // time is added on every bind of a matching flash-sale
                                        // promotion.
                                        countDownScheduler.startCountDown()
                                        countDownScheduler.addListener(
                                            ReservationTickListener(this@GoodsDetailNewActivity, time)
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Without any promotion list the flash-sale countdown is stopped, and the
                        // sku's tiered price list decides between the single price and the tier
                        // grid.
                        countDownScheduler.cancelCountDown()

                        (getCachedView(R.id.tvGoodsDetailLabel) as TextView).visibility = View.GONE
                        getCachedView(R.id.activityGoodsDetailFlashSale)!!.visibility = View.GONE
                        // 取出阶梯价格 看看是否为空 为空则为普通价格 不为空 则为阶梯价格
                        val priceList = sku.skuGradientPriceList
                        if (priceList.isNullOrEmpty()) {
                            (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                                View.VISIBLE
                            (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                                View.VISIBLE
                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                View.VISIBLE
                            (getCachedView(R.id.rvTieredPrice) as RecyclerView).visibility =
                                View.GONE
                            getCachedView(R.id.viewLinew)!!.visibility = View.GONE
                        } else {
                            (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                                View.GONE
                            (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                                View.GONE
                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                View.GONE
                            (getCachedView(R.id.rvTieredPrice) as RecyclerView).visibility =
                                View.VISIBLE
                            getCachedView(R.id.viewLinew)!!.visibility = View.VISIBLE
                        }
                    }
                    // Names of the current sku's attributes, later joined into the specification
                    // summary.
                    val attributeValues = sku.attributeValueList
                    if (attributeValues != null) {
                        for (i in attributeValues.indices) {
                            attributeNames.add(attributeValues[i].attributeName)
                        }
                    }
                    // presale tells the tiered-price section below that the price is already shown
                    // in the reservation block.
                    reservationTip = null
                    var presale = false
                    (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility = View.VISIBLE
                    // Only a promotion for the current sku whose label is exactly the text Presale
                    // is treated as presale.
                    if (detailBean?.promotions != null) {
                        val promotionList = detailBean!!.promotions!!
                        for (bean in promotionList) {
                            if (detailBean!!.currentSkuId == bean.skuId && bean.promotionLabel == "Presale") {
                                (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                                    View.GONE
                                (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                                    View.GONE
                                (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                    View.GONE
                                // A maxQuantity of 1 or less hides the max line for presale.
                                if (bean.maxQuantity > 1) {
                                    (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                                        View.VISIBLE
                                    (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).text =
                                        getString(R.string.maximum) + bean.maxQuantity + getString(
                                            R.string.pcs
                                        )
                                } else {
                                    (getCachedView(R.id.tvGoodsDetailMaxQty) as TextView).visibility =
                                        View.GONE
                                }
                                // The reservation price is the formatted showPrice followed by a
                                // slash, with goodsUnit from this sku in its own view after it.
                                getCachedView(R.id.activityGoodsDetailReservation)!!.visibility =
                                    View.VISIBLE
                                (getCachedView(R.id.tvReservationPriceSymbol) as TextView).text =
                                    AppConfig.currencySymbol
                                (getCachedView(R.id.tvReservationPrice) as TextView).text =
                                    ToastUtils.formatAmount(sku.showPrice) + "/"// 加上"/"
                                (getCachedView(R.id.tvReservationUnderLinePrice) as TextView).text =
                                    sku.showUnderlinePrice.let { price ->
                                        if (!TextUtils.isEmpty(price)) {
                                            StringBuilder().append(AppConfig.currencySymbol).append(' ')
                                                .append(price).toString()
                                        } else {
                                            ""
                                        }
                                    }
                                (getCachedView(R.id.tvReservationPriceUnit) as TextView).text =
                                    goodsUnit

                                (getCachedView(R.id.tvReservationUnderLinePrice) as TextView).paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                (getCachedView(R.id.tvReservationUnderLinePrice) as TextView).paint.isAntiAlias = true

                                /*status -> 活动状态 1 -预约期,2 销售期,3活动结束*/
                                if (bean.activeStatus == 1) {
                                    (getCachedView(R.id.tvReservationSalesBegin) as TextView).text =
                                        getString(R.string.sales_begin)
                                    (getCachedView(R.id.tvReservationSalesBeginTime) as TextView).visibility =
                                        View.VISIBLE
                                    (getCachedView(R.id.llReservation) as LinearLayout).visibility =
                                        View.GONE
                                    (getCachedView(R.id.tvReservationSalesBeginTime) as TextView).text =
                                        ToastUtils.formatTime(bean.actStartTime)
                                } else if (bean.activeStatus == 2) {
                                    (getCachedView(R.id.tvReservationSalesBegin) as TextView).text =
                                        getString(R.string.time_left)
                                    (getCachedView(R.id.tvReservationSalesBeginTime) as TextView).visibility =
                                        View.GONE
                                    // In the sales phase the countdown layout is inflated with
                                    // attachToRoot true, so inflate returns llReservation itself
                                    // and the findViewById calls below search it; removeAllViews
                                    // first keeps only one countdown layout after repeated binds.
                                    val llReservation = getCachedView(R.id.llReservation) as LinearLayout
                                    llReservation.visibility = View.VISIBLE
                                    llReservation.removeAllViews()
                                    val dayTimeView = LayoutInflater.from(
                                        (getCachedView(R.id.llReservation) as LinearLayout).context
                                    ).inflate(
                                        R.layout.goods_detail_reservation_promotion_layout,
                                        getCachedView(R.id.llReservation) as LinearLayout,
                                        true
                                    )
                                    val tvDay =
                                        dayTimeView.findViewById<TextView>(R.id.tvCountDownDay)
                                    tvDay.textSize = 11f
                                    val tvHour =
                                        dayTimeView.findViewById<TextView>(R.id.tvCountDownHour)
                                    val tvMinute =
                                        dayTimeView.findViewById<TextView>(R.id.tvCountDownMinute)
                                    val tvSecond =
                                        dayTimeView.findViewById<TextView>(R.id.tvCountDownSecond)
                                    // The previous timer is cancelled before the new one starts so
                                    // only one ticks; a null distanceEnd counts down from 0.
                                    reservationTimer?.cancel()
                                    reservationTimer = ReservationCountdownTimer(
                                        tvDay,
                                        this@GoodsDetailNewActivity,
                                        tvHour,
                                        tvMinute,
                                        tvSecond,
                                        bean.distanceEnd
                                            ?: 0L
                                    ).apply { start() }
                                }

                                (getCachedView(R.id.llGoodsDetailReservation) as LinearLayout).removeAllViews()
                                val stepList = bean.introductions
                                if (stepList != null) {
                                    // With fewer than two steps, continue moves on to the next
                                    // promotion. The tip text, the button state and the break out
                                    // of the promotion loop further down are then all skipped for this
                                    // bean.
                                    if (stepList.size < 2) {
                                        continue
                                    }
                                    // At most the first two steps get a row. With three or more
                                    // steps, reaching index 2 stores that step's content as
                                    // reservationTip (only in the reservation phase when not yet
                                    // reserved) and leaves the loop, so steps [a, b, c, d] draw
                                    // rows for a and b.
                                    for (i in stepList.indices) {
                                        if (i < 2 || stepList.size <= 2) {
                                            val view = LayoutInflater.from(this@GoodsDetailNewActivity).inflate(
                                                R.layout.layout_reservation_step, getCachedView(R.id.llGoodsDetailReservation) as LinearLayout, false
                                            )
                                            val ringView = view.findViewById<View>(R.id.ringView)
                                            val dashLineView =
                                                view.findViewById<View>(R.id.dashLineView)
                                            val tvReservationTitle =
                                                view.findViewById<TextView>(R.id.tvReservationTitle)
                                            val tvReservationContent =
                                                view.findViewById<TextView>(R.id.tvReservationContent)
                                            tvReservationTitle.text = stepList[i].title
                                            tvReservationContent.text = stepList[i].content
                                            // In the reservation phase step 0 is highlighted and
                                            // step 1 greyed; in the sales phase (activeStatus 2)
                                            // the ring and title styles swap, while step 1's
                                            // content stays at half alpha in both phases.
                                            if (i == 0) {
                                                ringView.background = ContextCompat.getDrawable(
                                                    this@GoodsDetailNewActivity,
                                                    R.drawable.ring_selector_6340fc
                                                )
                                                dashLineView.visibility = View.VISIBLE
                                                tvReservationTitle.background =
                                                    ContextCompat.getDrawable(
                                                        this@GoodsDetailNewActivity,
                                                        R.drawable.shape_bg_e0d7f7_ffffff_gradient
                                                    )
                                                tvReservationTitle.setTextColor(
                                                    ContextCompat.getColor(
                                                        this@GoodsDetailNewActivity,
                                                        R.color.C6340FC
                                                    )
                                                )
                                                tvReservationContent.alpha = 1f
                                                if (bean.activeStatus == 2) {
                                                    ringView.background = ContextCompat.getDrawable(
                                                        this@GoodsDetailNewActivity,
                                                        R.drawable.ring_selector_bdbdbd
                                                    )
                                                    tvReservationTitle.setBackground(null)
                                                    tvReservationTitle.setTextColor(
                                                        ContextCompat.getColor(
                                                            this@GoodsDetailNewActivity,
                                                            R.color.C757575
                                                        )
                                                    )
                                                    tvReservationContent.alpha = 0.5f
                                                }
                                            } else if (i == 1) {
                                                ringView.background = ContextCompat.getDrawable(
                                                    this@GoodsDetailNewActivity,
                                                    R.drawable.ring_selector_bdbdbd
                                                )
                                                dashLineView.visibility = View.GONE
                                                tvReservationTitle.setBackground(null)
                                                tvReservationTitle.setTextColor(
                                                    ContextCompat.getColor(
                                                        this@GoodsDetailNewActivity,
                                                        R.color.C757575
                                                    )
                                                )
                                                tvReservationContent.alpha = 0.5f
                                                if (bean.activeStatus == 2) {
                                                    ringView.background = ContextCompat.getDrawable(
                                                        this@GoodsDetailNewActivity,
                                                        R.drawable.ring_selector_6340fc
                                                    )
                                                    tvReservationTitle.background =
                                                        ContextCompat.getDrawable(
                                                            this@GoodsDetailNewActivity,
                                                            R.drawable.shape_bg_e0d7f7_ffffff_gradient
                                                        )
                                                    tvReservationTitle.setTextColor(
                                                        ContextCompat.getColor(
                                                            this@GoodsDetailNewActivity,
                                                            R.color.C6340FC
                                                        )
                                                    )
                                                    tvReservationContent.alpha = 0.5f
                                                }
                                            }
                                            (getCachedView(R.id.llGoodsDetailReservation) as LinearLayout).addView(
                                                view
                                            )
                                        } else {
                                            if (bean.activeStatus == 1 && bean.isAppointment == 0) {
                                                reservationTip = stepList[2].content
                                            }
                                            break
                                        }
                                    }
                                }
                                // tip
                                if (bean.preTitle == null || bean.preTitle!!.isEmpty()) {
                                    (getCachedView(R.id.tvGoodsDetailReservationTips) as TextView).visibility =
                                        View.GONE
                                } else {
                                    (getCachedView(R.id.tvGoodsDetailReservationTips) as TextView).visibility =
                                        View.VISIBLE
                                    (getCachedView(R.id.tvGoodsDetailReservationTips) as TextView).text =
                                        bean.preTitle
                                }
                                // Any status other than 1 keeps the add-to-cart look; status 1
                                // with isAppointment set shows Reserved with an outlined style,
                                // and status 1 without it shows Reserve Now.
                                if (bean.activeStatus != 1) {
                                    (getCachedView(R.id.addToCartNew) as TextView).text =
                                        getString(R.string.addToCart)
                                    (getCachedView(R.id.addToCartNew) as TextView).setTextColor(
                                        ContextCompat.getColor(
                                            (getCachedView(R.id.addToCartNew) as TextView).context,
                                            R.color.white
                                        )
                                    )
                                    (getCachedView(R.id.addToCartNew) as TextView).background =
                                        ContextCompat.getDrawable(
                                            (getCachedView(R.id.addToCartNew) as TextView).context,
                                            R.drawable.selector_state_selected_buy_now
                                        )
                                } else if (bean.isAppointment != 0) {
                                    (getCachedView(R.id.addToCartNew) as TextView).text =
                                        getString(R.string.Reserved)
                                    (getCachedView(R.id.addToCartNew) as TextView).setTextColor(
                                        ContextCompat.getColor(
                                            (getCachedView(R.id.addToCartNew) as TextView).context,
                                            R.color.CE60039
                                        )
                                    )
                                    (getCachedView(R.id.addToCartNew) as TextView).background =
                                        ContextCompat.getDrawable(
                                            (getCachedView(R.id.addToCartNew) as TextView).context,
                                            R.drawable.bg_e60039_border_corner_22dp
                                        )
                                } else {
                                    (getCachedView(R.id.addToCartNew) as TextView).text =
                                        getString(R.string.Reserve_Now)
                                    (getCachedView(R.id.addToCartNew) as TextView).setTextColor(
                                        ContextCompat.getColor(
                                            (getCachedView(R.id.addToCartNew) as TextView).context,
                                            R.color.white
                                        )
                                    )
                                    (getCachedView(R.id.addToCartNew) as TextView).background =
                                        ContextCompat.getDrawable(
                                            (getCachedView(R.id.addToCartNew) as TextView).context,
                                            R.drawable.selector_state_selected_buy_now
                                        )
                                }
                                // 预售商品处理完后结束促销遍历，不再走下面的阶梯价
                                presale = true
                                break
                            } else {
                                // Since the loop leaves at the first presale match, a non-matching
                                // promotion hides the reservation block only when it comes before
                                // any match or when none matches.
                                getCachedView(R.id.activityGoodsDetailReservation)!!.visibility = View.GONE
                            }
                        }
                    } else {
                        // 取出阶梯价格 看看是否为空 为空则为普通划线的价格 不为空 则不显示
                        val priceList = sku.skuGradientPriceList
                        if (priceList.isNullOrEmpty()) {
                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                View.VISIBLE
                        } else {
                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility = View.GONE
                        }

                        (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                            View.VISIBLE
                    }

                    // 阶梯价
                    val gradientPriceList = sku.skuGradientPriceList
                    if (presale) {
                        // 预售价格已在预售栏显示
                    } else if (gradientPriceList.isNullOrEmpty()) {
                        (getCachedView(R.id.rvTieredPrice) as RecyclerView).visibility = View.GONE
                        getCachedView(R.id.viewLinew)!!.visibility = View.GONE
                        (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility =
                            View.VISIBLE
                        (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                            View.VISIBLE
                        // Shows the symbol, a space and the formatted price, with the symbol and
                        // space sized to dp_16 pixels; for a price of 1200 the text is the symbol,
                        // a space, then the formatted amount. An empty showPrice leaves the
                        // previous text in place.
                        val priceView = getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView
                        val showPrice = sku.showPrice
                        if (!TextUtils.isEmpty(showPrice)) {
                            val curp = SpannableStringBuilder(AppConfig.currencySymbol).append(" ")
                            val index = curp.length
                            curp.append(ToastUtils.formatAmount(showPrice))
                            curp.setSpan(
                                AbsoluteSizeSpan(
                                    priceView.resources.getDimensionPixelOffset(
                                        R.dimen.dp_16
                                    )
                                ), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            priceView.text = curp
                        }

                        // The struck-through price needs both a non-empty showUnderlinePrice and a
                        // stored USERKEY; either one missing hides it.
                        if (TextUtils.isEmpty(sku.showUnderlinePrice)) {
                            (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility = View.GONE
                        } else {
                            if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                                (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                    View.GONE
                            } else {
                                (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).text =
                                    AppConfig.currencySymbol + " " + ToastUtils.formatAmount(sku.showUnderlinePrice)
                                (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility =
                                    View.VISIBLE
                                (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).paint.isAntiAlias =
                                    true
                            }
                        }

                    } else {
                        (getCachedView(R.id.tvGoodsDetailPriceNew) as AppCompatTextView).visibility = View.GONE
                        (getCachedView(R.id.tvGoodsDetailUnit) as TextView).visibility =
                            View.GONE
                        (getCachedView(R.id.tvGoodsDetailUnderLinePrice) as TextView).visibility = View.GONE
                        (getCachedView(R.id.rvTieredPrice) as RecyclerView).visibility =
                            View.VISIBLE
                        // Tiered prices use a grid of at most three columns: two tiers give two
                        // columns, five tiers give three columns over two rows. A new adapter is
                        // created on each bind.
                        getCachedView(R.id.viewLinew)!!.visibility = View.VISIBLE
                        (getCachedView(R.id.rvTieredPrice) as RecyclerView).layoutManager = GridLayoutManager(
                                this@GoodsDetailNewActivity,
                                if (sku.skuGradientPriceList.size < 3) sku.skuGradientPriceList.size else 3
                            )
                        val adapter =
                            GradientPriceAdapter(R.layout.item_goods_detail_tiered_price, 0)
                        (getCachedView(R.id.rvTieredPrice) as RecyclerView).adapter = adapter
                        adapter.setNewData(sku.skuGradientPriceList)
                    }
                }
                // Runs for every sku, not only the current one. Attribute values Red and XL become
                // Red/XL once the trailing slash is dropped, and the chip is marked selected only
                // for the current sku.
                sku.attributeValueList?.let { attributeValues ->
                    var attributeStr = ""
                    for (i in attributeValues.indices) {
                        attributeStr += attributeValues[i].attributeValue + '/'
                    }
                    // specList add
                    specList.add(
                        SpecItemBean(
                            "", "",
                            attributeStr.dropLast(1),
                            detailBean?.currentSkuId == sku.id
                        )
                    )
                }
            }
        }
        //返利
        if (data.ischeckoutRebate != null && data.ischeckoutRebate!!.isNotEmpty()) {
            // Only the first two entries are read. The first entry decides which panel is shown
            // (types 1 and 2 checkout, type 3 sale-out); a second entry, read only when there are
            // exactly two, shows both panels and fills the panel of its own type, so [type 3, type
            // 1] ends with both visible.
            val mischeckoutRebate = data.ischeckoutRebate
            if (mischeckoutRebate!!.isNotEmpty()) {
                if (mischeckoutRebate[0].marketingRebateType == 1 || mischeckoutRebate[0].marketingRebateType == 2) {
                    getCachedView(R.id.rebate)!!.visibility = View.VISIBLE
                    getCachedView(R.id.saleOutRebate)!!.visibility = View.GONE
                    checkoutRebate = mischeckoutRebate[0]
                    showRebateRule(checkoutRebate)
                } else if (mischeckoutRebate[0].marketingRebateType == 3) {
                    getCachedView(R.id.rebate)!!.visibility = View.GONE
                    getCachedView(R.id.saleOutRebate)!!.visibility = View.VISIBLE
                    saleOutRebate = mischeckoutRebate[0]

                    (getCachedView(R.id.tvGoodsDetailSaleOutRebateRuleContent) as TextSwitcher).removeAllViews()
                    (getCachedView(R.id.tvGoodsDetailSaleOutRebateRuleContent) as TextSwitcher).setFactory(
                        PriceTextViewFactory(this, 0)
                    )
                    showRebateRule(saleOutRebate)
                }
                if (mischeckoutRebate.size == 2) {
                    if (mischeckoutRebate[1].marketingRebateType == 1 || mischeckoutRebate[1].marketingRebateType == 2) {
                        getCachedView(R.id.rebate)!!.visibility = View.VISIBLE
                        getCachedView(R.id.saleOutRebate)!!.visibility = View.VISIBLE
                        checkoutRebate = mischeckoutRebate[1]
                        showRebateRule(checkoutRebate)
                    } else if (mischeckoutRebate[1].marketingRebateType == 3) {
                        getCachedView(R.id.rebate)!!.visibility = View.VISIBLE
                        getCachedView(R.id.saleOutRebate)!!.visibility = View.VISIBLE
                        saleOutRebate = mischeckoutRebate[1]

                        (getCachedView(R.id.tvGoodsDetailSaleOutRebateRuleContent) as TextSwitcher).removeAllViews()
                        (getCachedView(R.id.tvGoodsDetailSaleOutRebateRuleContent) as TextSwitcher).setFactory(
                            PriceTextViewFactory(this, 1)
                        )

                        showRebateRule(saleOutRebate)
                    }
                }
            }
        } else {
            getCachedView(R.id.rebate)!!.visibility = View.GONE
            getCachedView(R.id.saleOutRebate)!!.visibility = View.GONE
        }
        //coupon
        if (data.couponList != null && data.couponList!!.isNotEmpty()) {
            // At most two coupons are shown: two or more fill both slots from the first two
            // entries, a single coupon fills the first slot and hides the second.
            getCachedView(R.id.coupons)!!.visibility = View.VISIBLE
            val mCouponList = data.couponList
            if (mCouponList!!.size >= 2) {
                (getCachedView(R.id.tvGoodsDetailCouponOne) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.tvGoodsDetailCouponTwo) as TextView).visibility = View.VISIBLE
                setCouponText(
                    mCouponList[0].couponWay,
                    1,
                    mCouponList[0].couponAmount,
                    mCouponList[0].couponDiscountTempList
                )
                setCouponText(
                    mCouponList[1].couponWay,
                    2,
                    mCouponList[1].couponAmount,
                    mCouponList[1].couponDiscountTempList
                )
            } else {
                (getCachedView(R.id.tvGoodsDetailCouponOne) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.tvGoodsDetailCouponTwo) as TextView).visibility = View.GONE
                setCouponText(
                    mCouponList[0].couponWay,
                    1,
                    mCouponList[0].couponAmount,
                    mCouponList[0].couponDiscountTempList
                )
            }
        } else {
            getCachedView(R.id.coupons)!!.visibility = View.GONE
        }

        // The selected spec is moved to the front, so [A, B*, C] becomes [B*, A, C]; the loop
        // stops right after removeAt, so the shifted indices are never read.
        if (specList.isNotEmpty()) {
            var tmp: SpecItemBean? = null
            for (i in specList.indices) {
                if (specList[i].selected) {
                    tmp = specList[i]
                    specList.removeAt(i)
                    break
                }
            }
            tmp?.let { specList.add(0, it) }
        }
        if (attributeNames.isNotEmpty()) {
            attributeNames.distinct()
            // Names are combined through StringUtils.concatThree with an ampersand separator, and
            // the summary shows the result from its third character on, and only when it is longer
            // than two characters.
            var join = ""
            for (predicate in attributeNames) {
                join = predicate.let { StringUtils.concatThree(join, " & ", it) }
            }
            if (!TextUtils.isEmpty(join) && join.length > 2) {
                (getCachedView(R.id.tvGoodsDetailSpecificationNew) as AppCompatTextView).text =
                    join.substring(2, join.length)
            }

            // With three specs or fewer every chip is drawn and More stays hidden. With more than
            // three, at most three chips are drawn and More appears; only when the first value is
            // under five characters, the second is not, and the first three are not all at most
            // five, does drawing stop after two chips.
            if (specList.isNotEmpty()) {
                (getCachedView(R.id.specFlexNew) as FlexboxLayout).removeAllViews()
                (getCachedView(R.id.tvMore) as TextView).visibility = View.GONE
                for (i in specList.indices) {
                    if (specList.size > 3) {
                        if (i == 3) {
                            (getCachedView(R.id.tvMore) as TextView).visibility = View.VISIBLE
                            break
                        }
                        if ((specList[0].value?.length
                                ?: 0) <= 5 && (specList[1].value?.length
                                ?: 0) <= 5 && (specList[2].value?.length ?: 0) <= 5
                        ) {
                            if (i > 3) {
                                (getCachedView(R.id.tvMore) as TextView).visibility = View.VISIBLE
                                break
                            } else {
                                (getCachedView(R.id.tvMore) as TextView).visibility = View.GONE
                            }
                        } else if ((specList[0].value?.length
                                ?: 0) < 5 && (specList[1].value?.length
                                ?: 0) < 5
                        ) {
                            if (i > 2) {
                                (getCachedView(R.id.tvMore) as TextView).visibility = View.VISIBLE
                                break
                            } else {
                                (getCachedView(R.id.tvMore) as TextView).visibility = View.GONE
                            }
                        } else if ((specList[0].value?.length ?: 0) < 5) {
                            if (i > 1) {
                                (getCachedView(R.id.tvMore) as TextView).visibility = View.VISIBLE
                                break
                            } else {
                                (getCachedView(R.id.tvMore) as TextView).visibility = View.GONE
                            }
                        }
                    }
                    // Each chip is inflated against the flexbox for its layout params but attached
                    // by addView; the selected one gets the highlight color and background.
                    val specItemView = LayoutInflater.from(this).inflate(
                        R.layout.layout_goods_detail_spec_item_sub_new,
                        getCachedView(R.id.specFlexNew) as FlexboxLayout, false
                    )
                    val tv = specItemView.findViewById<TextView>(R.id.tv)
                    tv.isSelected = specList[i].selected
                    tv.setTextColor(
                        ContextCompat.getColor(
                            this,
                            if (specList[i].selected) R.color.CE60039 else R.color.black
                        )
                    )
                    tv.background =
                        if (specList[i].selected) ContextCompat.getDrawable(
                            this,
                            R.drawable.sharp_goods_spec_item_bg_select
                        ) else ContextCompat.getDrawable(
                            this,
                            R.drawable.shape_border_dfdcdc_corner_14dp
                        )
                    tv.text = specList[i].value
                    (getCachedView(R.id.specFlexNew) as FlexboxLayout).addView(specItemView)
                }
            }
        }
        //produc Attribute
        var key: String? = ""
        var value: String? = ""
        if (data.productShowAttrList != null) {
            val list = data.productShowAttrList
            for (bean in list!!) {
                val showAttributeList = bean.showAttributeList
                if (showAttributeList != null) {
                    for (i in showAttributeList.indices) {
                        if (showAttributeList.isNotEmpty()) {
                            if (!TextUtils.isEmpty(showAttributeList[i].showAttributeName)
                                && !TextUtils.isEmpty(
                                    showAttributeList[i].showAttributeValue
                                )
                            ) {
                                key += showAttributeList[i].showAttributeName + '\n'
                                value += showAttributeList[i].showAttributeValue + '\n'
                            }
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(key)) {
            getCachedView(R.id.producAttr)!!.visibility = View.GONE
        } else {
            getCachedView(R.id.producAttr)!!.visibility = View.VISIBLE
            (getCachedView(R.id.tvGoodsDetailAttrKey) as TextView).text = key
            (getCachedView(R.id.tvGoodsDetailAttrValue) as TextView).text = value
        }
    }

    /**
     * Ways 1 and 4 show the currency symbol and the raw amount, or an empty text when the amount
     * is empty. Way 2 writes one text per discount template into the same view, so the last
     * template's formatted offDiscount and percent sign is what stays. Any other way leaves the
     * slot's earlier text unchanged.
     */
    fun setCouponText(
        couponWay: Int,
        position: Int,
        couponAmount: String?,
        couponDiscountTempList: List<CouponDiscountTemp>?
    ) {
        when (couponWay) {
            1 -> if (position == 1) {
                (getCachedView(R.id.tvGoodsDetailCouponOne) as TextView).text =
                    if (!TextUtils.isEmpty(
                            couponAmount
                        )
                    ) (StringBuilder().append(AppConfig.currencySymbol).append(' ')
                        .append(couponAmount).toString()) else ""
            } else {
                (getCachedView(R.id.tvGoodsDetailCouponTwo) as TextView).text =
                    if (!TextUtils.isEmpty(
                            couponAmount
                        )
                    ) (StringBuilder().append(AppConfig.currencySymbol).append(' ')
                        .append(couponAmount).toString()) else ""
            }
            2 -> couponDiscountTempList?.let { list ->
                for (temp in list) {
                    if (position == 1) {
                        (getCachedView(R.id.tvGoodsDetailCouponOne) as TextView).text = "${
                            AppConfig.currencySymbol + " "
                        }${ToastUtils.formatAmount(temp.offDiscount)}%"
                    } else {
                        (getCachedView(R.id.tvGoodsDetailCouponTwo) as TextView).text = "${
                            AppConfig.currencySymbol + " "
                        }${ToastUtils.formatAmount(temp.offDiscount)}%"
                    }
                }
            }

            4 -> {
                if (position == 1) {
                    (getCachedView(R.id.tvGoodsDetailCouponOne) as TextView).text =
                        couponAmount.let {
                            if (!TextUtils.isEmpty(it)) {
                                StringBuilder().append(AppConfig.currencySymbol).append(' ')
                                    .append(it).toString()
                            } else {
                                ""
                            }
                        }
                } else {
                    (getCachedView(R.id.tvGoodsDetailCouponTwo) as TextView).text =
                        couponAmount.let {
                            if (!TextUtils.isEmpty(it)) {
                                StringBuilder().append(AppConfig.currencySymbol).append(' ')
                                    .append(it).toString()
                            } else {
                                ""
                            }
                        }
                }
            }
        }
    }

    /**
     * A null or empty record list hides the review-all link, shows the empty text and returns
     * before llReviewContent is touched.
     */
    fun showReviews(data: ProductReviewData?) {
        if (data == null || data.records == null || data.records.isEmpty()) {
            (getCachedView(R.id.tvReviewAll) as TextView).visibility = View.GONE
            (getCachedView(R.id.tvEmpty) as TextView).visibility = View.VISIBLE
            return
        }
        (getCachedView(R.id.tvEmpty) as TextView).visibility = View.GONE
        (getCachedView(R.id.tvReviewAll) as TextView).visibility = View.VISIBLE
        (getCachedView(R.id.tvReviewAll) as TextView).setOnClickListener(
            GoodsDetailClickListener(this, 0)
        )
        (getCachedView(R.id.tvReviewAll) as TextView).text =
            resources.getString(R.string.goods_detail_review_all, data.total.toString())
        // Shared options for every review photo: placeholder and error image, center crop, then
        // corners rounded by dp_8 pixels.
        val size = resources.getDimensionPixelSize(R.dimen.dp_8)
        val p = RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder)
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(size)
            )

        (getCachedView(R.id.llReviewContent) as LinearLayout).removeAllViews()
        for (recordsBean in data.records) {
            // Inflated without a parent, so the root's layout attributes from the XML are not
            // applied; addView at the end gives it the container's default params.
            val reviewLayout = LayoutInflater.from(this).inflate(
                R.layout.item_goods_detail_reivew_layout, null, false
            )
            reviewLayout.findViewById<ImageView>(R.id.imHeader).let { imageHeader ->
                val options = RequestOptions().placeholder(R.mipmap.icon_account_blue)
                    .error(R.mipmap.icon_account_blue)
                    .circleCrop()
                val builder = ImageLoader.with(this)
                    .requestManager(this).load(
                        recordsBean.buyerAvatar
                    )
                builder.apply(options)
                builder.into(imageHeader)
            }

            reviewLayout.findViewById<TextView>(R.id.tvName).text =
                recordsBean.buyerName
            reviewLayout.findViewById<TextView>(R.id.tvAttr).text =
                recordsBean.productAttribute
            reviewLayout.findViewById<TextView>(R.id.tvTimeRight).text =
                ToastUtils.formatTime(this, recordsBean.gmtCreate)
            reviewLayout.findViewById<ReadMoreTextView>(R.id.tvReview).text =
                recordsBean.feedback
            // The rating bar takes the value converted to a whole number; a null rating leaves the
            // bar at its layout default.
            recordsBean.productReview?.let {
                reviewLayout.findViewById<AndRatingBar>(R.id.ratingBar).rating =
                    it.toInt().toFloat()
            }

            val totalReplies = recordsBean.totalReply ?: 0
            reviewLayout.findViewById<TextView>(R.id.tvReplies).let { replies ->
                replies.text =
                    getString(R.string.goods_detail_review_replies, totalReplies.toString())
                // The replies text always shows the count, but it only becomes clickable when
                // there is at least one reply.
                if (totalReplies > 0) {
                    replies.setOnClickListener(
                        ReviewItemClickListener(
                            this,
                            recordsBean
                        )
                    )
                }
            }

            val totalUseful = recordsBean.totalUseful
            val usefulBtn = reviewLayout.findViewById<TextView>(R.id.cbUseful)
            // A null status renders the stored count and state without changing them.
            updateUsefulView(recordsBean, usefulBtn, null)
            // The button is wrapped in a Ref.ObjectRef and passed with the record and code 7, so
            // the dispatcher can update this same view after a click.
            usefulBtn.setOnClickListener(
                ClickDispatcher(this, 7, Ref.ObjectRef<TextView>().apply { element = usefulBtn }, recordsBean)
            )

            var noImage = false
            val rvPhoto = reviewLayout.findViewById<View>(R.id.clPhotos)
            val clPhoto = reviewLayout.findViewById<ConstraintLayout>(R.id.clPhoto)
            val tvShowPhoto = reviewLayout.findViewById<TextView>(R.id.tvShowPhoto)
            // A non-null image list, even an empty one, sets up a three-column photo grid, keeps
            // the photos hidden behind the show-photo toggle and sets noImage to true, so the
            // block below hides the toggle only for records with no list.
            recordsBean.productReviewImageList?.let { photoBeans ->
                val adapter = ReviewPicAdapter(this@GoodsDetailNewActivity, p)
                adapter.setOnItemClickListener(
                    app.aftersale.listener.ClickDispatcher(
                        this@GoodsDetailNewActivity, photoBeans
                    )
                )
                rvPhoto.let {
                    it as RecyclerView
                    it.layoutManager = GridLayoutManager(this@GoodsDetailNewActivity, 3)
                    val dimensionPixelOffset = SmartUtil.dp2px(8F)
                    it.addItemDecoration(SpacesItemDecoration(dimensionPixelOffset))
                    it.adapter = adapter
                }
                adapter.setNewData(photoBeans)
                noImage = true
                reviewLayout.findViewById<TextView>(R.id.tvShowPhoto).setOnClickListener(
                    ClickDispatcher(
                        Ref.ObjectRef<ConstraintLayout>().apply { element = clPhoto }, 8,
                        Ref.ObjectRef<TextView>().apply { element = tvShowPhoto }, this@GoodsDetailNewActivity
                    )
                )
                clPhoto.visibility = View.GONE
                tvShowPhoto.visibility = View.VISIBLE
            }
            if (!noImage) {
                clPhoto.visibility = View.GONE
                tvShowPhoto.visibility = View.GONE
            }
            reviewLayout.findViewById<TextView>(R.id.tvReply).let { reply ->
                reply.setOnClickListener(ReviewItemClickListener(recordsBean, this))
            }
            (getCachedView(R.id.llReviewContent) as LinearLayout).addView(reviewLayout)
        }
    }

    /**
     * Status 1 adds one, any other non-null status subtracts one, and the result is clamped at 0
     * and written back into the record: 0 with status 0 stays 0. The icon and color follow
     * usefulFlag, which this method reads but never changes.
     */
    fun updateUsefulView(data: ProductReviewItemData?, view: TextView?, status: Int?) {
        var count = data?.totalUseful ?: 0
        if (status != null) {
            if (status == 1) {
                count++
            } else {
                count--
            }
        }
        if (count < 0) {
            count = 0
        }
        data?.totalUseful = count
        view?.text = getString(R.string.goods_detail_review_useful, count.toString())
        val drawable: Drawable = resources.getDrawable(
            if (data?.usefulFlag == true) R.drawable.icon_reivew_good_hand else R.drawable.icon_reivew_ungood_hand
        )
        view?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        view?.setTextColor(
            ContextCompat.getColor(
                this,
                if (data?.usefulFlag == true) R.color.C4285F4 else R.color.C_2B2B2D
            )
        )
    }

    /**
     * Events without a spuId are ignored; only the presence of spuId is checked, not whether it
     * names this product, and status 1 shows the selected icon.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: RequestGoodsWishNumEvent?) {
        if (event?.spuId.isNullOrEmpty()) {
            return
        }
        //0 未加入,1已加入
        getCachedView(R.id.ivAddWish).let { wishImg ->
            (wishImg as ImageView).setImageResource(
                if (event?.status == 1) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal
            )
        }
    }

    /**
     * Null, empty or 0 hides the wish badge; anything else is shown as it is.
     */
    fun setWishBadge(values: String?) {
        if (values.isNullOrEmpty() || values == "0") {
            (getCachedView(R.id.tvFavoriteRedPoint) as TextView).visibility = View.GONE
            return
        }
        (getCachedView(R.id.tvFavoriteRedPoint) as TextView).text = values
        (getCachedView(R.id.tvFavoriteRedPoint) as TextView).visibility = View.VISIBLE
    }

    fun showRebateRule(rebate: CheckOutRebate?) {
        // Only the first rule of each list is used; an empty list shows no rule. Types 2 and 3
        // fill the checkout rebate text.
        // Type 5 fills the sale-out switcher, which must already have a factory set.
        when (rebate?.rebateType) {
            2 -> { // gift
                rebate.rebateGiftRuleDTOList?.let { list ->
                    list.getOrNull(0)?.let { bean ->
                        (getCachedView(R.id.tvGoodsDetailRebateRuleContent) as TextView?)?.text =
                            getString(
                                R.string.rebate_gift_reule_tips,
                                bean.num, bean.giftNum, bean.name
                            )
                    }
                }
            }
            3 -> {
                (getCachedView(R.id.tvGoodsDetailRebateRuleContent) as TextView?)?.text = rebate.orderRebateDescription
            }
            // Each step of the first stair rule becomes one line built from its num and, when
            // amount is non-empty, the currency symbol followed by the amount; an empty amount
            // puts an empty string in its place.
            4 -> { // stair money
                rebate.rebateStepRuleDTOList?.let { list ->
                    list.getOrNull(0)?.step?.forEach {
                        val text = getString(
                            R.string.rebate_stair_money_reule_tips_1
                            , it.num
                            , if (!TextUtils.isEmpty(it.amount)) (StringUtils.appendStringCharWrapped(
                                StringBuilder(), AppConfig.currencySymbol, ' ', it.amount!!
                            )) else ""
                        )
                        stepRuleTexts.add(text)
                    }
                }
                // A single line is written straight into the rule text; two or more post
                // TaskRunnable code 17 after 1500 ms, using viewBack only as the view whose queue
                // runs it.
                if (stepRuleTexts.isNotEmpty()) {
                    if (stepRuleTexts.size == 1) {
                        (getCachedView(R.id.tvGoodsDetailRebateRuleContent) as TextView?)?.text =
                            stepRuleTexts[0]
                    } else {
                        getCachedView(R.id.viewBack)!!.postDelayed(
                            TaskRunnable(this, 17), 1500L
                        )
                    }
                }
            }
            5 -> { // fixed money
                rebate.rebateRuleFixedDTOList?.let { list ->
                    list.getOrNull(0)?.let { bean ->
                        var namount: String? = ""
                        // An empty amount leaves namount empty, and a null num is shown as 1.
                        if (!TextUtils.isEmpty(bean.amount)) namount = StringUtils.appendStringCharWrapped(
                            StringBuilder(), AppConfig.currencySymbol,
                            ' ', bean.amount!!
                        )
                        (getCachedView(R.id.tvGoodsDetailSaleOutRebateRuleContent) as TextSwitcher?)?.setText(
                            getString(
                                R.string.rebate_rule_1_tips_start_1
                                , bean.num ?: 1
                                , namount
                            )
                        )
                    }
                }
            }
        }
    }
}
