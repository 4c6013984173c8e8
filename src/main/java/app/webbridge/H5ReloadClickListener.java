/*
 * Reload-button handler that makes the page reload its current location through JavaScript, but
 * only while the activity is alive and the network is available.
 */
package app.webbridge;

import android.view.View;

import com.transsion.shopnc.env.h5.H5BrowseActivity;

import config.ApiConfig;
import utils.CacheSizeUtils;

public final class H5ReloadClickListener implements View.OnClickListener {
    public final H5BrowseActivity activity;

    public H5ReloadClickListener(H5BrowseActivity h5BrowseActivity) {
        this.activity = h5BrowseActivity;
    }

    @Override
    public void onClick(View view) {
        int i = H5BrowseActivity.DEFAULT_FLAG;
        H5BrowseActivity h5BrowseActivity = this.activity;
        if (CacheSizeUtils.isActivityAlive(h5BrowseActivity.currentActivity) && CacheSizeUtils.isNetworkAvailable(h5BrowseActivity)) {
            // The javascript: URL runs the page's own location.reload rather than a WebView
            // reload.
            h5BrowseActivity.webView.loadUrl("javascript:window.location.reload( true )");
        }
    }
}
