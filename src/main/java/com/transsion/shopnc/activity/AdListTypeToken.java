/*
 * Captures the generic type List<AdBean> so Gson can deserialize the cached ad list.
 */
package com.transsion.shopnc.activity;

import com.transsion.shopnc.bean.AdBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AdListTypeToken extends TypeToken<List<AdBean>> {
    AdListTypeToken() {
    }
}
