/*
 * Binds each GoodsDetailQuicklist row through the base adapter, then passes the adapter itself
 * into the row's data binding. It also offers showGoodsId, which shows a toast.
 */
package com.transsion.shopnc.base.mvvm.sample

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.transsion.shopnc.base.mvvm.BaseDataBindingAdapter
import com.transsion.shopnc.goods.quicklist.GoodsDetailQuicklist
import com.transsion.shopnc.utils.StringUtils

class MVVMListAdapter : BaseDataBindingAdapter<GoodsDetailQuicklist>() {

    /**
     * Uses mContext from the base adapter to show the text as a toast.
     */
    fun showGoodsId(name: String) {
        StringUtils.showToastSafely(mContext, "GoodsId is $name")
    }

    override fun convert(helper: BaseDataBindingAdapter.BaseDataBindingViewHolder, item: GoodsDetailQuicklist) {
        super.convert(helper, item)
        // getBinding returns null when the row view was not inflated through data binding, and the
        // safe calls then skip both steps.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)
        // binding variable id that receives this adapter
        binding?.setVariable(6, this)
        // Applies the new variable now instead of on the next frame.
        binding?.executePendingBindings()
    }
}
