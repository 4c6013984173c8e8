/*
 * ListView whose measured height ignores the parent's limit, so it can grow to fit its rows; the
 * three constructors only pass through to ListView.
 */
package com.transsion.shopnc.goods.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class GXListView extends ListView
{
    public GXListView(Context context)
    {
        super(context);
    }

    public GXListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GXListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Measure with a very large AT_MOST height so every row is laid out
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The incoming height spec is discarded, so an EXACTLY or tight AT_MOST limit from the
        // parent has no effect.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
