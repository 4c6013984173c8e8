/*
 * Binds each SalesmanBaseInfo row: a circle-cropped avatar loaded only when headImg is set, the
 * name, and the phone number prefixed with the tel string. It registers the call button so that
 * MySalesmanActivity's item-child click listener can dial the number.
 */
package com.transsion.shopnc.salesman

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.bean.SalesmanBaseInfo

/**
 * 销售人员 adapter
 */
class MySalesmanAdapter :
    BaseQuickAdapter<SalesmanBaseInfo, BaseViewHolder>(R.layout.item_salesman) {

    override fun convert(helper: BaseViewHolder, item: SalesmanBaseInfo?) {
        // A null item leaves the row's views as they were.
        item?.apply {
            val ivSalesman = helper.getView<ImageView>(R.id.ivSalesman)
            headImg?.let {
                ImageViewLoader.load(ivSalesman, it, RequestOptions()
                    .placeholder(R.mipmap.placeholder_circle)
                    .error(R.mipmap.placeholder_circle)
                    .circleCrop(), ivSalesman)
            }
            helper.setText(R.id.tvSalesmanName,contactName)
                .setText(R.id.tvSalesmanPhone, mContext.getString(R.string.tel) + contactTel)
            helper.addOnClickListener(R.id.tvSalesmanCall)
        }
    }
}
