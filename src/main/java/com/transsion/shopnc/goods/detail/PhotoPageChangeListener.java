/*
 * Updates a page counter whenever the ViewPager2 selects a page, showing the one-based position
 * over the size of the activity's images list; position 0 of 5 images reads "1/5".
 */
package com.transsion.shopnc.goods.detail;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class PhotoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public PhotoPageChangeListener(GoodDetailPhotoViewActivity activity, TextView counter) {
        this.activity = activity;
        this.counter = counter;
    }

    public final GoodDetailPhotoViewActivity activity;
    public final TextView counter;

    @Override
    public final void onPageSelected(int position) {
        String text = (position + 1) + "/" + activity.images.size();
        counter.setText( text );
    }
}
