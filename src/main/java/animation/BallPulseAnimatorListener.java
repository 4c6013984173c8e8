/*
 * Stores each new animated value in one slot of a BallPulseView's scale array and asks the view to
 * redraw.
 */
package animation;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;

/**
 * 动画监听器
 */
public final class BallPulseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BallPulseView view;

    public final int index;

    public BallPulseAnimatorListener(BallPulseView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        BallPulseView view = this.view;
        float[] scaleFloats = view.mScaleFloats;
        // The cast assumes the animator produces Float values; any other type throws
        // ClassCastException.
        float scale = (Float) animation.getAnimatedValue();
        // The index must lie within mScaleFloats, or ArrayIndexOutOfBoundsException is thrown.
        scaleFloats[index] = scale;
        view.postInvalidate();
    }
}
