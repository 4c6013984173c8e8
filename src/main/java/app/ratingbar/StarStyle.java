/*
 * Immutable bundle of rating-bar settings: the context, the star count, the empty and filled star
 * resources, three optional tints and a flag to skip theme tinting. It also makes the single star
 * drawables. createStarDrawable loads a resource, wraps it in a TintedDrawable and, unless told to
 * ignore the theme, tints it with the colour of the given theme attribute.
 */
package app.ratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class StarStyle {
    public final Context context;
    public final int starCount;
    public final int emptyStarRes;
    public final int filledStarRes;
    public final ColorStateList backgroundTint;
    public final ColorStateList secondaryTint;
    public final ColorStateList progressTint;
    public final boolean noTint;

    public StarStyle(Context context, int starCount, int emptyStarRes, int filledStarRes, ColorStateList backgroundTint, ColorStateList secondaryTint, ColorStateList progressTint, boolean noTint) {
        this.context = context;
        this.starCount = starCount;
        this.emptyStarRes = emptyStarRes;
        this.filledStarRes = filledStarRes;
        this.backgroundTint = backgroundTint;
        this.secondaryTint = secondaryTint;
        this.progressTint = progressTint;
        this.noTint = noTint;
    }

    public final TintedDrawable createStarDrawable(int starRes, int attr, boolean ignoreThemeTint) {
        int color;

        Context context = this.context;
        if (!ignoreThemeTint) {
            // Reads the one attribute from the context's theme; the array is recycled in finally,
            // so it is released even if getColor throws.
            TypedArray t = context.obtainStyledAttributes(new int[] { attr });
            try {
                // An attribute that is missing from the theme gives the default 0.
                color = t.getColor(0, 0);
            } finally {
                t.recycle();
            }
        } else {
            // -1 is the marker for no tint that is checked below.
            color = -1;
        }

        Drawable star = AppCompatResources.getDrawable(context, starRes);
        TintedDrawable drawable = new TintedDrawable(star);
        // Mutating before tinting keeps the tint from changing other users of the same loaded
        // resource.
        drawable.mutate();
        if (color != -1) {
            drawable.setTintColor(color);
        }
        return drawable;
    }
}
