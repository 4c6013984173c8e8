/*
 * The view draws one white stroked arc whose sweep follows a clamped progress value. setProgress
 * stores the value and requests a redraw, and onDraw recomputes the arc's bounds from the current
 * size on every pass.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round countdown of the guide screen's start-up ad: an arc that fills clockwise from the top
 * as the progress goes from 0 to 100.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp in pixels, so at density 3 it is 12 px wide.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..100, so 150 is stored as 100 and -5 as 0, and the sweep never
        // exceeds a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view; a 12 px stroke gives a 6 px inset.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A start angle of -90 is twelve o'clock, and progress 25 sweeps 90 degrees; with
        // useCenter false only the arc is drawn, not a wedge.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
