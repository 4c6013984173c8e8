/*
 * Updates the preview activity when the ViewPager changes page: it stores the new index in c, sets
 * t from whether a.h contains that page's item, and refreshes counter d.
 */
package imagepicker.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

public final class PreviewPageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePreviewActivity activity;

    public PreviewPageSelectedListener(ImagePreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        ImagePreviewActivity previewActivity = this.activity;

        // c is set before the lookup below, which reads the item through it.
        previewActivity.c = position;

        ImageItem imageItem = (ImageItem) previewActivity.b.get(previewActivity.c);
        // The check state comes from membership in a.h, so swiping back to an already chosen image
        // shows it as checked.
        boolean checkState = previewActivity.a.h.contains(imageItem);

        previewActivity.t.setChecked(checkState);

        TextView indicator = previewActivity.d;
        // The counter is one-based: index 2 of 5 items shows 3 and 5.
        indicator.setText(previewActivity.getString(R.string.preview_image_count,
                previewActivity.c + 1, previewActivity.b.size()));
    }
}
