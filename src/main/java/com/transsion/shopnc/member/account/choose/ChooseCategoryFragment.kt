/*
 * Lets the buyer pick categories from a two-column grid. initView builds the grid and flips a
 * category's selected flag on tap. It also wires back, skip and start to
 * ChooseCategoryClickListener and requests the cold-start categories into the view model's
 * retailerResult. onViewReady observes retailerResult and categoryResult through
 * ChooseCategoryObserver. Views come from findCachedView, whose cache is emptied in onDestroyView.
 */
package com.transsion.shopnc.member.account.choose

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import choose.ChooseCategoryClickListener
import choose.ChooseCategoryObserver
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentChooseCategoryBinding

class ChooseCategoryFragment : BaseMVVMFragment<ChooseRetailerAndCategoryViewModel, FragmentChooseCategoryBinding>() {
    var jumpIsProfileComplete = false
    var categories: MutableList<ChooseCategoryBean>? = null
    var categoryAdapter: ChooseCategoryAdapter? = null
    private val viewCache = mutableMapOf<Int, View>()
    override fun getLayoutId3(): Int {
        return R.layout.fragment_choose_category
    }

    override fun initView() {
        // False when the fragment has no arguments or the key is missing.
        jumpIsProfileComplete = arguments?.getBoolean("jump_is_profile_complete") ?: false
        categories = mutableListOf()
        (findCachedView(com.transsion.shopnc.R.id.rvChooseCategory) as RecyclerView).layoutManager = GridLayoutManager(context, 2)
        categoryAdapter = ChooseCategoryAdapter()
        (findCachedView(com.transsion.shopnc.R.id.rvChooseCategory) as RecyclerView).adapter = categoryAdapter
        // Flips only the tapped bean and redraws just that row. The adapter reads selected on
        // every bind, so the choice survives scrolling.
        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as ChooseCategoryBean
            bean.selected = !bean.selected
            adapter.notifyItemChanged(position)
        }
        (findCachedView(com.transsion.shopnc.R.id.ivBack) as ImageView).setOnClickListener(ChooseCategoryClickListener(this, 0))
        (findCachedView(com.transsion.shopnc.R.id.tvChooseCategorySkip) as TextView).setOnClickListener(ChooseCategoryClickListener(this, 1))
        (findCachedView(com.transsion.shopnc.R.id.tvStart) as TextView).setOnClickListener(ChooseCategoryClickListener(this, 2))
        val viewModel = viewModel as ChooseRetailerAndCategoryViewModel
        // The category request's result is posted into retailerResult, which onViewReady passes to
        // observer code 0.
        viewModel.liveDataOwner.execute(ApiClient.getService().getColdStartCategories(), viewModel.retailerResult)
    }

    override fun onViewReady() {
        val viewModel = viewModel as ChooseRetailerAndCategoryViewModel
        viewModel.retailerResult.observe(this, ChooseCategoryObserver(this, 0))
        viewModel.categoryResult.observe(this, ChooseCategoryObserver(this, 1))
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view hierarchy has new view objects, so without this clear the cache would
        // hand back views from the destroyed one.
        clearFindViewByIdCache()
    }

    /**
     * Looks up views through the fragment's current view, so it returns null before the view
     * exists or after it is destroyed. Only views that are found get cached.
     */
    fun findCachedView(i: Int): View? {
        var v = viewCache[i]
        if (v == null) {
            val view = view
            v = view?.findViewById(i)
            if (v != null) {
                viewCache[i] = v
            }
        }
        return v
    }

    companion object {
        const val defaultStatus = 0
    }

    /** The label ids of the categories the buyer picked, sent when the choice is bound. */
    var selectedLabelIds: ArrayList<String>? = ArrayList()
}
