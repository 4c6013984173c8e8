/*
 * Shows the user's coupons in a paged list backed by CouponsListViewModel. onViewReady builds the
 * adapter, the refresh layout and the empty view, then requests the first page; each later
 * load-more request goes through the same loadCoupons call. initView observes resultLiveData, and
 * each result either reports an error, only stops the refresh indicators, or replaces or appends
 * records and decides whether more pages remain. The observer reads adapter with !!, so it must
 * not receive a result before onViewReady has created the adapter.
 */
package com.transsion.shopnc.coupons.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.coupons.CouponsListViewModel
import com.transsion.shopnc.coupons.adapter.CouponsAdapterMy
import com.transsion.shopnc.coupons.bean.CouponsBeanMy
import com.transsion.shopnc.coupons.bean.CouponsListBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import navigation.ActivityUtils
import com.transsion.shopnc.databinding.FragmentCouponsBinding
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import kotlinx.android.synthetic.main.fragment_coupons.*

class CouponsNewFragment : BaseMVVMFragment<CouponsListViewModel, FragmentCouponsBinding>() {

    var adapter: CouponsAdapterMy? = null
    private var emptyText: TextView? = null
    var emptyView: View? = null
    // Passed both to the adapter and to every loadCoupons call; it stays 1 unless a caller changes
    // it before onViewReady runs.
    var couponType = 1
    var loadMoreView: LoadMoreStyle? = null

    override fun getLayoutId3(): Int {
        return R.layout.fragment_coupons
    }

    override fun onViewReady() {
        val binding = this.binding
        val model = this.viewModel

        binding.refresh()

        //初始化数据
        rlvCoupons.layoutManager = LinearLayoutManager(activity)
        adapter = CouponsAdapterMy(requireContext(), couponType)
        rlvCoupons.adapter = adapter

        val mRefreshLayout = smartRefreshLayout
        mRefreshLayout.setEnableAutoLoadMore(false) //设置预加载
        mRefreshLayout.setRefreshHeader(MaterialHeader(mRefreshLayout.context)); //设置下拉头
        mRefreshLayout.setEnablePureScrollMode(true)
        mRefreshLayout.setEnableOverScrollBounce(false) //关闭越界回弹功能
        viewModel.loadCoupons(couponType)

        // Load more sends the same request as the first load; the view model's currentPage, read
        // in the observer, is what separates an appended page from a first page.
        mRefreshLayout.setOnLoadMoreListener{_ ->
            viewModel.loadCoupons(couponType)
        }

        adapter?.setOnItemClickListener{adapter, _, position ->
            val data = adapter.data
            // The bounds and type checks keep a stale position or a non-coupon entry from opening
            // the goods list.
            if (data != null && data.size > position && data[position] is CouponsBeanMy) {
                ActivityUtils.goodsListActivity(activity)
            }
        }

        val inflater = LayoutInflater.from(activity)
        val viewParent = ll_coupon.parent as ViewGroup
        // Inflated against the parent of ll_coupon without attaching, so it gets that parent's
        // layout params but appears only once the observer gives it to the adapter as its empty
        // view.
        emptyView = inflater.inflate(R.layout.view_empty_coupons_list, viewParent, false)
        emptyText = emptyView?.findViewById(R.id.tvEmptyViewContent)
        val emptyImage = emptyView?.findViewById<ImageView>(R.id.ivEmptyView)
        emptyText?.setText(getString(R.string.no_coupon_not_ellipsis))
        loadMoreView = LoadMoreStyle(1)
        adapter?.setLoadMoreView(loadMoreView!!)

    }

    override fun initView() {
        viewModel.resultLiveData.observe(this, Observer { listResult ->
            val page = (listResult.data as BaseResponseBean<*>?)?.data as CouponsListBean?
            when {
                listResult.errorMsg != null -> {
                    // A failure while items are already listed keeps them and only shows a toast;
                    // with an empty list the data is cleared, load-more is turned off, and an
                    // error view whose click retries loadCoupons becomes the empty view.
                    if (adapter!!.data.size > 0) {
                        ToastUtils.showToast(listResult.errorMsg)

                    } else {
                        val view = ErrorViewUtil.makeErrorView(activity) { _: View ->
                            viewModel.loadCoupons(couponType)
                        }
                        adapter!!.setNewData(null)
                        adapter!!.setLoadMoreView(loadMoreView!!)
                        adapter!!.setEnableLoadMore(false)
                        adapter!!.setEmptyView(view)
                    }
                }
                // A response with no page body only stops the load-more and refresh indicators and
                // leaves the list as it was.
                page == null -> {
                    smartRefreshLayout?.finishLoadMore()
                    smartRefreshLayout?.finishRefresh()
                }
                else -> {
                    // Pages after the first are appended, and a null record list adds nothing; the
                    // first page replaces whatever was shown.
                    if (viewModel.currentPage > 1) {
                        page.records?.let { adapter!!.addData(it) }
                    } else {
                        adapter!!.setNewData(page.records)
                    }
                    // Paging state is updated only while the activity's layout contains ll_coupon.
                    val view = requireActivity().findViewById<LinearLayout>(R.id.ll_coupon)
                    if (view != null) {
                        val currentSize = adapter!!.data.size
                        // Example: with a total of 25 and 20 loaded, load-more stays enabled for
                        // another page, while 25 loaded ends it; a total of 0 also leaves
                        // load-more enabled.
                        if (currentSize < page.total || page.total == 0) {
                            adapter!!.setEnableLoadMore(true)
                            adapter!!.loadMoreComplete()
                        } else {
                            adapter!!.loadMoreEnd()
                        }
                        adapter!!.setEmptyView(emptyView)
                        // The empty text is made visible only when the server total is zero or
                        // below.
                        if (page.total <= 0) {
                            emptyText?.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
