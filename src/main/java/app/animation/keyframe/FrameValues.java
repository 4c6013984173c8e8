/*
 * Mutable holder of a keyframe span's frame bounds, end values and progress fractions.
 */
package app.animation.keyframe;

public final class FrameValues {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
