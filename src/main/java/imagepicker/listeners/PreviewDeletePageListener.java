/*
 * Keeps the delete-preview activity's current index c and its counter text d in step with the page
 * the ViewPager selects.
 */
package imagepicker.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

public final class PreviewDeletePageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePreviewDelActivity activity;

    public PreviewDeletePageListener(ImagePreviewDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        ImagePreviewDelActivity imagePreviewDelActivity = this.activity;
        imagePreviewDelActivity.c = position;
        TextView textView = imagePreviewDelActivity.d;
        // Positions are zero-based, so page 0 of 4 formats preview_image_count with 1 and 4.
        textView.setText(imagePreviewDelActivity.getString(R.string.preview_image_count,
                position + 1, imagePreviewDelActivity.b.size()));
    }
}
