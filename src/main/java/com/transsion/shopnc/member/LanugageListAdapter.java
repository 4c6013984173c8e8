/*
 * Binds LanguageBean.Language rows into item_language. A selected item shows accent-colored text
 * with a checked box; any other item shows grey text with an unchecked box. The languages array
 * passed in is used only to spot the last row, whose divider is hidden.
 */
package com.transsion.shopnc.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;

public class LanugageListAdapter extends BaseQuickAdapter<LanguageBean.Language, BaseViewHolder> {
    public final String[] languages;
    public final Context context;

    public LanugageListAdapter(Context context, String[] languages) {
        // Passing null data leaves the list empty until rows are supplied through the base
        // adapter.
        super(R.layout.item_language, null);
        this.context = context;
        this.languages = languages;
    }

    @Override
    public final void convert(BaseViewHolder helper, LanguageBean.Language item) {
        TextView area = (TextView) helper.getView(R.id.tv_name);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        View line_language = helper.getView(R.id.line_language);
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);

        if (item != null) {
            area.setText(item.getName());
            if (item.isSelect()) {
                area.setTextColor(context.getResources().getColor(R.color.colorAccent));
                iv_select.setBackgroundResource(R.mipmap.ic_checkbox_checked);
            } else {
                iv_select.setBackgroundResource(R.mipmap.ic_checkbox_unchecked);
                area.setTextColor(context.getResources().getColor(R.color.c525252));
            }
        }
        // Hiding the divider relies on languages.length matching the adapter's row count; with
        // three languages, the row at position 2 loses its line.
        if (helper.getAdapterPosition() == languages.length - 1)
            line_language.setVisibility(View.GONE);

    }
}
