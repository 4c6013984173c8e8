/*
 * Binds identity options from PopInformationData items. Selected rows get a filled, bordered
 * background and the others a border only, and each row shows its value text.
 */
package com.transsion.shopnc.member.account.login

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class PopIdentityListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_pop_perfect_info_identity) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val data = item as PopInformationData?
        val tvIdentity = helper.getView<TextView>(R.id.tvIdentity)
        data?.let {
            // isSelected is nullable, so comparing with true treats null like false.
            if(it.isSelected == true){
                tvIdentity.setBackgroundResource(R.drawable.shape_border_4285f4_bg_1a4285f4_4corner)
            }else{
                tvIdentity.setBackgroundResource(R.drawable.shape_border_4285f4_4corner)
            }
            tvIdentity.text = data.value
        }
    }
}
