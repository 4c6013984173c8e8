/*
 * Walks a JSON text key by key with org.json.
 */
package com.transsion.shopnc.integral.activity

import org.json.JSONObject

/**
 * Reads one value out of a JSON reply as text, by the keys that lead to it.
 */
object JSONHelper {

    /** The value under the last key, each earlier key one object deeper; "" when a level is missing. */
    fun getValue(json: String, vararg keys: String): String {
        var obj = JSONObject(json)
        // getValue(s, "data", "url") reads url inside data. At least one key is needed, and text
        // that isn't JSON makes JSONObject throw JSONException.
        for (i in 0 until keys.size - 1) {
            obj = obj.optJSONObject(keys[i]) ?: return ""
        }
        return obj.optString(keys[keys.size - 1])
    }
}
