/*
 * Shows a pull-to-refresh list of rebate incentives: order incentives when the "type" argument is
 * 1 and sale-out incentives otherwise. initView reads the arguments, sets up the refresh layout
 * and adapter, then calls autoRefresh, whose listener asks the view model to load the list. The
 * list reaches the adapter only through the rebateList observer set in onViewReady. An add-to-cart
 * answer in refreshResult and any ResultHolder event on the default EventBus both reload the list
 * with the same type and page id. The fragment is registered on the bus from initView until
 * onDestroyView.
 */
package com.transsion.shopnc.rebate

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentRebateListBinding
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.ResultHolder

class RebateListFragment : BaseMVVMFragment<RebateListViewModel, FragmentRebateListBinding>() {

    companion object {
        /**
         * The adapter position that makes the listener refresh the list instead of opening the
         * rule dialog.
         */
        const val DEFAULT_VALUE = 0

        /** A list of the incentives of [type] (1 order, 2 sale-out), for the page [pageId]. */
        fun newInstance(type: Int, pageId: String?): RebateListFragment {
            return RebateListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    // The key "wxPageId=", equals sign included, must match the key read in
                    // initView exactly, or pageId comes back null.
                    putString("wxPageId=", pageId)
                }
            }
        }
    }

    /**
     * Stays null until initView creates it, so later uses go through safe calls.
     */
    var adapter: RebateListAdapter? = null

    override fun getLayoutId3(): Int {
        return R.layout.fragment_rebate_list
    }

    /**
     * 1 selects order incentives and any other value selects sale-out, following the branch in
     * RebateListViewModel.loadRebateList.
     */
    var listType = 1
    var pageId:String? = null

    var selectedIndex = -1

    override fun initView() {
        // EventBus throws if a subscriber registers twice, so this check lets initView run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // If there are no arguments, the fragment falls back to type 1, the order list.
        listType = arguments?.getInt("type", 1) ?: 1
        pageId = arguments?.getString("wxPageId=")
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        smartRefreshLayout.also {
            it.setEnableRefresh(true)
            it.setEnableLoadMore(false)
            it.setEnableHeaderTranslationContent(false)
            it.setRefreshHeader(MaterialHeader(it.context))
            // Each pull reloads with the stored type and page id. The answer arrives in
            // rebateList, whose observer ends the refresh.
            it.setOnRefreshListener(OnRefreshListener { viewModel.loadRebateList(listType, pageId) })
        }
        requireView().findViewById<RecyclerView>(R.id.rvRebateListActivity).also {
            it.layoutManager = LinearLayoutManager(context)
            adapter = RebateListAdapter()
            it.adapter = adapter
            adapter?.run {
                listener = fun(pos) {
                    // Position 0 refreshes the list when the layout is still attached; anything else opens the rule dialog
                    if (pos == DEFAULT_VALUE && view?.findViewById<SmartRefreshLayout>(
                            R.id.smartRefreshLayout
                        ) != null
                    ) {
                        requireView().findViewById<SmartRefreshLayout>(
                            R.id.smartRefreshLayout
                        ).autoRefresh()
                        return
                    }
                    // The dialog is given only the list type, not the tapped position, so it shows
                    // the rules for the whole list.
                    RebateRuleDetailDialog().apply {
                        val bundle = Bundle()
                        bundle.putInt("type", listType)
                        arguments = bundle
                    }.show(childFragmentManager, "RebateRuleDetailDialog")
                }
            }
            // Clicks on views inside a row go to a RebateListHolder built around this fragment.
            adapter?.setOnItemSingleChildClickListener(RebateListHolder(this))
        }
        // Starts the first load. autoRefresh fires the listener set above, so the first load and
        // later pulls take the same path.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
    }

    override fun onViewReady() {
        viewModel.rebateList.observe(viewLifecycleOwner) { result ->
            // Every load of this list is a refresh (load more is off), so each answer closes it.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            // rebateList holds Any, so the value is type-checked first. An answer without data
            // leaves the previous rows on screen.
            if (result is ApiResult<*> && result.data != null) {
                // The unchecked casts assume a BaseResponseBean that wraps a list of
                // RebateListBean. A null inner list is passed through to setNewData as null.
                adapter?.setNewData((result.data as BaseResponseBean<*>).data as List<RebateListBean>?)
            }
        }
        // Any add-to-cart answer, whether it succeeded or failed, triggers a reload of the list.
        viewModel.refreshResult.observe(viewLifecycleOwner) {
            viewModel.loadRebateList(listType, pageId)
        }
    }

    /**
     * Pairs with the registration in initView, so bus events stop reaching the fragment once its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Every ResultHolder posted on the default bus reloads the list. The event's contents are not
     * read.
     */
    @Subscribe
    fun onUpdateCartNumEvent(event: ResultHolder) {
        viewModel.loadRebateList(listType, pageId)
    }

}
