package app.ratingbar;

import per.wsj.library.AndRatingBar;

/**
 * This is a single-method interface, so a lambda can implement it.
 */
public abstract interface RatingChangeListener {

    /**
     * 当评分改变时的回调接口。
     *
     * @param ratingBar 要评分的ratingBar视图。
     * @param rating 当前的评级分数。
     */
    void onRatingChanged(AndRatingBar ratingBar, float rating);
}
