/*
 * Opens the search-result screen in several ways and builds the add-to-cart dialog through static
 * functions that Java can call. Each launcher does nothing when the context is null. Otherwise it
 * builds an explicit Intent for SearchResultListActivity, fills extras and starts it from that
 * context. openSearchWithDefaults only turns a bitmask into nulls and then delegates to
 * openSearchWithFilters.
 */
package share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils

import com.transsion.shopnc.goods.detailnew.AddToCartDialog
import com.transsion.shopnc.goods.search.SearchResultListActivity



import java.util.ArrayList





class ShopNavigator {
    companion object {

        @JvmStatic
        fun openSearch(context: Context?, s: String?, s1: String?) {
            // s is passed through unchanged as the raw request-parameter string.
            context?.let {
                val intent = Intent(it, SearchResultListActivity::class.java)
                intent.putExtra("intent_request_params", s)
                intent.putExtra(
                    "GXNewBaseActivity_From",
                    if (TextUtils.isEmpty(s1)) it.javaClass.name else s1
                )
                it.startActivity(intent)
            }
        }

        /** 按分类进入搜索结果页，分类搜索 */
        @JvmStatic
        fun openCategorySearch(context: Context?, s: String?, s1: String?) {
            context?.let {
                val intent = Intent(it, SearchResultListActivity::class.java)
                // With a null category id the screen still opens, but with no extras. For id 12
                // the params become app_category_id=12&order_column=1&order=2.
                s?.let { categoryId -> // 分类id
                    val params = "app_category_id=$categoryId" + "&order_column=1&order=2"
                    intent.putExtra("intent_request_params", params)
                    intent.putExtra("intent_category_id", categoryId)
                    intent.putExtra("intent_level", s1)
                    intent.putExtra("intent_sort", 1)
                }
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun openSearchWithFilters(
            context: Context?,
            s: String?,
            s1: String?,
            list: ArrayList<*>?,
            list1: ArrayList<*>?,
            b: Boolean?,
            s2: String?
        ) {
            context?.let {
                val intent = Intent(it, SearchResultListActivity::class.java)
                // The keyword is sent twice: once as the bare keyWord extra and once inside the
                // request string keyword=<keyword>.
                s?.let { keyword ->
                    intent.putExtra("keyWord", keyword)
                    intent.putExtra("intent_request_params", "keyword=$keyword")
                }
                intent.putExtra("seller_id", s1)
                intent.putExtra("spuId_list", list)
                //三级后台分类id列表
                intent.putExtra("third_category_back_id_list", list1)
                intent.putExtra("frontCategory", b)
                //前台分类id
                intent.putExtra("front_category_id", s2)
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun openSearchWithDefaults(
            context: Context?,
            s: String?,
            s1: String?,
            list: ArrayList<*>?,
            list1: ArrayList<*>?,
            b: Boolean?,
            s2: String?,
            i1: Int
        ) {
            // Each set bit in i1 nulls one argument: 0x04 seller, 0x08 spu list, 0x10 category
            // list, 0x20 front flag and 0x40 front id, while context and keyword pass through
            // unchanged. For example, i1 = 0x14 drops the seller and the category list.
            val sellerId     = if (i1 and 0x04 != 0) null else s1
            val spuIdList    = if (i1 and 0x08 != 0) null else list
            val categoryList = if (i1 and 0x10 != 0) null else list1
            val front        = if (i1 and 0x20 != 0) null else b
            val frontId      = if (i1 and 0x40 != 0) null else s2
            openSearchWithFilters(context, s, sellerId, spuIdList, categoryList, front, frontId)
        }

        @JvmStatic
        fun createAddToCartDialog(fromPage: String, s: String?, z: Boolean): AddToCartDialog {
            val bundle = Bundle()
            val dialog = AddToCartDialog()
            // The options travel in the arguments Bundle, which is attached before returning: z
            // goes under goods_detail_join and s under reservedTips.
            bundle.putBoolean("goods_detail_join", z)
            bundle.putString("from_page", fromPage)
            bundle.putString("reservedTips", s)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread with no Looper gets null from myLooper, so it reports false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /** The one navigator that holds the list-exposure listener of the page on screen. */
        @JvmStatic
        val instance = ShopNavigator()
    }

    /** Set by a page that reports list-item exposure; the page clears it when it is destroyed. */
    private var recyclerItemExposeListener: Any? = null

    fun setRecyclerItemExposeListener(listener: Any?) {
        // A later call replaces any earlier listener, and passing null clears it.
        recyclerItemExposeListener = listener
    }
}
