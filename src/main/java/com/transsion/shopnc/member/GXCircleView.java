/*
 * AppCompatTextView subclass whose three constructors only pass through to the superclass, adding
 * no drawing or state of its own.
 */
package com.transsion.shopnc.member;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GXCircleView extends AppCompatTextView {
    public GXCircleView(Context context) {
        super(context);
    }

    public GXCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GXCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
