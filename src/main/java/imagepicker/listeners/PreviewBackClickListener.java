/*
 * Closes the preview activity when the attached view is clicked, with no other state change.
 */
package imagepicker.listeners;

import android.view.View;

import com.lzy.imagepicker.ui.ImagePreviewBaseActivity;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final ImagePreviewBaseActivity activity;

    public PreviewBackClickListener(ImagePreviewBaseActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
