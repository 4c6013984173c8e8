/*
 * Every load goes through request, which reads the shared fields level, categoryId, tabIds,
 * sortType and pageIndex. Each entry point therefore sets them first and resets pageIndex to 1;
 * only load-more adds one instead. Results arrive on three SearchViewModel streams, each watched
 * by a CategoryChildObserver tied to the view's lifecycle. The category screen may call
 * loadCategory before the view exists. In that case the pick is stored and onViewCreated sends it,
 * with the sort from the arguments.
 */
package com.transsion.shopnc.goods.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aftersale.listener.ClickDispatcher
import app.callbacks.MultiCallback
import app.click2.ActivityClickListener
import app.net.UserSession
import app.util2.LoginNavigator
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.goods.productlist.ProductRequestBody
import com.transsion.shopnc.goods.search.SearchViewModel
import share.ShopNavigator

/**
 * The goods of the category picked on the left of the category screen, two a row: the category
 * screen adds it once and then calls loadCategory for each new pick. Sorting by the bar above the
 * list, pull to refresh and paging reload it; a goods opens its detail, the cart button adds it.
 */
class CategoryChildFragment : Fragment() {

    /**
     * Set in onViewCreated and null before the view exists.
     */
    var adapter: CategoryChildAdapter? = null

    /** Shown as the empty view when a category has no goods. */
    var recommendHeader: View? = null

    /** Shown as the empty view when no seller serves the buyer's area. */
    var noMatchingView: View? = null

    /** Where the add-to-cart animation starts, and the picture it flies; cleared after one use. */
    var cartAnimX: IntArray? = null
    var cartAnimY: String? = null

    /**
     * The row of the last cart action. Both the quantity callback and the row buttons set it
     * before calling addToCart.
     */
    var clickedPosition = 0
    var wishPosition = 0

    /** Called when a page arrives, so the category screen can hide its loading. */
    var onRefreshDone: (() -> Unit)? = null

    /** The add-to-cart animation plays only when the cart count grows beyond this. */
    var addCartThreshold = 0

    /**
     * Created in onViewCreated. request checks isInitialized because loadCategory may run before
     * that.
     */
    lateinit var viewModel: SearchViewModel

    private var level = 1
    private var categoryId = ""
    private var tabIds: ArrayList<Int>? = null
    /**
     * 0 is overall and 3 is sales. 1 and 2 alternate on each tap of the price button.
     */
    private var sortType = 0
    /**
     * Counts from 1. Every new query resets it to 1, and only load-more increments it.
     */
    private var pageIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment while the observers use viewLifecycleOwner.
        // After the view is recreated, the same view model hands its latest values to the new
        // observers, and no observer outlives the old view.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // The second argument tells the shared observer class which stream it is attached to: 0
        // for products, 1 for cart and 2 for wish.
        viewModel.productResult.observe(viewLifecycleOwner, CategoryChildObserver(this, 0))
        viewModel.addToCartResult.observe(viewLifecycleOwner, CategoryChildObserver(this, 1))
        viewModel.wishResult.observe(viewLifecycleOwner, CategoryChildObserver(this, 2))

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvChildCategory)
        // Two columns, so a full page of 20 goods fills 10 rows.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The quantity callback passes the sku, the row and the typed count. It records the row
        // and sends add as null, unlike the cart, plus and minus buttons.
        val childAdapter = CategoryChildAdapter { skuId, position, count ->
            clickedPosition = position
            addToCart(skuId, null, count)
        }
        childAdapter.onItemClickListener = ClickDispatcher(1, childAdapter, this)
        childAdapter.onItemChildClickListener = MultiCallback(12, this, childAdapter)
        // Load-more needs the RecyclerView to watch scrolling. It asks for the next page with the
        // current category and sort.
        childAdapter.setOnLoadMoreListener({
            pageIndex++
            request()
        }, recyclerView)
        recyclerView.adapter = childAdapter
        adapter = childAdapter
        // Both views are inflated with the list as parent only to get its layout params. With
        // attachToRoot false they stay out of the list until they are used.
        recommendHeader = layoutInflater.inflate(R.layout.product_list_recommend_header, recyclerView, false)
        noMatchingView = layoutInflater.inflate(R.layout.view_click_select_sale_area, recyclerView, false)
        noMatchingView?.setOnClickListener(ActivityClickListener(this, 10))

        // Pull to refresh starts again from page 1 with the current category and sort.
        view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            pageIndex = 1
            request()
        }
        view.findViewById<View>(R.id.tvOverall).setOnClickListener { sortBy(0) }
        // Price taps go from 0 or 3 to 1, from 1 to 2, and from 2 back to 1.
        view.findViewById<View>(R.id.tvPrice).setOnClickListener { sortBy(if (sortType == 1) 2 else 1) }
        view.findViewById<View>(R.id.tvSales).setOnClickListener { sortBy(3) }

        // Must be read before the arguments are used. A non-null callback means loadCategory
        // already ran before the view existed and stored the pick.
        val picked = onRefreshDone != null
        arguments?.let {
            // The sort in the arguments applies even when a pick has already arrived, so the
            // stored pick is requested with this sort.
            sortType = it.getInt("category_sort", 0)
            // Level defaults to 1 and id to an empty string. Passing {} sets onRefreshDone, so if
            // the view is recreated, the stored category is requested instead of the one in the
            // arguments.
            if (!picked) loadCategory(it.getInt("category_level", 1), it.getString("id") ?: "", it.getIntegerArrayList("category_tab_id"), {})
        }
        // Sends the stored pick. When the arguments were loaded just above, loadCategory has
        // already made the request, so this line is skipped.
        if (picked) request()
    }

    /** Shows the first page of a category; level 1 is a group on the left, 2 one of its children. */
    fun loadCategory(level: Int, id: String, tabIds: ArrayList<Int>?, callback: () -> Unit) {
        this.level = level
        this.categoryId = id
        this.tabIds = tabIds
        this.onRefreshDone = callback
        // A new category always starts at page 1, whatever page the previous category had reached.
        pageIndex = 1
        request()
    }

    /**
     * Any change of sort starts over at page 1 for the same category.
     */
    private fun sortBy(type: Int) {
        sortType = type
        pageIndex = 1
        request()
    }

    private fun request() {
        // The view model may not exist yet when the category screen picks before the view is made;
        // onViewCreated loads the picked category, or the one in the arguments, then.
        if (!this::viewModel.isInitialized) {
            return
        }
        // The page size is fixed at 20. After a fresh load and three load-mores, pageIndex is 4.
        viewModel.loadProductList(ProductRequestBody(level, pageIndex, 20, sortType, categoryId, tabIds), false)
    }

    fun addToCart(skuId: String?, add: Boolean?, count: Int) {
        // A null or empty session key opens login instead, and this add is dropped rather than
        // kept for after sign-in.
        if (UserSession.userKey.isNullOrEmpty()) {
            LoginNavigator.openLogin(context, 2)
            return
        }
        // add is true from the cart and plus buttons, false from minus, and null from the
        // typed-count callback.
        viewModel.addToCart(SingleAddToCartRequestBody(skuId, add, count))
    }

    companion object {

        /** A goods of the list opens its detail. */
        @JvmStatic
        fun onChildItemClick(position: Int, adapter: CategoryChildAdapter, fragment: CategoryChildFragment) {
            // The cast expects every row to hold a CartYouMayLikeBean.Record, and the position
            // must be inside the adapter's data.
            val record = adapter.data[position] as CartYouMayLikeBean.Record
            k_2.openGoodsDetailBySku(fragment.requireContext(), record.spuId, record.skuId)
        }

        /**
         * The cart button adds a single-sku goods straight away (the count typed in its row, the
         * animation flying from its picture) and opens the spec dialog for the others; the minus
         * and plus buttons send the row's count for one less or one more.
         */
        @JvmStatic
        fun onCategoryItemChildClick(position: Int, view: View, adapter: CategoryChildAdapter, fragment: CategoryChildFragment) {
            val record = adapter.data[position] as CartYouMayLikeBean.Record
            val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rvChildCategory)
            // The count is read from the row's edit box on screen. "12" gives 12. An empty box,
            // "1a", or a row not laid out gives 0.
            val countView = adapter.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText?
            val count = countView?.text?.toString()?.toIntOrNull() ?: 0
            // Set for every button, the dialog path included, before any request is sent.
            fragment.clickedPosition = position
            when (view.id) {
                R.id.ivItemProductListAddToCart -> {
                    // skuCount 1 adds to the cart directly. Any other value, such as 0 or 3, opens
                    // the spec dialog instead.
                    if (record.skuCount == 1) {
                        val imageView = adapter.getViewByPosition(recyclerView, position, R.id.ivItemProductListImage) as ImageView?
                        val location = IntArray(2)
                        // Window coordinates of the picture's top-left corner. They stay 0,0 when
                        // the picture view is not found.
                        imageView?.getLocationInWindow(location)
                        fragment.cartAnimX = location
                        fragment.cartAnimY = record.mainImage
                        // The animation fields are set just before the request so they are in
                        // place when its result arrives.
                        fragment.addToCart(record.skuId, true, count)
                    } else {
                        val dialog = ShopNavigator.createAddToCartDialog("categories", null, false)
                        dialog.setProductIds(record.spuId, record.skuId)
                        dialog.show(fragment.childFragmentManager, "addToCartDialog")
                    }
                }
                // Both buttons send the count as it was read, not count - 1 or count + 1.
                R.id.tvNumberEditRemove -> fragment.addToCart(record.skuId, false, count)
                R.id.tvNumberEditAdd -> fragment.addToCart(record.skuId, true, count)
            }
        }
    }
}
