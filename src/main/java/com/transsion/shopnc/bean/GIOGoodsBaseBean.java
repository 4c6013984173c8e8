/*
 * Holds shared goods attributes (brand, name, category, prices, ids, stock, search and page
 * details) as a Serializable bean whose getters and setters copy values in and out with no checks
 * or conversion. The fields carry no access modifier, so classes in this package can read and
 * write them directly without the accessors. Nothing here links to GIOModuleBean: its
 * ownedPage_var and position_var are separate fields that only share names.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;

/**
 * 商品流量模型公共部分
 *
 * <p>
 * 定义变量名规则
 * 商品品牌：commodityBrand_var
 * 商品名称：commodityName_var
 * 商品类目：commodityCategory_var
 * 商品原价：commodityOriginalPrice_var
 * 活动编号：activityId_var
 * 活动名称：activityName_var
 * 是否有货：hasStock_var
 * 是否新品：isNewCommodity_var
 * 商品活动价：commodityActivityPrice_var
 * 购买数量：buyNum_var
 * 实际支付金额：commodityPayPrice_var
 * 搜索来源：searchSource_var
 * 搜索词：searchWord_var
 * 模块位置：position_var
 * SPU编号：spu_var
 * SKU编号：sku_var
 * 活动类型：activityType_var
 * 购物车商品编号 cartId_var
 * 订单号 orderId_var
 * 所在页面：ownedPage_var
 */

public class GIOGoodsBaseBean implements Serializable {
    /**
     * 商品品牌
     */
    String commodityBrand_var;
    /**
     * 商品名称
     */
    String commodityName_var;
    /**
     * 商品类目
     */
    String commodityCategory_var;
    /**
     * 商品原价
     */
    Double commodityOriginalPrice_var;
    /**
     * 活动编号
     */
    String activityId_var;
    /**
     * 活动名称
     */
    String activityName_var;
    /**
     * 是否有货
     */
    String hasStock_var;
    /**
     * 是否新品
     */
    String isNewCommodity_var;
    /**
     * 商品活动价格
     */
    Double commodityActivityPrice_var;
    /**
     * 购买数量
     */
    Integer buyNum_var;
    /**
     * 实际支付金额
     */
    Double commodityPayPrice_var;
    /**
     * 搜索词
     */
    String searchWord_var;
    /**
     * 某模块位置
     */
    String position_var;
    /**
     * 活动类型
     */
    String activityType_var;
    /**
     * SKU编号
     */
    String sku_var;
    /**
     * SPU编号
     */
    String spu_var;
    /**
     * 购物车商品编号
     */
    String cartId_var;
    /**
     * 订单号
     */
    String orderId_var;
    /**
     * 所在页面名称
     */
    String ownedPage_var;
    /**
     * 搜索来源
     */
    String searchSource_var;



    /**
     * Prices use boxed types, so unset values are null; unboxing, as in double paid =
     * bean.getCommodityPayPrice_var(), throws NullPointerException when nothing was set.
     */
    public Double getCommodityPayPrice_var() {
        return commodityPayPrice_var;
    }

    public void setCommodityPayPrice_var(Double commodityPayPrice_var) {
        this.commodityPayPrice_var = commodityPayPrice_var;
    }

    public String getSearchWord_var() {
        return searchWord_var;
    }

    public void setSearchWord_var(String searchWord_var) {
        this.searchWord_var = searchWord_var;
    }

    /**
     * Stored as a String; a caller holding an int position must convert it, for example 3 to "3".
     */
    public String getPosition_var() {
        return position_var;
    }

    public void setPosition_var(String position_var) {
        this.position_var = position_var;
    }

    public String getActivityType_var() {
        return activityType_var;
    }

    public void setActivityType_var(String activityType_var) {
        this.activityType_var = activityType_var;
    }

    public String getSpu_var() {
        return spu_var;
    }

    public void setSpu_var(String spu_var) {
        this.spu_var = spu_var;
    }

    /**
     * sku_var and spu_var are independent Strings; setting one leaves the other untouched, so both
     * must be filled separately.
     */
    public String getSku_var() {
        return sku_var;
    }

    public void setSku_var(String sku_var) {
        this.sku_var = sku_var;
    }

    public String getCommodityBrand_var() {
        return commodityBrand_var;
    }

    public void setCommodityBrand_var(String commodityBrand_var) {
        this.commodityBrand_var = commodityBrand_var;
    }

    public String getCommodityName_var() {
        return commodityName_var;
    }

    public void setCommodityName_var(String commodityName_var) {
        this.commodityName_var = commodityName_var;
    }

    public String getCommodityCategory_var() {
        return commodityCategory_var;
    }

    public void setCommodityCategory_var(String commodityCategory_var) {
        this.commodityCategory_var = commodityCategory_var;
    }

    /**
     * Original and activity prices are separate Double fields with no relation enforced between
     * them, so an activity price above the original price is accepted as is.
     */
    public Double getCommodityOriginalPrice_var() {
        return commodityOriginalPrice_var;
    }

    public void setCommodityOriginalPrice_var(Double commodityOriginalPrice_var) {
        this.commodityOriginalPrice_var = commodityOriginalPrice_var;
    }

    public String getActivityId_var() {
        return activityId_var;
    }

    public void setActivityId_var(String activityId_var) {
        this.activityId_var = activityId_var;
    }

    public String getActivityName_var() {
        return activityName_var;
    }

    public void setActivityName_var(String activityName_var) {
        this.activityName_var = activityName_var;
    }

    /**
     * Stock status is a String rather than a boolean, so any yes/no value is whatever text the
     * caller puts in, and null when unset.
     */
    public String getHasStock_var() {
        return hasStock_var;
    }

    public void setHasStock_var(String hasStock_var) {
        this.hasStock_var = hasStock_var;
    }

    /**
     * Like hasStock_var, a String flag with no fixed set of values enforced here.
     */
    public String getIsNewCommodity_var() {
        return isNewCommodity_var;
    }

    public void setIsNewCommodity_var(String isNewCommodity_var) {
        this.isNewCommodity_var = isNewCommodity_var;
    }

    public Double getCommodityActivityPrice_var() {
        return commodityActivityPrice_var;
    }

    public void setCommodityActivityPrice_var(Double commodityActivityPrice_var) {
        this.commodityActivityPrice_var = commodityActivityPrice_var;
    }

    /**
     * Integer, not int: null means unset, and auto-unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getBuyNum_var() {
        return buyNum_var;
    }

    public void setBuyNum_var(Integer buyNum_var) {
        this.buyNum_var = buyNum_var;
    }

    public String getCartId_var() {
        return cartId_var;
    }

    public void setCartId_var(String cartId_var) {
        this.cartId_var = cartId_var;
    }

    public String getOrderId_var() {
        return orderId_var;
    }

    public void setOrderId_var(String orderId_var) {
        this.orderId_var = orderId_var;
    }

    /**
     * Same name as the field in GIOModuleBean, but this class does not extend it, so the two
     * values are stored and set independently.
     */
    public String getOwnedPage_var() {
        return ownedPage_var;
    }

    public void setOwnedPage_var(String ownedPage_var) {
        this.ownedPage_var = ownedPage_var;
    }

    /**
     * searchSource_var and searchWord_var are set separately; nothing here checks that a source is
     * given when a word is.
     */
    public String getSearchSource_var() {
        return searchSource_var;
    }

    public void setSearchSource_var(String searchSource_var) {
        this.searchSource_var = searchSource_var;
    }
}
