/*
 * Runs on the WebView's thread after a load error. It sets the fragment's loadError so
 * onPageFinished keeps the error state, then chooses between the full error page and the offline
 * banner.
 */
package com.transsion.shopnc.env.h5;

import android.view.View;

import utils.CacheSizeUtils;

public final class ErrorPageRunnable implements Runnable {
    public final BrowseWebViewClient browseClient;
    public final String failingUrl;

    public ErrorPageRunnable(BrowseWebViewClient browseClient, String failingUrl) {
        this.browseClient = browseClient;
        this.failingUrl = failingUrl;
    }

    @Override
    public final void run() {
        // A detached fragment is skipped, since its views and activity may be gone.
        if (browseClient.fragment.isAdded()) {
            browseClient.fragment.loadError = true;
            // A failing URL containing ".html" shows the full error page. Otherwise, the offline
            // banner appears only when no network is available, and with a network both views are
            // hidden.
            if (this.failingUrl.contains(".html")) {
                browseClient.fragment.rlErrorTitle.setVisibility(View.GONE);
                browseClient.fragment.rlErrorPage.setVisibility(View.VISIBLE);
            } else {
                if (CacheSizeUtils.isNetworkAvailable(browseClient.fragment.getActivity().getApplicationContext())) {
                    browseClient.fragment.rlErrorTitle.setVisibility(View.GONE);
                    browseClient.fragment.rlErrorPage.setVisibility(View.GONE);
                } else {
                    browseClient.fragment.rlErrorTitle.setVisibility(View.VISIBLE);
                    browseClient.fragment.rlErrorPage.setVisibility(View.GONE);
                }
            }
        }
    }
}
