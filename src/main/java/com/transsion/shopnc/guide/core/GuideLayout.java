package com.transsion.shopnc.guide.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.transsion.shopnc.guide.model.GuidePage;

import app.home.guide.OnGuideDismissListener;

/**
 * The overlay of one guide page, added over the screen's content; the dismiss listeners remove it
 * from its parent and tell dismissListener.
 */
public class GuideLayout extends FrameLayout {
    public GuidePage guidePage;
    public OnGuideDismissListener dismissListener;

    public GuideLayout(Context context, GuidePage guidePage) {
        super(context);
        this.guidePage = guidePage;
    }
}
