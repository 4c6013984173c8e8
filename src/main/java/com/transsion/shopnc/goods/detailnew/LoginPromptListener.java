/*
 * A callback with a three-string selection event and a clearing event.
 */
package com.transsion.shopnc.goods.detailnew;

public interface LoginPromptListener {
    void onSelected(String cancle, String tip, String referer);

    void onCleared();
}
