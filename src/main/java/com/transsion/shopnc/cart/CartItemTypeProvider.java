/*
 * Implements CartItemTyped by always reporting item type 8.
 */
package com.transsion.shopnc.cart;

public final class CartItemTypeProvider implements CartItemTyped
{
    @Override
    public final int getItemType()
    {
        return 8;
    }
}
