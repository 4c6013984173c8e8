/*
 * Typed id lookups for the search-result screen, whose pages sit in a ViewPager2 next to a
 * material TabLayout; each read runs findViewById again.
 */
package kotlinx.android.synthetic.main.activity_search_result_list

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout

/** The views of layout activity_search_result_list that the code reaches by id. */
val Activity.etProductSearch: EditText
    get() = findViewById(R.id.etProductSearch)

/**
 * A RelativeLayout here but a LinearLayout on the category fragment under the same id name, so
 * each property's cast must match the layout actually shown.
 */
val Activity.llFavorite: RelativeLayout
    get() = findViewById(R.id.llFavorite)

val Activity.tvFavoriteRedPoint: TextView
    get() = findViewById(R.id.tvFavoriteRedPoint)

val Activity.ivCartSearchResult: ImageView
    get() = findViewById(R.id.ivCartSearchResult)

val Activity.tv_cart_num: TextView
    get() = findViewById(R.id.tv_cart_num)

val Activity.ivDelete: ImageView
    get() = findViewById(R.id.ivDelete)

val Activity.tlProduct: TabLayout
    get() = findViewById(R.id.tlProduct)

/**
 * Shares the llProductListContent id with the product-list fragment's property of that name.
 */
val Activity.llProductListContent: LinearLayout
    get() = findViewById(R.id.llProductListContent)

val Activity.vpProductList: ViewPager2
    get() = findViewById(R.id.vpProductList)

val Activity.gotop: ImageView
    get() = findViewById(R.id.gotop)
