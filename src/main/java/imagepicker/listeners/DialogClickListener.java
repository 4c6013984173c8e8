package imagepicker.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.transsion.shopnc.home.HomeActivity;

/**
 * Mode 0 deletes the current image from an ImagePreviewDelActivity. Any other mode opens a fixed
 * link and needs a HomeActivity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final int mode;

    public DialogClickListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity activity = this.activity;
        switch (mode) {
            case 0:
                ImagePreviewDelActivity delActivity = (ImagePreviewDelActivity) activity;
                // Removes the image at the currently shown index c.
                delActivity.b.remove(delActivity.c);
                if (delActivity.b.size() > 0) {
                    // The adapter gets the shortened list and then redraws.
                    delActivity.h.d = delActivity.b;
                    ImagePageAdapter imagePageAdapter = delActivity.h;
                    imagePageAdapter.notifyDataSetChanged();

                    TextView textView = delActivity.d;
                    textView.setText(delActivity.getString(R.string.preview_image_count,
                            delActivity.c + 1, delActivity.b.size()));
                } else {
                    // When the last image has been removed, the preview closes as if back were
                    // pressed.
                    delActivity.onBackPressed();
                }
                return;

            default:
                // Opens the fixed link with ACTION_VIEW.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.goplaycn.googleinstall&ADTAG=mobile");
                intent.setData(uri);
                ((HomeActivity) activity).startActivity(intent);
        }
    }
}
