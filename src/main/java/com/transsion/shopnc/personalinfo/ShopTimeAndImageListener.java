/*
 * Serves two kinds of picker, and mode means something different to each. As a time callback, it
 * stores the chosen opening time (mode 0) or closing time on ShopInformationActivity and shows it
 * as hours and minutes. As an image-source callback, it opens the camera or gallery on
 * ShopImageActivity, asking for permission first, and uses mode as the request code. onItemClick
 * forwards the clicked position to onSelect, so position 0 means camera and 1 means gallery.
 */
package com.transsion.shopnc.personalinfo;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.transsion.shopnc.env.bases.GXNewBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import dialog.TimePickerListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class ShopTimeAndImageListener implements TimePickerListener, OnTimeSelectListener {
    public final GXNewBaseActivity activity;
    public final int mode;

    public ShopTimeAndImageListener(GXNewBaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public final void onTimeSelect(Date date, View v) {
        // Any mode other than 0 sets the closing time. The casts require a
        // ShopInformationActivity.
        if (this.mode == 0) {
            ((ShopInformationActivity)activity).startTime = date;
            ((ShopInformationActivity)activity).tvStartTime.setText((new SimpleDateFormat("HH : mm")).format(date));
        } else {
            ((ShopInformationActivity)activity).endTime = date;
            ((ShopInformationActivity)activity).tvCloseTime.setText((new SimpleDateFormat("HH : mm")).format(date));
        }

    }

    // 0:拍照 1:从相册选择
    @Override
    public final void onSelect(int source) {
        int photoId;
        int imageFlag;
        switch(source) {
            case 0:
                photoId = this.mode;
                imageFlag = ShopImageActivity.DEFAULT_FLAG;
                // A result of 0 means the permission is granted. Otherwise the camera permission
                // is requested with photoId as its request code.
                if (ContextCompat.checkSelfPermission(((ShopImageActivity) activity).getApplicationContext(), "android.permission.CAMERA") == 0) {
                    ((ShopImageActivity) activity).launchCamera(photoId);
                    break;
                }

                ActivityCompat.requestPermissions((ShopImageActivity) activity, new String[]{"android.permission.CAMERA"}, photoId);
                break;
            case 1:
                photoId = this.mode;
                imageFlag = ShopImageActivity.DEFAULT_FLAG;
                // From API 33 the gallery needs READ_MEDIA_IMAGES, and earlier versions ask for
                // WRITE_EXTERNAL_STORAGE. Gallery codes are mode + 1: mode 2 gives 3, while the
                // camera uses 2.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
                if (ContextCompat.checkSelfPermission(((ShopImageActivity) activity).getApplicationContext(), permission) == 0) {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    ((ShopImageActivity) activity).startActivityForResult(intent, photoId + 1);
                } else {
                    ActivityCompat.requestPermissions((ShopImageActivity) activity, new String[]{permission}, photoId + 1);
                }
                break;
            default:
        }

    }

    @Override
    public final void onItemClick(Object o, int position) {
        onSelect(position);
    }
}
