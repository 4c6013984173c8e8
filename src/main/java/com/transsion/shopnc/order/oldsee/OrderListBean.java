/*
 * Holds one order as it appears in an order list, with the nested data for its goods lines,
 * bundled sub-items and group-buying status. OrderListBean carries the order-level fields and a
 * list of ExtendOrderGoodsBean items. Each item can carry a list of BlGoodsItem entries, and
 * GroupBuying is reached through getGroup_buying. The classes hold no logic beyond plain
 * accessors, except that getOrder_cashback_amount turns a missing cashback into zero. Nothing here
 * checks that fields agree with one another, so callers get back exactly what was stored.
 */
package com.transsion.shopnc.order.oldsee;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class OrderListBean {

    /**
     * Primitive int, so an order that never sets it reads 0 rather than null, and 0 cannot be told
     * apart from a stored 0.
     */
    private int deposited_at;
    private String add_time;

    private String order_id;
    private String order_sn;
    private String order_state;
    private String state_desc;
    /**
     * Money values such as this one, shipping_fee and pay_wallet_amount are kept as text. Any sum
     * or comparison needs the caller to parse them first, and a null or non-numeric string reaches
     * the caller unchanged.
     */
    private String order_amount;
    private String order_origin_amount;
    private String shipping_fee;
    private String distributor_id;
    private String distributor_name;
    private String currency;
    private String pay_wallet_amount;
    /**
     * Read through both getIs_review and isIs_review, which return this same field; it is false
     * until set.
     */
    private boolean is_review;

    //线下取件码
    private String dlyo_pickup_code;
    private String delivery_type;

    /**
     * Primitive int that defaults to 0 when never set; the getter returns it as stored, with no
     * mapping to a boolean.
     */
    private int no_cancel;

    public String getAdd_time() {
        return add_time;
    }


    public String getDelivery_type() {
        return delivery_type;
    }

    public int getNo_cancel() {
        return no_cancel;
    }

    /**
     * Null until setExtend_order_goods is called, so an order with no goods list yields null
     * rather than an empty list.
     */
    private List<ExtendOrderGoodsBean> extend_order_goods;

    public int getDeposited_at() {
        return deposited_at;
    }

    public GroupBuying getGroup_buying() {
        return group_buying;
    }
    /**
     * Stays null unless setGroup_buying is called, so callers must null-check getGroup_buying
     * before reading any group-buying field.
     */
    private GroupBuying group_buying;
    //店铺名称
    private String store_name;
    //总共条目数量
    private String total_num;

    /**
     * Boxed Double, so "not set" (null) differs from 0.0 here, though only the getter is there to
     * read it and it hides that difference.
     */
    private Double order_cashback_amount;

    public String getDlyo_pickup_code() {
        return dlyo_pickup_code;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getState_desc() {
        return state_desc;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_origin_amount() {
        return order_origin_amount;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public boolean getIs_review() {
        return is_review;
    }

    public Double getOrder_cashback_amount() {
        // Maps a null cashback to 0.0 so callers can unbox without a NullPointerException. For
        // example, if setOrder_cashback_amount was never called or was given null, this returns
        // 0.0; after setting 2.5 it returns 2.5.
        return order_cashback_amount == null ? 0d : order_cashback_amount;
    }

    public String getPay_wallet_amount() {
        return pay_wallet_amount;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * goods list too.
     */
    public List<ExtendOrderGoodsBean> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setNo_cancel(int no_cancel) {
        this.no_cancel = no_cancel;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_origin_amount(String order_origin_amount) {
        this.order_origin_amount = order_origin_amount;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setIs_review(boolean is_review) {
        this.is_review = is_review;
    }

    /**
     * Accepts null. The field then holds null, but getOrder_cashback_amount still reports 0.0.
     */
    public void setOrder_cashback_amount(Double order_cashback_amount) {
        this.order_cashback_amount = order_cashback_amount;
    }

    public void setPay_wallet_amount(String pay_wallet_amount) {
        this.pay_wallet_amount = pay_wallet_amount;
    }

    public void setDeposited_at(int deposited_at) {
        this.deposited_at = deposited_at;
    }

    public void setGroup_buying(GroupBuying group_buying) {
        this.group_buying = group_buying;
    }

    public void setDlyo_pickup_code(String dlyo_pickup_code) {
        this.dlyo_pickup_code = dlyo_pickup_code;
    }

    /**
     * Same value as getIs_review. Either accessor can be used, and both read only is_review.
     */
    public boolean isIs_review() {
        return is_review;
    }

    public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    /**
     * One goods line of the order, an element of extend_order_goods. Apart from goods_num,
     * promotion_type and pay_price_show, every field is text and is returned exactly as set.
     */
    @Keep
    public static class ExtendOrderGoodsBean {

        private String goods_id;
        private String goods_name;
        private String goods_price;
        /**
         * Quantity as a primitive int, so a line that never sets it reports 0.
         */
        private int goods_num;
        private String goods_image_url;
        private String goods_pay_price;

        private String rest_payment;//待支付价
        private String delivery;//运费说明
        private String goods_deposit;//定金金额

        private String origin_price;

        private String store_id;

        /**
         * Defaults to false; its only accessor is isPay_price_show, with no getter form.
         */
        private boolean pay_price_show;
        private String goods_image;
        private String goods_show_price;
        /**
         * Per-item currency, separate from the order-level currency field. Nothing in these
         * classes keeps the two equal.
         */
        private String currency;



        private String supplier_id;
        private String gc_id;
        private String promotions_id;
        private String promotions ;

        /**
         * Nested BlGoodsItem entries for this line, null until setBl_goods_list is called.
         */
        private List<BlGoodsItem> bl_goods_list;
        private String commis_rate;

        private String goods_cashback_percent;//商品返现比例
        private String goods_cashback_amount;//商品返现预计金额

        private String goods_promotion_amount;//订单商品全部减价优惠共减价
        private String buyer_id;

        private String goods_down_price;//使用团购，店铺内终端价降

        /**
         * Primitive int that reads 0 when unset. No code in these classes defines what each value
         * means.
         */
        private int promotion_type;//促销类型

        private String remark;
        private String rec_id;
        /**
         * The item's own order_id, stored apart from OrderListBean.order_id. No code here checks
         * that the two match.
         */
        private String order_id;
        private String goods_type;
        private String goods_commonid;



        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_pay_price() {
            return goods_pay_price;
        }

        public String getRest_payment() {
            return rest_payment;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getGoods_deposit() {
            return goods_deposit;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getStore_id() {
            return store_id;
        }

        public boolean isPay_price_show() {
            return pay_price_show;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_show_price() {
            return goods_show_price;
        }

        public String getCurrency() {
            return currency;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getPromotions_id() {
            return promotions_id;
        }

        public String getPromotions() {
            return promotions;
        }

        /**
         * Hands back the stored list reference, so changes made through the result show up in this
         * item.
         */
        public List<BlGoodsItem> getBl_goods_list() {
            return bl_goods_list;
        }

        public String getCommis_rate() {
            return commis_rate;
        }

        public String getGoods_cashback_percent() {
            return goods_cashback_percent;
        }

        public String getGoods_cashback_amount() {
            return goods_cashback_amount;
        }

        public String getGoods_promotion_amount() {
            return goods_promotion_amount;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public String getGoods_down_price() {
            return goods_down_price;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public String getRemark() {
            return remark;
        }

        public String getRec_id() {
            return rec_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public void setGoods_pay_price(String goods_pay_price) {
            this.goods_pay_price = goods_pay_price;
        }

        public void setRest_payment(String rest_payment) {
            this.rest_payment = rest_payment;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public void setGoods_deposit(String goods_deposit) {
            this.goods_deposit = goods_deposit;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setPay_price_show(boolean pay_price_show) {
            this.pay_price_show = pay_price_show;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_show_price(String goods_show_price) {
            this.goods_show_price = goods_show_price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setPromotions_id(String promotions_id) {
            this.promotions_id = promotions_id;
        }

        public void setPromotions(String promotions) {
            this.promotions = promotions;
        }

        public void setBl_goods_list(List<BlGoodsItem> bl_goods_list) {
            this.bl_goods_list = bl_goods_list;
        }

        public void setCommis_rate(String commis_rate) {
            this.commis_rate = commis_rate;
        }

        public void setGoods_cashback_percent(String goods_cashback_percent) {
            this.goods_cashback_percent = goods_cashback_percent;
        }

        public void setGoods_cashback_amount(String goods_cashback_amount) {
            this.goods_cashback_amount = goods_cashback_amount;
        }

        public void setGoods_promotion_amount(String goods_promotion_amount) {
            this.goods_promotion_amount = goods_promotion_amount;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public void setGoods_down_price(String goods_down_price) {
            this.goods_down_price = goods_down_price;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setGoods_commonid(String goods_commonid) {
            this.goods_commonid = goods_commonid;
        }
    }

    /**
     * A bundled sub-item of a goods line. Most fields are public and also have accessors, so
     * direct field writes and setter calls change the same storage; origin_price is the only field
     * reachable just through its accessors.
     */
    @Keep
    public static class BlGoodsItem{

        public String goods_id;

        public String show_price;

        public String goods_name;

        public String goods_image;

        public String goods_url;

        public String is_master;

        public String bl_num;

        public String bl_price;
        public String bl_goods_price;
        /**
         * Private, unlike the fields above it, so it can only be read and written with
         * getOrigin_price and setOrigin_price.
         */
        private String origin_price;

        /**
         * Public boolean that defaults to false. The setter setShowTitle and the method
         * isShowTitle both work on this one field.
         */
        public boolean isShowTitle;



        public String getGoods_id() {
            return goods_id;
        }


        public String getShow_price() {
            return show_price;
        }



        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public String getIs_master() {
            return is_master;
        }

        public String getBl_num() {
            return bl_num;
        }

        public String getBl_price() {
            return bl_price;
        }

        public String getBl_goods_price() {
            return bl_goods_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        /**
         * A method and a field may share the name isShowTitle in Java; this call returns the
         * field's current value.
         */
        public boolean isShowTitle() {
            return isShowTitle;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }


        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }


        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public void setIs_master(String is_master) {
            this.is_master = is_master;
        }

        public void setBl_num(String bl_num) {
            this.bl_num = bl_num;
        }

        public void setBl_price(String bl_price) {
            this.bl_price = bl_price;
        }

        public void setBl_goods_price(String bl_goods_price) {
            this.bl_goods_price = bl_goods_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
        }
    }

    /**
     * Group-buying state attached to an order through group_buying. Its fields are independent of
     * one another and are only stored and returned.
     */
    @Keep
    public static class GroupBuying {

        //拼团剩余秒数
        private Long time;

        /**
         * Declared as the concrete ArrayList type, so setGroup_buying_join only accepts an
         * ArrayList, not any List.
         */
        private ArrayList<String> group_buying_join;

        /**
         * Stored apart from group_buying_join, so it need not equal that list's size; for example,
         * a count of 5 can sit beside a list of 2 names.
         */
        private int group_buying_join_count;

        private String paid;
        //团长已拼多少件，已拼多少件/成团件数
        private String group_buying_show;
        private String group_buying_info_url;
        private String group_buying_desc;
        private String invite_friends_Url;
        private String invite_friends_desc;

        /**
         * Defaults to false until setHas_cancel is called.
         */
        private boolean has_cancel;

        public String getGroup_buying_info_url() {
            return group_buying_info_url;
        }

        public String getGroup_buying_desc() {
            return group_buying_desc;
        }

        /**
         * Returns the boxed Long as stored, which is null when no time was set. Assigning that
         * null to a primitive long throws a NullPointerException, so callers need a null check
         * first.
         */
        public Long getTime() {
            return time;
        }

        /**
         * Returns the stored list itself, not a copy, so it is null when never set.
         */
        public ArrayList<String> getGroup_buying_join() {
            return group_buying_join;
        }

        public String getPaid() {
            return paid;
        }

        public String getGroup_buying_show() {
            return group_buying_show;
        }

        public boolean isHas_cancel() {
            return has_cancel;
        }

        public String getInvite_friends_Url() {
            return invite_friends_Url;
        }

        public String getInvite_friends_desc() {
            return invite_friends_desc;
        }

        public int getGroup_buying_join_count() {
            return group_buying_join_count;
        }

        public void setGroup_buying_info_url(String group_buying_info_url) {
            this.group_buying_info_url = group_buying_info_url;
        }

        public void setGroup_buying_desc(String group_buying_desc) {
            this.group_buying_desc = group_buying_desc;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public void setGroup_buying_join(ArrayList<String> group_buying_join) {
            this.group_buying_join = group_buying_join;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public void setGroup_buying_show(String group_buying_show) {
            this.group_buying_show = group_buying_show;
        }

        public void setHas_cancel(boolean has_cancel) {
            this.has_cancel = has_cancel;
        }

        public void setInvite_friends_Url(String invite_friends_Url) {
            this.invite_friends_Url = invite_friends_Url;
        }

        public void setInvite_friends_desc(String invite_friends_desc) {
            this.invite_friends_desc = invite_friends_desc;
        }

        public void setGroup_buying_join_count(int group_buying_join_count) {
            this.group_buying_join_count = group_buying_join_count;
        }
    }

}
