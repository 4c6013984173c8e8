/*
 * Hosts a WebView for the shop's H5 pages. onCreate reads the LOADURL and ARGUMENT_IS_NOT_HOME
 * arguments and registers on EventBus; onCreateView inflates and binds the views. onViewCreated
 * resets and writes session cookies, extends the user agent, installs the clients, loads loadUrl
 * and adds the JavaScript bridges. BrowseWebViewClient and ErrorPageRunnable read and write the
 * public fields and error views directly, so they form shared state. Network change events toggle
 * the offline banner and reload the page. The static helpers classify URLs by substring.
 */
package com.transsion.shopnc.env.h5;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.BaseFragment;
import com.transsion.shopnc.utils.SpUtils;

import config.ApiConfig;

import org.greenrobot.eventbus.ThreadMode;

import app.webbridge.CurrencyBridge;
import webbridge.ErrorTitleClickListener;
import app.webbridge.ImageZoomFragmentBridge;
import webbridge.OnBrowseListener;
import app.webbridge.PreviousPageBridge;

import app.util.AppInfoUtils;

import events.NetworkChangeEvent;

import app.net.UserSession;

import config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeH5BrowseFragment extends BaseFragment {
    public static final int DEFAULT_VALUE2 = 0;
    public String pageTitle = null;
    /**
     * Start URL from the arguments. BrowseWebViewClient compares each navigation to it and lets
     * only this exact URL load in place.
     */
    public String loadUrl;
    public boolean loadError = false;
    public String currentPageUrl;
    /**
     * When true, BrowseWebViewClient opens every link as a new page instead of routing home tabs.
     */
    public boolean isNotHome = false;

    /**
     * These fields are package-private so HomeH5BrowseFragment_ViewBinding can assign them.
     */
    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.details_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.rl_errorpage)
    RelativeLayout rlErrorPage;
    @BindView(R.id.rl_titlebar_nonet)
    RelativeLayout rlErrorTitle;
    @BindView(R.id.tv_titlebar_nonet_notice)
    AlwaysMarqueeTextView tvErrorTitle;

    public HomeH5BrowseFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            loadUrl = bundle.getString("LOADURL");
            isNotHome = bundle.getBoolean("ARGUMENT_IS_NOT_HOME", isNotHome);
        }
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // super stores the inflater and container that the inflate call below uses. attachToRoot
        // is false because the fragment manager attaches the view.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_webview, this.container, false);
        ButterKnife.bind(this, rootView);
        // Tints the progress bar drawable with a fixed color.
        mProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#f1453d"), PorterDuff.Mode.SRC_IN);
        return rootView;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cookies are reset and rewritten before loadUrl, so the first request carries the session
        // values.
        syncCookies(loadUrl, true);
        tvErrorTitle.setText("!" + getString(R.string.network_request_failed_check_your_network_to_reload) + ".");
        rlErrorTitle.setOnClickListener(new ErrorTitleClickListener(this));
        final WebView webview = this.mWebView;
        final WebSettings webSettings = webview.getSettings();
        final String profileCookie = webSettings.getUserAgentString();
        // The user agent becomes "<default agent>;<app version name>;egatee".
        final String profileIdAndVersion = profileCookie + ";" + AppInfoUtils.getVersionName(getActivity()) + ";egatee";
        webSettings.setUserAgentString(profileIdAndVersion);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview.setWebChromeClient(new H5WebChromeClient(this, 0));
        // Both clients are set before loadUrl so the first navigation is already routed and
        // tracked.
        this.mWebView.setWebViewClient(new BrowseWebViewClient(this));
        final String url = this.loadUrl;
        WebView mWebView = this.mWebView;
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
        this.mWebView.addJavascriptInterface(new PreviousPageBridge(this), "JSPreviousPage");
        this.mWebView.addJavascriptInterface(new ImageZoomFragmentBridge(this), "EgateeHybridInterface");
        this.mWebView.addJavascriptInterface(new CurrencyBridge(), "android");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkChangeEvent event) {
        if (event.available) {
            rlErrorTitle.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.reload();
            }
        } else {
            rlErrorTitle.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isValidUri(Uri uri) {
        return uri != null && uri.toString() != null;
    }

    /**
     * Matches are substrings anywhere in the URL. For example,
     * ".../tmpl/product_detail.html?goods_id=9" satisfies both this check and isAppTemplateUrl.
     */
    public static boolean isProductDetailUrl(Uri uri) {
        if (!isValidUri(uri)) {
            return false;
        }
        final String url = uri.toString();
        return url != null && url.contains("/tmpl/product_detail.html");
    }

    public static boolean isProductListUrl(Uri uri) {
        if (!isValidUri(uri)) {
            return false;
        }
        final String url = uri.toString();
        return url != null && url.contains("/tmpl/product_list.html");
    }

    public static boolean isAppTemplateUrl(Uri uri) {
        if (!isValidUri(uri)) {
            return false;
        }
        final String url = uri.toString();
        return url != null && url.contains("/tmpl/");
    }

    public static boolean isSearchPage(Uri uri) {
        if (!isValidUri(uri)) {
            return false;
        }
        final String url = uri.toString();
        return url != null && url.contains("tmpl/search.html");
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public void setOnBrowseListener(OnBrowseListener onBrowseListener) {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the page reloads. Before the view exists,
        // mWebView is null and the reload is skipped.
        if (isVisibleToUser) {
            final WebView webView = this.mWebView;
            if (webView != null) {
                webView.reload();
            }
        }
    }

    /**
     * isReset is unboxed, so it must not be null.
     */
    public static void syncCookies(String url, Boolean isReset) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is narrowed to the host prefix it contains, so cookies are set there. baseUrl is
        // checked second and wins if both match.
        if (url.contains(ApiConfig.htmlUrl)) {
            url = ApiConfig.htmlUrl;
        }
        if (url.contains(ApiConfig.baseUrl)) {
            url = ApiConfig.baseUrl;
        }
        final CookieManager cookieManager = CookieManager.getInstance();
        if (isReset) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }
        final String value = "key=" + UserSession.userKey + ";token=" + UserSession.userKey + ";countryId=" + AppConfig.countryId
                + ";countryCode=" + AppConfig.countryCode + ";deviceId=" + SpUtils.getString2("key_google_ads_id")
                + ";code=10000136;versionName=7.19.10;eyes_status=" + AppConfig.eyesStatus + ";egt-lang="
                + SpUtils.getString2("egt-lang", "en-US") + ";";
        // setCookie takes one cookie per call, so the string is split on ";". The trailing ";"
        // adds no empty element; for example, "key=a;token=a;" gives "key=a" and "token=a".
        final String[] split = value.split(";");
        for (String str : split) {
            cookieManager.setCookie(url, str);
        }
        // flush writes the cookies to storage before the WebView's first request.
        cookieManager.flush();
    }

    /** A link to one of the login pages of the shop's web pages. */
    public static boolean isLoginUri(Uri uri) {
        if (!isValidUri(uri)) {
            return false;
        }
        final String url = uri.toString();
        return url.contains("/tmpl/member/login.html") || url.contains("tmpl/app_login.html");
    }

    /** A link to the shop's own web pages (the html host). */
    public static boolean isInternalUri(Uri uri) {
        if (!isValidUri(uri)) {
            return false;
        }
        return !TextUtils.isEmpty(ApiConfig.htmlUrl) && uri.toString().contains(ApiConfig.htmlUrl);
    }
}
