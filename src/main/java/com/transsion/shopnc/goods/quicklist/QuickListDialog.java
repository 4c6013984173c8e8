/*
 * Full-screen popup that lists QuicklistKeepBean items in a ListView and marks the selected one.
 * The constructor inflates the layout, stores the items, selection, context and listener in public
 * fields, and hands itself to a QuickListViewHolder adapter, which reads those fields whenever
 * rows are counted or drawn. A click on the content root goes to a QuickListDismissListener built
 * from this popup. On newer Android, showAsDropDown sets the height to the space below the anchor.
 */
package com.transsion.shopnc.goods.quicklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.egatee.store.R;
import com.transsion.shopnc.goods.QuicklistKeepBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public final class QuickListDialog extends PopupWindow
{
    public final  List<QuicklistKeepBean> items;
    public final  QuicklistKeepBean  selected;
    public        ListView           listView;
    public final  Context            context;
    public final  QuickListSelectListener listener;

    public QuickListDialog(Context context, ArrayList<QuicklistKeepBean> items, QuicklistKeepBean quicklistKeepBean, QuickListSelectListener listener)
    {
        super(context);
        this.items = items;
        selected = quicklistKeepBean;
        this.context = context;
        this.listener = listener;
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_quicklist, null);
        listView = inflate.findViewById(R.id.lv_popquicklist);
        // The fields must be set before this, because ListView.setAdapter asks the adapter for its
        // count at once, and the count reads items.
        QuickListViewHolder quickListViewHolder = new QuickListViewHolder(this);
        listView.setAdapter(quickListViewHolder);
        setContentView(inflate);
        // -1 is MATCH_PARENT for both sizes.
        setWidth(-1);
        setHeight(-1);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(false);
        inflate.setOnClickListener(new QuickListDismissListener(this));
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        if (Build.VERSION.SDK_INT >= 24)
        {
            View rootView = anchor.getRootView();
            int rootH = rootView.getHeight();
            View navigationBar = rootView.findViewById(android.R.id.navigationBarBackground);
            int navigationBarHeight = 0;
            if (navigationBar != null)
            {
                navigationBarHeight = navigationBar.getHeight();
            }
            int maxHeight = rootH - navigationBarHeight;
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            // Example: a 2000 px root, a 120 px navigation bar and an anchor bottom of 300 give a
            // height of 2000 - 120 - 300 = 1580.
            int h = maxHeight - r.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
