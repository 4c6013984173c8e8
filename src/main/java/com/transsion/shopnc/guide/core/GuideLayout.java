/*
 * Builds one guide page's overlay in the constructor and paints it in onDraw. The constructor sets
 * up tap handling, inflates the page's layout, attaches the close handlers to the listed ids and
 * only then hands the layout and the controller to the page's binder. onDraw fills the whole view
 * with the page colour and erases each highlight from it, so the screen below shows through.
 */
package com.transsion.shopnc.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.transsion.shopnc.guide.model.HighLightOption;
import com.transsion.shopnc.guide.model.HighLightPage;

import app.home.guide.GuideForceDismissListener;
import app.home.guide.GuideTapDismissListener;
import app.home.guide.HighLightShapeMap;
import app.home.guide.NewbieGuideController;
import app.home.guide.OnGuideDismissListener;

/**
 * The overlay of one guide page: the window dimmed in the page's colour with its highlights cut
 * out, and the page's layout on top. Removing it from its parent calls dismissListener.
 */
public class GuideLayout extends FrameLayout {
    public final HighLightPage guidePage;
    public OnGuideDismissListener dismissListener;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayout(Context context, HighLightPage guidePage, NewbieGuideController controller) {
        super(context);
        this.guidePage = guidePage;
        // The cut-outs clear pixels of this view's own layer, so it draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw by default; without this the dim layer and the cut-outs would
        // never be painted.
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Being clickable makes the overlay consume every tap its layout doesn't take, and those
        // taps go to GuideTapDismissListener.
        setClickable(true);
        setOnClickListener(new GuideTapDismissListener(this));
        // A layoutResId of 0 means the page has no layout: only the dim layer and the cut-outs
        // show.
        if (guidePage.layoutResId != 0) {
            // Passing this view as parent without attaching gives the inflated root FrameLayout
            // params from its XML before addView.
            View view = LayoutInflater.from(context).inflate(guidePage.layoutResId, this, false);
            addView(view);
            if (guidePage.clickToDismissIds != null) {
                for (int id : guidePage.clickToDismissIds) {
                    View dismissView = view.findViewById(id);
                    // Ids that are not in the layout are skipped.
                    if (dismissView != null) {
                        dismissView.setOnClickListener(new GuideForceDismissListener(this));
                    }
                }
            }
            // The binder runs last, so it receives the layout with its close handlers already
            // attached, together with the controller.
            if (guidePage.onLayoutInflatedListener != null) {
                guidePage.onLayoutInflatedListener.bindView(view, controller);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill must come first; the CLEAR paint then zeroes pixels of it, and that is what
        // turns each highlight into a hole.
        canvas.drawColor(guidePage.backgroundColor);
        for (HighLightOption highLight : guidePage.highLights) {
            RectF rect = highLight.rect;
            switch (HighLightShapeMap.$SwitchMap$com$transsion$shopnc$guide$model$HighLight$Shape[highLight.shape.ordinal()]) {
                case 1:
                    // The circle's diameter is the rect's longer side: a 100 by 40 rect gives
                    // radius 50 around its centre, which reaches past the short sides.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                    break;
                case 2:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case 3:
                    // round serves as both corner radii.
                    canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
                    break;
                default:
                    // Any other shape cuts out the plain rect.
                    canvas.drawRect(rect, clearPaint);
                    break;
            }
        }
    }
}
