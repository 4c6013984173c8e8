/*
 * Stand-in for BGABanner (cn.bingoogolapple:bga-banner, cn.bingoogolapple.bgabanner.BGABanner; the served
 * artifact is built on the old support library, so it cannot run here). Written from the app's callers: a
 * ViewPager of one item view per model, filled by the Adapter, clicks reported to the Delegate, and when
 * autoplay is on it moves to the next page (wrapping to the first) every autoPlayInterval ms.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws no page indicator points, whereas the library's banner shows one point per page
 * by default.
 */
public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    private List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    /**
     * In this stub the tips are stored but never shown, unlike the library's banner, which shows
     * the current page's tip text.
     */
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = 3000;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            startAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        stopAutoPlay();
        if (autoPlayAble && isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        mAutoPlayInterval = autoPlayInterval;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** One image view a model. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }
        setData(views, models, tips);
    }

    /** One view a model, inflated from layoutResId. */
    public void setData(@LayoutRes int layoutResId, List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            views.add(View.inflate(getContext(), layoutResId, null));
        }
        setData(views, models, tips);
    }

    public void setData(List<View> views, List<? extends Object> models, List<String> tips) {
        mViews = views == null ? new ArrayList<View>() : views;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        refresh();
    }

    public List<? extends View> getViews() {
        return mViews;
    }

    public int getItemCount() {
        return mViews.size();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        mViewPager.setCurrentItem(((item % count) + count) % count, true);
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View view = mViews.get(position);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                final Object model = position < mModels.size() ? mModels.get(position) : null;
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(BGABanner.this, view, model, position);
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onBannerItemClick(BGABanner.this, view, model, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mAutoPlayAble && isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (mAutoPlayAble && getItemCount() > 1) {
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }
}
