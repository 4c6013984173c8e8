/*
 * Lists the products of one cashback promotion, identified by the promotion_id extra. initView
 * asks the view model's repository to run the cashback-goods request and deliver the result into
 * resultLiveData. A CartDetailObserver watches that LiveData, using the date, description and list
 * views. Taps inside the list come back through CashbackPageCallback, opening product details or
 * an add-to-cart dialog.
 */
package com.transsion.shopnc.cashback

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.goods.detailnew.AddToCartViewModel
import goods.observers.CartDetailObserver
import goods.observers.CashbackPageCallback
import app.databinding.LoadingDialog
import com.facebook.login.widget.k_2
import share.ShopNavigator

open class CashbackActivity : GXNewBaseActivity(), View.OnClickListener, CashbackPageCallback {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    var cashbackAdapter: LoadingDialog? = null
    var addToCartViewModel: AddToCartViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_cashback
    }

    override fun initView() {
        val intent = intent
        val promotion_id = intent.getStringExtra("promotion_id")
        // Without an id there is nothing to request, so the screen closes at once; the return
        // stops the rest of setup from running.
        if (promotion_id == null || TextUtils.isEmpty(promotion_id)) {
            finish()
            return
        }
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        val tvDate = findViewById<TextView>(R.id.describe_date_tv)//时间
        val tvDescribe = findViewById<TextView>(R.id.tv_describe)//描述
        val mRecyclerView = findViewById<RecyclerView>(R.id.rv_list)
        // With the item animator removed, row updates are applied without change animations.
        mRecyclerView.itemAnimator = null
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        val cashbackViewModel = ViewModelProvider(this).get(CashbackViewModel::class.java)
        val liveData = cashbackViewModel.resultLiveData
        val requestExecutor = cashbackViewModel.repository
        // The request starts before the observer is attached. LiveData hands its latest value to
        // an observer once it becomes active, so an early result is not lost.
        requestExecutor.execute(ApiClient.getService().getCashbackGoods(promotion_id), liveData)
        cashbackViewModel.resultLiveData.observe(this, CartDetailObserver(this, tvDate, tvDescribe, mRecyclerView,
                0))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            else -> {
            }
        }
    }

    /** Opens the tapped product's detail page. */
    override fun onProductClick(spuId: String, skuId: String) {
        k_2.openGoodsDetailBySku(this, spuId, skuId)
    }

    /** Opens the SKU picker for the product whose add-to-cart button was tapped. */
    override fun onAddToCartClick(product: CashbackProduct, position: Int) {
        // The dialog receives the product's SPU and SKU ids before it is shown under the tag
        // addToCartDialog.
        val dialog = ShopNavigator.createAddToCartDialog("cashback", null, false)
        dialog.setProductIds(product.productSpuId, product.productSkuId)
        dialog.show(supportFragmentManager, "addToCartDialog")
    }
}
