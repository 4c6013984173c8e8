/*
 * Handles taps in the two lists of PopPerfectInfoFragment, chosen by type: 0 makes
 * reasonSourceAdapter single-choice and records the chosen value, and any other value toggles one
 * item of identityAdapter.
 */
package com.transsion.shopnc.member.account.login

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class PopInfoItemClickListener(private val fragment:PopPerfectInfoFragment, private val type: Int): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View?, position: Int) {
        when (type) {
            0 -> {
                // Clears every item, then selects the tapped one; a missing value sets
                // reasonSource to an empty string, and the whole list redraws.
                fragment.reasonSourceAdapter?.data?.forEach {
                    it.isSelected = false
                }
                fragment.reasonSourceAdapter?.data?.get(position)?.isSelected = true
                fragment.reasonSource = fragment.reasonSourceAdapter?.data?.get(position)?.value ?: ""
                fragment.reasonSourceAdapter?.notifyDataSetChanged()
            }
            else -> {
                (fragment.identityAdapter?.data?.get(position) as PopInformationData?)?.isSelected = (fragment.identityAdapter?.data?.get(position) as PopInformationData?)?.isSelected != true
                fragment.identityAdapter?.notifyItemChanged(position)
            }
        }
    }
}
