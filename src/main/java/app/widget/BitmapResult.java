/*
 * Pairs a Bitmap with a Throwable, so one return value can carry either a result or a failure.
 */
package app.widget;

import android.graphics.Bitmap;

import androidx.core.util.Pair;

public final class BitmapResult extends Pair<Bitmap, Throwable> {
    public BitmapResult(Bitmap bitmap, Throwable throwable) {
        super(bitmap, throwable);
    }
}
