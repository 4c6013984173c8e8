/*
 * One map for the whole process, reached without an instance; its entries stay until someone
 * removes them.
 */
package com.transsion.shopnc.cart;

import java.util.HashMap;

/**
 * The cart screen's tracking parameters, shared by the cart's dialogs.
 */
public final class CartTracking {
    public static final HashMap<String, Object> params = new HashMap<>();

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private CartTracking() {
    }
}
