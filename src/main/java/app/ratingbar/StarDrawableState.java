/*
 * Constant state that hands back the same TintedDrawable instance rather than a new copy, and
 * reports no changing configurations.
 */
package app.ratingbar;

import android.graphics.drawable.Drawable;

public final class StarDrawableState extends Drawable.ConstantState {
    public final TintedDrawable drawable;

    public StarDrawableState(TintedDrawable drawable) {
        this.drawable = drawable;
    }

    public final int getChangingConfigurations() {
        return 0;
    }

    public final Drawable newDrawable() {
        return drawable;
    }
}
