/*
 * Supplies a value for an animated property: computeValue loads the span data into one reused
 * FrameValues object and passes it to getValue, which by default ignores it and returns the stored
 * value.
 */
package app.animation.keyframe;

import com.airbnb.lottie.j0_2;

public class ValueCallback<T> {
    public T value = null;
    public final FrameValues frameInput = new FrameValues();

    /**
     * The argument is cast unchecked to T, so a mismatch surfaces only where the value is used.
     */
    public ValueCallback(j0_2 value) {
        this.value = (T) value;
    }

    public ValueCallback() {
    }

    public T getValue(FrameValues frameInfo) {
        return value;
    }

    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        frameInput.startFrame = startFrame;
        frameInput.endFrame = endFrame;
        frameInput.startValue = startValue;
        frameInput.endValue = endValue;
        frameInput.linearProgress = linearKeyframeProgress;
        frameInput.interpolatedProgress = interpolatedKeyframeProgress;
        frameInput.overallProgress = overallProgress;
        return getValue(frameInput);
    }
}
