/*
 * Maps animation progress through an exponential curve on input times 8, rescaled by static scale
 * and offset computed from the curve at 1, so an input of 1 maps to 1.
 */
package app.anim;

import android.view.animation.Interpolator;

import unnamed.StringUtils;

public final class SpringInterpolator implements Interpolator {
    public static final float scale;
    public static final float offset;

    static {
        scale = 1.0f / expCurve(1);
        offset = 1.0f - (expCurve(1) * scale);
    }

    public static float expCurve(float f) {
        f *= 8;
        // Below 1 after scaling (input under 0.125) the curve is f − (1 − e^−f), which is 0 at 0
        // and grows slowly.
        if (f < 1.0f) {
            return f - (1.0f - (float) Math.exp(-f));
        }
        return StringUtils.lerp(1.0f, (float) Math.exp(1.0f - f), 0.63212055f, 0.36787945f);
    }

    @Override
    public final float getInterpolation(float f) {
        f = expCurve(f) * scale;
        return f > 0.0f ? f + offset : f;
    }
}
