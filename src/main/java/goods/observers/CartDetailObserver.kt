/*
 * Takes an ApiResult from a LiveData source and, depending on kind, either passes a cashback
 * result to LoginNavigator.handleSuccess along with the views it should update, or fills the
 * add-to-cart dialog from a product-detail response. The four constructor slots are untyped and
 * are only cast to concrete types inside onChanged, so each kind must be constructed with the
 * matching objects in the matching order, or the casts throw ClassCastException. In the dialog
 * path, values move from the response's ProductDetailBean into the dialog's views. The SKU whose
 * id equals currentSkuId then decides whether a spec list or a quantity editor is shown. The
 * listeners attached there all receive the same cart price list, shop cart list and view model.
 */
package goods.observers

import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.event.PayListCallback
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cashback.CashbackActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.detailnew.AddToCartDialog
import com.transsion.shopnc.goods.detailnew.AddToCartSpecAdapter
import com.transsion.shopnc.goods.detailnew.AddToCartViewModel
import com.transsion.shopnc.goods.detailnew.CartSkuCallback
import com.transsion.shopnc.goods.detailnew.CartTotalPrice
import com.transsion.shopnc.goods.detailnew.ShopCart
import com.transsion.shopnc.goods.detailnew.DetailClickListener
import com.transsion.shopnc.goods.detailnew.NumberClickListener
import com.transsion.shopnc.goods.detailnew.NumberEditorActionListener
import com.transsion.shopnc.goods.detailnew.ProductDetailBean
import config.AppConfig
import kotlin.jvm.internal.Ref
import app.util2.LoginNavigator
import unnamed.StringUtils
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import app.util.AppInfoUtils

/**
 * Holds its owner and three captured objects as Any? so that one Observer class can serve both
 * screens, and kind picks how they are read.
 */
class CartDetailObserver(

    val owner: Any?,

    val captured1: Any?,

    val captured2: Any?,

    val captured3: Any?,

    val kind: Int

) : Observer<Any?> {
    // kind 0: cashback result of CashbackActivity; otherwise: product detail for the add-to-cart dialog
    override fun onChanged(it: Any?) {
        // Any kind other than 0 falls into the dialog branch, so kind 1 and kind 5, for example,
        // behave the same.
        when (kind) {
            0 -> {
                // For kind 0, owner must be the CashbackActivity and the three captured values
                // must be two TextViews and then a RecyclerView, in that order. A mismatch throws
                // at these casts before anything is shown.
                val activity = owner as CashbackActivity
                val firstText = captured1 as TextView
                val secondText = captured2 as TextView
                val recyclerView = captured3 as RecyclerView
                val result = it as ApiResult<*>
                // Bundles the four views into CashbackBindings so that handleSuccess can apply the
                // result to them; this observer does no other work for kind 0.
                LoginNavigator.handleSuccess(result, CashbackBindings(activity, firstText, secondText, recyclerView))
            }
            else -> {
                // The casts must mirror the constructor call: dialog, cart price list, shop cart
                // list and view model. The list casts are unchecked, so a wrong element type only
                // fails later, when elements are read.
                val dialog = owner as AddToCartDialog
                val list = captured1 as ArrayList<CartTotalPrice>
                val shopCartList = captured2 as List<ShopCart>
                val model = captured3 as AddToCartViewModel
                val result = it as ApiResult<*>
                // A null response body or null data leaves the dialog untouched, including the
                // product-value text, the total price and the add-to-cart click listener that are
                // set at the end of this branch.
                val response = result.data as BaseResponseBean<*>?
                if (response != null) {
                    val data = response.data as ProductDetailBean?
                    if (data != null) {
                        // result is not used
                        data.isSetReceivingAddress == true
                        val spu = data.spu
                        // Without an spu, the image, title, wish and price area keep their
                        // previous content, but the SKU handling below still runs.
                        if (spu != null) {
                            val shopImage = dialog.requireView().findViewById<View>(id.ivDialogShopImage) as ImageView
                            val mainImage = spu.mainImage
                            ImageLoader.with(shopImage).load(mainImage).applyOptions(
                                StringUtils.applyRequestTransform(
                                    shopImage.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                                    RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder), true
                                )
                            ).into(shopImage)
                            (dialog.requireView().findViewById<View>(id.tvDialogAddToCartTitle) as TextView).text = spu.productName
                            // Stores the raw wish flag on the dialog, so the wish toggle starts
                            // from the state the server returned.
                            dialog.wishState = data.isWish
                            (dialog.requireView().findViewById<View>(id.llAddWish) as LinearLayout).visibility = View.VISIBLE
                            val addWish = dialog.requireView().findViewById<View>(id.ivAddWish) as ImageView
                            val wish = data.isWish
                            // Only a value of exactly 1 counts as wished; null, 0 or any other
                            // number shows the normal icon.
                            addWish.setImageResource(if (wish == null || wish != 1) R.mipmap.icon_wish_normal else R.mipmap.icon_wish_selected)
                            // Equal bounds show one price: the currency symbol, a space and the
                            // formatted maxPrice. Different bounds show two such amounts joined by
                            // a hyphen, minPrice first.
                            if (spu.minPrice == spu.maxPrice) {
                                (dialog.requireView().findViewById<View>(id.tvDialogAddToCartPrice) as TextView).text =
                                    "${AppConfig.currencySymbol} ${AppInfoUtils.formatAmountString(spu.maxPrice)}"
                            } else {
                                (dialog.requireView().findViewById<View>(id.tvDialogAddToCartPrice) as TextView).text =
                                    "${AppConfig.currencySymbol} ${AppInfoUtils.formatAmountString(spu.minPrice)}-${AppConfig.currencySymbol} ${AppInfoUtils.formatAmountString(spu.maxPrice)}"
                            }
                        }

                        val skuList = data.skuList
                        if (skuList != null) {
                            for (sku in skuList) {
                                // Only a SKU whose id equals currentSkuId configures the dialog.
                                // If none matches, neither the spec list nor the quantity editor
                                // is set up, and if several match, each pass reconfigures the same
                                // views, so the last one wins.
                                if (data.currentSkuId == sku.id) {
                                    // An isPackage of 0 shows the selectable spec list and hides
                                    // the quantity editor and the underline price; any other value
                                    // hides the list and shows the quantity editor for this single
                                    // SKU instead.
                                    if (sku.isPackage == 0) {
                                        (dialog.requireView().findViewById<View>(id.tvDialogAddToCartUnderLinePrice) as TextView).visibility = View.GONE
                                        dialog.requireView().findViewById<View>(id.llDialogAddToCartEditNum)!!.visibility = View.GONE
                                        (dialog.requireView().findViewById<View>(id.llDialogAddToCartMinMaxQty) as LinearLayout).visibility = View.GONE
                                        (dialog.requireView().findViewById<View>(id.rvDialogAddToCartSpec) as RecyclerView).visibility = View.VISIBLE
                                        (dialog.requireView().findViewById<View>(id.tvItemSpecStock) as TextView).visibility = View.GONE
                                        val specList = dialog.requireView().findViewById<View>(id.rvDialogAddToCartSpec) as RecyclerView
                                        specList.layoutManager = LinearLayoutManager(dialog.activity)
                                        val formPage = dialog.formPage
                                        // A new adapter is created on every emission and stored on
                                        // the dialog, replacing any earlier adapter along with its
                                        // listeners.
                                        dialog.specAdapter = AddToCartSpecAdapter(formPage, data.promotionVOList, data.promotions, data.currentSkuId)
                                        (dialog.requireView().findViewById<View>(id.rvDialogAddToCartSpec) as RecyclerView).adapter = dialog.specAdapter
                                        val adapter = dialog.specAdapter
                                        if (adapter != null) {
                                            // The adapter receives the full SKU list, not only the
                                            // current SKU, while currentSkuId is also passed to
                                            // its constructor.
                                            adapter.setNewData(skuList)
                                            // Row clicks and child clicks both get the same view
                                            // model; PayListCallback also receives the adapter
                                            // itself and the constant 6.
                                            adapter.setOnClickListener(CartSkuCallback(dialog, list, shopCartList, model))
                                            adapter.setOnItemChildClickListener(PayListCallback(dialog, 6, adapter, model))
                                        }
                                    } else {
                                        (dialog.requireView().findViewById<View>(id.rvDialogAddToCartSpec) as RecyclerView).visibility = View.INVISIBLE
                                        val underLinePrice = dialog.requireView().findViewById<View>(id.tvDialogAddToCartUnderLinePrice) as TextView
                                        underLinePrice.visibility = View.VISIBLE
                                        underLinePrice.text = "${AppConfig.currencySymbol}${AppInfoUtils.formatAmountString(sku.underlinePrice)}"
                                        // Assigning flags replaces every paint flag with only
                                        // strike-through plus anti-alias, so any other flags set
                                        // earlier on this paint are dropped.
                                        underLinePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                        underLinePrice.paint.isAntiAlias = true
                                        dialog.requireView().findViewById<View>(id.llDialogAddToCartEditNum)!!.visibility = View.VISIBLE
                                        (dialog.requireView().findViewById<View>(id.llDialogAddToCartMinMaxQty) as LinearLayout).visibility = View.VISIBLE
                                        // A missing spu or confineCount counts as 0, and the
                                        // maximum label appears only for limits above 1. For
                                        // example, confineCount 5 shows the maximum string, then
                                        // 5, then the pieces string, with no spaces added between
                                        // them.
                                        if ((data.spu?.confineCount ?: 0) > 1) {
                                            val maxQty = dialog.requireView().findViewById<View>(id.tvDialogAddToCartMaxQty) as TextView
                                            maxQty.visibility = View.VISIBLE
                                            maxQty.text = "${dialog.getString(R.string.maximum)}${data.spu?.confineCount}${dialog.getString(R.string.pcs)}"
                                        } else {
                                            (dialog.requireView().findViewById<View>(id.tvDialogAddToCartMaxQty) as TextView).visibility = View.GONE
                                        }
                                        // The same rule applies to minBuyCount: a minimum of 1 or
                                        // less hides the minimum label.
                                        if (sku.minBuyCount > 1) {
                                            val minQty = dialog.requireView().findViewById<View>(id.tvDialogAddToCartMinQty) as TextView
                                            minQty.visibility = View.VISIBLE
                                            minQty.text = "${dialog.getString(R.string.minimum)}${sku.minBuyCount}${dialog.getString(R.string.pcs)}"
                                        } else {
                                            (dialog.requireView().findViewById<View>(id.tvDialogAddToCartMinQty) as TextView).visibility = View.GONE
                                        }
                                        // IntRef starts with element 0, and this same instance
                                        // goes to both NumberClickListeners, so both buttons share
                                        // one counter object.
                                        val count = Ref.IntRef()
                                        val activity = dialog.activity
                                        // If the dialog is no longer attached to an activity, the
                                        // quantity controls get no listeners and keep their
                                        // previous text and state.
                                        if (activity != null) {
                                            val countView = dialog.requireView().findViewById<View>(id.etNumberEditViewCount) as EditText
                                            val removeView = dialog.requireView().findViewById<View>(id.tvNumberEditViewRemove) as TextView
                                            val addView = dialog.requireView().findViewById<View>(id.tvNumberEditViewAdd) as TextView
                                            // Stock of exactly 0 disables the count field, greys
                                            // both buttons and shows the stock notice; any other
                                            // stock value re-enables the field and hides the
                                            // notice.
                                            if (sku.stock == 0) {
                                                countView.isFocusable = false
                                                countView.isEnabled = false
                                                removeView.setTextColor(ContextCompat.getColor(activity, R.color.CAFA7A7))
                                                addView.setTextColor(ContextCompat.getColor(activity, R.color.CAFA7A7))
                                                countView.setText("0")
                                                countView.hint = "0"
                                                (dialog.requireView().findViewById<View>(id.tvItemSpecStock) as TextView).visibility = View.VISIBLE
                                            } else {
                                                countView.isFocusable = true
                                                countView.isEnabled = true
                                                (dialog.requireView().findViewById<View>(id.tvItemSpecStock) as TextView).visibility = View.GONE
                                            }
                                            // Because count was just created, element is still 0
                                            // at this point, so this check picks the grey colour
                                            // and the next lines set the text and hint to "0".
                                            if (count.element > 0) {
                                                countView.setTextColor(ContextCompat.getColor(activity, R.color.black))
                                            } else {
                                                countView.setTextColor(ContextCompat.getColor(activity, R.color.CAFA7A7))
                                            }
                                            countView.setText(count.element.toString())
                                            countView.hint = count.element.toString()

                                            // The editor action listener gets the dialog, data,
                                            // activity, both lists, the model and the SKU, but not
                                            // the shared counter.
                                            countView.setOnEditorActionListener(NumberEditorActionListener(dialog, data, activity, list, shopCartList, model, sku))
                                            // The remove and add buttons use NumberClickListener
                                            // constructors that take their arguments in different
                                            // orders, and both share count, data, sku, the lists
                                            // and the model.
                                            removeView.setOnClickListener(NumberClickListener(dialog, count, data, sku, activity, list, shopCartList, model))
                                            addView.setOnClickListener(NumberClickListener(sku, activity, dialog, count, data, list, shopCartList, model))
                                        }
                                    }
                                }
                            }
                        }
                        (dialog.requireView().findViewById<View>(id.tvDialogAddToCartProductValues) as TextView).text =
                            dialog.getString(R.string.product_value, dialog.totalCount.toString())
                        (dialog.requireView().findViewById<View>(id.tvDialogAddToCartTotalPrice) as TextView).text = "0"
                        (dialog.requireView().findViewById<View>(id.tvAddToCart) as TextView)
                            .setOnClickListener(DetailClickListener(dialog, list, model, shopCartList, 0))
                    }
                }
            }
        }

    }

}
