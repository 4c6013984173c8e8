package app.webbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.shopnc.env.h5.H5BrowseActivity;

import config.ApiConfig;
import app.util2.LoginNavigator;
import unnamed.StringUtils;

public final class H5WebViewClient extends WebViewClient {
    public final H5BrowseActivity activity;

    public H5WebViewClient(H5BrowseActivity h5BrowseActivity) {
        this.activity = h5BrowseActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        H5BrowseActivity.hideLoadingView(activity);
        // Only the redirect asset page needs more than hiding the loader.
        if (!str.equals("file:///android_asset/redirecturl.html")) {
            return;
        }
        // The first finish sets the flag and loads loadUrl; any later finish of the redirect page
        // runs back handling instead of loading the target again.
        if (!activity.redirectPageLoaded) {
            activity.redirectPageLoaded = true;
            webView.loadUrl(activity.loadUrl);
            return;
        }
        activity.onBackPressed();
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        activity.contentLayout.setVisibility(View.VISIBLE);
        // The egateeh5 page under baseUrl starts without the loading animation, though the content
        // layout is still shown.
        if (!str.equals(ApiConfig.baseUrl + "/egateeh5")) {
            activity.lottieLayout.setVisibility(View.VISIBLE);
            LottieAnimationView lottieAnimationView = activity.loadingAnimation;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
        // Updated on every page start, including redirects, so it holds the most recently started
        // URL; the log line records the start time in milliseconds.
        activity.currentUrl = str;
        LoginNavigator.logError("H5BrowseActivity",
                StringUtils.startBuilderWithStrings("开始加载的URL=", str, "开始时间")
                        .append(System.currentTimeMillis()).toString());
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        // Legacy callback: str2 is the failing URL, passed to the activity to decide error
        // visibility.
        super.onReceivedError(webView, i, str, str2);
        activity.updateErrorVisibility(str2);
        H5BrowseActivity.hideLoadingView(activity);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // HTTP error statuses only log the URL and hide the loader; unlike onReceivedError, they
        // do not change error visibility.
        LoginNavigator.logError("H5BrowseActivity", "我出错啦");
        LoginNavigator.logError("H5BrowseActivity", webResourceRequest.getUrl().toString());
        H5BrowseActivity.hideLoadingView(activity);
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean isPayPayLink = false;
        // A null request or URL returns false, so the WebView loads normally.
        if (webResourceRequest == null) {
            return false;
        }

        Uri uri = webResourceRequest.getUrl();

        if (uri == null) {
            return false;
        }
        // The activity gets the first chance; if it handles the URI, the WebView loads nothing.
        if (activity.handleUrlNavigation(uri)) return true;
        try {
            String urlString = webResourceRequest.getUrl().toString();
            Log.i("H5BrowseActivity", "shouldOverrideUrlLoading: " + urlString);
            // Web URLs go to the default handling, which returns false and keeps them in this
            // WebView.
            if (urlString.startsWith("http") || urlString.startsWith("https")) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            if (urlString.startsWith("pay://")) {
                return true;
            }
            if (urlString.startsWith("whatsapp://")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
                return true;
            }
            // URI_INTENT_SCHEME parsing builds a full Intent from the URI; a malformed one throws,
            // and the catch below handles it.
            if (urlString.startsWith("intent://")) {
                activity.startActivity(Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME));
                return true;
            }
            // The flag is set before startActivity, so a failed launch (for example, no app
            // handles the scheme) is recognised in the catch.
            if (urlString.startsWith("paypayao://")) {
                isPayPayLink = true;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
                return true;
            } else {
                // Other schemes return false, so the WebView tries to load them itself.
                return false;
            }
        } catch (Exception e) {
            if (isPayPayLink) {
                H5BrowseActivity.openGooglePlay(activity, activity);
            }
            e.printStackTrace();
            // Any failure still reports the URL as handled, so the WebView does not try to load
            // it.
            return true;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Request-based error callback: the request URL is passed to updateErrorVisibility, then
        // the loader is hidden.
        String url = webResourceRequest.getUrl().toString();
        activity.updateErrorVisibility(url);
        H5BrowseActivity.hideLoadingView(activity);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean isPayPayLink = false;

        // String variant of the routing above; if parsing fails, uri stays null and is still
        // passed to handleUrlNavigation.
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity.handleUrlNavigation(uri)) return true;
        try {
            Log.i("H5BrowseActivity", "shouldOverrideUrlLoading: " + url);
            if (url.startsWith("http") || url.startsWith("https")) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            if (url.startsWith("pay://")) {
                return true;
            } else if (url.startsWith("whatsapp://")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (url.startsWith("intent://")) {
                activity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                return true;
            } else if (url.startsWith("paypayao://")) {
                isPayPayLink = true;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            if (isPayPayLink) {
                H5BrowseActivity.openGooglePlay(activity, activity);
            }
            e.printStackTrace();
            return true;
        }
    }
}
