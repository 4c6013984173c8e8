/*
 * Exposes the configured currency symbol to page JavaScript through a @JavascriptInterface getter
 * that reads AppConfig.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import config.AppConfig;

public final class CurrencyBridge {
    public CurrencyBridge() {
    }

    @JavascriptInterface
    public String getCountryCurrencySymbol() {
        return AppConfig.currencySymbol;
    }
}
