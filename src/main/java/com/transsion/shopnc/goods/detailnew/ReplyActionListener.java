/*
 * A ReplyCallback that only holds an int type and two untyped objects, each final and set once in
 * the constructor.
 */
package com.transsion.shopnc.goods.detailnew;

import com.transsion.shopnc.goods.review.ReplyCallback;

public final class ReplyActionListener implements ReplyCallback {
    public final int type;
    public final Object first;
    public final Object second;
    public ReplyActionListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
