/*
 * Handles taps on the category tabs of CategoryNewFragment. Type 0 reads from the image tab
 * adapter and layout manager, and any other type uses the no-image pair. Both paths show the
 * loading animation and store the tapped tab's id in regionId. They then ask the view model for
 * that region's child categories and smooth-scroll the rvCategoryTab list to the tapped tab.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.R

class CategoryTabClickListener(
    val fragment: CategoryNewFragment,
    val type: Int
) :
    BaseQuickAdapter.OnItemClickListener {
    /**
     * i is the tapped position, used both as the index into the adapter data and as the scroll
     * target.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (type) {
            0 -> {
                //显示动画
                fragment.showLottieLoading()

                //请求子数据
                fragment.regionId = fragment.tabAdapter?.data?.get(i)?.id
                // A missing id is requested as "-1", while regionId itself stays null.
                fragment.viewModel?.loadChildCategories(fragment.regionId ?: "-1")

                //每次点击tab，都要滚动到中间的位置
                fragment.tabLayoutManager?.smoothScrollToPosition(
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvCategoryTab),
                    RecyclerView.State(),
                    i
                )
            }

            else -> {
                //显示动画
                fragment.showLottieLoading()

                //请求子数据
                fragment.regionId = fragment.noImageTabAdapter?.data?.get(i)?.id
                fragment.viewModel?.loadChildCategories(fragment.regionId ?: "-1")

                //每次点击tab，都要滚动到中间的位置
                fragment.noImageTabLayoutManager?.smoothScrollToPosition(
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvCategoryTab),
                    RecyclerView.State(),
                    i
                )
            }
        }
    }
}
