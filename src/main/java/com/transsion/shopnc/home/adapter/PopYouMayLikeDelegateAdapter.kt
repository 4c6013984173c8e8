/*
 * Renders the recommended-seller block as one item holding a vertical list of seller cards drawn
 * by PopYouMayLikeChildAdapter. The cards come from one of two sources. When bean is present they
 * come from bean.data, and only if bean.setting.type is 1. Otherwise each
 * CartYouMayLikeBean.Record in records is copied field by field into a new HomeSetting. Tapping a
 * card hands either the HomeSetting or the record's id to StoreManger.openStoreHome. Module
 * exposure is reported only on the bean path.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.SellerYouMayLikeBean
import layouthelper.ShopAdapterConfig

class PopYouMayLikeDelegateAdapter(
    val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    val bean: SellerYouMayLikeBean?,
    private val records: ArrayList<CartYouMayLikeBean.Record>?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private val itemCount: Int = 1

    /** The page of recommendations the home page has asked for so far. */
    var pageIndex = 1
    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper
    override fun getItemCount() = itemCount
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        val recyclerView = holder.getView<RecyclerView>(R.id.rvHomePopYouMayLike)
        // The ids come from bean's tracking settings and fall back to empty strings, so the
        // records path always passes empty ids.
        val adapter = PopYouMayLikeChildAdapter(bean?.setting?.track?.module_id.orEmpty(),
            bean?.setting?.track?.sub_module_id.orEmpty())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        if (null!=bean){
            bean.setting?.run {
                HomeTracker.trackModuleExposure(HomeFragment.currentPageName,
                    HomeFragment.currentPageId,track?.module_id.orEmpty(),"recommendedSeller",
                    "22")
                // Any other type leaves the new child adapter with no data and no click handler.
                if (type == 1) {
                    adapter.setNewData(bean.data)
                    // The click position indexes bean.data, the same list that was given to
                    // setNewData.
                    adapter.setOnItemClickListener { _, _, position ->
                        StoreManger.openStoreHome(
                            bean.data!![position],
                            context
                        )
                    }
                }
            }
        }else{
            // Only the fields the card binds are copied and id is not, so the click handler below
            // reads the id from records and the card's exposure report sends an empty id.
            val homeSellers = ArrayList<HomeSetting>()
            records?.forEach {
                val kcSetting = HomeSetting()
                kcSetting.sellerRemarks = it.sellerRemarks
                kcSetting.allManageCategoryStr = it.allManageCategoryStr
                kcSetting.sellerName = it.sellerName
                kcSetting.sellerAddress = it.sellerAddress
                kcSetting.provinceName = it.provinceName
                kcSetting.cityName = it.cityName
                kcSetting.regionName = it.regionName
                kcSetting.goodsSaleTopList = it.goodsSaleTopList
                kcSetting.headImg = it.headImg
                kcSetting.isPaidSeller = it.isPaidSeller
                kcSetting.isSupportDelivery = it.isSupportDelivery
                kcSetting.isStarStore = it.isStarStore
                kcSetting.contactTel = it.contactTel
                kcSetting.imUserId = it.imUserId
                homeSellers.add(kcSetting)
            }
            // A null records list gives an empty card list.
            adapter.setNewData(homeSellers)
            // pos lines up with records because homeSellers was filled in the same order, one card
            // per record.
            adapter.setOnItemClickListener { _, _, pos ->
                records?.let { StoreManger.openStoreHome(it[pos].id, context) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_pop_item_you_may_like_placeholder_fix, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Same value as the "22" module type string used for tracking in this adapter and in the
        // child adapter.
        return 22
    }

}
