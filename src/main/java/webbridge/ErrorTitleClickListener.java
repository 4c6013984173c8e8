/*
 * A click listener that keeps only its fragment. It looks up the fragment's WebView anew at every
 * tap, so it always uses whatever view the fragment currently has.
 */
package webbridge;

import android.view.View;
import android.webkit.WebView;

import com.egatee.store.R;
import com.transsion.shopnc.env.h5.HomeH5BrowseFragment;

/**
 * The "network request failed, tap to reload" bar of the home tab's web page: a tap reloads the page.
 */
public final class ErrorTitleClickListener implements View.OnClickListener {
    public final HomeH5BrowseFragment fragment;

    public ErrorTitleClickListener(HomeH5BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View root = fragment.getView();
        // Before the fragment's view exists, or after it is destroyed, getView is null and the tap
        // does nothing.
        WebView webView = root == null ? null : root.findViewById(R.id.webview);
        if (webView != null) {
            webView.reload();
        }
    }
}
