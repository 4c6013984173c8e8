/*
 * Builds the three-layer drawable behind a star rating bar: empty stars as the background, then a
 * clipped secondary-progress layer and a clipped progress layer of filled stars. The static
 * createLayers builds the layers from a StarStyle before the LayerDrawable constructor runs. The
 * constructor then tags them with the platform progress ids, and getStarLayer unwraps each one to
 * its TintedDrawable so the star count and any given tints can be set.
 */
package app.ratingbar;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;

import per.wsj.library.R;

public final class StarRatingDrawable extends LayerDrawable {
    public StarRatingDrawable(StarStyle style) {
        super(createLayers(style));
        // The ids must follow the layer order from createLayers: index 0 is the background, 1 the
        // secondary progress and 2 the progress.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);

        TintedDrawable background = getStarLayer(android.R.id.background);
        TintedDrawable secondaryProgress = getStarLayer(android.R.id.secondaryProgress);
        TintedDrawable progress = getStarLayer(android.R.id.progress);

        background.setTileCount(style.starCount);
        secondaryProgress.setTileCount(style.starCount);
        progress.setTileCount(style.starCount);

        // A null tint keeps the colour that createLayers already set.
        if (style.backgroundTint != null) {
            background.applyTintList(style.backgroundTint);
        }
        if (style.secondaryTint != null) {
            secondaryProgress.applyTintList(style.secondaryTint);
        }
        if (style.progressTint != null) {
            progress.applyTintList(style.progressTint);
        }
    }

    private static Drawable[] createLayers(StarStyle style) {
        Drawable[] layers = new Drawable[3];
        // Empty stars take the theme's colorControlHighlight unless noTint is set.
        layers[0] = style.createStarDrawable(style.emptyStarRes, R.attr.colorControlHighlight, style.noTint);
        Drawable secondaryMask = AppCompatResources.getDrawable(style.context, style.filledStarRes);
        TintedDrawable secondary = new TintedDrawable(secondaryMask);
        secondary.mutate();
        // The secondary layer starts transparent, so secondary progress shows nothing unless a
        // secondaryTint is given.
        secondary.setTintColor(Color.TRANSPARENT);
        // ClipDrawable shows only the left share of the row that matches its level, which is how a
        // fractional rating reveals part of the filled stars.
        layers[1] = new ClipDrawable(secondary, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        TintedDrawable primary = style.createStarDrawable(style.filledStarRes, R.attr.colorControlActivated, style.noTint);
        layers[2] = new ClipDrawable(primary, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        return layers;
    }

    public final TintedDrawable getStarLayer(int id) {
        Drawable drawable = findDrawableByLayerId(id);
        // The background layer is stored bare, while the other two are wrapped in ClipDrawable and
        // need one more unwrap; any other id throws.
        switch (id) {
            case android.R.id.background:
                return (TintedDrawable) drawable;
            case android.R.id.secondaryProgress:
            case android.R.id.progress: {
                ClipDrawable clip = (ClipDrawable) drawable;
                return (TintedDrawable) clip.getDrawable();
            }
            default:
                throw new RuntimeException();
        }
    }
}
