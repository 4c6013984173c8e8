/*
 * Shows paged order records in a three-column grid, with pull-to-refresh and load-more driven by
 * the adapter. A refresh calls queryFreshData and reaching the list end calls loadNextPage on the
 * view model. Results come back through resultLiveData, where mViewModel.page decides whether the
 * rows built by buildSectionEntities replace or extend the list. stateLiveData hides the list and
 * closes the refresh header. The coupon area is shown once data arrives and hidden when a response
 * carries an empty list.
 */
package com.transsion.shopnc.savemoney

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivitySaveMoneyBinding
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import kotlinx.android.synthetic.main.activity_save_money.*

class SaveMoneyActivity : BaseMVVMActivity<SaveMoneyViewModel, ActivitySaveMoneyBinding>() {
    lateinit var  saveMoneyRecordAdapter:SaveMoneyRecordAdapter
    lateinit var couponAdapter: SaveMoneyCouponAdapter
    // This list is handed to the record adapter when it is created.
    var records = ArrayList<SetionSaveMoneyEntity>()
    var sectionEntities = ArrayList<SetionSaveMoneyEntity>()
    companion object{
        // Stands in for a null page_total, so load-more turns off because page is never below
        // zero.
        const val DEFAULT_VALUE = 0

        // Flattens orders into a header entry per order followed by one entry per goods item
        fun buildSectionEntities(datas: List<Data?>?): ArrayList<SetionSaveMoneyEntity> {
            val result = ArrayList<SetionSaveMoneyEntity>()
            // Null orders and null goods items add nothing; for example, orders with two and one
            // items give five entries: header, item, item, header, item.
            datas?.forEach { data ->
                data?.apply {
                    result.add(SetionSaveMoneyEntity(true, order_id,create_time, currency,order_member_discount, order_amount))
                    order_goods_item?.forEach { item ->
                        item?.apply {
                            result.add(SetionSaveMoneyEntity(item))
                        }
                    }
                }
            }
            return result
        }
    }
    override fun getLayoutId2(): Int {
        return R.layout.activity_save_money
    }
    override fun initViewModel() {
        // Each result first clears the loading state and closes the header or footer, whatever the
        // result holds.
        mViewModel.resultLiveData.observe(this, Observer {
            hideLoading()
            rvSaveMoneyList.visibility = View.VISIBLE
            smartRefreshLayoutSaveMoney.closeHeaderOrFooter()
            smartRefreshLayoutSaveMoney.setEnableLoadMore(false)
            // A missing response or body hides the list and leaves the adapter's rows unchanged.
            if (it == null || it.data == null){
                rvSaveMoneyList.visibility = View.GONE
                return@Observer
            }
            val bean = it.data as SaveMoneyRecordBean
            if (clSaveMoneyCouponList != null && clSaveMoneyCouponList.visibility != View.VISIBLE){
                clSaveMoneyCouponList.visibility = View.VISIBLE
            }
            // Pages after the first append rows and end the footer's loading state; page 1
            // replaces all rows.
            if (mViewModel.page > 1) {
                saveMoneyRecordAdapter.addData(buildSectionEntities(bean.data))
                saveMoneyRecordAdapter.loadMoreComplete()
            } else {
                saveMoneyRecordAdapter.setNewData(buildSectionEntities(bean.data))
            }
            // With page_total 3, load-more stays on at page 2 and turns off at page 3.
            saveMoneyRecordAdapter.setEnableLoadMore((bean.page_total ?: DEFAULT_VALUE) > mViewModel.page)

            // An empty list in any response hides the coupon area again.
            if (bean.data!=null&&bean.data.isEmpty()&&clSaveMoneyCouponList.visibility == View.VISIBLE){
                clSaveMoneyCouponList.visibility = View.GONE
            }
        })
        mViewModel.stateLiveData.observe(this, Observer {
            // Any state change hides the list.
            rvSaveMoneyList.visibility = View.GONE
            smartRefreshLayoutSaveMoney.closeHeaderOrFooter()
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.setViewModel()
        savedInstanceState?.apply{
            rvSaveMoneyList.run {
                layoutManager = GridLayoutManager(this@SaveMoneyActivity,3)
                adapter = SaveMoneyRecordAdapter(records).also {
                    saveMoneyRecordAdapter = it
                }
                saveMoneyRecordAdapter.setLoadMoreView(LoadMoreStyle(1))
                saveMoneyRecordAdapter.setOnLoadMoreListener({
                    mViewModel.loadNextPage()
                    // Turns off the refresh layout's own load-more, so only the adapter's footer
                    // fetches pages.
                    smartRefreshLayoutSaveMoney.setEnableLoadMore(false)
                }, rvSaveMoneyList)
            }
            smartRefreshLayoutSaveMoney.run {
                setEnableRefresh(true)
                setEnableHeaderTranslationContent(false)
                autoRefresh()
                setRefreshHeader(MaterialHeader(context))
                setOnRefreshListener {
                    mViewModel.queryFreshData()
                }
            }
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            // The back icon closes the screen.
            R.id.ivBaseReturn -> {
                finish()
            }
        }
    }

    // Always returns false, so swipe-back stays off.
    fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
