/*
 * Serves list rows through data binding. Each row layout is inflated as a binding, and on bind the
 * item is set into one binding variable and applied at once. Subclasses only pick the item type;
 * the row layout defaults to item_list_dbsample.
 */
package com.transsion.shopnc.base.mvvm

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

open class BaseDataBindingAdapter<T>
    : BaseQuickAdapter<T, BaseDataBindingAdapter.BaseDataBindingViewHolder>(R.layout.item_list_dbsample) {

    // 数据绑定的 BR 变量id
    private val bindingVariableId = 2

    override fun convert(helper: BaseDataBindingViewHolder, item: T) {
        // Finds the binding created in getItemView. A row without a binding yields null and is
        // left unchanged.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)
        binding?.setVariable(bindingVariableId, item)
        binding?.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        return binding.root
    }

    class BaseDataBindingViewHolder(view: View?) : BaseViewHolder(view) {
        init {
            DataBindingUtil.bind<ViewDataBinding>(view!!)
        }
    }
}
