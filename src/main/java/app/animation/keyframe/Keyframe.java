/*
 * Holds one animation segment: start and end values, a start frame and an optional end frame, and
 * up to three interpolators. Progress along the whole composition is derived lazily from the
 * frames and the composition's k and l fields, then cached in startProgress and endProgress.
 * Keyframes built without a composition act as one value covering the full range 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.k_2;

import value.KeyframeValue;

public class Keyframe {

    public final Object startValue;
    public Object endValue;
    public final float startFrame;
    @Nullable
    public Float endFrame;
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    /**
     * Float.MIN_VALUE marks a progress not yet computed; the getters replace it on first call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    @Nullable
    public final k_2 composition;
    @Nullable
    public PointF cp1;
    @Nullable
    public PointF cp2;
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    /**
     * Single-interpolator form; the per-axis interpolators stay null.
     */
    public Keyframe(k_2 composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: endFrame is left null, so getEndProgress reports 1 unless endFrame is set
     * before its first call.
     */
    public Keyframe(k_2 composition, @Nullable Object startValue, @Nullable Object endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(k_2 composition, @Nullable PointF startValue, @Nullable PointF endValue,
                    Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition, getStartProgress and getEndProgress return 0 and 1, and with every
     * interpolator null isStatic is true.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Constant keyframe: the same value at both ends, spanning all progress.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The end is the start progress plus the frame span as a fraction of composition.l minus
     * composition.k; for example startFrame 30, endFrame 60, k 0 and l 120 give 0.25 + 30/120 =
     * 0.5. The result is cached, so changes to endFrame after the first call are not seen.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                endProgress = getStartProgress() + ((endFrame - startFrame) / (composition.l - composition.k));
            }
        }
        return endProgress;
    }

    /**
     * Computes (startFrame - k) / (l - k) once; with k 0 and l 120, startFrame 30 gives 0.25.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.k) /
                    (composition.l - composition.k);
        }
        return startProgress;
    }

    /**
     * True only when no interpolator of any kind was supplied, as in the last two constructors.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
