package com.transsion.shopnc.rebate;

/**
 * Rebate 回调接口
 */
public interface RebateCallback {
}
