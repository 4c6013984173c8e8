/*
 * JavaScript-callable bridge that opens the photo viewer activity with the page's image list and a
 * starting position.
 */
package app.webbridge;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.transsion.shopnc.env.h5.H5BrowseActivity;
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class ImageZoomBridge {
    public final H5BrowseActivity activity;

    public ImageZoomBridge(H5BrowseActivity h5BrowseActivity) {
        this.activity = h5BrowseActivity;
    }

    @JavascriptInterface
    public void zoomImage(String[] images, int position) {
        // Null or empty arrays are ignored, so the viewer never opens with nothing to show;
        // position is passed as given.
        if (images == null || images.length == 0) return;
        ArrayList<String> list = new ArrayList<>();
        // The viewer receives an ArrayList extra, stored through putExtra as a Serializable, not
        // the raw array.
        Collections.addAll(list, images);
        Intent intent = new Intent(activity, GoodDetailPhotoViewActivity.class);
        intent.putExtra("images", list);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
