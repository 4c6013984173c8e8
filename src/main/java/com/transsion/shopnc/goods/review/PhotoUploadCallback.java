package com.transsion.shopnc.goods.review;

/**
 * Marker interface with no methods, so it imposes no callback contract.
 */
public interface PhotoUploadCallback {
}
