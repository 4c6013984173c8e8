/*
 * Describes one highlighted area of a guide overlay: the rectangle taken from a target view, its
 * shape, corner radius, padding and an optional locate listener, which may be null.
 */
package com.transsion.shopnc.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

import guide.OnLocateListener;

public interface HighLight {
    enum Shape {CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE}

    RectF getHighlightRect(View targetView);//获取高亮区域

    Shape getShape();//高亮形状

    float getRadius();

    int getPadding();

    @Nullable
    OnLocateListener getLocationListener();


}
