/*
 * Renders AddressNew items into rows of item_personal_info_region through BaseQuickAdapter. Each
 * row shows the item's name and is styled by its selected flag: a visible checked box with CE60039
 * text when selected, and a hidden unchecked box with c000000 text otherwise.
 */
package com.transsion.shopnc.member;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.bean.AddressNew;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<AddressNew, BaseViewHolder> {
    /**
     * Used only to resolve colour resources while styling rows in convert.
     */
    public final Context context;

    public RegionAdapter(FragmentActivity fragmentActivity, List<AddressNew> list) {
        super(R.layout.item_personal_info_region, list);
        this.context = fragmentActivity;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, AddressNew addressNew) {
        baseViewHolder.setText(R.id.tvAddressName, addressNew.getName());
        // Both branches set visibility, background and text colour, because holders are reused
        // across rows and a leftover selected style would otherwise show on an unselected item.
        // The return keeps the unselected styling below from running.
        if (addressNew.isSelect()) {
            baseViewHolder.setVisible(R.id.ivAddressSelect, true);
            baseViewHolder.setBackgroundRes(R.id.ivAddressSelect, R.mipmap.ic_checkbox_checked);
            baseViewHolder.setTextColor(R.id.tvAddressName, this.context.getResources().getColor(R.color.CE60039));
            return;
        }
        baseViewHolder.setVisible(R.id.ivAddressSelect, false);
        baseViewHolder.setBackgroundRes(R.id.ivAddressSelect, R.mipmap.ic_checkbox_unchecked);
        baseViewHolder.setTextColor(R.id.tvAddressName, this.context.getResources().getColor(R.color.c000000));
    }
}
