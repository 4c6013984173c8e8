/*
 * Screen for writing a product review. onCreate copies ids and display fields from the intent into
 * reviewData, then wires the star bar, the uploaded-image list, a paged rating strip and this
 * activity's click handler. Picking a reason first makes sure the reason row has enough room below
 * it, scrolling to clRating when needed. Reasons are fetched only while the cached list is empty;
 * otherwise the popup opens at once. Sending copies the feedback text and selected images into
 * reviewData and posts it, and both network results come back through the LiveData observed in
 * initViewModel.
 */
package com.transsion.shopnc.goods.review

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityWriteReviewLayoutBinding
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import config.ApiConfig
import config.AppConfig
import app.api.ApiClient
import per.wsj.library.AndRatingBar
import imageloader.ImageLoader

class WriteReviewActivity :
    BaseMVVMActivity<WriteReviewActivityViewModel, ActivityWriteReviewLayoutBinding>(),
    View.OnClickListener {

    companion object {
        const val ZERO = 0
    }

    var imageAdapter: ReviewUploadedImageAdapter? = null
    /**
     * Set when a reason tap must scroll first; the scroll listener clears it and loads reasons
     * once the scroll lands on clRating or reaches the bottom.
     */
    private var awaitingRatingScroll = false
    /**
     * Minimum room in pixels needed below the reason row, set in onCreate.
     */
    private var bottomSpaceThreshold = 0
    /**
     * Intent extras kept as text and parsed with toInt into reviewData in onCreate.
     */
    private var spuId: String? = null
    private var skuId: String? = null

    private var ratingAdapter: ProductBottomRatingAdapter? = null
    /**
     * Built in onCreate before its only use there, where it is dereferenced with !!.
     */
    private var placeholderOptions: RequestOptions? = null

    /**
     * 被评价商品的唯一编码
     */
    private var bizNo: String? = null

    /**
     * 被评价商品的类型
     */
    private var bizType: String? = null

    /**
     * 商品图片
     */
    private var mainImage: String? = null

    /**
     * 商品规格
     */
    private var spec: String? = null

    /**
     * 提交的评价数据
     */
    val reviewData = ReviewRecordData()

    /**
     * 默认评价星星数量
     */
    private val defaultRating = 5.0f

    /**
     * 评价原因列表
     */
    var reasons: MutableList<ReviewTypeData> = arrayListOf()

    /**
     * 已上传的图片
     */
    val selectedImages = arrayListOf<String>()
    override fun getLayoutId2(): Int {
        return R.layout.activity_write_review_layout
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initData(bundle: Bundle?) {
        var binding = this.binding
        var viewModel = this.viewModel
        binding.onUnbind()
    }

    override fun initViewModel() {
        var viewModel = this.viewModel
        // Each result LiveData gets its own WriteReviewObserver holding this activity; with this
        // as lifecycle owner, delivery stops once the activity is destroyed.
        viewModel.reasonsResult.observe(this, WriteReviewObserver(this, 0))
        viewModel.submitResult.observe(this, WriteReviewObserver(this, 1))
    }

    /**
     * 加载评价原因
     */
    fun loadReasons() {
        // An empty cache takes the network path, and this method does not show the popup on that
        // path; a filled cache opens the popup with no request.
        if (reasons.isEmpty()) {
            val viewModel = this.viewModel
            // The loading state is set before the request starts, so observers see loading first.
            viewModel.reasonsResult.value = ApiResult<Any?>(isLoading = true)
            viewModel.repository.execute(ApiClient.getService().getReviewTypeConfig(), viewModel.reasonsResult)
        } else {
            showPop()
        }
    }

    /**
     * 显示选择评价原因Popup
     */
    fun showPop() {
        // The index is ignored; a non-null reason goes both to the label and to
        // reviewData.howItWas, while a null reason changes nothing.
        val popWindow = ReviewReasonPopup(this) { _: Int?, reason: String? ->
            reason?.let {
                findViewById<TextView>(R.id.tvSelectReason).setText(it)
                reviewData.howItWas = it
            }
        }

        // The list is set after the popup is shown, so update() is called last to refresh the
        // already visible window.
        popWindow.showAsDropDown(findViewById(R.id.clSelectReason), ZERO, ZERO, Gravity.BOTTOM)
        popWindow.reasons = reasons
        popWindow.reasonAdapter.setNewData(reasons)
        popWindow.update()
    }

    override fun onClick(v: View?) {
        // Every branch is skipped while ApiConfig.isClickAllowed() returns false.
        if (!ApiConfig.isClickAllowed()) return
        val viewId = v?.id
        if (viewId == R.id.imBack) {
            finish()
        } else if (viewId == R.id.clSelectReason) {
            KeyboardUtils.hideSoftInput(this, findViewById<EditText>(R.id.tvFeedBack))
            val location: IntArray = intArrayOf(ZERO, ZERO)
            findViewById<ConstraintLayout>(R.id.clSelectReason).getLocationOnScreen(location)
            var screenHeightSize = resources.displayMetrics.heightPixels
            var y = location[1]
            // Example: a 2000 px screen with the row at y 1850 leaves 150 px; at density 2 the
            // threshold is 472 px, so the page scrolls before reasons load.
            if (screenHeightSize - y < bottomSpaceThreshold) {
                val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                val ratingTop = findViewById<ConstraintLayout>(R.id.clRating).top
                // If the view is already at clRating, or clRating lies below the current scroll
                // and the view cannot scroll further down, no scroll will come to clear the flag,
                // so reasons load now.
                if (scrollView.scrollY == ratingTop ||
                    (ratingTop > scrollView.scrollY && !scrollView.canScrollVertically(1))) {
                    loadReasons()
                } else {
                    // The flag is set before the scroll starts so the scroll listener, not this
                    // tap, calls loadReasons when the scroll arrives.
                    awaitingRatingScroll = true
                    scrollView.smoothScrollTo(ZERO, ratingTop)
                }
            } else {
                loadReasons()
            }
        } else if (viewId == R.id.tvSendReview) {
            val content = findViewById<EditText>(R.id.tvFeedBack).text.toString()
            // Empty feedback shows a centred toast and stops, so nothing is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToastCenter(resources.getString(R.string.goods_detail_review_write_default_feedback))
                return
            }
            // With images chosen, productReviewImageList is replaced by a fresh copy; with none,
            // the list on reviewData is left as it was.
            var hasReplyImg = selectedImages.isNullOrEmpty() == false
            if (hasReplyImg) {
                reviewData.productReviewImageList = arrayListOf<String>()
                reviewData.productReviewImageList?.addAll(selectedImages)
            }
            reviewData.feedback = content
            val viewModel = this.viewModel
            viewModel.submitResult.value = ApiResult<Any?>(isLoading = true)
            viewModel.repository.execute(ApiClient.getService().saveReviewRecord(reviewData),
                viewModel.submitResult)
        } else if (viewId == R.id.tvAddPic ||
            viewId == R.id.tvAddedEdit) {
            // A new dialog is made on every tap and seeded with the current selection, replacing
            // whatever its selectedPaths held.
            var uploadPhotoDialog = UploadPhotoDialog()

            val callback = PicturesSelectListener(this)
            if (!selectedImages.isNullOrEmpty()) {
                uploadPhotoDialog.selectedPaths.clear()
                uploadPhotoDialog.selectedPaths.addAll(selectedImages)
            }
            uploadPhotoDialog.listener = callback
            uploadPhotoDialog.show(supportFragmentManager, "upload")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every extra is optional; a missing one leaves its reviewData field unset.
        spuId = intent?.getStringExtra("spu_id")
        skuId = intent?.getStringExtra("sku_id")
        bizNo = intent?.getStringExtra("bizNo")
        bizType = intent?.getStringExtra("bizType")
        mainImage = intent?.getStringExtra("mainImage")
        spec = intent?.getStringExtra("spec")
        // toInt throws NumberFormatException on non-numeric text, for example "12a".
        spuId?.let { reviewData.spuId = it.toInt() }
        skuId?.let { reviewData.skuId = it.toInt() }
        bizNo?.let { reviewData.bizNo = it }
        bizType?.let { reviewData.bizType = it.toInt() }
        // AppConfig.countryId must already hold a numeric value; !! throws when it is null.
        val countryId = AppConfig.countryId!!.toInt()
        reviewData.countryId = countryId
        val corner = resources.getDimensionPixelSize(R.dimen.dp_8)
        // CenterCrop runs before RoundedCorners, so the image first fills the view and the corners
        // are then rounded on the cropped result.
        placeholderOptions = RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).transform(CenterCrop(), RoundedCorners(corner))
        findViewById<TextView>(R.id.tvProductSp).setText(spec ?: "")
        val requestBuilder = ImageLoader.getRetriever(this).get(this).load(mainImage)
        requestBuilder.applyOptions(placeholderOptions!!)
        requestBuilder.into(findViewById<ImageView>(R.id.imProduct))
        findViewById<AndRatingBar>(R.id.ratingBar).setOnRatingChangeListener(
            AndRatingBar.OnRatingChangeListener { _, rating, _ -> reviewData.productReview = rating.toInt() })
        findViewById<AndRatingBar>(R.id.ratingBar).setRating(defaultRating)
        // Assigned directly as well, so productReview is 5 even if setRating does not call the
        // listener.
        reviewData.productReview = defaultRating.toInt()
        findViewById<ImageView>(R.id.imBack).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clSelectReason).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSendReview).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAddedEdit).setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        imageAdapter = ReviewUploadedImageAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = imageAdapter
        // Product and service pages always appear, logistics and delivery only when bizType is
        // "1", and the thanks page comes last; every page starts at 0. So bizType "1" gives 5
        // pages and any other value gives 3.
        val dataList: ArrayList<ProductRatingData> = arrayListOf<ProductRatingData>()
        dataList.add(ProductRatingData(1,
            resources.getString(R.string.goods_detail_review_write_product_desc),
            0f))
        dataList.add(ProductRatingData(2,
            resources.getString(R.string.goods_detail_review_write_service_desc),
            0f))
        if (bizType == "1") {
            dataList.add(ProductRatingData(3,
                resources.getString(R.string.goods_detail_review_write_logistic_desc),
                0f))
            dataList.add(ProductRatingData(4,
                resources.getString(R.string.goods_detail_review_write_delivery_desc),
                0f))
        } else if (bizType == "2") {
        }
        dataList.add(ProductRatingData(5,
            resources.getString(R.string.goods_detail_review_write_thanks),
            0f))
        val listener = PicturesSelectListener(this)
        ratingAdapter = ProductBottomRatingAdapter(dataList, listener)
        findViewById<ViewPager2>(R.id.viewPager2).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        // Swiping is off, so pages change only when code sets currentItem, as PageNavClickListener
        // does.
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false
        // A limit equal to the page count keeps every page built, so the last page's view exists
        // when findViewByPosition looks for it.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = dataList.size
        findViewById<ViewPager2>(R.id.viewPager2).adapter = ratingAdapter
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only the last page plays its Lottie animation; ViewPager2's first child is
                    // its internal RecyclerView, whose layout manager finds the page view.
                    if (position == dataList.size - 1) {
                        val childes: RecyclerView =
                            findViewById<ViewPager2>(R.id.viewPager2).getChildAt(ZERO) as RecyclerView
                        val findViewByPosition =
                            childes.layoutManager?.findViewByPosition(position)
                        val lottieAnimationView: LottieAnimationView? =
                            findViewByPosition?.findViewById<LottieAnimationView>(R.id.animationView)
                        // Nothing plays if the page view or its animationView is not found.
                        lottieAnimationView?.playAnimation()
                    }
                }
            })
        findViewById<TextView>(R.id.tvAddPic).setOnClickListener(this)
        val ratingBar = resources.getDimensionPixelOffset(R.dimen.dp_60)
        val editText = resources.getDimensionPixelOffset(R.dimen.dp_44)
        // Example: 60 dp plus four times 44 dp gives 236 dp, which is 472 px at density 2.
        bottomSpaceThreshold = ratingBar + (editText * 4)
        // Called on every scroll; it does nothing unless a reason tap has set
        // awaitingRatingScroll.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                // This needs an exact match with clRating's top, or the page reaching its bottom
                // end. The flag is cleared before loading so later scroll events do not load again.
                if (awaitingRatingScroll &&
                    (scrollY == findViewById<ConstraintLayout>(R.id.clRating).top ||
                        (scrollY > oldScrollY && v?.canScrollVertically(1) == false))
                ) {
                    awaitingRatingScroll = false
                    loadReasons()
                }
            }
        })

        // Touches on the content area go to a WriteReviewTouchListener that receives this
        // activity.
        findViewById<LinearLayout>(R.id.llContent)
            .setOnTouchListener(WriteReviewTouchListener(this))
    }
}
