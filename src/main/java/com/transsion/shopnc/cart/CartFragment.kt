/*
 * Shows the shopping cart as a two-column staggered list, followed by a paged "just for you"
 * recommendation section, and sends every cart change through CartViewModel. User actions
 * (select-all, quantity changes, deletes, adding a recommendation to the cart) fire requests.
 * Their results come back to LiveData observers registered in onViewReady and initView, and
 * successful check, delete or quantity results call reloadCart. reloadCart resets paging and
 * flags, then fetches the cart and the first recommendation page. Scrolling to the bottom requests
 * the next page, and EventBus events sync item counts across screens and trigger reloads;
 * registration happens in onViewReady and ends in onDestroyView.
 */
package com.transsion.shopnc.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.LoadingDialog
import app.net.UserSession
import app.api.ApiClient
import app.util2.LoginNavigator
import com.egatee.store.R
import com.facebook.login.widget.g_2
import com.transsion.shopnc.address.AddressManageActivity
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentCartBinding
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.order.confirm.OrderConfirmationActivity
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import dialog.AlertDialogBuilder
import events.AddressChangeEvent
import events.CartRefreshEvent
import org.greenrobot.eventbus.ThreadMode
import tracking.AthenaTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Given to CartListAdapter as the CartMarker listener; view holders cast that listener back to
 * CartFragment to call confirmDelete and read viewModel, so it must be this concrete class.
 */
class CartFragment : BaseMVVMFragment<CartViewModel, FragmentCartBinding>(), CartMarker,
    View.OnClickListener, View.OnTouchListener {
    override fun getLayoutId3(): Int =
        R.layout.fragment_cart

    /**
     * Assigned in onViewReady; every observer and event handler that touches the list reads it.
     */
    lateinit var adapter: CartListAdapter

    // 全选状态标志
    var hasFetched = false

    // 全选按钮状态标志
    var listReady = false

    /**
     * Set by updateCartNumber to the row position whose quantity is being changed.
     */
    var cartSkuPosition = 0

    /**
     * Holds the ifRefresh argument of updateCartNumber, not a product count.
     */
    var cartSkuQuantity = 0

    // 加入购物车时的列表位置
    var addCartPosition = -1

    /**
     * True only while the last received recommendation page's current is below its pages; the
     * scroll listener requests nothing more when it is false.
     */
    var hasMorePages = false
    /**
     * Number of the last recommendation page received; the scroll listener asks for currentPage +
     * 1 and reloadCart resets it to 1.
     */
    var currentPage = 1
    /**
     * Set before a next-page request so repeated scroll callbacks at the bottom do not send
     * duplicate requests; the recommendation observer clears it.
     */
    var isLoadingMore = false

    /**
     * When set, its countdown is cancelled in onDestroyView.
     */
    var cartHelper: CountDownScheduler? = null

    /**
     * Wires the back button, EventBus, list, scroll paging, click and touch listeners, then either
     * shows the logged-out placeholder or loads the cart, and finally attaches the cart observers.
     */
    override fun onViewReady() {
        // Missing arguments or a missing key both count as false, which hides the back arrow.
        val showBack = arguments?.getBoolean("showBack", false) ?: false
        if (showBack) {
            binding.ivBack.setOnClickListener(this)
        } else {
            binding.ivBack.visibility = View.GONE
        }

        // EventBus throws when the same subscriber is registered twice, so the check keeps a
        // repeated onViewReady safe.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // 初始化列表
        adapter = CartListAdapter(this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.apply {
            this.layoutManager = layoutManager
            addItemDecoration(CartRvItemDecoration())
            adapter = this@CartFragment.adapter
            // With no item animator, the per-row notifyItemChanged calls from count updates redraw
            // without change animations.
            itemAnimator = null
            setHasFixedSize(true)
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also calls onScrolled with zero deltas after layout, so only real
                // vertical movement can trigger paging.
                if (dy == 0) return
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    if (hasMorePages && !isLoadingMore) {
                        isLoadingMore = true
                        // For example, after page 2 has arrived this requests page 3.
                        CartViewModel.loadYouMayLike(viewModel, currentPage + 1)
                    }
                }
            }
        })

        // A touch listener is used instead of a click listener; onTouch consumes every event, so
        // the checkbox never toggles itself and only the server result changes selection.
        binding.allCheckbox.setOnTouchListener(this)
        binding.tvCheckout.setOnClickListener(this)
        binding.tvAddressTips.setOnClickListener(this)

        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.colorAccent
            )
        )

        //没有登录
        if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            // When logged out, pull-to-refresh is off, the list holds a single
            // CartItemTypeProvider row, and no cart request is sent.
            binding.swipeRefreshLayout.isEnabled = false
            adapter.cartList.add(CartItemTypeProvider())
            //购物车曝光
            CartAthenaHelper.cartExposure("0", true)
        } else {
            // When logged in, the cart loads now and again on every pull-to-refresh.
            reloadCart()
            binding.swipeRefreshLayout.setOnRefreshListener {
                reloadCart()
            }
        }

        // The cart list itself and the promotion countdown are drawn by CartObserver.
        viewModel.cartLiveData.observe(viewLifecycleOwner, CartObserver(this, 5))
        // A second CartObserver on the same LiveData, differing only in its integer argument; each
        // cart result reaches both.
        viewModel.cartLiveData.observe(viewLifecycleOwner, CartObserver(this, 4))

        viewModel.cartLiveData.observeForever {
            if (it?.data != null) {
                // Logs cart browsing for every cart result that carries non-null data.
                viewModel.vpmLogVartBrowse(adapter)
            }
        }

        // This observer only reports errors; successful results end at the first branch.
        viewModel.cartLiveData.observe(this) { resource ->
            when {
                resource.errorMsg == null -> {
                    return@observe
                }

                resource.errorMsg != null -> {
                    ToastUtils.showToast(resource.errorMsg ?: "")
                }

                else -> {}
            }
        }
    }

    /**
     * Registers observers for recommendation pages, check-status results, delete and quantity
     * results, and add-to-cart results.
     */
    override fun initView() {

        viewModel.youMayLikeLiveData.observe(this) { resource ->
            when {
                resource.errorMsg == null -> {
                    // The payload is wrapped twice: resource.data is a BaseResponseBean whose data
                    // is the CartYouMayLikeBean page.
                    val data = (resource.data as BaseResponseBean<*>?)?.data as CartYouMayLikeBean?
                    if (data != null) {
                        val pageData = data
                        val productList = data.records
                        // A page with null or empty records leaves the list unchanged.
                        if (productList.isNullOrEmpty()) return@observe
                        val newItems = ArrayList<CartItemTyped>()
                        for (i in productList.indices) {
                            // Null records are skipped rather than turned into rows.
                            val productInfoMultiDTO = productList[i] ?: continue
                            val cartItem = CartYouMayLikeItem(productInfoMultiDTO)
                            newItems.add(cartItem)
                        }
                        val pageNum = pageData?.current ?: 0
                        // A page number of 0 or 1 (or a missing current) replaces the section; any
                        // higher page, such as 3, is appended after the rows already shown.
                        if (pageNum <= 1) {
                            currentPage = 1
                            adapter.setYouMayLikeItems(newItems)
                        } else {
                            adapter.appendYouMayLikeItems(newItems)
                        }
                        val list = adapter.cartList
                        if (!list.isNullOrEmpty()) {
                            // Exposure logging runs over the whole adapter list after each page,
                            // not only the new rows.
                            viewModel.logVartGoodsItemBrower(list)
                        }

                        currentPage = pageNum
                        // Example: current 2 of pages 5 gives true, so scrolling loads page 3;
                        // current 5 of 5 gives false.
                        hasMorePages = pageData != null && pageData.current < pageData.pages
                        isLoadingMore = false
                    } else {
                        isLoadingMore = false
                    }


                }

                resource.errorMsg != null -> {
                    isLoadingMore = false
                }

                else -> {}
            }
        }

        // The result of a select or deselect request; on success the whole cart is reloaded so
        // selection reflects the server.
        viewModel.checkedLiveData.observe(this) { resource ->
            loadingDialog?.dismiss()
            when {
                resource.errorMsg == null -> {
                    reloadCart()
                }

                resource.errorMsg != null -> {
                    // The server's msg is preferred, then errorMsg, then an empty string.
                    ToastUtils.showToast((resource.data as BaseResponseBean<*>?)?.msg ?: resource.errorMsg ?: "")
                }

                else -> {}
            }
        }

        // Receives both deletions and quantity updates (updateCartNumber sends its result here),
        // so either success reloads the cart and any failure toasts.
        viewModel.deleteLiveData.observe(this) { resource ->
            loadingDialog?.dismiss()
            when {
                resource.errorMsg == null -> {
                    reloadCart()
                }

                resource.errorMsg != null -> {
                    ToastUtils.showToast((resource.data as BaseResponseBean<*>?)?.msg ?: resource.errorMsg ?: "")
                }

                else -> {}
            }
        }

        viewModel.extraLiveData.observe(viewLifecycleOwner) { resource ->
            loadingDialog?.dismiss()
            when {
                resource.errorMsg == null -> {
                    // The returned SKU id as a string, matched against recommendation skuId values
                    // below.
                    val cartId = ((resource.data as BaseResponseBean<*>?)?.data as SingleAddToCartBean?)?.productSkuId.toString()
                    // When the response carries no count, 1 is used.
                    val productCount = ((resource.data as BaseResponseBean<*>?)?.data as SingleAddToCartBean?)?.productCount ?: 1

                    val catList = mutableListOf<SingleAddToCartBean>()
                    val catNumBean =
                        SingleAddToCartBean(productCount.toString(), cartId)
                    catList.add(catNumBean)

                    //更新推荐列表数值
                    val value = viewModel.youMayLikeLiveData.value
                    // Patches the records cached in the recommendation LiveData's current value in
                    // place, so the count survives later rebuilds from that value.
                    val recommendList =
                        ((value?.data as BaseResponseBean<*>?)?.data as CartYouMayLikeBean?)?.records as MutableList<CartYouMayLikeBean.Record>?
                    if (!recommendList.isNullOrEmpty()) {
                        for (bean in recommendList) {
                            if (bean.skuId == cartId) {
                                bean.productCartCount = productCount.toString()
                            }
                        }

                        val newItems = ArrayList<CartItemTyped>()
                        for (i in recommendList.indices) {
                            val productInfo = recommendList[i]
                            val cartItem = CartYouMayLikeItem(productInfo)
                            newItems.add(cartItem)
                        }
                        // Only while the first page is showing is the section rebuilt from these
                        // records; on later pages the event posted below updates matching rows in
                        // place.
                        if (currentPage <= 1) {
                            adapter.setYouMayLikeItems(newItems)
                        }
                    }
                    // This fragment receives the event too, in onSingleAddCartNumEvent, along with
                    // any other subscriber.
                    EventBus.getDefault().post(SingleAddCartNumEvent(catList))
                }

                resource.errorMsg != null -> {
                    ToastUtils.showToast((resource.data as BaseResponseBean<*>?)?.msg ?: resource.errorMsg ?: "")
                }

                else -> {}
            }
        }
    }

    // 追加“你可能会喜欢”分区标题及列表
    fun addJustForYouSection(
        items: MutableList<in CartItemTyped>,
        youMayLikeList: ArrayList<CartItemTyped>?
    ) {
        // An empty or null list adds neither the title nor any rows, so no heading appears without
        // items.
        if (!youMayLikeList.isNullOrEmpty()) {
            val justForYouTitle = getString(R.string.Just_for_you)
            items.add(CartTitleItem(justForYouTitle))
            items.addAll(youMayLikeList)
        }
    }

    /**
     * 添加到购物车
     *
     * @param skuId
     * @param position
     * @param isPack
     * @param productCount
     */
    fun addToCart(skuId: String, position: Int, isPack: Boolean?, productCount: Int?) {
        val token = UserSession.userKey
        // Without a user key the login screen opens with request code 2 and no request is sent.
        if (token.isNullOrEmpty()) {
            val context = this.context
            if (context is Activity) {
                LoginNavigator.openLogin(
                    context,
                    2
                )
            } else {
                LoginNavigator.openLogin(
                    this.context,
                    2
                )
            }
            return
        }
        // Remembers the tapped row; the request result arrives on extraLiveData in initView.
        addCartPosition = position
        val model = viewModel
        val body = SingleAddToCartRequestBody(skuId, isPack, productCount)
        val liveData = model.extraLiveData
        val requests = model.requestExecutor
        requests.addToCart(body, liveData)
    }

    /**
     * 删除商品
     *
     * @param skuCartId
     */
    fun confirmDelete(skuCartId: String) {
        // The delete request is sent only from the confirm callback, as a single-id list; its
        // result reaches deleteLiveData, which reloads the cart.
        val dialogBuilder = AlertDialogBuilder(requireContext(), 0)
            .confirm(
                getString(R.string.are_you_sure_to_delete_it),
                getString(R.string.yes), getString(R.string.no)
            ) {
                viewModel.deleteCartItems(arrayListOf(skuCartId))
            }
        //选择否
        dialogBuilder.setCancelOnClickListener {
            // Choosing no only closes the dialog.
            dialogBuilder.dismiss()
        }
        dialogBuilder.show()
    }

    //修改数量
    fun updateCartNumber(
        productCount: Int,
        ifRefresh: Int,
        position: Int,
        skuCartId: String
    ) {
        cartSkuQuantity = ifRefresh
        cartSkuPosition = position
        val context = requireContext()
        // The loading dialog is dismissed by the deleteLiveData observer when the update result
        // arrives.
        showLoadingDialog(context)
        val model = viewModel
        val body = CartNumberRequestBody()
        body.id = skuCartId
        body.productCount = productCount
        val liveData = model.deleteLiveData
        val requests = model.requestExecutor
        // The call is built directly on ApiClient and executed into deleteLiveData, so the delete
        // observer handles the outcome.
        val call = ApiClient.getService().updateShopCart(body)
        requests.execute(call, liveData)
    }

    /**
     * With no thread mode given, this runs on the posting thread. It logs one checkout event per
     * checked SKU across all shops, each carrying the event's cart ids; for example, 3 checked
     * SKUs in 2 shops give 3 calls.
     */
    @Subscribe
    fun checkoutResult(checkoutResultEvent: CartIdHolder){
        //购物车结算点击打点
        val items = viewModel.cartItems

        val cartIds = checkoutResultEvent.value
        if(items != null){
            val size = items.size
            for (i in 0 until size) {
                val skuList = items[i]?.cartList
                if (skuList != null) {
                    val size1 = skuList.size
                    for (j in 0 until size1) {
                        val cartSKU = skuList[j]
                        if (cartSKU != null) {
                            val isSelected = cartSKU.checkedStatus
                            if (isSelected) {
                                val skuId = cartSKU.productSkuId
                                val productCount = cartSKU.productCount
                                CartAthenaHelper.checkout(skuId, productCount, cartIds)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除商品: every SKU of the SPU in the shop, in one request.
     */
    fun deleteSpu(sellerId: String, spuId: String) {
        // Collects cart record ids (sku.id, not productSkuId) of every SKU of this SPU in the
        // matching seller's shop.
        val ids = ArrayList<String>()
        viewModel.cartItems?.forEach { shop ->
            if (shop != null && shop.sellerId == sellerId) {
                shop.cartList?.forEach { sku -> if (sku != null && sku.productSpuId == spuId) ids.add(sku.id) }
            }
        }
        // When nothing matches, no request is sent.
        if (ids.isNotEmpty()) {
            viewModel.deleteCartItems(ids)
        }
    }

    /**
     * 刷新购物车
     */
    fun reloadCart() {
        // Resetting paging first stops the scroll listener from requesting page currentPage + 1 of
        // stale data while the reload runs.
        currentPage = 1
        hasMorePages = false
        hasFetched = false
        listReady = false
        viewModel.loadCartList()
        // Called without a page number, unlike the scroll listener, so it fetches the first page.
        CartViewModel.loadYouMayLike(viewModel)
    }

    //自定义toast
    fun showToast(message: String) {
        val toast = Toast.makeText(
            requireContext(), message, Toast.LENGTH_SHORT
        )
        // Centers the toast instead of using the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Created once with the first context passed in, then reused for every later show.
     */
    var loadingDialog: LoadingDialog? = null
    fun showLoadingDialog(context: Context) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, 0)
        }
        loadingDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running promotion countdown before the view goes away.
        cartHelper?.cancelCountDown()

        // Matches the registration in onViewReady, so no events arrive while there is no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ivBack) {
            activity?.onBackPressed()

        } else if (id == R.id.tvAddressTips) {
            // Opens address management, then logs the click.
            AddressManageActivity.startCurrentMode(requireActivity())

            //打点 地址管理点击
            AthenaTracker.track("cart","CartVarAddtocartBackClick",null)
        } else if (id == R.id.tv_checkout) {

            // Opens OrderConfirmationActivity with the checked entries under the "cartList" extra;
            // it does nothing if the view has no context.
            val function: (ArrayList<String>) -> Unit = { list ->
                val activity = v.context
                val cartList = list
                if (activity != null) {
                    val intent = Intent(activity, OrderConfirmationActivity::class.java)
                    intent.putStringArrayListExtra("cartList", cartList)
                    activity.startActivity(intent)
                }
            }

            // Checkout does nothing when the cart is null or empty, or when no SKU is checked.
            val items = viewModel.cartItems ?: return
            if (items.isEmpty()) {
                return
            }
            val checkedIds = ArrayList<String>()
            for (i in items.indices) {
                val shopItem = items[i] ?: continue
                val skuList = shopItem.cartList
                if (skuList != null) {
                    val size = skuList.size
                    for (j in 0 until size) {
                        val skuItem = skuList[j]
                        if (skuItem == null) continue
                        val sellerDeliveryFlag = skuItem.checkedStatus
                        if (sellerDeliveryFlag) {
                            val productSkuId = skuItem.id
                            // Each entry joins cart id, SKU id and price with slashes; for
                            // example, id 12, SKU 34 and price 9.90 give "12/34/9.90".
                            checkedIds.add(productSkuId + "/" + skuItem.productSkuId + "/" + skuItem.price)
                        }
                    }
                }
            }
            if (checkedIds.isEmpty()) {
                return
            }
            function(checkedIds)
        }
    }


    //判断商品是否支持选择
    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        /**
         * Returns false when the shop flag passed in (shop.canBuy from onTouch) is false.
         * Otherwise the count must reach minBuyCount and g_2.a must return false; for example,
         * minBuyCount 3 with productCount 2 gives false.
         */
        fun isSkuSelectable(cartSKU: CartSKU, cartEditedStatus: Boolean): Boolean {
            val selectableStatus = cartEditedStatus
            if (!selectableStatus) {
                return false
            }

            val minBuyCount: Int = cartSKU.minBuyCount
            val productCount: Int = cartSKU.productCount
            val isMinCountValid = productCount >= minBuyCount

            val isLimitReached: Boolean = g_2.a(cartSKU, productCount)

            return isMinCountValid && !isLimitReached

        }
    }

    /**
     * Delivered on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleAddCartNumEvent(event: SingleAddCartNumEvent) {
        val sku = event.list
        if(sku == null){
            return
        }
        val list= adapter.cartList
        if(list.isEmpty())
            return

        val size = list.size
        // Compares every row with every event entry by productSkuId; recommendation rows take the
        // count as a string, while cart SKU rows parse it to an int.
        for (i in 0 until size) {
            for (j in sku.indices){
                if (list[i] is CartYouMayLikeItem) {
                    val item = list[i] as CartYouMayLikeItem
                    if (item.cartYouMayLikeItem.skuId == sku[j].productSkuId) {
                        item.cartYouMayLikeItem.productCartCount = sku[j].productCount
                        adapter.notifyItemChanged(i)
                    }
                }
                if (list[i] is CartSkuGroupItem) {
                    val item = list[i] as CartSkuGroupItem
                    if (item.cartSKU.productSkuId == sku[j].productSkuId) {
                        // A null count becomes 0; a non-numeric string makes toInt throw
                        // NumberFormatException.
                        item.cartSKU.productCount = (sku[j].productCount ?: "0").toInt()
                        adapter.notifyItemChanged(i)
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
        // A null view means there is no view to refresh, so the event is ignored.
        if (view == null) {
            return
        }
        reloadCart()
    }

    /**
     * Runs on the posting thread and reloads only the cart list, not the recommendations, and only
     * while a view exists.
     */
    @Subscribe
    fun onEventRequestCartNumEvent(event: CartRefreshEvent) {
        if (event.refresh && view != null) {
            viewModel.loadCartList()
        }
    }

    /** 全选点击 **/
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Acts only when the finger lifts; other actions are still consumed.
        if (event.action == MotionEvent.ACTION_UP) {
            val id = v.id
            if (id == R.id.all_checkbox) {
                // Because the touch is consumed, isChecked still holds the state before the tap,
                // and the request sends its inverse.
                val allSelected = binding.allCheckbox.isChecked
                // 收集所有可操作幷需要变更的购物车项ID
                val items = viewModel.cartItems
                // Collects ids of SKUs that are selectable or already checked, so deselecting also
                // reaches checked items that are no longer selectable.
                val targetIds: MutableList<String>? = run {
                    if (items == null || items.isEmpty()) return@run null
                    val ids = mutableListOf<String>()
                    for (i in items.indices) {
                        val shopItem = items[i] ?: continue
                        val cartEditedStatus = shopItem.canBuy
                        val skuList = shopItem.cartList ?: continue
                        for (j in 0 until skuList.size) {
                            val skuItem = skuList[j] ?: continue
                            if (isSkuSelectable(skuItem, cartEditedStatus) || skuItem.checkedStatus) {
                                ids.add(skuItem.id)
                            }
                        }
                    }
                    // An empty result becomes null, and no request is sent.
                    ids.ifEmpty { null }
                }

                if (targetIds != null && targetIds.isNotEmpty()) {
                    showLoadingDialog(v.context)
                    viewModel.updateCheckedStatus(ArrayList(targetIds), !allSelected)
                }
            }
        }
        // Returning true for every event keeps the checkbox from toggling on its own.
        return true
    }

}
