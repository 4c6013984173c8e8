/*
 * ImageSpan that draws its drawable centered on the text line's vertical midpoint instead of on
 * the baseline.
 */
package com.transsion.shopnc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * @Project 可以让图片ImageSpan和文本垂直居中
 */

public final class VerticalCenteredImageSpan extends ImageSpan {

    protected VerticalCenteredImageSpan() {
        super((Bitmap) null);
    }

    public VerticalCenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * 使文本与Drawable独居中
     */
    @Override
    public final void draw(Canvas canvas, CharSequence text,
                           int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so the first term is the midpoint between
        // ascent and descent. For example, y=100, ascent=-30 and descent=10 give 90. A drawable
        // whose bottom is 40 is then shifted to 70, so it spans 70..110, centered on 90.
        int transY =
                (y + y + fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
