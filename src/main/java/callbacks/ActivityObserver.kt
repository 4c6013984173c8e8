/*
 * Applies a seller sub-page's network replies to its fragment, with the fixed action code choosing
 * the handling. Each emission must be an ApiResult wrapping a BaseResponseBean, and a null
 * emission is ignored. Page replies rebuild modules through buildModuleAdapters, paging replies
 * drive the goods adapter's load-more state, and add-to-cart replies patch the tapped row and
 * broadcast cart events over EventBus. The list type, row positions and adapters are read from the
 * fragment as they stand when the reply arrives.
 */
package callbacks

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment
import com.transsion.shopnc.home.HomeDataBean
import com.transsion.shopnc.home.HomeFlashSaleData
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.ShopGoodsDataBean
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * The seller sub-page's replies that need the activity too. action 0: a shop page or module page
 * (rendered in place); 1: the sub-page itself (title and modules, ends the pull-to-refresh); 2: the
 * next page of a product module (appended to the grid); 3: a single add to cart (the row's cart
 * count, the cart badge).
 */
class ActivityObserver(
    val fragment: SecondShopInfoFragment,
    val activity: FragmentActivity,
    val action: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val result = t as ApiResult<*>? ?: return
        when (action) {
            0, 1 -> {
                // The spinner is stopped before the null-data check, so an empty or failed reply
                // still ends the pull-to-refresh. The view check keeps requireView from throwing
                // once the view is gone.
                if (action == 1 && fragment.view != null) {
                    fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }
                val page = (result.data as BaseResponseBean<HomeDataBean>?)?.data ?: return
                if (fragment.view == null) return
                if (action == 1) {
                    fragment.requireView().findViewById<TextView>(R.id.tvTitle).text = page.pageName
                }
                fragment.buildModuleAdapters(0, 0, activity, page.publishData)
            }
            2 -> {
                val goods = (result.data as BaseResponseBean<ShopGoodsDataBean>?)?.data ?: return
                // Without a goods adapter there is no grid to append to, so the page is dropped.
                val adapter = fragment.goodsDelegateAdapter?.goodsAdapter ?: return
                // Null records skip the append, but the load-more state below is still updated.
                goods.records?.let { adapter.addData(it) }
                // For example, current 3 of pages 3 ends paging, while current 2 of 3 lets the
                // next load-more request run.
                if (goods.current >= goods.pages) adapter.loadMoreEnd() else adapter.loadMoreComplete()
            }
            else -> {
                // Only success == true counts; a null response or a false or null flag falls
                // through to the error path.
                val response = result.data as BaseResponseBean<SingleAddToCartBean>?
                if (response != null && response.success == true) {
                    val added = response.data
                    if (!added?.message.isNullOrEmpty()) {
                        ToastUtils.show(added?.message)
                    }
                    // selectedListType names the list the add started from; each keeps its row.
                    when (fragment.selectedListType) {
                        // A negative position means no row was recorded, and getOrNull skips a
                        // position past the end, so in either case no model changes.
                        0 -> if (fragment.goodsPosition >= 0) {
                            (fragment.goodsVerticalAdapter?.data?.getOrNull(fragment.goodsPosition) as HomeGoodsData?)?.productCartCount = added?.productCount
                            fragment.goodsVerticalAdapter?.notifyItemChanged(fragment.goodsPosition)
                        }
                        1 -> if (fragment.flashSalePosition >= 0) {
                            (fragment.flashSaleAdapter?.data?.getOrNull(fragment.flashSalePosition) as HomeFlashSaleData?)?.productCartCount = added?.productCount
                            fragment.flashSaleAdapter?.notifyItemChanged(fragment.flashSalePosition)
                        }
                        2 -> if (fragment.productListPosition >= 0) {
                            (fragment.productListAdapter?.data?.getOrNull(fragment.productListPosition) as CartYouMayLikeBean.Record?)?.productCartCount = added?.productCount
                            fragment.productListAdapter?.notifyItemChanged(fragment.productListPosition)
                        }
                    }
                    // Both events go out only after a successful add; the second carries the added
                    // SKU and its new count in a one-element list.
                    EventBus.getDefault().post(CartRefreshEvent(0))
                    EventBus.getDefault().post(SingleAddCartNumEvent(arrayListOf(SingleAddToCartBean(added?.productCount, added?.productSkuId))))
                    FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
                    return
                }
                // The transport error wins over the server's msg; with errorMsg null and msg "Out
                // of stock", "Out of stock" is shown.
                val error = result.errorMsg ?: response?.msg
                // Errors naming 401 (the session ended) are not shown.
                if (!TextUtils.isEmpty(error) && !error!!.contains("401")) {
                    ToastUtils.show(error)
                }
            }
        }
    }
}
