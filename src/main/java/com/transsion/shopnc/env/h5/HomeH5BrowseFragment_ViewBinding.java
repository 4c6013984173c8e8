/*
 * Connects HomeH5BrowseFragment's view fields to the inflated layout. The constructor looks up
 * each view by id in source, casts it to the field's type and assigns it to the target's
 * package-private fields. findRequiredView throws when an id is missing from the layout. unbind
 * nulls those fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.transsion.shopnc.env.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

public class HomeH5BrowseFragment_ViewBinding implements Unbinder {
    public HomeH5BrowseFragment target;

    @UiThread
    public HomeH5BrowseFragment_ViewBinding(HomeH5BrowseFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.details_progressbar, "field 'mProgressBar'"), R.id.details_progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.rlErrorPage = Utils.castView(Utils.findRequiredView(source, R.id.rl_errorpage, "field 'rlErrorPage'"), R.id.rl_errorpage, "field 'rlErrorPage'", RelativeLayout.class);
        target.rlErrorTitle = Utils.castView(Utils.findRequiredView(source, R.id.rl_titlebar_nonet, "field 'rlErrorTitle'"), R.id.rl_titlebar_nonet, "field 'rlErrorTitle'", RelativeLayout.class);
        target.tvErrorTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_titlebar_nonet_notice, "field 'tvErrorTitle'"), R.id.tv_titlebar_nonet_notice, "field 'tvErrorTitle'", AlwaysMarqueeTextView.class);
    }

    @Override
    public final void unbind() {
        HomeH5BrowseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
        target.rlErrorPage = null;
        target.rlErrorTitle = null;
        target.tvErrorTitle = null;
    }
}
