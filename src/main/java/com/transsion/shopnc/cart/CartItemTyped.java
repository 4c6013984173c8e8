/*
 * Declares a single method that reports an int item type; CartItemTypeProvider returns 8.
 */
package com.transsion.shopnc.cart;

public interface CartItemTyped
{
    public int getItemType();
}
