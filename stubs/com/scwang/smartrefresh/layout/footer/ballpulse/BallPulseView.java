/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView
 * (not served by any registry): three balls that pulse one after another while loading. mScaleFloats holds
 * one scale per ball; the animators write it and the view draws from it.
 */
package com.scwang.smartrefresh.layout.footer.ballpulse;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class BallPulseView extends View {

    public static final int DEFAULT_SIZE = 50; // dp

    protected int mNormalColor = 0xffeeeeee;
    protected int mAnimatingColor = 0xffe75946;
    protected Paint mPaint;
    protected float mCircleSpacing;
    public float[] mScaleFloats = new float[]{1f, 1f, 1f};
    protected boolean mIsStarted = false;
    protected ArrayList<ValueAnimator> mAnimators;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCircleSpacing = 4 * context.getResources().getDisplayMetrics().density;
        mPaint = new Paint();
        mPaint.setColor(mNormalColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
        if (!mIsStarted) {
            mPaint.setColor(color);
            invalidate();
        }
    }

    public void setAnimatingColor(int color) {
        mAnimatingColor = color;
        if (mIsStarted) {
            mPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - mCircleSpacing * 2) / 6;
        float x = getWidth() / 2f - (radius * 2 + mCircleSpacing);
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + (radius * 2) * i + mCircleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(mScaleFloats[i], mScaleFloats[i]);
            canvas.drawCircle(0, 0, radius, mPaint);
            canvas.restore();
        }
    }

    public boolean isRunning() {
        return mIsStarted;
    }

    public void startAnim() {
        if (mAnimators == null) {
            mAnimators = new ArrayList<>();
            int[] delays = new int[]{120, 240, 360};
            for (int i = 0; i < 3; i++) {
                final int index = i;
                ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
                scaleAnim.setDuration(750);
                scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
                scaleAnim.setStartDelay(delays[i]);
                scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mScaleFloats[index] = (Float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });
                mAnimators.add(scaleAnim);
            }
        }
        for (ValueAnimator animator : mAnimators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
        mIsStarted = true;
        mPaint.setColor(mAnimatingColor);
    }

    public void stopAnim() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                animator.cancel();
            }
        }
        mScaleFloats = new float[]{1f, 1f, 1f};
        mIsStarted = false;
        mPaint.setColor(mNormalColor);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                animator.cancel();
            }
        }
    }
}
