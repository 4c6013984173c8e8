package com.transsion.shopnc.goods.detailnew;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface SkuSelectListener {
}
