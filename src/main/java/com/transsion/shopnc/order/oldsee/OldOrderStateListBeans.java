/*
 * Holds an order list as received: a list of order groups, each pairing a cashback amount string
 * with a list of OrderListBean entries, plus a hasmore flag. Every value is stored and returned as
 * given, and lists are passed by reference rather than copied.
 */
package com.transsion.shopnc.order.oldsee;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OldOrderStateListBeans {

    private List<OrderGroupListBean> order_group_list;

    /**
     * A primitive boolean, so it reads false until setHasmore is called.
     */
    private boolean hasmore;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<OrderGroupListBean> getOrder_group_list() {
        return this.order_group_list;
    }

    public void setOrder_group_list(List<OrderGroupListBean> order_group_list) {
        this.order_group_list = order_group_list;
    }

    @Keep
    public static class OrderGroupListBean {

        private String order_cashback_amount;
        private List<OrderListBean> order_list;

        public String getOrder_cashback_amount() {
            return this.order_cashback_amount;
        }

        public void setOrder_cashback_amount(String order_cashback_amount) {
            this.order_cashback_amount = order_cashback_amount;
        }

        public List<OrderListBean> getOrder_list() {
            return this.order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

    }
}
