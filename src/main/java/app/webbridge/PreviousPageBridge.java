/*
 * Gives page JavaScript a getPreviousPage call tied to a HomeH5BrowseFragment; the value it
 * returns is null in every case.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import com.transsion.shopnc.env.h5.HomeH5BrowseFragment;

public final class PreviousPageBridge {
    public final HomeH5BrowseFragment fragment;

    public PreviousPageBridge(HomeH5BrowseFragment homeH5BrowseFragment) {
        this.fragment = homeH5BrowseFragment;
    }

    @JavascriptInterface
    public String getPreviousPage() {
        return null;
    }
}
