/*
 * View subclass with only the code and XML-inflation constructors. It adds no drawing or behavior
 * beyond View itself.
 */
package com.transsion.shopnc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
