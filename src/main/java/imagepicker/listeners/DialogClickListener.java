package imagepicker.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.transsion.shopnc.home.HomeActivity;

/**
 * Every mode opens a fixed link and needs a HomeActivity. Mode 0, deleting the current image from
 * an ImagePreviewDelActivity, stands in DialogClickListenerExtras, out of the build.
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
