/*
 * Binds each list row to a title label and an editable field prefilled with the item's URL.
 */
package com.transsion.shopnc.aftersale.setenv

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class SettingEnvironmentAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_setting_environment) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so this cast throws ClassCastException for anything but a
        // SettingEnvironmentBean.
        item as SettingEnvironmentBean
        holder.setText(R.id.tvSettingEnvTitle, item.title)
        val tvSettingEnvEdit = holder.getView<EditText>(R.id.tvSettingEnvEdit)
        tvSettingEnvEdit.hint = item.url
        tvSettingEnvEdit.setText(item.url)
    }
}
