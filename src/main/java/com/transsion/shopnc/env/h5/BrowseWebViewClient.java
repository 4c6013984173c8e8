/*
 * Routes navigation inside HomeH5BrowseFragment's WebView and tracks page state in that fragment's
 * public fields. Every URL is first passed to CallbackRegistry.dispatch. Product detail URLs with
 * a goods_id open native goods detail, product list URLs open native search, and all others go
 * through handleUrlNavigation. onPageStarted clears loadError, and the error callbacks post
 * ErrorPageRunnable, which sets it again. onPageFinished then hides the error page only when no
 * error arrived during the load, and it syncs cookies.
 */
package com.transsion.shopnc.env.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.facebook.login.widget.k_2;
import com.transsion.shopnc.env.EnvConfig;
import com.transsion.shopnc.env.ShopApplicationLike;
import com.transsion.shopnc.goods.search.SearchResultListActivity;
import com.transsion.shopnc.home.HomeActivity;

import app.webbridge.CallbackRegistry;

import app.util2.LoginNavigator;

import share.ShopNavigator;

public final class BrowseWebViewClient extends WebViewClient {
    public final HomeH5BrowseFragment fragment;

    public BrowseWebViewClient(HomeH5BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        Uri uri = null;
        try {
            // If parsing fails, uri stays null; the URL helpers return false for null, so the
            // request falls through to handleUrlNavigation.
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallbackRegistry.dispatch(url);
        int envType = EnvConfig.envType;
        if (HomeH5BrowseFragment.isProductDetailUrl(uri)) {
            boolean result = false;
            final String id;
            // Example: ".../tmpl/product_detail.html?goods_id=123" opens detail for "123" and
            // returns true. Without a goods_id, control falls through to handleUrlNavigation.
            if (result = !TextUtils.isEmpty(id = uri.getQueryParameter("goods_id"))) {
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    k_2.openGoodsDetail(
                            fragment.getActivity(),
                            id,
                            fragment.pageTitle);
                }
                // Returning true stops the WebView loading the URL. This happens even when the
                // fragment is detached and nothing is opened.
                return true;
            }
        } else if (HomeH5BrowseFragment.isProductListUrl(uri) && uri != null) {
            // The raw query string, everything after "?", is passed whole to the native search
            // screen.
            final String string = uri.getQuery();
            if (fragment.isAdded() && fragment.getActivity() != null) {
                int en = SearchResultListActivity.DEFAULT_VALUE;
                ShopNavigator.openSearch(fragment.getActivity(), string, fragment.pageTitle);
            }
            return true;
        }
        return handleUrlNavigation(url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        // A null request, URI or empty URL returns false, so the WebView loads the page itself.
        // The rest mirrors the String overload.
        if (request == null) {
            return false;
        }
        final Uri uri = request.getUrl();
        if (uri == null) {
            return false;
        }
        final String url = uri.toString();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        CallbackRegistry.dispatch(url);
        int envType = EnvConfig.envType;
        if (HomeH5BrowseFragment.isProductDetailUrl(uri)) {
            boolean result = false;
            final String id;
            if (result = !TextUtils.isEmpty(id = uri.getQueryParameter("goods_id"))) {
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    k_2.openGoodsDetail(
                            fragment.getActivity(),
                            id,
                            fragment.pageTitle);
                }
                return true;
            }
        } else if (HomeH5BrowseFragment.isProductListUrl(uri)) {
            final String string = uri.getQuery();
            if (fragment.isAdded() && fragment.getActivity() != null) {
                int en = SearchResultListActivity.DEFAULT_VALUE;
                ShopNavigator.openSearch(fragment.getActivity(), string, fragment.pageTitle);
            }
            return true;
        }
        return handleUrlNavigation(request.getUrl().toString());
    }

    public final boolean handleUrlNavigation(String url) {
        // The fragment's own start URL returns false so it loads in place; every other path below
        // returns true and consumes the URL.
        if (fragment.loadUrl.equals(url)) {
            return false;
        }
        // This check comes before the isNotHome branch, so quotation links clear the other
        // activities and open home tab 1 on any screen.
        if (url.contains("/quotation.html")) {
            ShopApplicationLike.instance.finishOtherActivities(fragment.getActivity(), false);
            LoginNavigator.openHomeTab(1, fragment.getActivity());
            fragment.getActivity().finish();
            return true;
        }
        // On non-home screens, every other link opens through LoginNavigator.openUrl.
        if (fragment.isNotHome) {
            LoginNavigator.openUrl(fragment.getActivity(), url);
            return true;
        } else {
            boolean interceptUrl = false;
            if (URLUtil.isNetworkUrl(url)) {
                // On the home screen, network links containing any of these paths are consumed
                // here instead of being opened as new pages.
                if (!TextUtils.isEmpty(url) && (url.contains("/index.html")
                                                          || url.contains("/tmpl/member/quotation.html")
                                                          || url.contains("/tmpl/product_first_categroy.html")
                                                          || url.contains("/tmpl/cart_list.html")
                                                          || url.contains("/tmpl/member/member.html")
                                                          || url.contains("/tmpl/member/login.html")
                                                          || url.contains("/wap/e/login")
                )) {
                    interceptUrl = true;
                    // Page type 5 opens login and finishes this activity; any other type is sent
                    // to the home screen's handler.
                    if (LoginNavigator.getPageType(url) == 5) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            LoginNavigator.openLogin(activity);
                            activity.finish();
                        }
                    } else {
                        int pageType = LoginNavigator.getPageType(url);
                        this.prepareJumpToHomeTab(pageType);
                    }
                }
            } else if (url.contains("file:///android_asset")) {
                // Asset file links are consumed without any action.
                interceptUrl = true;
            } else {
                try {
                    // Other schemes are handed to the system with ACTION_VIEW. If no app handles
                    // them, the exception is printed and the URL is still consumed.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            if (interceptUrl) {
                return true;
            }
            // Network links that matched none of the paths above open through
            // LoginNavigator.openUrl.
            LoginNavigator.openUrl(fragment.getActivity(), url);
        }
        return true;
    }

    /**
     * Sends an empty message whose "what" is tabId to HomeActivity's uiHandler. Nothing happens
     * when the host is not HomeActivity or the handler is null.
     */
    private void prepareJumpToHomeTab(int tabId) {
        FragmentActivity fa = fragment.getActivity();
        if (fa != null && fa instanceof HomeActivity) {
            Handler handler = ((HomeActivity) fragment.getActivity()).uiHandler;
            if (handler != null) {
                handler.sendEmptyMessage(tabId);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing loadError here means only an error during this load can keep the error page
        // shown in onPageFinished.
        fragment.loadError = false;
        fragment.currentPageUrl = url;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String requestUrl = request.getUrl().toString();
        // Only main-frame failures show error UI; failed images or scripts are ignored. Posting
        // runs the runnable after this callback returns.
        if (request.isForMainFrame()) {
            view.post(new ErrorPageRunnable(this, requestUrl));
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This overload posts the error runnable for every failing URL it receives.
        view.post(new ErrorPageRunnable(this, failingUrl));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // pageTitle holds the last finished URL, and that value is what the detail and search
        // screens receive as a title.
        fragment.pageTitle = url;
        final CookieManager cookieManager = CookieManager.getInstance();
        if (!fragment.loadError) {
            fragment.rlErrorPage.setVisibility(View.GONE);
        }
        // Cookie sync errors are printed and ignored so page completion still reaches super.
        try {
            CookieSyncManager.createInstance(fragment.getActivity()).sync();
            cookieManager.setAcceptCookie(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageFinished(view, url);
    }
}
