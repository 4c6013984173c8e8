/*
 * Wraps one cart id string in an immutable holder; null is accepted.
 */
package com.transsion.shopnc.cart;

public final class CartIdHolder
{
    public final String value;

    public CartIdHolder(String id)
    {
        this.value = id;
    }
}
