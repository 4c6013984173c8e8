/*
 * Shows goods in a RecyclerView wrapped in a SmartRefreshLayout, with the data requests made by
 * MVVMListViewModel. initData sets up the refresh layout and the list, then calls autoRefresh,
 * which starts the first request through the refresh listener. Pull-to-refresh and load-more both
 * call refreshData. initViewModel observes resultData, and each result closes both the refresh and
 * the load-more indicators. Every view lookup goes through findViewCached, which keeps found views
 * in viewCache.
 */
package com.transsion.shopnc.base.mvvm.sample

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityMvvmListBinding
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

class MVVMListActivity : BaseMVVMActivity<MVVMListViewModel , ActivityMvvmListBinding>() {
	val viewCache = mutableMapOf<Int, View>()
	lateinit var adapter: MVVMListAdapter

	// Looks a view up once and keeps it for later calls
	fun findViewCached(id: Int): View? {
		// A cached view is returned without calling findViewById; a null result is not stored, so
		// a missing id is searched again on the next call.
		var view = viewCache[id]
		if (view == null) {
			view = findViewById(id)
			if (view != null) {
				viewCache[id] = view
			}
		}
		return view
	}

	override fun getLayoutId2(): Int {
		return R.layout.activity_mvvm_list
	}

	override fun initData(savedInstanceState: Bundle?) {
		val bind = binding
		val vm = viewModel
		bind.executePendingBindings()
		(findViewCached(id.smartRefreshLayout) as SmartRefreshLayout).apply {
			setEnableRefresh(true)
			setEnableLoadMore(true)
			setEnableHeaderTranslationContent(false)
			setRefreshHeader(MaterialHeader(context))
			// finishRefresh runs straight after the request starts, so the header closes before
			// the result arrives; the resultData observer calls it again.
			setOnRefreshListener {
				viewModel.refreshData()
				finishRefresh()
			}
			// Load-more calls the same refreshData as refresh and does not close itself here; it
			// waits for the resultData observer to call finishLoadMore.
			setOnLoadMoreListener {
				viewModel.refreshData()
			}
		}
		val manager = LinearLayoutManager(this)
		(findViewCached(id.rv_quicklist) as RecyclerView).layoutManager = manager
		adapter = MVVMListAdapter()
		(findViewCached(id.rv_quicklist) as RecyclerView).adapter = adapter
		adapter.setOnItemClickListener { adapter, view, position ->
		}
		(findViewCached(id.smartRefreshLayout) as SmartRefreshLayout).autoRefresh()
	}

	override fun initViewModel() {
		val viewModel = viewModel
		// The observed value is not read, so any emission ends both indicators.
		viewModel.resultData.observe(this, Observer {
			(findViewCached(id.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
			(findViewCached(id.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
		})
	}

	companion object {
		const val DEFAULT_PAGE = 0
	}
}
