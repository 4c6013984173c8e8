/*
 * Lets the user pick goods from an order for a batch return and hands the picks back as an
 * EventBus event. initData reads order_id and recIds from the intent and attaches an
 * ApplyAfterSalesBatchReturnAdapter to the list. It then starts the getAllReturnGoods request
 * through viewModel.itemAdapter, with orderItemsLiveData as the destination, and initViewModel
 * observes that LiveData with a DispatchObserver. When the confirm button is pressed, onViewClick
 * reads the selected rows from the adapter and turns each into a Goods. It posts them wrapped in a
 * Navigator and finishes the screen.
 */
package com.transsion.shopnc.aftersale

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import com.egatee.store.R
import com.transsion.shopnc.aftersale.apply.AllGoodsData
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesViewModel
import com.transsion.shopnc.aftersale.apply.BatchReturnGoods
import com.transsion.shopnc.aftersale.apply.BatchReturnPackage
import com.transsion.shopnc.aftersale.apply.Goods
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityApplyAfterSalesBatchReturnBinding
import event.Navigator
import kotlinx.android.synthetic.main.activity_apply_after_sales_batch_return.*
import app.app.observer.DispatchObserver
import app.api.ApiClient

/**
 * 申请售后--批量退货页面
 */
class ApplyAfterSalesBatchReturnActivity : BaseMVVMActivity<ApplyAfterSalesViewModel, ActivityApplyAfterSalesBatchReturnBinding>() {
    /**
     * Filled from the intent's batch_return_data extra.
     */
    var batchReturnData: ArrayList<BatchReturnData>? = null
    lateinit var adapter: ApplyAfterSalesBatchReturnAdapter

    override fun getLayoutId2(): Int = R.layout.activity_apply_after_sales_batch_return


    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        binding.setVariable(3, this)
        // Missing extras are sent as empty strings in the getAllReturnGoods request below.
        val orderId = intent.getStringExtra("order_id")
        val recIds = intent.getStringExtra("recIds")
        batchReturnData = intent.getParcelableArrayListExtra("batch_return_data")
        rvBatchReturnList.layoutManager = LinearLayoutManager(this)
        adapter = ApplyAfterSalesBatchReturnAdapter()
        rvBatchReturnList.adapter = adapter
        viewModel.itemAdapter.execute(ApiClient.getService().getAllReturnGoods(orderId ?: "", recIds ?: ""), viewModel.orderItemsLiveData)
    }

    override fun getTitleText(): String = getString(R.string.batch_return)

    /**
     * Only a tvBatchReturnConfirm click is handled; any other view id does nothing.
     */
    fun onViewClick(view: View) {
        if (view.id == R.id.tvBatchReturnConfirm) {
            // allGoodsNeedReturn gets one Goods per selected row, and allGoodsItems gets one
            // AllGoodsData per selected row in the same order.
            val allGoodsNeedReturn = arrayListOf<Goods>()
            val allGoodsItems = arrayListOf<AllGoodsData>()
            // Every row is read as a BatchReturnItem, and only rows with is_select true are used;
            // with nothing selected, an empty list is still posted.
            adapter.data.forEachIndexed { outIndex, any ->
                if ((adapter.data[outIndex] as BatchReturnItem).is_select) {
                    // A row without goods_list is a single good, so its name, image, quantities
                    // and price go into one BatchReturnGoods.
                    if ((adapter.data[outIndex] as BatchReturnItem).goods_list == null) {
                        allGoodsItems.add(
                            AllGoodsData(
                                rec_id = (adapter.data[outIndex] as BatchReturnItem).rec_id,
                                goods_image = (adapter.data[outIndex] as BatchReturnItem).goods_image,
                                goods_num = (adapter.data[outIndex] as BatchReturnItem).after_num.toString()
                            )
                        )
                        // rec_id and after_num are passed by position, and every Goods receives
                        // the same allGoodsItems list object, to which later selected rows are
                        // still being added.
                        allGoodsNeedReturn.add(
                            Goods(
                                (adapter.data[outIndex] as BatchReturnItem).rec_id,
                                (adapter.data[outIndex] as BatchReturnItem).after_num,
                                goodsList = BatchReturnGoods(
                                    goods_name = (adapter.data[outIndex] as BatchReturnItem).goods_name,
                                    goods_image = (adapter.data[outIndex] as BatchReturnItem).goods_image,
                                    goods_num = (adapter.data[outIndex] as BatchReturnItem).goods_num,
                                    after_num = (adapter.data[outIndex] as BatchReturnItem).after_num.toString(),
                                    price = (adapter.data[outIndex] as BatchReturnItem).goods_price,
                                    goods_price = (adapter.data[outIndex] as BatchReturnItem).goods_price
                                ),
                                order_id = (adapter.data[outIndex] as BatchReturnItem).order_id,
                                all_goods_data = allGoodsItems
                            )
                        )
                    } else {
                        // Bundle rows carry their members in goods_list; null members are skipped,
                        // and each kept member's bundling_num becomes its goods_num.
                        val bundls = arrayListOf<BatchReturnPackage>()
                        if ((adapter.data[outIndex] as BatchReturnItem).goods_list != null
                            && !(adapter.data[outIndex] as BatchReturnItem).goods_list!!.isNullOrEmpty()
                        ) {
                            (adapter.data[outIndex] as BatchReturnItem).goods_list!!.forEach {
                                if (it != null) {
                                    bundls.add(
                                        BatchReturnPackage(
                                            goods_image = it.goods_image,
                                            goods_name = it.goods_name,
                                            goods_num = it.bundling_num.toString(),
                                            after_num = it.after_num.toString()
                                        )
                                    )
                                }
                            }
                        }
                        // The AllGoodsData for a bundle uses the row's own rec_id, image and
                        // after_num, with the member list attached.
                        allGoodsItems.add(
                            AllGoodsData(
                                packageList = bundls,
                                rec_id = (adapter.data[outIndex] as BatchReturnItem).rec_id,
                                goods_image = (adapter.data[outIndex] as BatchReturnItem).goods_image,
                                goods_num = (adapter.data[outIndex] as BatchReturnItem).after_num.toString()
                            )
                        )
                        // Unlike the single-good branch, no BatchReturnGoods is built here; the
                        // members go in packageList and the row price goes in goods_price.
                        allGoodsNeedReturn.add(
                            Goods(
                                (adapter.data[outIndex] as BatchReturnItem).rec_id,
                                (adapter.data[outIndex] as BatchReturnItem).after_num,
                                order_id = (adapter.data[outIndex] as BatchReturnItem).order_id,
                                all_goods_data = allGoodsItems,
                                packageList = bundls,
                                goods_price = (adapter.data[outIndex] as BatchReturnItem).goods_price
                            )
                        )
                    }
                }
            }
            // Posted on the default EventBus just before finish, so a subscriber receives the
            // selection as this screen closes.
            EventBus.getDefault().post(Navigator(allGoodsNeedReturn))
            finish()
        }
    }

    override fun initViewModel() {
        viewModel.orderItemsLiveData.observe(this, DispatchObserver(this, 0))
    }


    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
