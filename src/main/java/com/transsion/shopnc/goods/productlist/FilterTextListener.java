/*
 * Callback that receives filter text; the reset handler passes an empty string.
 */
package com.transsion.shopnc.goods.productlist;

public interface FilterTextListener {
    void onFilterTextChanged(String string);
}
