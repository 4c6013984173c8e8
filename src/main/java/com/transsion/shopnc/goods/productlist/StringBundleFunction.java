/*
 * Writes string tracking values into a Bundle in one of three ways picked by type. Type 0 writes
 * text and result, and type 1 writes select_type and action. The SearchActivity constructor sets
 * type 2, whose branch hands the activity, the text and the Bundle to
 * SearchActivity.putSearchText.
 */
package com.transsion.shopnc.goods.productlist;

import android.os.Bundle;

import com.transsion.shopnc.goods.search.SearchActivity;

import kotlin.jvm.functions.Function1;

public final class StringBundleFunction implements Function1 {

    public final String text;
    public final Object value;
    public final int type;

    /**
     * Pass only 0 or 1 here: any other type reaches the default branch, which casts the String
     * value to SearchActivity.
     */
    public StringBundleFunction(String text, String value, int type) {
        super();
        this.type = type;
        this.text = text;
        this.value = value;
    }

    public StringBundleFunction(SearchActivity activity, String text) {
        super();
        this.type = 2;
        this.value = activity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                Bundle bundle = (Bundle) obj;
                String result = (String) value;
                bundle.putString("text", text);
                bundle.putString("result", result);
                return null;
            }
            case 1: {
                Bundle bundle = (Bundle) obj;
                String action = (String) value;
                bundle.putString("select_type", text);
                bundle.putString("action", action);
                return null;
            }
            default:
                SearchActivity.putSearchText((SearchActivity) value, text, (Bundle) obj);
                return null;
        }
    }
}
