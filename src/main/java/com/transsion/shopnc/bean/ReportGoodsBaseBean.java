/*
 * Carries one goods line of a report: identifiers for cart, order, goods and promotion, names,
 * quantities, prices and several text values, each behind a getter and setter with no checks or
 * conversion. ReportBean keeps a list of these. It implements Serializable, and every field is a
 * String, a boxed number or an int, so the whole object can be written with Java serialization.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;

public class ReportGoodsBaseBean implements Serializable {
    String brand_name;
    String cart_id;
    String gc_1_name;
    String goods_common_id;
    String goods_id;
    String goods_name;
    /**
     * goods_num is a boxed Integer and may be null; assigning getGoods_num() to an int unboxes it
     * and throws NullPointerException when unset. order_goods_num is a primitive and reads 0
     * instead.
     */
    Integer goods_num;
    /**
     * The three price fields are boxed Double, so an unset price reads as null, not 0.0;
     * arithmetic on them needs a null check first.
     */
    Double goods_pay_price;
    Double goods_price;
    /**
     * goods_storage is kept as a String, so any numeric comparison needs parsing by the caller.
     */
    String goods_storage;
    /**
     * is_new is a String here, while ReportBean.reportbean holds a boolean of the same name, so
     * values cannot be copied across without conversion.
     */
    String is_new;
    int order_goods_num;
    String order_id;
    /**
     * The four fields ending in _var and system_time are stored verbatim as Strings; nothing in
     * this class fills or checks them.
     */
    String ownedPage_var;
    String position_var;
    String promotion_id;
    String promotion_name;
    Double promotion_price;
    String promotion_type;
    String searchSource_var;
    String searchWord_var;
    String system_time;


    /**
     * Accessors follow the field names letter for letter, including underscores, so renaming a
     * field means renaming its getter and setter.
     */
    public String getBrand_name() {return brand_name;}
    public String getCart_id() {return cart_id;}
    public String getGc_1_name() {return gc_1_name;}
    public String getGoods_common_id() {return goods_common_id;}
    public String getGoods_id() {return goods_id;}
    public String getGoods_name() {return goods_name;}
    public Integer getGoods_num() {return goods_num;}
    public Double getGoods_pay_price() {return goods_pay_price;}
    public Double getGoods_price() {return goods_price;}
    public String getGoods_storage() {return goods_storage;}
    public String getIs_new() {return is_new;}
    public int getOrder_goods_num() {return order_goods_num;}
    public String getOrder_id() {return order_id;}
    public String getOwnedPage_var() {return ownedPage_var;}
    public String getPosition_var() {return position_var;}
    public String getPromotion_id() {return promotion_id;}
    public String getPromotion_name() {return promotion_name;}
    public Double getPromotion_price() {return promotion_price;}
    public String getPromotion_type() {return promotion_type;}
    public String getSearchSource_var() {return searchSource_var;}
    public String getSearchWord_var() {return searchWord_var;}
    public String getSystem_time() {return system_time;}
    public void setBrand_name(String brand_name) {this.brand_name = brand_name;}
    public void setCart_id(String cart_id) {this.cart_id = cart_id;}
    public void setGc_1_name(String gc_1_name) {this.gc_1_name = gc_1_name;}
    public void setGoods_common_id(String goods_common_id) {this.goods_common_id = goods_common_id;}
    public void setGoods_id(String goods_id) {this.goods_id = goods_id;}
    public void setGoods_name(String goods_name) {this.goods_name = goods_name;}
    public void setGoods_num(Integer goods_num) {this.goods_num = goods_num;}
    public void setGoods_pay_price(Double goods_pay_price) {this.goods_pay_price = goods_pay_price;}
    public void setGoods_price(Double goods_price) {this.goods_price = goods_price;}
    public void setGoods_storage(String goods_storage) {this.goods_storage = goods_storage;}
    public void setIs_new(String is_new) {this.is_new = is_new;}
    public void setOrder_goods_num(int order_goods_num) {this.order_goods_num = order_goods_num;}
    public void setOrder_id(String order_id) {this.order_id = order_id;}
    public void setOwnedPage_var(String ownedPage_var) {this.ownedPage_var = ownedPage_var;}
    public void setPosition_var(String position_var) {this.position_var = position_var;}
    public void setPromotion_id(String promotion_id) {this.promotion_id = promotion_id;}
    public void setPromotion_name(String promotion_name) {this.promotion_name = promotion_name;}
    public void setPromotion_price(Double promotion_price) {this.promotion_price = promotion_price;}
    public void setPromotion_type(String promotion_type) {this.promotion_type = promotion_type;}
    public void setSearchSource_var(String searchSource_var) {this.searchSource_var = searchSource_var;}
    public void setSearchWord_var(String searchWord_var) {this.searchWord_var = searchWord_var;}
    public void setSystem_time(String system_time) {this.system_time = system_time;}
}
