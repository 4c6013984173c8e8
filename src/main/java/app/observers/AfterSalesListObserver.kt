/*
 * Turns after-sales list results into updates of the fragment's refresh layout and adapters. Each
 * result first ends the pull-to-refresh or load-more animation. If the response carries data and
 * the matching adapter exists, it then replaces or appends the records and sets the empty view or
 * load-more state from the page counts. Mode M_ALL drives listAdapter with AfterSalesListBean, and
 * any other mode drives statusListAdapter with AfterSalesStatusListBean.
 */
package app.observers

import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.aftersale.list.AfterSalesListBean
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.aftersale.list.AfterSalesStatusListBean
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean

class AfterSalesListObserver(
    val fragment: AfterSalesListFragment,
    val mode:Int
) : Observer<ApiResult<*>> {

  override fun onChanged(result: ApiResult<*>?) {
    when {
      mode != M_ALL -> {
        val result = result as ApiResult<AfterSalesStatusListBean>
        // The isLoading flag is read as refreshing: true replaces the adapter data, false appends
        // to it.
        val refreshing = result.isLoading
        if (refreshing) {
          (fragment.findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
        } else {
          (fragment.findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
        }

        // A null response, null inner data or missing adapter stops here, after the animation has
        // already been ended.
        result.takeIf { result.data != null }?.run {
          val retData = data as BaseResponseBean<AfterSalesStatusListBean> ?: return@run
          retData.data?.run {
            fragment.statusListAdapter ?: return@run
            if (refreshing) {
              fragment.statusListAdapter?.replaceData(records)
            } else {
              fragment.statusListAdapter?.addData(records)
            }

            // A page with no records, or a page count of zero, sets the empty view whether this
            // result was a refresh or an append.
            if (records.isEmpty() || pages == 0) {
              fragment.statusListAdapter?.setEmptyView(fragment.emptyView)
            } else {
              // Example: with pages 3 and current 3, load-more ends. With current 2, completion is
              // reported so another page can be requested.
              if (pages <= current) {
                fragment.statusListAdapter?.loadMoreEnd()
              } else {
                fragment.statusListAdapter?.loadMoreComplete()
              }
            }
          }
        }
      }
      else -> {
        val result = result as ApiResult<AfterSalesListBean>
        val refreshing = result.isLoading
        if (refreshing) {
          (fragment.findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
        } else {
          (fragment.findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
        }

        result.takeIf { result.data != null }?.run {
          val retData = data as BaseResponseBean<AfterSalesListBean> ?: return@run
          retData.data?.run {
            fragment.listAdapter ?: return@run
            if (refreshing) {
              // In this branch the empty view is set only on a refresh, not after an append.
              if (records.isEmpty() || pages == 0) {
                fragment.listAdapter?.replaceData(records)
                fragment.listAdapter?.setEmptyView(fragment.emptyView)
              } else {
                fragment.listAdapter?.replaceData(records)
              }
            } else {
              fragment.listAdapter?.addData(records)
            }

            // Example: with pages 1 and current 1, load-more ends and is disabled. With pages 3
            // and current 3, it ends but stays enabled, with the end footer hidden.
            if (pages == current) {
              fragment.listAdapter?.loadMoreEnd()
              if (pages > 1) {
                fragment.listAdapter?.setEnableLoadMore(true)
                fragment.loadMoreView?.setLoadMoreEndGone(true)
              } else {
                fragment.listAdapter?.setEnableLoadMore(false)
              }
            } else {
              fragment.listAdapter?.loadMoreComplete()
              fragment.listAdapter?.setEnableLoadMore(true)
            }
          }
        }
      }
    }

  }

  companion object {
    private const val M_ALL = 0
  }
}
