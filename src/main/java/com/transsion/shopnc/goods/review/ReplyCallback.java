/*
 * Empty interface in the review package; it declares no methods.
 */
package com.transsion.shopnc.goods.review;

public interface ReplyCallback {
}
