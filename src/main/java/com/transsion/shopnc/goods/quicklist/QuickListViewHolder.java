/*
 * Adapter for the quick-list popup that reads its rows, selection and context straight from the
 * QuickListDialog fields, so it holds no data of its own. Each getView inflates a fresh row, sets
 * the item name, attaches a QuickListItemClickListener carrying the position, and then decides
 * whether to highlight the row.
 */
package com.transsion.shopnc.goods.quicklist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.egatee.store.R;
import com.transsion.shopnc.goods.QuicklistKeepBean;

import app.util2.LoginNavigator;

public final class QuickListViewHolder extends BaseAdapter
{
    public final QuickListDialog popupWindow;

    public QuickListViewHolder(QuickListDialog popupWindow)
    {
        this.popupWindow = popupWindow;
    }

    @Override
    public int getCount()
    {
        return popupWindow.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return popupWindow.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // A new row is inflated on every call; the recycled view argument is not reused.
        View inflate = View.inflate(popupWindow.context, R.layout.item_quicklist_pop, null);
        inflate.setOnClickListener(new QuickListItemClickListener(this, position));
        TextView tv = inflate.findViewById(R.id.tv_itempopquicklist);
        tv.setText(popupWindow.items.get(position).getName());
        final ImageView iv = inflate.findViewById(R.id.iv_itempopquicklist);
        LoginNavigator.logError("mytag", String.valueOf(popupWindow.selected));
        QuicklistKeepBean selected = popupWindow.selected;
        // With no selection, no row is highlighted.
        if (selected == null)
        {
            return inflate;
        }

        // If the selection has no id and a negative position, the item whose id is "0" is
        // highlighted; for example, ids ["5","0"] light up row 1.
        if (TextUtils.isEmpty(selected.getId()) && popupWindow.selected.getPosition() < 0)
        {
            if (popupWindow.items != null && popupWindow.items.get(position) != null && "0".equals(popupWindow.items.get(position).getId()))
            {
                tv.setTextColor(ContextCompat.getColor(popupWindow.context, R.color.CAFA7A7));
                iv.setVisibility(View.VISIBLE);
            }
        } else
        {
            // Otherwise the stored position alone picks the row: with position 2, only row 2 gets
            // black text and a visible icon.
            QuicklistKeepBean selected2 = popupWindow.selected;
            if (selected2 != null && position == selected2.getPosition())
            {
                tv.setTextColor(ContextCompat.getColor(popupWindow.context, R.color.black));
                iv.setVisibility(View.VISIBLE);
            }
        }
        return inflate;
    }
}
