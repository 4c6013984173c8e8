/*
 * Shows photos full screen: initView reads a list of images and a start position from the
 * launching intent. It then attaches a ViewPager2 with a page-change listener that is given the
 * count label, and jumps to the start page.
 */
package com.transsion.shopnc.goods.detail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import java.util.List;

import app.click2.ActivityClickListener;

public class GoodDetailPhotoViewActivity extends GXNewBaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public List images = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_good_detail_photo_view;
    }

    @Override
    public final void initView() {
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this, 11));
        // A missing extra yields null, and a non-List Serializable throws ClassCastException,
        // which is caught so images stays null.
        try {
            images = (List) getIntent().getSerializableExtra("images");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without images the pager gets no adapter or listener, so only the back button is wired.
        if (images == null
        ) {
            return;
        }
        int position = getIntent().getIntExtra("position", DEFAULT_POSITION);

        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.viewPager2);
        TextView tvNum = (TextView) findViewById(R.id.tvNum);
        viewPager2.setAdapter(new PhotoPagerAdapter(this));
        viewPager2.registerOnPageChangeCallback(new PhotoPageChangeListener(this, tvNum));
        // The adapter is set first, so ViewPager2 clamps the position to the adapter's range; the
        // callback is registered first so a jump to a later page reaches it, and false skips the
        // scroll animation.
        viewPager2.setCurrentItem(position, false);

    }


}
