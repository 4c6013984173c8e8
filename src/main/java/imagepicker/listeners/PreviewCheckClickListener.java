/*
 * Handles a click on the preview's checkable t for the image shown at index c of b. If t is now
 * checked while e already holds the limit read from a.a, it shows the select_limit toast and
 * unchecks t; otherwise it passes index c, the item and t's state to a.a.
 */
package imagepicker.listeners;

import android.view.View;
import android.widget.Toast;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

public final class PreviewCheckClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    public PreviewCheckClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewActivity imagePreviewActivity = this.activity;

        ImageItem imageItem = (ImageItem) imagePreviewActivity.b.get(imagePreviewActivity.c);

        int limit = imagePreviewActivity.a.a;
        // The test uses t's state after the click, so unchecking an item is never blocked by the
        // limit.
        if (imagePreviewActivity.t.isChecked() && imagePreviewActivity.e.size() >= limit) {
            Toast.makeText(imagePreviewActivity.getApplicationContext(), imagePreviewActivity.getString(R.string.select_limit, new Object[]{
                    Integer.valueOf(limit)
            }), 0).show();

            imagePreviewActivity.t.setChecked(false);
        } else {
            imagePreviewActivity.a.a(imagePreviewActivity.c, imageItem, imagePreviewActivity.t.isChecked());
        }
    }
}
