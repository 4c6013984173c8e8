/*
 * Drawable wrapper that repeats one inner star drawable across its bounds and applies alpha, a
 * colour filter or a tint to it. Setters store their value and invalidate; draw hands off to
 * drawTiles, which scales the star to the height of the bounds and then either tiles it edge to
 * edge or spaces a fixed number of stars evenly. updateTintFilter turns the tint list and mode
 * into a PorterDuffColorFilter, and it also runs on state changes, so a stateful tint follows the
 * view's state.
 */
package app.ratingbar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TintedDrawable extends Drawable {
    public int alpha = 255;
    public ColorFilter colorFilter;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public ColorStateList tintList;
    public PorterDuffColorFilter tintFilter;
    public final StarDrawableState constantState = new StarDrawableState(this);
    public Drawable drawable;
    /**
     * -1 means no fixed count, so stars are tiled at their natural width until the width is
     * filled.
     */
    public int tileCount = -1;

    public TintedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public final void drawTiles(Canvas canvas) {
        // Move the canvas origin to the bounds and scale the tiles to the bounds' height
        Rect bounds = getBounds();
        // Empty bounds draw nothing, which also keeps the scale below from being zero.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        // Saving and restoring keeps the translate and the scale from leaking into later drawing
        // on the same canvas.
        int state = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        int minWidth = bounds.width();
        int minHeight = bounds.height();
        drawable.setAlpha(alpha);
        // An explicit colour filter wins over the tint filter; if neither is set, the inner
        // drawable keeps any filter it already had.
        ColorFilter cf = (colorFilter != null) ? colorFilter : tintFilter;
        if (cf != null) {
            drawable.setColorFilter(cf);
        }
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Example: bounds of 200×40 with a star 20 px high give a scaleY of 2, so the row is 100
        // units wide in star coordinates.
        float scaleY = (float) minHeight / (float) intrinsicHeight;
        canvas.scale(scaleY, scaleY);
        float scaledWidth = minWidth / scaleY;

        int tileCount = this.tileCount;
        if (tileCount < 0) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Tiles start at 0 and step by the intrinsic width, so the last one may run past the
            // right edge.
            for (int x = 0; x < scaledWidth; x += intrinsicWidth) {
                drawable.setBounds(x, 0, x + intrinsicWidth, intrinsicHeight);
                drawable.draw(canvas);
            }
        } else {
            // Each star is centred in an equal slot; for 100 units and 5 stars the slots are 20
            // wide, the first centre is at 10, and a star 20 units wide spans 0 to 20.
            float tileWidth = scaledWidth / tileCount;
            for (int i = 0; i < tileCount; i++) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                float centerX = (i + 0.5f) * tileWidth;
                drawable.setBounds(Math.round(centerX - intrinsicWidth / 2.0f), 0,
                                   Math.round(centerX + intrinsicWidth / 2.0f), intrinsicHeight);
                drawable.draw(canvas);
            }
        }
        canvas.restoreToCount(state);
    }

    public final boolean isTintStateful() {
        return tintList != null && tintList.isStateful();
    }

    public final void setAlphaValue(int alpha) {
        // Setting the same alpha again skips the redraw.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    public final void applyColorFilter(ColorFilter filter) {
        this.colorFilter = filter;
        invalidateSelf();
    }

    public final void draw(Canvas canvas) {
        drawTiles(canvas);
    }

    public final void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        invalidateSelf();
    }

    public final void setTintColor(int color) {
        applyTintList(ColorStateList.valueOf(color));
    }

    public final int getAlpha() {
        return alpha;
    }

    public final ColorFilter getColorFilter() {
        return colorFilter;
    }

    public final ConstantState getConstantState() {
        return constantState;
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so callers cannot assume the drawn area is fully covered.
        return -3;
    }

    public final void applyTintList(ColorStateList tint) {
        this.tintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    public final void applyTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    /**
     * Rebuilds the tint filter from the colour for the current state; it returns false only when
     * there is no tint now and there was none before, so callers can skip a needless redraw.
     */
    public final boolean updateTintFilter() {
        PorterDuffColorFilter tintFilter;
        ColorStateList tintList = this.tintList;
        PorterDuff.Mode tintMode = this.tintMode;
        boolean updated = true;
        if (tintList != null && tintMode != null) {
            // Uses the colour for the drawable's current state, or 0 if the list has no colour for
            // it.
            int color = tintList.getColorForState(getState(), 0);
            tintFilter = new PorterDuffColorFilter(color, tintMode);
        } else {
            if (this.tintFilter == null) {
                updated = false;
            }
            tintFilter = null;
        }
        this.tintFilter = tintFilter;
        return updated;
    }

    /**
     * The wrapper is stateful only when the tint changes by state, so state changes reach
     * onStateChange just when they can change the colour.
     */
    public final boolean isStateful() {
        return isTintStateful();
    }

    public final Drawable mutate() {
        // Keeps the mutated inner drawable and returns the wrapper itself, so callers go on
        // working with the wrapper.
        drawable = drawable.mutate();
        return this;
    }

    public final boolean onStateChange(int[] state) {
        // The result tells the framework whether a redraw is needed.
        return updateTintFilter();
    }

    public final void setAlpha(int alpha) {
        setAlphaValue(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        applyColorFilter(colorFilter);
    }

    public final void setTint(int tintColor) {
        setTintColor(tintColor);
    }

    public final void setTintList(ColorStateList tint) {
        applyTintList(tint);
    }

    public final void setTintMode(PorterDuff.Mode tintMode) {
        applyTintMode(tintMode);
    }
}
