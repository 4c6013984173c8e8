/*
 * Applies LiveData results to the views of a RebateListFragment. Action 0 handles a rebate list
 * page. Any other action handles a response that triggers a cart refresh. Both branches cast the
 * value to ApiResult, so any other type throws ClassCastException.
 */
package com.transsion.shopnc.rebate

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import org.greenrobot.eventbus.EventBus

class RebateListObserver(
    private val mFragment: RebateListFragment,
    private val action: Int
) :Observer<Any?>{
    override fun onChanged(t: Any?) {
        when(action){
            0->{
                (t as ApiResult<*>).apply {
                    // isLoading selects which of the two refresh layout calls is made.
                    if (this.isLoading){
                        (mFragment.requireView().findViewById<View>(ShopncR.id.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
                    }else{
                        (mFragment.requireView().findViewById<View>(ShopncR.id.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
                    }
                    // data holds a BaseResponseBean whose data is the RebateListBean list. A null
                    // bean skips the list handling, but the errorMsg check below still runs.
                    val listBean=(data as BaseResponseBean<*>?)
                    if (listBean!=null) {
                        if ((listBean.data as List<*>?).isNullOrEmpty()) {
                            mFragment.adapter?.setEmptyView(R.layout.item_rebate_list_empty, mFragment.requireView().findViewById<View>(ShopncR.id.rvRebateListActivity) as RecyclerView)
                        } else {
                            // A selectedIndex of -1 means a full load that replaces the adapter
                            // contents. Any other value refreshes only that row in place.
                            if (mFragment.selectedIndex == -1) {
                                mFragment.adapter?.setNewData(listBean.data as List<RebateListBean>?)
                            } else {
                                var bean: RebateListBean? = null
                                if (mFragment.adapter?.data != null) {
                                    // Only rebateTips of the existing row is overwritten; its
                                    // other fields keep their old values. For example,
                                    // selectedIndex 2 copies the rebateTips of row 2 of the new
                                    // list. It writes an empty string instead if the new list has
                                    // fewer than three rows or that tip is null.
                                    bean = mFragment.adapter?.data?.get(mFragment.selectedIndex) as RebateListBean?
                                }
                                if (bean != null) {
                                    val rebateBeanList = listBean.data as List<RebateListBean>?
                                    val tempRebateBean = rebateBeanList?.getOrNull(mFragment.selectedIndex)
                                    val rebateTips = tempRebateBean?.rebateTips
                                    bean.rebateTips = if (rebateBeanList != null && tempRebateBean != null && rebateTips != null)
                                        rebateTips else ""
                                }
                                // Payload 2 asks the adapter for a partial rebind instead of
                                // redrawing the whole row. It is sent even when bean was null.
                                mFragment.adapter?.notifyItemChanged(mFragment.selectedIndex, 2)
                            }
                        }
                    }
                    // This check runs after the data handling, so an error message shows the empty
                    // view even when rows were just set.
                    if (errorMsg!=null){
                        mFragment.adapter?.setEmptyView(R.layout.item_rebate_list_empty, mFragment.requireView().findViewById<View>(ShopncR.id.rvRebateListActivity) as RecyclerView)
                    }
                }
            }
            else->{
                (t as ApiResult<*>).apply {
                    val baseResponseBean = data as BaseResponseBean<*>?
                    if (baseResponseBean != null) {
                        // Any non-null response body counts as a result here. Its msg is shown and
                        // the cart refresh is posted without checking a status code.
                        ToastUtils.showMessage(baseResponseBean.msg)
                        EventBus.getDefault().post(CartRefreshEvent(0))
                        val context = mFragment.context
                        // The analytics event is logged only while the fragment is attached,
                        // because context is null after detach.
                        if (context != null) {
                            FirebaseAnalytics.getInstance(context).logEvent("fire_add_cart", null)
                        }
                    }

                }
            }
        }
    }


}
