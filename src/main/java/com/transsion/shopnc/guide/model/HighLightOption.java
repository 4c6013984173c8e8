/*
 * Carries one highlight to GuideLayout.onDraw, which reads all three fields on every draw.
 */
package com.transsion.shopnc.guide.model;

import android.graphics.RectF;

/**
 * One highlighted area of a guide page: a rectangle in window coordinates, the shape cut out of
 * the dimmed background there, and the corner radius in px (used by ROUND_RECTANGLE).
 */
public class HighLightOption {
    public final RectF rect;
    public final HighLight.Shape shape;
    public final int round;

    public HighLightOption(RectF rect, HighLight.Shape shape, int round) {
        // The RectF is stored, not copied, so later changes to it move the cut-out at the next
        // draw.
        this.rect = rect;
        this.shape = shape;
        this.round = round;
    }
}
