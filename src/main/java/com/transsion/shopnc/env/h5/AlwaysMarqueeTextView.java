/*
 * A text view that always reports itself as focused. TextView scrolls marquee text only for a
 * focused or selected view, so marquee text here keeps moving without real input focus.
 */
package com.transsion.shopnc.env.h5;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlwaysMarqueeTextView extends AppCompatTextView
{

    /**
     * These three constructors cover creation in code, XML inflation, and XML with a default style
     * attribute.
     */
    public AlwaysMarqueeTextView(Context context)
    {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }

    // Always reports focus so the marquee keeps running
    @Override
    public final boolean isFocused()
    {
        return true;
    }
}
