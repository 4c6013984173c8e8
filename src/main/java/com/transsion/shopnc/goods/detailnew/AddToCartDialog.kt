/*
 * Shows a bottom-sheet dialog for picking SKUs and quantities of one product and adding them to
 * the cart. The product detail comes either from a preloaded loadState or from a request made in
 * onViewCreated, and reaches the UI through AddToCartViewModel's LiveData; each reply rebuilds the
 * SKU list adapter. Quantity changes end in updateCart, which merges the changed SKU into the
 * running price list, drops zero counts, asks the server for the price sum and rebuilds shopCart,
 * which the add-to-cart reply later reads for tracking. dismiss clears the per-SKU counts held in
 * the cached detail.
 */
package com.transsion.shopnc.goods.detailnew

import goods.observers.CartDetailObserver
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import tracking.AthenaTracker
import com.egatee.store.R
import com.google.gson.Gson
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.databinding.LoadingDialog

class AddToCartDialog : DialogFragment() {
    /**
     * Sum of the submitted counts, recomputed on each updateCart call; it stays 0 in channel mode,
     * where nothing is submitted.
     */
    var totalCount = 0
    /**
     * Scratch flag for updateCart's search loop; it is true only when the loop stopped on an entry
     * matching the SKU id.
     */
    private var skuFound = false
    /**
     * Taken from the first SKU's isChannelStock on each detail reply; when true, updateCart
     * neither clears shopCart nor submits anything.
     */
    private var isChannelMode = false
    var specAdapter: AddToCartSpecAdapter? = null
    /**
     * When its data is set before the view is created, it is pushed into goodsDetailLiveData and
     * the detail request is skipped.
     */
    var loadState = ApiResult<Any?>()
    /**
     * Created lazily by updateCart, then dismissed and nulled when a price sum, add-to-cart or
     * toast reply with data arrives.
     */
    var loadingDialog: LoadingDialog? = null
    var viewModel: AddToCartViewModel? = null
    var spuId: String? = null
    private var skuId: String? = null
    private var isGoodsDetailJoin = false


    /**
     * Assigned only in onViewCreated, and only when arguments are present; the spec adapter and
     * the tracking bundles read it, so arguments must be set before the view is created.
     */
    lateinit var formPage: String
    var reservedTips: String? = null
    var skuSelectListener: LoginPromptListener? = null
    var initialNum: Int? = 2
    /** Whether the last sku pick changed the count, so the add-to-cart animation should play. */
    var skuChanged = false
    /** The wish state of the shown goods (1 on the wish list). */
    var wishState: Int? = null

    /**
     * Must be called before the dialog is shown, because onViewCreated uses both ids for the first
     * detail request.
     */
    fun setProductIds(spuId: String, skuId: String) {
        this.spuId = spuId
        this.skuId = skuId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Anchors the window to the bottom at full width, with a transparent background and no
        // decor padding, so the layout draws its own sheet.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.windowAnimations = R.style.bottomDialogAnimation
            it.attributes = lp
        }


        // After recreation the ids come back from the bundle written in onSaveInstanceState,
        // because fields set through setProductIds live only on the old instance.
        if (savedInstanceState != null) {
            spuId = savedInstanceState.getString("spu_id")
            skuId = savedInstanceState.getString("sku_id")
            isGoodsDetailJoin = savedInstanceState.getBoolean("goods_detail_join", false)
        }
        return inflater.inflate(R.layout.dialog_add_to_cart, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("spu_id", spuId)
        outState.putString("sku_id", skuId)
        outState.putBoolean("goods_detail_join", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(this)[AddToCartViewModel::class.java]
        arguments?.let {
            formPage = it.getString("from_page") ?: ""
            reservedTips = it.getString("reservedTips") ?: ""
            isGoodsDetailJoin = it.getBoolean("goods_detail_join", false)
        }
        //确认订单页真实价格数据
        val totalPrice: ArrayList<CartTotalPrice> = ArrayList()

        // Both lists are created once per view and shared by reference: CartDetailObserver
        // receives them, updateCart mutates the lists it is given, and the add-to-cart observer
        // below reads shopCart for tracking.
        val shopCart: ArrayList<ShopCart> = ArrayList()

        requireView().findViewById<ImageView>(R.id.ivDialogAddToCartClose).setOnClickListener {
            this.dismiss()
        }

        //收藏
        requireView().findViewById<LinearLayout>(R.id.llAddWish).setOnClickListener {
        }

        // Only the down event of Back is consumed, and it dismisses the dialog; the matching up
        // event and all other keys fall through to default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    dismiss()
                    return@setOnKeyListener true
                }
                false
            } else {
                return@setOnKeyListener false
            }
        }
        // The observers are attached after this line, but LiveData delivers its latest value to
        // each observer once the dialog is started, so a preloaded result still reaches them.
        if (loadState.data != null) viewModel?.goodsDetailLiveData?.value = loadState else viewModel?.requestGoodsDetail(
            spuId ?: "",
            skuId ?: "",
            null,
        )

        viewModel?.goodsDetailLiveData?.observe(this@AddToCartDialog, object : Observer<ApiResult<*>> {
            override fun onChanged(it: ApiResult<*>) {
                // Replies whose data is not a response bean are ignored, such as a loading state
                // with null data.
                val detailBean =
                    it.data as? BaseResponseBean<ProductDetailBean> ?: return

                activity ?: return

                val product = detailBean.data
                // A reply without product data shows the server message and closes the dialog.
                if (product == null) {
                    val toast =
                        Toast.makeText(activity, detailBean.msg, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    dismiss()
                    return
                }

                // flag whether it's in the channel mode
                isChannelMode = product.skuList?.firstOrNull()?.isChannelStock ?: false

                // A new adapter is built on every detail reply, so the list always reflects the
                // latest SKU data.
                val specAdapter = AddToCartSpecAdapter(formPage, product.promotionVOList, product.promotions, spuId)
                specAdapter.setNewData(product.skuList?.toMutableList())
                specAdapter.setOnItemClickListener { _, _, index ->
                    if (isGoodsDetailJoin.not()) {
                        // Re-requests the detail for the tapped SKU with dataType 1; the reply
                        // re-enters this observer and replaces the adapter.
                        viewModel?.requestGoodsDetail(spuId ?: "", specAdapter.data[index].id, 1)
                    } else {
                        // goods detail join feature, update product images when sku select click
                        val skuItem = specAdapter.data[index]
                        // The SKU's tiered price list is serialized to JSON only so it can be
                        // passed as a tracking parameter.
                        val price = Gson().toJson(skuItem.skuGradientPriceList)
                        GoodsDetailAthenaHelper.goodsDetail2GoodsDetailClick(
                            skuItem.id,
                            price,
                            skuItem.minBuyCount.toString(),
                            index
                        )
                        // Hands the choice to the listener together with the SKU's images; the
                        // detail is not reloaded in this mode.
                        skuSelectListener?.onSelected(spuId ?: "", skuItem.id, skuItem.skuImages)
                    }
                }
                // Stores the adapter in the field so other code can reach the current adapter;
                // inside this block the local name shadows the field.
                this@AddToCartDialog.specAdapter = specAdapter

                //内排
                requireView().findViewById<RecyclerView>(R.id.rvSku).adapter = specAdapter
            }
        })
        // The dialog's header, quantity editors and "add to cart" button follow the detail; the total follows the price sum.
        viewModel?.goodsDetailLiveData?.observe(this, CartDetailObserver(this, totalPrice, shopCart, viewModel, 1))
        viewModel?.totalPriceLiveData?.observe(this, AddToCartObserver(this, 0))
        // This is the second observer on the same LiveData. The loading state posted by
        // submitCartItems has null data, so the spinner stays up until a real reply arrives.
        viewModel?.totalPriceLiveData?.observe(this, object : Observer<ApiResult<*>> {
            override fun onChanged(net: ApiResult<*>) {
                if (net.data != null) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
            }
        })
        viewModel?.addCartLiveData?.observe(this@AddToCartDialog, object : Observer<ApiResult<*>> {

            override fun onChanged(it: ApiResult<*>) {
                if (it.data != null) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    val bean = it.data as? BaseResponseBean<List<SingleAddToCartBean>>
                    // Only code 200 counts as success; one success event is tracked for each line
                    // in shopCart, and then the dialog closes.
                    if (bean != null && bean.code == 200) {
                        shopCart.forEach { data ->
                            AthenaTracker.track(
                                "productdetail",
                                "SubmitAddToCartSuccess",
                                AddToCartSuccessClick(data, this@AddToCartDialog, bean)
                            )
                        }
                        dismiss()
                    } else {
                        // Failures without a message, and replies that are not the expected bean,
                        // produce neither a tracking event nor a toast.
                        bean?.msg?.let { msg ->
                            shopCart.forEach { data ->
                                AthenaTracker.track(
                                    "productdetail",
                                    "SubmitAddToCartFailure",
                                    AddToCartFailureClick(data, this@AddToCartDialog, msg)
                                )
                            }
                            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
            }
        })

        viewModel?.toastLiveData?.observe(this@AddToCartDialog, object : Observer<ApiResult<*>> {

            override fun onChanged(it: ApiResult<*>) {
                if (it.data != null) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    val net = it.data as? BaseResponseBean<String>
                    // A toast appears only when the reply's data field carries a string; a reply
                    // without one just clears the spinner.
                    val toast = net?.data?.let { message ->
                        Toast.makeText(
                            activity,
                            message,
                            Toast.LENGTH_SHORT
                        )
                    }
                    toast?.setGravity(Gravity.CENTER, 0, 0)
                    toast?.show()
                }
            }
        })
    }

    /**
     * Runs on the main thread. It updates the wish icon for any event with a non-empty spuId,
     * without comparing it to this dialog's spuId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishNumEvent(event: RequestGoodsWishNumEvent?) {
        if (event?.spuId.isNullOrEmpty()) return
        // Status 1 shows the selected icon; any other value, including a null status, shows the
        // normal icon.
        val isWish = event?.status == 1
        requireView().findViewById<ImageView>(R.id.ivAddWish)
            .setImageResource(if (isWish) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal)
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Merges one SKU's new count and price into totalPrice. Outside channel mode, it then submits
     * the list for a price sum and rebuilds shopCart from it. For example, with totalPrice [A:2]
     * and a call for B with count 3, the list becomes [A:2, B:3], totalCount becomes 5 and
     * shopCart gets two lines.
     */
    fun updateCart(
        totalPrice: ArrayList<CartTotalPrice>,
        shopCart: ArrayList<ShopCart>,
        model: AddToCartViewModel,
        id: String,
        price: String,
        currentNum: Int
    ) {

        // clear the shopCart
        if (!isChannelMode)
            // In channel mode shopCart keeps its previous lines, because nothing below rebuilds
            // it.
            shopCart.clear()

        if (totalPrice.isNotEmpty()) {
            totalPrice.let {
                // Stops at the first entry with the same SKU id and updates that entry in place;
                // after a match, no later entry can reset skuFound.
                for (i: Int in it.indices) {
                    if (it[i].skuId == id) {
                        skuFound = true
                        it[i].count = currentNum.toString()
                        it[i].price = price
                        break
                    } else {
                        skuFound = false
                    }
                }
                if (!skuFound) {
                    totalPrice.add(
                        CartTotalPrice(
                            skuId = id,
                            price = price,
                            count = currentNum.toString()
                        )
                    )
                    skuFound = false
                }
            }
        } else {
            totalPrice.add(
                CartTotalPrice(
                    skuId = id,
                    price = price,
                    count = currentNum.toString()
                )
            )
        }
        totalCount = 0
        if (isChannelMode.not()) {
            activity?.let {
                // Reuses an existing spinner; nothing is shown when the dialog is detached from
                // its activity.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(it)
                }
                loadingDialog?.show()
            }


            try {
                // Zero-count entries are removed only when the list holds more than one entry:
                // [A:2, B:0] becomes [A:2], [A:0] is kept, and [A:0, B:0] becomes empty. A
                // non-numeric count throws, and the catch ends the pass at that entry.
                if (totalPrice.size > 1) {
                    with(totalPrice.iterator()) {
                        forEach {
                            if (it.count.toInt() == 0) remove()
                        }
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }


            // Submitted after filtering, so the server sums only the remaining lines; the reply
            // arrives on totalPriceLiveData.
            model.submitCartItems(totalPrice)


            // shopCart mirrors the submitted list line for line, and the add-to-cart observer
            // reads it for tracking.
            for (shopCarBean in totalPrice) {
                totalCount += shopCarBean.count.toInt()
                shopCart.add(
                    ShopCart(
                        productCount = shopCarBean.count,
                        productSkuId = shopCarBean.skuId,
                        price = shopCarBean.price
                    )
                )
            }

        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /** A tap on a SKU's image in the list reloads the detail for that SKU, as a tap on its row does. */
        fun onSkuClick(dialog: AddToCartDialog, adapter: AddToCartSpecAdapter, model: AddToCartViewModel, position: Int) {
            model.requestGoodsDetail(dialog.spuId ?: "", adapter.data[position].id, 1)
        }
    }

    //销毁时清空购物车数据
    override fun dismiss() {
        // After closing, resets the chosen counts and tier flags on the cached detail beans. When
        // the detail came from loadState, these are the same objects, so a later dialog fed the
        // same loadState starts at zero.
        super.dismiss()
        viewModel?.goodsDetailLiveData?.value?.let { result ->
            val detailBean = result.data as BaseResponseBean<ProductDetailBean>?
            detailBean?.data?.skuList?.forEach { bean ->
                bean.currentSkuNum = 0
                bean.skuGradientPriceList?.forEach { price ->
                    price.currentSkuNum = 0
                    price.showCheckNum = false
                }
            }
        }
    }

}
