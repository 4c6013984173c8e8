/*
 * Contract a host implements so order rows can run per-order actions by id, open the cancel-reason
 * picker and get a countdown scheduler for a list position.
 */
package com.transsion.shopnc.order;

import com.transsion.shopnc.utils.CountDownScheduler;

/**
 * 订单操作，比如查看物流，支付，查看订单详情等
 */
public interface CancelReasonListener {

    /**
     * 订单支付
     */
    void payOrder(String orderId);

    /**
     * 查看订单物流
     */
    void openLogistics(String orderId);

    /**
     * 取消订单
     */
    void cancelOrder(String orderId);

    /**
     * 打开订单详情
     */
    void openOrderDetail(String orderId);

    void confirmReceipt(String orderId);

    void showCancelReasons(CancelReasonBean cancelReasonBean);

    CountDownScheduler createCountDownTimer(int position);

}
