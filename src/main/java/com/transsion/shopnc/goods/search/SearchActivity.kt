/*
 * Runs the search screen. initView loads saved history from SpUtils, deduplicated, and wires the
 * field and history chips. onCreate then reads the launch extras, starts the hot-keyword request
 * and connects two result lists to a SearchViewModel. search() pushes the term to the front of
 * history and plays the content animation with a listener that holds the term. startSearchResult
 * opens the results screen with the seller and category filters gathered from the intents. onStop
 * writes history back. The companion's static functions take the activity as an argument and fill
 * its suggestion, goods and tag views from ApiResult payloads.
 */
package com.transsion.shopnc.goods.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.ResultCallback
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.productlist.StringBundleFunction
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import app.click2.ActivityClickListener
import app.aftersale.listener.ClickDispatcher
import app.observers.LiveDataDispatcher
import app.api.ApiClient
import app.app.observer.DispatchObserver
import share.ShopNavigator
import tracking.AthenaTracker

class SearchActivity : GXNewBaseActivity() {

    /**
     * Extra third_category_back_id_list from the launch intent, passed unchanged to every
     * openSearchWithFilters call.
     */
    private var thirdCategoryBackIdList: java.util.ArrayList<Int>? = null
    /**
     * seller_id from a later intent in onNewIntent. startSearchResult uses it only when the launch
     * intent has no seller_id, then resets it to null.
     */
    private var sellerId: String? = null

    @BindView(R.id.rvSuggestWord)
    lateinit var rvSuggestWord: RecyclerView

    @BindView(R.id.llSearchContent)
    lateinit var llSearchContent: View

    @BindView(R.id.tvSearchGoods)
    lateinit var tvSearchGoods: TextView

    @BindView(R.id.viewSearchGoods)
    lateinit var viewSearchGoods: View

    @BindView(R.id.rvSearchGoods)
    lateinit var rvSearchGoods: RecyclerView

    @BindView(R.id.llSearchAssociative)
    lateinit var llSearchAssociative: LinearLayout

    @BindView(R.id.flexBoxLayout)
    lateinit var flexboxLayout: FlexboxLayout

    @BindView(R.id.line_tagview)
    lateinit var lineTagview: LinearLayout

    @BindView(R.id.flexBoxLayoutHistory)
    lateinit var flexBoxLayoutHistory: RecyclerView

    lateinit var historyAdapter: SearchHistoryAdapter

    @BindView(R.id.line_history)
    lateinit var lineHistory: LinearLayout

    /**
     * In-memory history, newest first. addHistory inserts without deduplicating this list, so it
     * can hold repeats, and it is what onStop writes back.
     */
    private var searchHistory: ArrayList<SearchHistoryData>? = null
    /**
     * Keyword from the intent. search() falls back to it when the typed text is blank, and
     * clearSearchText empties it.
     */
    private var keyWord: String? = null
    /**
     * SHOW_ANIM extra. When it is true, onResume posts SearchActivityRunnable on the content view.
     */
    private var showAnim: Boolean = false
    /**
     * playSearchAnimation returns early while this is true. Nothing in this file sets it, so it is
     * left public for other code to toggle.
     */
    @JvmField var isAnimShowing: Boolean = false  //正在播放动画

    override fun getLayoutId(): Int = R.layout.ac_search

    @BindView(R.id.et_search)
    lateinit var etSearch: EditText

    @BindView(R.id.iv_search_search)
    lateinit var ivSearch: ImageView

    @BindView(R.id.iv_delete)
    lateinit var iv_delete: ImageView

    override fun initView() {
        // Binding must happen before any @BindView field is read, and onCreate reads etSearch
        // right after super.onCreate.
        ButterKnife.bind(this)
        val newSearchHistoryList = deduplicateHistory(
            SpUtils.getList(
                SearchHistoryData::class.java,
                "SEARCHHISTORY"
            )
        )
        searchHistory = newSearchHistoryList

        // deduplicateHistory returns null for an empty list, so this swaps in an empty list that
        // addHistory and the adapter can use, and hides the history block.
        if (searchHistory == null || (searchHistory?.size ?: 0) <= 0) {
            lineHistory.visibility = View.GONE
            searchHistory = ArrayList()
        }

        // FlexboxLayoutManager wraps the history chips across rows instead of stacking them in one
        // column.
        val layoutManager = FlexboxLayoutManager(this)
        flexBoxLayoutHistory.layoutManager = layoutManager
        historyAdapter = SearchHistoryAdapter()
        historyAdapter.setOnItemClickListener(SearchAdapterHolder(this))
        flexBoxLayoutHistory.adapter = historyAdapter
        historyAdapter.setNewData(searchHistory)
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        etSearch.addTextChangedListener(SearchTextWatcher(this))
        iv_delete.setOnClickListener(ActivityClickListener(this, 18))
        AthenaTracker.track("search", "SearchExposure", ResultCallback(1))
    }

    override fun initData() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extras are read only at creation. onNewIntent refreshes keyWord, seller_id and
        // SHOW_ANIM but not the spu or category lists, so those keep their first values.
        keyWord = intent.getStringExtra("keyWord")
        spuIdList = intent.getIntegerArrayListExtra("spuId_list")
        thirdCategoryBackIdList =
            intent.getIntegerArrayListExtra("third_category_back_id_list")

        // Prefills the field and puts the cursor at its end, e.g. keyWord "shoes" gives selection
        // 5.
        if (!TextUtils.isEmpty(keyWord)) {
            val text = SpannableString(keyWord)
            etSearch.setText(text)
            etSearch.setSelection(keyWord!!.length)
        }

        showAnim = intent.getBooleanExtra("SHOW_ANIM", false)

        // ViewModelProvider returns the same SearchViewModel for this activity across
        // configuration changes. The null check only skips the lookup when the field is already
        // set.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        }
        // Inside apply, this is the view model, so the lifecycle owner has to be written as
        // this@SearchActivity.
        viewModel?.apply {
            //获取搜索页推荐搜索列表hot
            repository.execute(
                ApiClient.getService()
                    .getHotKeywords(), cartYouMayLikeResult)

            // Observing after the request starts loses nothing, because LiveData hands its latest
            // value to an observer once it becomes active.
            cartYouMayLikeResult.observe(this@SearchActivity, DispatchObserver(this@SearchActivity, 7))
        }
        etSearch.requestFocus()

        //搜索后的列表
        val searchGoodsAdapter: BaseQuickAdapter<CartYouMayLikeBean.Record, BaseViewHolder> = SearchGoodsListAdapter()
        rvSearchGoods.layoutManager = LinearLayoutManager(this)
        rvSearchGoods.adapter = searchGoodsAdapter
        searchGoodsAdapter.setOnItemClickListener(ClickDispatcher(4, this, searchGoodsAdapter))
        // viewModel was assigned just above if it was null, so the !! here and below cannot throw.
        viewModel!!.searchResult.observe(this, LiveDataDispatcher(6, this, searchGoodsAdapter))

        //搜索联想词adapter
        val suggestWordAdapter: BaseQuickAdapter<SuggestWordItem, BaseViewHolder> = SuggestWordListAdapter()
        rvSuggestWord.layoutManager = LinearLayoutManager(this)
        rvSuggestWord.adapter = suggestWordAdapter
        suggestWordAdapter.setOnItemClickListener(ClickDispatcher(5, this, suggestWordAdapter))
        viewModel!!.suggestWordResult.observe(this, LiveDataDispatcher(7, this, suggestWordAdapter))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent() is not replaced in this method, so later reads of intent still see the
        // launch intent. That includes startSearchResult's seller_id lookup, which is why the new
        // seller_id is kept in sellerId.
        val seller_id = intent.getStringExtra("seller_id")
        // An empty seller_id leaves any earlier sellerId in place.
        if (!TextUtils.isEmpty(seller_id)) {
            sellerId = seller_id
        }

        showAnim = intent.getBooleanExtra("SHOW_ANIM", false)
        // This reads the new intent parameter, the same as seller_id and SHOW_ANIM above.
        keyWord = intent.getStringExtra("keyWord")
        // A missing keyword sets the default hint and does not clear text already typed.
        if (!TextUtils.isEmpty(keyWord)) {
            etSearch.setText(keyWord)
            etSearch.setSelection(keyWord?.length?:0)
        }else {
            etSearch.hint = getString(R.string.I_looking_for)
        }
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Content is made visible on every resume. With SHOW_ANIM set, the runnable goes onto the
        // view's queue instead of running inside onResume.
        llSearchContent.visibility = View.VISIBLE
        if (showAnim) {
            val runnable = SearchActivityRunnable(this)
            llSearchContent.post(runnable)
        }
    }

    override fun onStop() {
        // History persists only on stop. An empty list deletes the stored key; otherwise the whole
        // list, repeats included, is written and then deduplicated on the next initView.
        if (searchHistory == null || (searchHistory?.size ?: 0) <= 0) {
            SpUtils.remove2("SEARCHHISTORY")
        } else {
            SpUtils.putObject(searchHistory, "SEARCHHISTORY")
        }
        super.onStop()
    }

    fun addHistory(keyWord: String) {
        // The newest term goes to index 0, and deduplicateHistory keeps the first of each text, so
        // a repeated search moves to the front. For example, [b, a] plus a becomes [a, b, a] and
        // shows as [a, b]. The !! relies on initView having set the list.
        searchHistory?.add(0, SearchHistoryData(keyWord, false))
        historyAdapter.setNewData(deduplicateHistory(searchHistory!!))
        // After an insert the size is at least 1, so the history block is shown.
        if (searchHistory?.size?:0 > 0) {
            lineHistory.visibility = View.VISIBLE
        }else {
            lineHistory.visibility = View.GONE
        }
    }

    @OnClick
    fun clickBack() {
        AthenaTracker.track("search", "SearchBackclick", null)
        finish()
    }

    @OnClick
    fun clickDeleteAll() {
        // A fresh empty list replaces the old one, so the block is hidden now and onStop will
        // remove the stored key.
        searchHistory = ArrayList()
        historyAdapter.setNewData(searchHistory)
        if (searchHistory?.size?:0 > 0) {
            lineHistory.visibility = View.VISIBLE
        }else {
            lineHistory.visibility = View.GONE
        }
        AthenaTracker.track("search", "SearchHistorydelclick", null)
    }

    @OnClick(R.id.iv_search)
    fun clickSearch() {
        // Trimming with it <= ' ' strips spaces and control characters from both ends.
        search(etSearch.text.toString().trim { it <= ' ' })
    }

    @OnClick
    fun clickSearch2() {
        search(etSearch.text.toString().trim { it <= ' ' })
    }

    fun search(text: String) {
        // Tracking fires on every call, before the blank check.
        AthenaTracker.track("search", "SearchSearchclick", StringBundleFunction(this, text))
        // Blank input falls back to keyWord. Launched with "shoes" and an emptied field, history
        // gets "shoes" and so does the listener. With no keyWord, the listener gets an empty
        // string and history is unchanged.
        if (ToastUtils.isBlank(text)) {
            if (!TextUtils.isEmpty(keyWord)) {
                addHistory(keyWord!!)
                playSearchAnimation(false, SearchAnimationListener(this, keyWord!!))
            } else {
                playSearchAnimation(false, SearchAnimationListener(this, ""))
            }
        } else {
            addHistory(text)
            playSearchAnimation(false, SearchAnimationListener(this, text))
        }
    }

    /**
     * Extra spuId_list, read once in onCreate and passed to every openSearchWithFilters call.
     */
    private var spuIdList: ArrayList<Int>? = null
    var viewModel: SearchViewModel? = null


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the decision is made where a gesture starts.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (v != null && v is EditText) {
                val l = intArrayOf(0, 0)
                // getLocationInWindow gives the field's top-left in window coordinates, the same
                // frame as ev.x and ev.y here. For example, a field at (40, 100) sized 600x80
                // covers 40..640 by 100..180, so a tap at (300, 250) hides the keyboard. Points
                // exactly on an edge count as outside.
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.height
                val right = left + v.width
                // hide the keyboard when the touch lands outside the focused input
                if (!(ev.x > left) || !(ev.x < right)
                    || !(ev.y > top) || !(ev.y < bottom)
                ) {
                    val windowToken = v.windowToken
                    if (windowToken != null) {
                        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(
                            windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }
        // The event always continues to super, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This runs only when no view consumed the event. With a focused view, the hide result is
        // returned and super is skipped.
        if (this.currentFocus != null) {
            val inputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(
                this.currentFocus!!.windowToken,
                0
            )
        }
        return super.onTouchEvent(event)
    }

    /**
     * 播放搜索动画
     */
    fun playSearchAnimation(isAlphaAnim: Boolean, anim: SearchAnimationListener) {
        if (isAnimShowing) {
            Log.e("SearchActivity", "showAnim  isAnimShowing >> return;")
            return
        }
        // isAlphaAnim picks top_scale_down, otherwise top_scale_up. search() always passes false.
        val animation: Animation = AnimationUtils.loadAnimation(
            this,
            if (isAlphaAnim) R.anim.top_scale_down else R.anim.top_scale_up
        )
        // The listener, built with the search term, receives this animation's callbacks.
        animation.setAnimationListener(anim)
        llSearchContent.startAnimation(animation)

    }

    fun startSearchResult(searchKeyWord: String) {
        val job = EnvConfig.isJob
        // The field shows the term actually searched, with the cursor at its end.
        etSearch.setText(searchKeyWord)
        etSearch.setSelection(searchKeyWord.length)
        // Seller precedence is the launch intent's seller_id, then sellerId from onNewIntent, then
        // none.
        var stringExtra = intent.getStringExtra("seller_id")
        if (TextUtils.isEmpty(stringExtra)) {
            stringExtra = sellerId
            if (TextUtils.isEmpty(stringExtra)) {
                // With no seller, the base class's currentActivity is the starting context instead
                // of this.
                ShopNavigator.openSearchWithFilters(
                        currentActivity,
                        searchKeyWord,
                        null,
                        spuIdList,
                        thirdCategoryBackIdList,
                        null,
                        null
                )
            } else {
                ShopNavigator.openSearchWithFilters(
                        this,
                        searchKeyWord,
                        stringExtra,
                        spuIdList,
                        thirdCategoryBackIdList,
                        null,
                        null
                )
            }

        } else {
            ShopNavigator.openSearchWithFilters(
                    this,
                    searchKeyWord,
                    stringExtra,
                    spuIdList,
                    thirdCategoryBackIdList,
                    null,
                    null
            )
        }
        // Clearing sellerId makes a seller from onNewIntent apply to one search only.
        sellerId = null
        // Called right after the launch, so null_anim replaces the default transition for it.
        this.overridePendingTransition(R.anim.null_anim, R.anim.null_anim)
    }
    companion object  {
        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun clearSearchText(activity: SearchActivity) {
            // Emptying keyWord as well stops search() from falling back to the launch keyword
            // after the field is cleared.
            activity.etSearch.setText("")
            activity.keyWord = ""
        }

        @JvmStatic
        fun putSearchText(activity: SearchActivity, searchText: String, args: Bundle) {
            // Stores the typed text and the field's current hint in one two-line string under the
            // key text, with the prefixes as written.
            args.putString("text","takin:${searchText}\ndeault:${activity.etSearch.hint.toString()}")
        }

        /**
         * 去除重复的搜索历史项
         */
        @JvmStatic
        fun deduplicateHistory(historyData: List<SearchHistoryData>?): ArrayList<SearchHistoryData>? {
            val tempSet: MutableSet<String> = HashSet()
            val retList: ArrayList<SearchHistoryData> = ArrayList()
            // Null or empty input returns null, not an empty list.
            if (historyData == null || historyData.isEmpty()) return null
            for (it in historyData) {
                // Keeps the first entry for each historyRecord and drops later ones, keeping the
                // original order: [a, b, a] gives [a, b]. openAllHistory plays no part in the
                // comparison.
                if (tempSet.add(it.historyRecord)) {
                    retList.add(it)
                }
            }
            return retList
        }


        /**
         * 搜索联想词
         */
        @JvmStatic
        fun showSuggestWords(activity: SearchActivity, suggestWordsAdapter: SuggestWordListAdapter, dataResult: ApiResult<*>?) {
            // The casts expect data to be a BaseResponseBean holding a list of SuggestWordItem. A
            // null anywhere along that chain hides the suggestion block and list.
            if (dataResult != null && dataResult.data != null && (dataResult.data as BaseResponseBean<*>).data != null) {
                val wordItems = (dataResult.data as BaseResponseBean<*>).data as MutableList<SuggestWordItem>
                activity.llSearchAssociative.visibility = View.VISIBLE
                activity.rvSuggestWord.visibility = View.VISIBLE
                suggestWordsAdapter.setNewData(wordItems)
            } else {
                // llSearchAssociative is also the panel that showGoods turns on, and this branch
                // turns it off regardless of what showGoods did.
                activity.llSearchAssociative.visibility = View.GONE
                activity.rvSuggestWord.visibility = View.GONE
            }
        }

        /**
         * 搜索商品
         */
        @JvmStatic
        fun showGoods(activity: SearchActivity, searchGoodsAdapter: SearchGoodsListAdapter, searchGoods: ApiResult<*>?) {

            // Results show only when records exist and are non-empty. Otherwise the list and its
            // divider view are hidden, and llSearchAssociative is left as it was.
            if (searchGoods?.data != null && (searchGoods.data as BaseResponseBean<*>).data != null && ((searchGoods.data as BaseResponseBean<*>).data as CartYouMayLikeBean).records != null && ((searchGoods.data as BaseResponseBean<*>).data as CartYouMayLikeBean).records!!.isNotEmpty()) {

                activity.llSearchAssociative.visibility = View.VISIBLE
                activity.rvSearchGoods.visibility = View.VISIBLE
                activity.viewSearchGoods.visibility = View.VISIBLE
                searchGoodsAdapter.setNewData(((searchGoods.data as BaseResponseBean<*>).data as CartYouMayLikeBean).records)

            } else {
                activity.rvSearchGoods.visibility = View.GONE
                activity.viewSearchGoods.visibility = View.GONE
            }
        }

        @JvmStatic
        fun showTags(activity: SearchActivity,tags: ApiResult<*>?) {
            if (tags?.data != null && (tags.data as BaseResponseBean<*>).data != null) {
                val data: MutableList<String> = (tags.data as BaseResponseBean<*>).data as MutableList<String>
                // A single empty-string tag hides the whole tag row. A null payload leaves the
                // row's visibility untouched.
                if (data.size > 0 && !data.contains("")) {
                    activity.lineTagview.visibility = View.VISIBLE
                    val currentActivity = activity
                    // Each tag inflates its own chip into flexboxLayout. Existing children are not
                    // removed here, so a second call appends another set.
                    for (position in data.indices) {

                        val item = data[position]
                        val inflate: View =
                            LayoutInflater.from(currentActivity)
                                .inflate(R.layout.evaluate_grid_item, activity.flexboxLayout, false)
                        val tv: TextView = inflate.findViewById(R.id.tv_evaluate)
                        tv.text = item
                        // The listener gets the tag text and its index in the list.
                        tv.setOnClickListener(SearchPopularClickListener(activity, item, position))
                        activity.flexboxLayout.addView(inflate)
                    }
                } else {
                    activity.lineTagview.visibility = View.GONE
                }
            }

        }

    }


}
