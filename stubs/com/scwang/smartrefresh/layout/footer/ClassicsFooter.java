/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.ClassicsFooter
 * (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry): the text footer that shows the
 * load-more state. Its labels are static, so an app sets them once for every footer.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLING = null;
    public static String REFRESH_FOOTER_RELEASE = null;
    public static String REFRESH_FOOTER_LOADING = null;
    public static String REFRESH_FOOTER_REFRESHING = null;
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_FAILED = null;
    public static String REFRESH_FOOTER_NOTHING = null;

    /**
     * Only a title and a ProgressBar are built here, while the library's ClassicsFooter also shows
     * an arrow image beside the title.
     */
    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    protected boolean mNoMoreData = false;
    protected int mFinishDuration = 400;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * The attrs are passed only to LinearLayout, unlike the library's ClassicsFooter, which also
     * reads its own styled attributes such as title size and accent color; this stub always uses a
     * fixed size and a gray title.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        mProgressView = new ProgressBar(context);
        int size = (int) (20 * density);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) (10 * density);
        addView(mProgressView, progressParams);
        mProgressView.setVisibility(View.GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(label(REFRESH_FOOTER_PULLING, "Pull up to load more"));
    }

    private static String label(String value, String fallback) {
        return value != null ? value : fallback;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(SmartRefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(View.GONE);
        if (!mNoMoreData) {
            mTitleText.setText(success ? label(REFRESH_FOOTER_FINISH, "Load finished")
                    : label(REFRESH_FOOTER_FAILED, "Load failed"));
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(label(REFRESH_FOOTER_NOTHING, "No more data"));
                mProgressView.setVisibility(View.GONE);
            } else {
                mTitleText.setText(label(REFRESH_FOOTER_PULLING, "Pull up to load more"));
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(label(REFRESH_FOOTER_PULLING, "Pull up to load more"));
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText(label(REFRESH_FOOTER_LOADING, "Loading…"));
                break;
            case ReleaseToLoad:
                mTitleText.setText(label(REFRESH_FOOTER_RELEASE, "Release to load more"));
                break;
            case Refreshing:
                mTitleText.setText(label(REFRESH_FOOTER_REFRESHING, "Refreshing…"));
                break;
            default:
                break;
        }
    }
}
