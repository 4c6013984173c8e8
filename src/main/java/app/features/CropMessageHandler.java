/*
 * Hands a saved crop result back to the image picker. In mode 5, a message's obj is read as a
 * File; for what 1001 that file becomes the first result item of the ImageCropActivity registered
 * in CropImageView.V, and the activity returns its list and finishes. Any other mode falls through
 * to the default Handler behavior.
 */
package app.features;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.view.CropImageView;

import crop.CropSaveListener;

import java.io.File;

public class CropMessageHandler extends Handler {
    public final int mode;

    public CropMessageHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 5:
                // The cast runs for every mode-5 message, so obj must be a File or null there; any
                // other type throws ClassCastException even for what codes that are then ignored.
                File resultFile = (File) message.obj;
                switch (message.what) {
                    case 1001:
                        CropSaveListener cropResultDelegate = com.lzy.imagepicker.view.CropImageView.V;
                        // When no delegate is registered in V, the message is dropped without
                        // effect.
                        if (cropResultDelegate != null) {
                            com.lzy.imagepicker.ui.ImageCropActivity cropResultActivity = (com.lzy.imagepicker.ui.ImageCropActivity) cropResultDelegate;
                            // remove(0) throws on an empty list, so e must hold at least one entry
                            // when a 1001 message arrives; the new item then takes the last slot.
                            cropResultActivity.e.remove(0);
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = resultFile.getAbsolutePath();

                            cropResultActivity.e.add(imageItem);

                            Intent intent = new Intent();
                            intent.putExtra("extra_result_items", cropResultActivity.e);
                            // Result code 1004 with the extra_result_items extra carries the
                            // updated e back to the activity that started the crop screen.
                            cropResultActivity.setResult(1004, intent);
                            cropResultActivity.finish();
                            return;
                        }
                        return;

                    case 1002:
                        CropMessageHandler sharedHandler = com.lzy.imagepicker.view.CropImageView.U;
                        return;

                    default:
                        return;
                }
            default:
                super.handleMessage(message);
        }
    }

    public CropMessageHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    /**
     * The no-argument form binds to the main looper in mode 5, so the branch that touches the
     * activity runs on the UI thread.
     */
    public CropMessageHandler() {
        super(Looper.getMainLooper());
        this.mode = 5;
    }
}
