/*
 * Holds an order report: a list of per-goods entries plus order-level values (an amount, a
 * discount flag and two text messages), all read and written through plain getters and setters.
 * The nested reportbean class is a separate, smaller record of goods and promotion fields, and
 * ReportBean itself never refers to it.
 */
package com.transsion.shopnc.bean;

import java.util.ArrayList;
import java.util.List;

public class ReportBean {
    /**
     * Starts as an empty list, so reading it before anything is assigned gives no entries rather
     * than null. Being public with no accessor, it can still be replaced, even with null, by any
     * caller.
     */
    public List<ReportGoodsBaseBean> report = new ArrayList<>();
    String send_coupon_info;
    String full_cashback_alert;
    /**
     * Defaults to false, and order_amount to 0.0, until set. Fields without a modifier can also be
     * reached directly from this package.
     */
    boolean if_discount;
    double order_amount;

    public String getFull_cashback_alert() {
        return full_cashback_alert;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public String getSend_coupon_info() {
        return send_coupon_info;
    }

    public void setFull_cashback_alert(String full_cashback_alert) {
        this.full_cashback_alert = full_cashback_alert;
    }

    public boolean isIf_discount() {
        return if_discount;
    }

    public void setIf_discount(boolean if_discount) {
        this.if_discount = if_discount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public void setSend_coupon_info(String send_coupon_info) {
        this.send_coupon_info = send_coupon_info;
    }

    /**
     * Declares is_new as a boolean, whereas ReportGoodsBaseBean keeps the field of the same name
     * as a String.
     */
    public static class reportbean {
        String goods_id;
        String goods_name;
        boolean is_new;
        String order_id;
        String promotion_id;
        String promotion_name;
        String promotion_type;


        public String getGoods_id() {return goods_id;}
        public String getGoods_name() {return goods_name;}
        public String getOrder_id() {return order_id;}
        public String getPromotion_id() {return promotion_id;}
        public String getPromotion_name() {return promotion_name;}
        public String getPromotion_type() {return promotion_type;}
        public boolean isIs_new() {return is_new;}
        public void setGoods_id(String goods_id) {this.goods_id = goods_id;}
        public void setGoods_name(String goods_name) {this.goods_name = goods_name;}
        public void setIs_new(boolean is_new) {this.is_new = is_new;}
        public void setOrder_id(String order_id) {this.order_id = order_id;}
        public void setPromotion_id(String promotion_id) {this.promotion_id = promotion_id;}
        public void setPromotion_name(String promotion_name) {this.promotion_name = promotion_name;}
        public void setPromotion_type(String promotion_type) {this.promotion_type = promotion_type;}
    }
}
