/*
 * Plain data holder for one recommended product on the goods detail page, with prices and names as
 * strings, cashback percent as a float, a promotion type code and a ReportGoodsBaseBean. It has a
 * no-argument constructor and one getter and one setter per field. None of them validate input, so
 * any reference field may be null until it is set. GoodsDetailCommendAdapter reads the name,
 * promotion price and image URL from it.
 */
package com.transsion.shopnc.goods.detail;

import androidx.annotation.Keep;

import com.transsion.shopnc.bean.ReportGoodsBaseBean;

@Keep
public class GoodsDetailCommend {
    private String currency;
    private String down_price;
    private String goods_cashback_amount;
    /**
     * Unlike the other money fields this is a float, which stays 0 when never set.
     */
    private float  goods_cashback_percent;
    private String goods_id;
    private String goods_image_url;
    private String goods_name;
    private String goods_price;
    /**
     * Kept as text; GoodsDetailCommendAdapter parses it as a double and treats null, unparsable or
     * non-positive values as no price, so "0" and "abc" both show the coming-soon label.
     */
    private String goods_promotion_price;
    private String promotion_new;
    private int promotion_type;
    private ReportGoodsBaseBean report;

    /**
     * Leaves every String field and the report null, and the numeric fields 0.
     */
    public GoodsDetailCommend() {
    }

    public String getCurrency() {
        return currency;
    }
    public String getDown_price() {
        return down_price;
    }
    public String getGoods_cashback_amount() {
        return goods_cashback_amount;
    }
    public float getGoods_cashback_percent() {
        return goods_cashback_percent;
    }
    public String getGoods_id() {
        return goods_id;
    }
    public String getGoods_image_url() {
        return goods_image_url;
    }
    public String getGoods_name() {
        return goods_name;
    }
    public String getGoods_price() {
        return goods_price;
    }
    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }
    public String getPromotion_new() {
        return promotion_new;
    }
    public int getPromotion_type() {
        return promotion_type;
    }
    public ReportGoodsBaseBean getReport() {
        return report;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setDown_price(String down_price) {
        this.down_price = down_price;
    }
    public void setGoods_cashback_amount(String goods_cashback_amount) {
        this.goods_cashback_amount = goods_cashback_amount;
    }
    public void setGoods_cashback_percent(float goods_cashback_percent) {
        this.goods_cashback_percent = goods_cashback_percent;
    }
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }
    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }
    public void setPromotion_new(String promotion_new) {
        this.promotion_new = promotion_new;
    }
    public void setPromotion_type(int promotion_type) {
        this.promotion_type = promotion_type;
    }
    public void setReport(ReportGoodsBaseBean report) {
        this.report = report;
    }
}
