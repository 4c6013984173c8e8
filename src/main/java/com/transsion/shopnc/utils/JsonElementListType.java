/*
 * Gson type token that keeps the ArrayList<JsonElement> element type available at runtime despite
 * erasure.
 */
package com.transsion.shopnc.utils;

import java.util.ArrayList;

class JsonElementListType extends com.google.gson.reflect.TypeToken<ArrayList<com.google.gson.JsonElement>> {
    public JsonElementListType() {
    }
}
