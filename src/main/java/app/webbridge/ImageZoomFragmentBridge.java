/*
 * Fragment-hosted counterpart of the activity zoom bridge: page JavaScript passes image strings
 * and an index, and HomeH5BrowseFragment opens the photo viewer with them.
 */
package app.webbridge;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.transsion.shopnc.env.h5.HomeH5BrowseFragment;
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class ImageZoomFragmentBridge {
    public final HomeH5BrowseFragment fragment;

    public ImageZoomFragmentBridge(HomeH5BrowseFragment homeH5BrowseFragment) {
        this.fragment = homeH5BrowseFragment;
    }

    @JavascriptInterface
    public void zoomImage(String[] images, int position) {
        // Null or empty arrays return early, so no viewer starts without images; position is not
        // range-checked.
        if (images == null || images.length == 0) return;
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, images);
        // The fragment's activity field supplies the Intent's context, while the launch goes
        // through the fragment itself.
        FragmentActivity hostActivity = fragment.activity;
        Intent intent = new Intent(hostActivity, GoodDetailPhotoViewActivity.class);
        intent.putExtra("images", list);
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }
}
