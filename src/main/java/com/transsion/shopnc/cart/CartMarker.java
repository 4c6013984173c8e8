/*
 * Declares an empty marker interface with no methods; implementing it only tags a type.
 */
package com.transsion.shopnc.cart;

public interface CartMarker
{
}
