/*
 * BaseQuickAdapter listing NewAreaBeans rows: it inflates item_area for each row and sets the area
 * name into tv_area_name.
 */
package com.transsion.shopnc.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<NewAreaBeans, BaseViewHolder> {
    public AreaAdapter(List<NewAreaBeans> data) {
        super(R.layout.item_area, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, NewAreaBeans item) {
        // Only the name is shown; the bean's coordinates, level and other fields are not bound.
        helper.setText(R.id.tv_area_name, item.name);

    }
}
