package com.transsion.shopnc.order.confirm;

/**
 * Declares no methods; listeners cast adapter.activity to OrderConfirmationActivity.
 */
public interface OrderConfirmCallback {
}
