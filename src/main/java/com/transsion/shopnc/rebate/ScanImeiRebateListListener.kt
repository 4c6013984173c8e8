package com.transsion.shopnc.rebate

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity
import kotlin.collections.y_2
import app.api.ApiClient
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Handles pull-to-refresh and item child clicks for ScanImeiRebateListActivity.
 */
class ScanImeiRebateListListener(private val activity:ScanImeiRebateListActivity): OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener{
    override fun onRefresh(refreshLayout: SmartRefreshLayout?) {
        activity.apply {
            // The loading state is posted before the request, so observers show loading first.
            viewModel.rebateListResult.value= ApiResult<Any?>(true)
            viewModel.repository.execute(ApiClient.getService().getCurrentRebateScanActives(this.queryParams), viewModel.rebateListResult)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(view?.id){
            R.id.ivItemPhone->{
                activity.listAdapter?.let {
                    // Nothing opens when the row has no data or no image URL.
                    val item=(it.data?.get(position) as QuickMultipleEntity?)?.getData()
                    if (item!=null&&item.getImgUrl()!=null){
                        val intentPlay = Intent(activity, GoodDetailPhotoViewActivity::class.java)
                        // The single image URL is wrapped in an array and passed through y_2.b
                        // under the "images" extra.
                        intentPlay.putExtra("images", y_2.b(arrayOf(item.getImgUrl()!!)))
                        activity.startActivity(intentPlay)
                    }
                }
            }
        }

    }
}
