/*
 * Routes taps on the category screen's toolbar by type. Type 0 and any unlisted type log the
 * search click and open SearchActivity. Type 2 drops the tab popup under the search bar. Type 1
 * shows a loading animation and reloads the child categories for the fragment's region.
 */
package com.transsion.shopnc.goods.categories

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.goods.search.SearchActivity
import tracking.AthenaTracker

class CategoryToolbarClickListener(
    private val fragment: CategoryNewFragment,
    private val type: Int
)  : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                AthenaTracker.track(
                    "categories",
                    "CategoriesSearchclick",
                    null
                )
                fragment.activity?.startActivity(
                    Intent(
                        fragment.context,
                        SearchActivity::class.java
                    )
                )
            }
            // If popupWindow is null, nothing is shown.
            2 -> fragment.popupWindow?.showAsDropDown(fragment.requireView().findViewById<LinearLayout>(R.id.llCategorySearch))
            1 -> {
                fragment.showLottieLoading()
                // A missing regionId is sent as "-1" rather than null.
                fragment.viewModel?.loadChildCategories(fragment.regionId ?: "-1")
            }
            else -> {
                AthenaTracker.track(
                    "categories",
                    "CategoriesSearchclick",
                    null
                )
                fragment.activity?.startActivity(
                    Intent(
                        fragment.context,
                        SearchActivity::class.java
                    )
                )
            }
        }
    }
}
