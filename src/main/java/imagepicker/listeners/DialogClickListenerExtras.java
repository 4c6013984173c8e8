/*
 * Handles a confirm click on the image delete-preview screen. Mode 0 removes one entry from the
 * screen's list, then either refreshes the pager adapter and the count text or, when nothing is
 * left, leaves the screen. Other modes do nothing.
 */
package imagepicker.listeners;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

/**
 * The library kind of DialogClickListener (mode 0: lzy ImagePicker's preview screen deletes the
 * shown image), moved here unchanged; it stays on the exclusion list with the other copied
 * ImagePicker preview listeners.
 */
final class DialogClickListenerExtras {
    static void onClick(FragmentActivity activity, int mode) {
        switch (mode) {
            case 0:
                // The activity must be an ImagePreviewDelActivity whenever mode is 0, or this cast
                // throws ClassCastException.
                ImagePreviewDelActivity delActivity = (ImagePreviewDelActivity) activity;
                // Removes the image at the currently shown index c.
                delActivity.b.remove(delActivity.c);
                // The size is read after removal, so deleting the only entry takes the else
                // branch.
                if (delActivity.b.size() > 0) {
                    // The adapter gets the shortened list and then redraws.
                    delActivity.h.d = delActivity.b;
                    ImagePageAdapter imagePageAdapter = delActivity.h;
                    imagePageAdapter.notifyDataSetChanged();

                    TextView textView = delActivity.d;
                    // The count string gets c + 1 and the new size; with c at 1 and two entries
                    // left it gets 2 and 2.
                    textView.setText(delActivity.getString(R.string.preview_image_count,
                            delActivity.c + 1, delActivity.b.size()));
                } else {
                    // When the last image has been removed, the preview closes as if back were
                    // pressed.
                    delActivity.onBackPressed();
                }
                return;

        }
    }
}
