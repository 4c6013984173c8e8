/*
 * Shows search results in a swipeable pager: a goods page always, and a supplier page only when no
 * seller id was passed in. It also keeps the cart and favorite badges current. initData reads the
 * launch extras and fills the search box. It copies the extras into the goods fragment's arguments
 * but gives the seller fragment only the keyword, then builds the pager, tab strip and badges.
 * EventBus delivers cart, favorite, add-to-cart and login events between registration in initData
 * and unregistration in onDestroy. A login event sets needRefresh, which makes both back paths
 * call LoginNavigator.openForUser before finishing.
 */
package com.transsion.shopnc.goods.search

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.MultiCallback
import com.egatee.store.R
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.cart.CartListActivity
import com.transsion.shopnc.databinding.ActivitySearchResultListBinding
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.goods.productlist.ProductFragment
import com.transsion.shopnc.goods.search.seller.SellerListFragment
import com.transsion.shopnc.home.ShowAddCartAnimOnActivityEvent
import com.transsion.shopnc.member.account.login.LoginToRefreshEvent
import com.transsion.shopnc.utils.ToastUtils
import o7.ObserverHolder
import events.ResultHolder
import kotlinx.android.synthetic.main.activity_search_result_list.*
import app.util2.LoginNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.AthenaTracker

class SearchResultListActivity :
    BaseMVVMActivity<SearchViewModel, ActivitySearchResultListBinding>(), View.OnClickListener {
    /**
     * Must be set before the pager builds its pages, because createFragment dereferences it with
     * !!.
     */
    var productFragment: ProductFragment? = null
    var sellerListFragment: SellerListFragment? = null
    /**
     * Taken from the "keyWord" extra; it fills the search box and goes to both fragments.
     */
    private var keyWord: String? = null
    private var categoryId: String? = null
    private var level: String? = null
    private var sort: Int = 0
    private var requestParams: String? = null
    /**
     * When this is non-empty, the supplier page is dropped and the tab strip is hidden.
     */
    private var sellerId: String? = null
    private var spuIdList: ArrayList<Int>? = null
    private var thirdCategoryBackIdList: ArrayList<Int>? = null
    /**
     * Only onLoginToRefreshEvent sets this; both onBackPressed and the toolbar arrow read it.
     */
    private var needRefresh: Boolean = false
    /**
     * getBooleanExtra defaults to true, so this is false only when the caller passed false; it is
     * null only if the intent was null.
     */
    private var frontCategory: Boolean? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_search_result_list
    }

    override fun initViewModel() {

    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.executePendingBindings()
        // The guard prevents a second register call, which EventBus rejects with an exception for
        // an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val intent = intent
        keyWord = intent?.getStringExtra("keyWord")
        categoryId = intent?.getStringExtra("intent_category_id")
        level = intent?.getStringExtra("intent_level")
        // The safe call yields null only for a null intent, and the elvis then applies the same
        // default of 0.
        sort = intent?.getIntExtra("intent_sort", DEFAULT_VALUE) ?: DEFAULT_VALUE
        requestParams = intent?.getStringExtra("intent_request_params")
        sellerId = intent?.getStringExtra("seller_id")
        spuIdList = intent?.getIntegerArrayListExtra("spuId_list")
        thirdCategoryBackIdList = intent?.getIntegerArrayListExtra("third_category_back_id_list")
        frontCategory = intent?.getBooleanExtra("frontCategory", true)
        val frontCategoryId = intent?.getStringExtra("front_category_id")
        val wxSourceId = intent?.getStringExtra("wxPageId=")

        /**update search input box*/
        if (!TextUtils.isEmpty(keyWord)) {
            etProductSearch.setText(keyWord ?: "")
            // Places the cursor after the keyword so that further typing appends to it.
            etProductSearch.setSelection(keyWord?.length ?: 0)
        }
        // The clear icon is shown only when a keyword exists.
        ivDelete.visibility =
            if (keyWord.isNullOrEmpty()) View.GONE else View.VISIBLE

        /**goods*/
        val goodsFragmentArgs: Bundle = Bundle().apply {
            // These reuse the launch extra keys, so the goods fragment receives the same query;
            // null strings and lists are stored as null.
            this.putString("keyWord", keyWord)
            this.putString("intent_category_id", categoryId)
            this.putString("intent_level", level)
            this.putInt("intent_sort", sort)
            this.putString("intent_request_params", requestParams)
            this.putString("seller_id", sellerId)
            putIntegerArrayList("spuId_list", spuIdList)
            putIntegerArrayList("third_category_back_id_list", thirdCategoryBackIdList)
            if (frontCategory != null) {
                // When frontCategory is null the key stays absent, so the fragment falls back to
                // its own default.
                frontCategory?.let { this.putBoolean("frontCategory", it) }
            }
            this.putString("wxPageId=", wxSourceId)
            this.putString("front_category_id", frontCategoryId)
        }
        productFragment = ProductFragment().apply { arguments = goodsFragmentArgs }

        /**sellers*/
        //搜索结果里商家也会传 keyword进去
        val sellerFragmentArgs: Bundle = Bundle().apply {
            // The supplier page receives only the keyword; category, seller and id filters apply
            // to goods alone.
            this.putString("seller_intent_keyword", keyWord)
        }
        sellerListFragment = SellerListFragment().apply { arguments = sellerFragmentArgs }
        /**添加点击事件*/
        gotop.setOnClickListener(SearchResultClickListener(this, 0))
        llFavorite.setOnClickListener(SearchResultClickListener(this, 1))

        /**购物车数量*/
        val cartNumber = ShopApplicationLike.resultHolder.num
        updateCartNum(cartNumber)

        // Example: with sellerId "12" the list holds only the goods title, so the item count is 1
        // and createFragment is asked only for position 0. With no seller id there are two titles
        // and two pages.
        val contentList = if (!sellerId.isNullOrEmpty()) {
            val content = arrayListOf(getString(R.string.goods))
            tlProduct.visibility = View.GONE
            content
        } else {
            val content =
                arrayListOf(getString(R.string.goods), getString(R.string.supplier))
            tlProduct.visibility = View.VISIBLE
            content
        }

        vpProductList.adapter = object : FragmentStateAdapter(this@SearchResultListActivity) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // The same instances are returned each time; position 0 is goods and any
                        // other position is the supplier list.
                        productFragment!!
                    }
                    else -> {
                        sellerListFragment!!
                    }
                }
            }

            override fun getItemCount(): Int {
                return contentList.size
            }
        }

        // Keeps every page (1 or 2) alive, so switching tabs does not recreate a fragment.
        vpProductList.offscreenPageLimit = contentList.size
        vpProductList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                //此处是做了TabLayout关于字体的一个控制
                val tabCount = tlProduct.tabCount
                // Bolds the custom TextView of the selected tab and resets all others; tabs whose
                // custom view is null are left untouched.
                for (i in 0 until tabCount) {
                    val tabAt = tlProduct?.getTabAt(i)
                    val tab = tabAt?.customView as TextView?
                    if (tabAt != null && tabAt.position == position) {
                        tab?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tab?.typeface = Typeface.DEFAULT
                    }
                }
            }
        })
        // attach must run after the adapter is set, because the mediator reads the adapter to
        // create one tab per page.
        TabLayoutMediator(
            tlProduct, vpProductList, MultiCallback(
                14, this, contentList
            )
        ).attach()
        // Selecting tab 0 after attach applies the bold style to the goods tab from the start.
        val tabAt = tlProduct.getTabAt(0)
        tabAt?.select()

        //求藏数量
        val wishNumber = ShopApplicationLike.observerHolder.num
        updateFavoriteNum(wishNumber)
    }

    override fun onClick(v: View?) {
        // Only three view ids react; clicks on any other view are ignored.
        when (v?.id) {
            R.id.ivCartSearchResult -> {
                CartListActivity.launch(this)
            }
            R.id.etProductSearch -> {
                // The result content is hidden and this screen finishes in favor of
                // SearchActivity. Seller and filter extras are carried over so a new search keeps
                // the same scope, and null_anim in both directions suppresses the transition.
                llProductListContent.visibility = View.GONE
                val intent = Intent(this@SearchResultListActivity, SearchActivity::class.java)
                intent.putExtra("SHOW_ANIM", true)
                intent.putExtra("previousName", "ProductListActivity")
                intent.putExtra("seller_id", sellerId)
                intent.putIntegerArrayListExtra("spuId_list", spuIdList)
                intent.putIntegerArrayListExtra(
                    "third_category_back_id_list",
                    thirdCategoryBackIdList
                )
                intent.putExtra("frontCategory", frontCategory)
                startActivity(intent)
                overridePendingTransition(R.anim.null_anim, R.anim.null_anim)
                finish()
            }
            R.id.iv_productlist_left -> {
                AthenaTracker.track(
                    "productlist", "PuctlistBackClick", null
                )
                // This gives the same behavior as the back key: a pending login refresh opens
                // LoginNavigator first, then the screen closes.
                if (needRefresh) {
                    LoginNavigator.openForUser(this)
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded the same way as registration, so unregistering never targets a subscriber that
        // was never added.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onBackPressed() {
        // Runs before super, while the activity is still active, so the login refresh is triggered
        // before back handling finishes it.
        if (needRefresh) {
            LoginNavigator.openForUser(this)
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginToRefreshEvent(event: LoginToRefreshEvent) {
        needRefresh = true
    }

    private fun updateCartNum(cartNumber: String) {
        // An empty string hides the badge; any other text, including "0", is shown unchanged,
        // unlike the favorite badge.
        if (TextUtils.isEmpty(cartNumber)) {
            tv_cart_num.visibility = View.GONE
        } else {
            tv_cart_num.visibility = View.VISIBLE
            tv_cart_num.text = cartNumber
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAddCartAnim(event: ShowAddCartAnimOnActivityEvent) {
        // Passes the event's image URL and start location, together with the cart icon and the
        // goodsDetailContentFl view, to ToastUtils.flyImageAnimation.
        ToastUtils.flyImageAnimation(
            this,
            event.imageUrl,
            ivCartSearchResult,
            findViewById(R.id.goodsDetailContentFl),
            event.startLoc
        )
    }

    @Subscribe
    fun onUpdateCartNumEvent(event: ResultHolder) {
        // Every posted ResultHolder replaces the cart badge text.
        updateCartNum(event.num)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: ObserverHolder) {
        updateFavoriteNum(event.num)
    }

    private fun updateFavoriteNum(favoriteNumber: String?) {
        // Example: null, "" or "0" hides the red point, while "3" shows "3".
        if (favoriteNumber.isNullOrEmpty() || favoriteNumber == "0") {
            tvFavoriteRedPoint.visibility = View.GONE
        } else {
            tvFavoriteRedPoint.text = favoriteNumber
            tvFavoriteRedPoint.visibility = View.VISIBLE
        }
    }
}
