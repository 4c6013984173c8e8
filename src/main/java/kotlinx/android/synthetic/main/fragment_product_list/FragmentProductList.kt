/*
 * Fragment lookups for the product-list screen's texts, plain View markers, content LinearLayout,
 * SmartRefreshLayout and three RecyclerViews. Each read runs requireView and a fresh findViewById,
 * so keep a local when a view is touched often.
 */
package kotlinx.android.synthetic.main.fragment_product_list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The views of layout fragment_product_list that the code reaches by id. */
val Fragment.filterDot: View
    get() = requireView().findViewById(R.id.filterDot)

val Fragment.filterTv: TextView
    get() = requireView().findViewById(R.id.filterTv)

val Fragment.lineProductListOverall: View
    get() = requireView().findViewById(R.id.lineProductListOverall)

val Fragment.lineProductListSales: View
    get() = requireView().findViewById(R.id.lineProductListSales)

val Fragment.lineSearchParamContent: View
    get() = requireView().findViewById(R.id.lineSearchParamContent)

/**
 * Shares its id with the search-result activity property of this name; this one searches only the
 * fragment's own view.
 */
val Fragment.llProductListContent: LinearLayout
    get() = requireView().findViewById(R.id.llProductListContent)

val Fragment.productListSmartRefreshLayout: SmartRefreshLayout
    get() = requireView().findViewById(R.id.productListSmartRefreshLayout)

val Fragment.rvProductlist: RecyclerView
    get() = requireView().findViewById(R.id.rvProductlist)

val Fragment.rvSellerFilterTab: RecyclerView
    get() = requireView().findViewById(R.id.rvSellerFilterTab)

val Fragment.rvYouMayLike: RecyclerView
    get() = requireView().findViewById(R.id.rvYouMayLike)

val Fragment.saleTv: TextView
    get() = requireView().findViewById(R.id.saleTv)

val Fragment.tvOverAll: TextView
    get() = requireView().findViewById(R.id.tvOverAll)

/**
 * Its name, capital L included, is the id name; renaming the id in the layout breaks this
 * reference at compile time.
 */
val Fragment.LineProductListFilter: View
    get() = requireView().findViewById(R.id.LineProductListFilter)
