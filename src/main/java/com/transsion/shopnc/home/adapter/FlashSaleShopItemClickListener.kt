/*
 * Opens the goods detail of a tapped flash sale shop item. It reads productSpuId and productSkuId
 * from the adapter's dataList at the clicked position and passes them to k_2.openGoodsDetailBySku.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.login.widget.k_2

class FlashSaleShopItemClickListener : BaseQuickAdapter.OnItemClickListener {
    val context: Context
    val adapter : FlashSaleShopDelegateAdapter
    // both kinds handle the item click the same way
    val kind: Int
    constructor(context: Context, adapter : FlashSaleShopDelegateAdapter, kind : Int) {
        this.context = context
        this.adapter = adapter
        this.kind = kind
    }
    /**
     * The position indexes the owning FlashSaleShopDelegateAdapter's dataList, not the
     * BaseQuickAdapter argument. A null list sends empty strings for both ids.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
      when (kind) {

          0 -> {
              k_2.openGoodsDetailBySku(
                  context,
                  this.adapter.dataList?.get(position)
                      ?.productSpuId ?: "",
                  this.adapter.dataList?.get(position)
                      ?.productSkuId ?: ""
              )
          }
          else -> {
              k_2.openGoodsDetailBySku(
                  context,
                  this.adapter.dataList?.get(position)
                      ?.productSpuId ?: "",
                  this.adapter.dataList?.get(position)
                      ?.productSkuId ?: ""
              )
          }
      }

    }
}
