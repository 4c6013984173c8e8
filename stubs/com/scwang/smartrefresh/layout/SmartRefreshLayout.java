/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout
 * (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry; the 2.x line on Maven Central
 * lives in another package). Written from the app's callers: a layout around one content view with an
 * optional header above and footer below it. Pulling the content down past the header's height refreshes,
 * pulling it up past the footer's height (or scrolling a list to its end) loads more; the listeners are
 * called and finishRefresh / finishLoadMore close the header or footer again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup {

    protected int mTouchSlop;
    protected int mSpinner;
    protected float mTouchY;
    public float mLastTouchX;
    protected float mDragRate = .5f;
    protected boolean mIsBeingDragged;
    protected int mReboundDuration = 250;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mEnableHeaderTranslationContent = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag = false;
    protected boolean mEnableAutoLoadMore = true;
    private boolean mEnableFooterFollowWhenNoMoreData = true;
    protected boolean mEnablePureScrollMode = false;
    protected boolean mFooterNoMoreData = false;
    protected boolean mManualLoadMore = false;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected View mRefreshContent;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;

    protected RefreshState mState = RefreshState.None;
    protected RefreshState mViceState = RefreshState.None;
    protected long mLastOpenTime = 0;

    public ValueAnimator reboundAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (100 * density + .5f);
        mFooterHeight = (int) (60 * density + .5f);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                if (!mManualLoadMore) {
                    mEnableLoadMore = true;
                }
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshInternal)) {
                    mRefreshContent = child;
                    break;
                }
            }
        }
        // Only a missing footer gets a default here, so a layout without a header child shows
        // nothing above the content when pulled. The library supplies a default header as well as
        // a default footer from its static creators.
        if (mRefreshFooter == null && mEnableLoadMore) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        if (mRefreshContent instanceof RecyclerView) {
            ((RecyclerView) mRefreshContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onContentScrolledToEnd();
                    }
                }
            });
        } else if (mRefreshContent != null) {
            mRefreshContent.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        onContentScrolledToEnd();
                    }
                }
            });
        }
    }

    private void onContentScrolledToEnd() {
        if (mState == RefreshState.None && mEnableAutoLoadMore && isLoadMoreAllowed()) {
            setStateLoading();
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (header != null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(mFooterNoMoreData);
        }
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean isHeader = mRefreshHeader != null && child == mRefreshHeader.getView();
            boolean isFooter = mRefreshFooter != null && child == mRefreshFooter.getView();
            if (isHeader || isFooter) {
                LayoutParams lp = child.getLayoutParams();
                int h = lp != null && lp.height > 0 ? lp.height : (isHeader ? mHeaderHeight : mFooterHeight);
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                if (isHeader) {
                    mHeaderHeight = h;
                } else {
                    mFooterHeight = h;
                }
            } else {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.MATCH_PARENT));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    // ---- touch ----

    private boolean canContentScrollUp() {
        return mRefreshContent != null && mRefreshContent.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        return mRefreshContent != null && mRefreshContent.canScrollVertically(1);
    }

    private boolean isLoadMoreAllowed() {
        return mEnableLoadMore && !mFooterNoMoreData && !mEnablePureScrollMode;
    }

    /**
     * Drags reach this layout only through interception, because it takes no part in nested
     * scrolling. A fling that reaches the content's edge therefore never opens or bounces the
     * header or footer, unlike the library, which acts as a nested scrolling parent and child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState.isOpening || mState.isFinishing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mLastTouchX = ev.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && !canContentScrollUp()
                        && (mEnableRefresh || mEnableOverScrollDrag || mEnablePureScrollMode)) {
                    mIsBeingDragged = true;
                    mTouchY = ev.getY();
                } else if (dy < -mTouchSlop && !canContentScrollDown()
                        && (isLoadMoreAllowed() || mEnableOverScrollDrag || mEnablePureScrollMode)) {
                    mIsBeingDragged = true;
                    mTouchY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    // The spinner follows the finger linearly at mDragRate, with no upper limit.
                    // The library damps the pull past the header or footer height and caps it at a
                    // multiple of that height.
                    moveSpinner((int) ((ev.getY() - mTouchY) * mDragRate), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    protected void moveSpinner(int spinner, boolean isDragging) {
        if (spinner > 0 && !mEnableRefresh && !mEnableOverScrollDrag && !mEnablePureScrollMode) {
            spinner = 0;
        } else if (spinner < 0 && !isLoadMoreAllowed() && !mEnableOverScrollDrag && !mEnablePureScrollMode) {
            spinner = 0;
        }
        mSpinner = spinner;
        if (isDragging && mEnableRefresh && !mEnablePureScrollMode && spinner > 0) {
            notifyStateChanged(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (isDragging && isLoadMoreAllowed() && spinner < 0) {
            notifyStateChanged(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        applySpinner();
        if (mRefreshHeader != null && spinner >= 0) {
            mRefreshHeader.onMoving(isDragging, mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshFooter != null && spinner <= 0) {
            mRefreshFooter.onMoving(isDragging, mFooterHeight == 0 ? 0 : -1f * spinner / mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
        }
    }

    /**
     * The header and footer are always translated with the spinner, whatever their own spinner
     * style. The library reads getSpinnerStyle and translates them, scales them, or keeps them
     * fixed behind or in front of the content accordingly.
     */
    private void applySpinner() {
        if (mRefreshContent != null) {
            boolean translate = mSpinner < 0 || mEnableHeaderTranslationContent;
            mRefreshContent.setTranslationY(translate ? mSpinner : 0);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(0, mSpinner));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(0, mSpinner));
        }
    }

    /** Lets the spinner go after a drag: opens the header or footer when pulled far enough, else closes. */
    public void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            setStateLoading();
        } else if (mState == RefreshState.Refreshing) {
            animSpinner(mHeaderHeight, null);
        } else if (mState == RefreshState.Loading) {
            animSpinner(-mFooterHeight, null);
        } else {
            if (mState.isDragging) {
                notifyStateChanged(mState.isHeader ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            }
            animSpinner(0, new Runnable() {
                @Override
                public void run() {
                    resetStatus();
                }
            });
        }
    }

    protected void animSpinner(int endSpinner, final Runnable onEnd) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
            reboundAnimator = null;
        }
        if (mSpinner == endSpinner) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (reboundAnimator == animator) {
                    reboundAnimator = null;
                }
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        reboundAnimator = animator;
        // Here mEnableOverScrollBounce only makes a close to 0 instant. In the library, the flag
        // decides whether a fling past the content's edge bounces the layout.
        if (!mEnableOverScrollBounce && endSpinner == 0) {
            animator.setDuration(0);
        }
        animator.start();
    }

    // ---- states ----

    public void notifyStateChanged(RefreshState state) {
        final RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        mViceState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    public void setViceState(RefreshState state) {
        if (mState.isOpening && mState.isHeader != state.isHeader) {
            notifyStateChanged(RefreshState.None);
        }
        if (mViceState != state) {
            mViceState = state;
        }
    }

    public void setStatePullDownToRefresh() {
        if (mEnableRefresh) {
            notifyStateChanged(RefreshState.PullDownToRefresh);
        } else {
            setViceState(RefreshState.PullDownToRefresh);
        }
    }

    public void setStatePullUpToLoad() {
        if (isLoadMoreAllowed()) {
            notifyStateChanged(RefreshState.PullUpToLoad);
        } else {
            setViceState(RefreshState.PullUpToLoad);
        }
    }

    protected void setStateRefreshing() {
        mLastOpenTime = System.currentTimeMillis();
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner(mHeaderHeight, null);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    protected void setStateLoading() {
        mLastOpenTime = System.currentTimeMillis();
        notifyStateChanged(RefreshState.Loading);
        animSpinner(-mFooterHeight, null);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    protected void resetStatus() {
        if (mState != RefreshState.None && mSpinner == 0) {
            notifyStateChanged(RefreshState.None);
        }
    }

    public RefreshState getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    // ---- switches ----

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.mEnableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.mManualLoadMore = true;
        this.mEnableLoadMore = enabled;
        if (enabled && mRefreshFooter == null && isAttachedToWindow()) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        return this;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Whether the footer stays under the last item once there is nothing more to load. */
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        // The flag is only stored, and nothing in this layout reads it, so it changes no
        // behaviour. The library uses it to place the footer.
        this.mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        this.mEnableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        this.mEnablePureScrollMode = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        this.mEnableHeaderTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    // ---- listeners ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        this.mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    // ---- open and finish ----

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) {
                    return;
                }
                setStatePullDownToRefresh();
                animSpinner(mHeaderHeight, new Runnable() {
                    @Override
                    public void run() {
                        if (mState != RefreshState.ReleaseToRefresh) {
                            notifyStateChanged(RefreshState.ReleaseToRefresh);
                        }
                        overSpinner();
                    }
                });
            }
        };
        if (delayed > 0) {
            postDelayed(runnable, delayed);
        } else {
            runnable.run();
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !isLoadMoreAllowed()) {
            return false;
        }
        setStatePullUpToLoad();
        animSpinner(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.ReleaseToLoad) {
                    notifyStateChanged(RefreshState.ReleaseToLoad);
                }
                overSpinner();
            }
        });
        return true;
    }

    private int finishDelay() {
        return Math.max(0, 300 - (int) (System.currentTimeMillis() - mLastOpenTime));
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(finishDelay(), true);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(success ? finishDelay() : 0, success);
    }

    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                notifyStateChanged(RefreshState.RefreshFinish);
                int showResult = mRefreshHeader != null ? mRefreshHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animSpinner(0, new Runnable() {
                            @Override
                            public void run() {
                                notifyStateChanged(RefreshState.None);
                            }
                        });
                    }
                }, Math.max(0, showResult));
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** Closes whichever of header or footer is open. */
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mSpinner != 0) {
            animSpinner(0, new Runnable() {
                @Override
                public void run() {
                    notifyStateChanged(RefreshState.None);
                }
            });
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(finishDelay(), true, false);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(success ? finishDelay() : 0, success, false);
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(finishDelay(), true, true);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Loading) {
                    if (noMoreData) {
                        setNoMoreData(true);
                    }
                    return;
                }
                notifyStateChanged(RefreshState.LoadFinish);
                int showResult = mRefreshFooter != null ? mRefreshFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                if (noMoreData) {
                    setNoMoreData(true);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animSpinner(0, new Runnable() {
                            @Override
                            public void run() {
                                notifyStateChanged(RefreshState.None);
                            }
                        });
                    }
                }, Math.max(0, showResult));
            }
        }, Math.max(0, delayed));
        return this;
    }
}
