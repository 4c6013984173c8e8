package com.transsion.shopnc.utils;

import java.util.ArrayList;

/**
 * Subclassing records the parameterized supertype in the class file, so reflection can read it at
 * runtime.
 */
class JsonElementListType extends a6.a_2<ArrayList<com.google.gson.l>> {
    public JsonElementListType() {
    }
}
