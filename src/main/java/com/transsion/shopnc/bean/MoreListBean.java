/*
 * Holds one page of a goods list: four int paging fields and a list of Goods_listEntity rows, each
 * with an optional nested PromotionInfo. The classes are plain mutable holders with getters and
 * setters and no derived values, so all page arithmetic and flag interpretation happens in the
 * caller. Goods_listEntity and PromotionInfo are non-static inner classes, so each row is tied to
 * an enclosing MoreListBean instance, and each PromotionInfo to its row. Rows mix value types:
 * most numbers and flags are Strings, while is_line_price and promotion_type are ints and four
 * promotion flags are booleans.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the Java serialization identity is computed from the class
 * shape and changes whenever a member is added, removed or retyped.
 */
public class MoreListBean implements Serializable {


    /**
     * page, curpage, total and totalPage are independent ints that default to 0. Nothing here
     * derives one from another: setting total to 45 leaves totalPage at whatever was last set. A
     * fresh bean therefore reports 0 for all four.
     */
    private int page;
    private int curpage;
    private int total;
    private int totalPage;
    /**
     * Null until setGoods_list is called. The getter returns the same list instance that was
     * stored.
     */
    private List<Goods_listEntity> goods_list;

    public int getCurpage() {
        return curpage;
    }

    public List<Goods_listEntity> getGoods_list() {
        return goods_list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setGoods_list(List<Goods_listEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * As a non-static inner class, each instance keeps a hidden reference to its enclosing
     * MoreListBean. It can only be created in Java as outer.new Goods_listEntity(), not with a
     * bare new from outside the class.
     */
    public class Goods_listEntity {

        private String goods_id;
        private String goods_commonid;
        private String goods_name;
        private String goods_price;
        private String goods_promotion_price;
        private String goods_promotion_type;
        private String goods_click;
        private String goods_salenum;
        private String evaluation_good_star;
        private String evaluation_count;
        /**
         * is_line_price is an int, while is_lowest_price, is_own_shop, is_fcode, is_virtual and
         * is_presell are Strings. Checks on it use == with a number, while the others need equals
         * on text, and an unset String flag is null rather than false.
         */
        private int is_line_price;
        private String goods_image_url;
        private String incentive;
        private String show_price;
        /**
         * promotion_info is null until set, so callers must check it before reading the cashback
         * or price fields inside.
         */
        private PromotionInfo promotion_info;
        private String promotion;
        private String promotion_new;
        private String goods_image;
        private String goods_jingle;
        private int promotion_type;
        private String currency;
        private String goods_marketprice;
        private String have_gift;
        private String store_name;
        private String is_lowest_price;
        private String is_own_shop;
        private String is_fcode;
        private String is_virtual;
        private String is_presell;
        /**
         * goods_storage is a String here, while HomeNewBean.ItemEntity holds a field of the same
         * name as an int. Moving a value between the two needs explicit parsing or formatting, and
         * the parse must handle null or non-numeric text.
         */
        private String goods_storage;
        private String distributor_name;
        private String step_show_price;
        /**
         * The four promotion flags are primitive booleans, so an unset flag reads as false and
         * cannot be told apart from one explicitly set to false.
         */
        private boolean group_flag;
        private boolean xianshi_flag;
        private boolean cashback_flag;
        private boolean bundling_flag;

        public String getCurrency() {
            return currency;
        }

        public String getDistributor_name() {
            return distributor_name;
        }

        public String getEvaluation_count() {
            return evaluation_count;
        }

        public String getEvaluation_good_star() {
            return evaluation_good_star;
        }

        public String getGoods_click() {
            return goods_click;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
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

        public String getGoods_promotion_type() {
            return goods_promotion_type;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public String getHave_gift() {
            return have_gift;
        }

        public String getIncentive() {
            return incentive;
        }

        public String getIs_fcode() {
            return is_fcode;
        }

        public int getIs_line_price() {
            return is_line_price;
        }

        public String getIs_lowest_price() {
            return is_lowest_price;
        }

        public String getIs_own_shop() {
            return is_own_shop;
        }

        public String getIs_presell() {
            return is_presell;
        }

        public String getIs_virtual() {
            return is_virtual;
        }

        public String getPromotion() {
            return promotion;
        }

        public PromotionInfo getPromotion_info() {
            return promotion_info;
        }

        public String getPromotion_new() {
            return promotion_new;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public String getShow_price() {
            return show_price;
        }

        public String getStep_show_price() {
            return step_show_price;
        }

        public String getStore_name() {
            return store_name;
        }

        /**
         * Boolean getters use the isX form, so the accessor for bundling_flag is isBundling_flag,
         * not getBundling_flag.
         */
        public boolean isBundling_flag() {
            return bundling_flag;
        }

        public boolean isCashback_flag() {
            return cashback_flag;
        }

        public boolean isGroup_flag() {
            return group_flag;
        }

        public boolean isXianshi_flag() {
            return xianshi_flag;
        }

        public void setBundling_flag(boolean bundling_flag) {
            this.bundling_flag = bundling_flag;
        }

        public void setCashback_flag(boolean cashback_flag) {
            this.cashback_flag = cashback_flag;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDistributor_name(String distributor_name) {
            this.distributor_name = distributor_name;
        }

        public void setEvaluation_count(String evaluation_count) {
            this.evaluation_count = evaluation_count;
        }

        public void setEvaluation_good_star(String evaluation_good_star) {
            this.evaluation_good_star = evaluation_good_star;
        }

        public void setGoods_click(String goods_click) {
            this.goods_click = goods_click;
        }

        public void setGoods_commonid(String goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public void setGoods_jingle(String goods_jingle) {
            this.goods_jingle = goods_jingle;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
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

        public void setGoods_promotion_type(String goods_promotion_type) {
            this.goods_promotion_type = goods_promotion_type;
        }

        public void setGoods_salenum(String goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setGroup_flag(boolean group_flag) {
            this.group_flag = group_flag;
        }

        public void setHave_gift(String have_gift) {
            this.have_gift = have_gift;
        }

        public void setIncentive(String incentive) {
            this.incentive = incentive;
        }

        public void setIs_fcode(String is_fcode) {
            this.is_fcode = is_fcode;
        }

        public void setIs_line_price(int is_line_price) {
            this.is_line_price = is_line_price;
        }

        public void setIs_lowest_price(String is_lowest_price) {
            this.is_lowest_price = is_lowest_price;
        }

        public void setIs_own_shop(String is_own_shop) {
            this.is_own_shop = is_own_shop;
        }

        public void setIs_presell(String is_presell) {
            this.is_presell = is_presell;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public void setPromotion_info(PromotionInfo promotion_info) {
            this.promotion_info = promotion_info;
        }

        public void setPromotion_new(String promotion_new) {
            this.promotion_new = promotion_new;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        public void setStep_show_price(String step_show_price) {
            this.step_show_price = step_show_price;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setXianshi_flag(boolean xianshi_flag) {
            this.xianshi_flag = xianshi_flag;
        }

        /**
         * Inner class of Goods_listEntity, so each instance needs an enclosing row instance. All
         * six fields are Strings, including cashback_percent, which HomeNewBean.ItemEntity holds
         * as a float. Numeric use therefore requires parsing and a null check first.
         */
        public class PromotionInfo{

            private String type;
            private String xianshi_price;
            private String down_price;
            private String cashback_type;
            private String cashback_percent;
            private String cashback_amount;

            public String getCashback_amount() {
                return cashback_amount;
            }

            public String getCashback_percent() {
                return cashback_percent;
            }

            public String getCashback_type() {
                return cashback_type;
            }

            public String getDown_price() {
                return down_price;
            }

            public String getType() {
                return type;
            }

            public String getXianshi_price() {
                return xianshi_price;
            }

            public void setCashback_amount(String cashback_amount) {
                this.cashback_amount = cashback_amount;
            }

            public void setCashback_percent(String cashback_percent) {
                this.cashback_percent = cashback_percent;
            }

            public void setCashback_type(String cashback_type) {
                this.cashback_type = cashback_type;
            }

            public void setDown_price(String down_price) {
                this.down_price = down_price;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setXianshi_price(String xianshi_price) {
                this.xianshi_price = xianshi_price;
            }
        }
    }
}
