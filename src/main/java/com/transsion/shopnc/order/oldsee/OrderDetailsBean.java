/*
 * Models one order's detail as nested plain objects: OrderDetailsBean wraps a single
 * OrderInfoBean, which holds the order's amounts, times, state, receiver and store fields and
 * points to nested objects for payment, delivery, group buying, lucky draw, goods lines and their
 * bl items. Values go in through setters and come back through getters unchanged, except that
 * getOrder_message turns a null or empty message into an empty string. No method checks one field
 * against another, so totals, counts and ids may disagree, and callers must cope with nulls.
 * Promotion is declared beside OrderInfoBean in the outer class, not inside it.
 */
package com.transsion.shopnc.order.oldsee;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class OrderDetailsBean {

    /**
     * The only state of the wrapper; it stays null until setOrder_info runs, so callers of
     * getOrder_info have to handle a null order.
     */
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    /**
     * Replaces the whole order at once; passing null clears it.
     */
    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    @Keep

    public static class OrderInfoBean {

        private String order_id;
        private String order_message;
        /**
         * The amount fields here, such as order_amount, shipping_fee and order_coupon_amount, are
         * text exactly as the source gave it; nothing parses or rounds them or checks, for
         * example, that order_amount equals order_origin_amount plus shipping_fee less the
         * discounts, so any sum or comparison belongs to the caller, which must also handle null
         * and unparseable text.
         */
        private String order_amount;
        private String shipping_fee;
        private String order_origin_amount;
        /**
         * order_sn, pay_sn and order_id are distinct string identifiers stored as given; nothing
         * links pay_sn to the payment fields.
         */
        private String order_sn;
        private String payment_discount;
        private String pay_sn;
        /**
         * add_time, payment_time and finnshed_time are plain strings with no format check; turning
         * them into dates or comparing them is left to callers.
         */
        private String add_time;
        private String payment_time;
        private String finnshed_time;
        private String order_coupon_amount;
        private String order_discount_amount;
        private String order_cashback_amount;
        /**
         * order_state holds a state code as text and state_desc a separate description; nothing
         * here keeps the two consistent.
         */
        private String order_state;
        /**
         * Nested payment details; null when never set, so reading its state or remaining time
         * needs a null check first.
         */
        private Extend_payment extend_payment;
        private String state_desc;
        /**
         * delivery_type and delivery_company are strings on the order, apart from delivery_method
         * in ExtendOrderCommon; the three are not compared here.
         */
        private String delivery_type;
        /**
         * The list is stored and returned as the same reference with no copy, so a caller that
         * edits the list from getGoods_list changes this bean too; it may also be null or empty.
         */
        private List<GoodsListBean> goods_list;
        private ExtendOrderCommon extend_order_common;
        private String delivery_company;
        /**
         * reciver_name, reciver_phone and reciver_addr are plain strings, separate from
         * delivery_address in ExtendOrderCommon; nothing ties the two addresses together.
         */
        private String reciver_name;
        private String reciver_phone;
        private String invoice;
        /**
         * currency sits on the order and also on each goods line and bl item; nothing here makes
         * them agree.
         */
        private String currency;
        /**
         * The three wallet amounts are separate strings with no relation enforced between them or
         * to order_amount.
         */
        private String pay_wallet_amount;
        private String e_pay_wallet_amount;
        private String dbr_wallet_amount;
        private String reciver_addr;
        private String payment_name;
        /**
         * group_buying, promotion and lucky_draw are optional nested objects; each stays null
         * until set.
         */
        private GroupBuying group_buying;
        /**
         * Promotion resolves to OrderDetailsBean.Promotion, the sibling class declared after
         * OrderInfoBean, because a nested class can use its outer class's member types by simple
         * name.
         */
        private Promotion promotion;
        private LuckDraw lucky_draw;
        /**
         * The store and distributor fields, including store_phone_desc, are independent strings;
         * distributor_id is text, not a number.
         */
        private String store_name;
        private String store_phone;
        private String distributor_name;
        private String distributor_id;
        private String store_phone_desc;

        /**
         * Held and returned by reference like goods_list, and null until set.
         */
        private List<RefundDetail> refund_return;

        /**
         * no_cancel and deposited_at are primitive ints, so when never set they read as 0, which
         * cannot be told apart from an explicit 0.
         */
        private int no_cancel;
        /**
         * A primitive boolean, false until set; its getter is named isIs_review because the field
         * name already starts with is_.
         */
        private boolean is_review;

        private int deposited_at;

        public String getAdd_time() {
            return add_time;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDbr_wallet_amount() {
            return dbr_wallet_amount;
        }

        public String getDelivery_company() {
            return delivery_company;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public int getDeposited_at() {
            return deposited_at;
        }

        public String getDistributor_id() {
            return distributor_id;
        }

        public String getDistributor_name() {
            return distributor_name;
        }

        public String getE_pay_wallet_amount() {
            return e_pay_wallet_amount;
        }

        public ExtendOrderCommon getExtend_order_common() {
            return extend_order_common;
        }

        public Extend_payment getExtend_payment() {
            return extend_payment;
        }

        public String getFinnshed_time() {
            return finnshed_time;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public GroupBuying getGroup_buying() {
            return group_buying;
        }

        public String getInvoice() {
            return invoice;
        }

        public LuckDraw getLucky_draw() {
            return lucky_draw;
        }

        public int getNo_cancel() {
            return no_cancel;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_cashback_amount() {
            return order_cashback_amount;
        }

        public String getOrder_coupon_amount() {
            return order_coupon_amount;
        }

        public String getOrder_discount_amount() {
            return order_discount_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * Normalizes on read: TextUtils.isEmpty is true for null and for a zero-length string, so
         * null and "" both come back as "", while " " or "Call first" come back unchanged; callers
         * can append or display the result without a null check.
         */
        public String getOrder_message() {
            if (TextUtils.isEmpty(order_message)) {
                return "";
            } else {
                return order_message;
            }
        }

        public String getOrder_origin_amount() {
            return order_origin_amount;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getPay_wallet_amount() {
            return pay_wallet_amount;
        }

        public String getPayment_discount() {
            return payment_discount;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public Promotion getPromotion() {
            return promotion;
        }

        public String getReciver_addr() {
            return reciver_addr;
        }

        public String getReciver_name() {
            return reciver_name;
        }

        public String getReciver_phone() {
            return reciver_phone;
        }

        public List<RefundDetail> getRefund_return() {
            return refund_return;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getState_desc() {
            return state_desc;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getStore_phone_desc() {
            return store_phone_desc;
        }

        public boolean isIs_review() {
            return is_review;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDbr_wallet_amount(String dbr_wallet_amount) {
            this.dbr_wallet_amount = dbr_wallet_amount;
        }

        public void setDelivery_company(String delivery_company) {
            this.delivery_company = delivery_company;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public void setDeposited_at(int deposited_at) {
            this.deposited_at = deposited_at;
        }

        public void setDistributor_id(String distributor_id) {
            this.distributor_id = distributor_id;
        }

        public void setDistributor_name(String distributor_name) {
            this.distributor_name = distributor_name;
        }

        public void setE_pay_wallet_amount(String e_pay_wallet_amount) {
            this.e_pay_wallet_amount = e_pay_wallet_amount;
        }

        public void setExtend_order_common(ExtendOrderCommon extend_order_common) {
            this.extend_order_common = extend_order_common;
        }

        public void setExtend_payment(Extend_payment extend_payment) {
            this.extend_payment = extend_payment;
        }

        public void setFinnshed_time(String finnshed_time) {
            this.finnshed_time = finnshed_time;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setGroup_buying(GroupBuying group_buying) {
            this.group_buying = group_buying;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public void setIs_review(boolean is_review) {
            this.is_review = is_review;
        }

        public void setLucky_draw(LuckDraw lucky_draw) {
            this.lucky_draw = lucky_draw;
        }

        public void setNo_cancel(int no_cancel) {
            this.no_cancel = no_cancel;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_cashback_amount(String order_cashback_amount) {
            this.order_cashback_amount = order_cashback_amount;
        }

        public void setOrder_coupon_amount(String order_coupon_amount) {
            this.order_coupon_amount = order_coupon_amount;
        }

        public void setOrder_discount_amount(String order_discount_amount) {
            this.order_discount_amount = order_discount_amount;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * Stores the value as given, null included; only the getter replaces null or empty with
         * "", so the field itself may still hold null.
         */
        public void setOrder_message(String order_message) {
            this.order_message = order_message;
        }

        public void setOrder_origin_amount(String order_origin_amount) {
            this.order_origin_amount = order_origin_amount;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public void setPay_wallet_amount(String pay_wallet_amount) {
            this.pay_wallet_amount = pay_wallet_amount;
        }

        public void setPayment_discount(String payment_discount) {
            this.payment_discount = payment_discount;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public void setPromotion(Promotion promotion) {
            this.promotion = promotion;
        }

        public void setReciver_addr(String reciver_addr) {
            this.reciver_addr = reciver_addr;
        }

        public void setReciver_name(String reciver_name) {
            this.reciver_name = reciver_name;
        }

        public void setReciver_phone(String reciver_phone) {
            this.reciver_phone = reciver_phone;
        }

        public void setRefund_return(List<RefundDetail> refund_return) {
            this.refund_return = refund_return;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public void setState_desc(String state_desc) {
            this.state_desc = state_desc;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public void setStore_phone_desc(String store_phone_desc) {
            this.store_phone_desc = store_phone_desc;
        }

        /**
         * Group-buying details for the order; every field is stored and returned without checks.
         */
        @Keep
        public static class GroupBuying {

            /**
             * group_buying_join and group_buying_join_count are set independently, so the count
             * need not match the list size; a list of 2 entries with a count of 5 is kept as is.
             */
            private ArrayList<String> group_buying_join;
            private int group_buying_join_count;
            private String group_buying_desc;
            private String group_buying_show;
            private String invite_friends_desc;
            private String invite_friends_Url;
            private String group_buying_info_url;
            /**
             * paid is text, not a boolean, so callers compare it as a string.
             */
            private String paid;
            private boolean has_cancel;
            /**
             * Boxed Long rather than long, so it stays null when never set; unboxing that null
             * into a long throws NullPointerException.
             */
            private Long time;

            public String getGroup_buying_desc() {
                return group_buying_desc;
            }

            public String getGroup_buying_info_url() {
                return group_buying_info_url;
            }

            /**
             * Returns the stored ArrayList itself, so adding to it does not update
             * group_buying_join_count.
             */
            public ArrayList<String> getGroup_buying_join() {
                return group_buying_join;
            }

            public int getGroup_buying_join_count() {
                return group_buying_join_count;
            }

            public String getGroup_buying_show() {
                return group_buying_show;
            }

            public String getInvite_friends_Url() {
                return invite_friends_Url;
            }

            public String getInvite_friends_desc() {
                return invite_friends_desc;
            }

            public String getPaid() {
                return paid;
            }

            /**
             * Returns the boxed value, so callers assigning it to a long must check for null
             * first.
             */
            public Long getTime() {
                return time;
            }

            public boolean isHas_cancel() {
                return has_cancel;
            }

            public void setGroup_buying_desc(String group_buying_desc) {
                this.group_buying_desc = group_buying_desc;
            }

            public void setGroup_buying_info_url(String group_buying_info_url) {
                this.group_buying_info_url = group_buying_info_url;
            }

            public void setGroup_buying_join(ArrayList<String> group_buying_join) {
                this.group_buying_join = group_buying_join;
            }

            public void setGroup_buying_join_count(int group_buying_join_count) {
                this.group_buying_join_count = group_buying_join_count;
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

            public void setPaid(String paid) {
                this.paid = paid;
            }

            /**
             * Accepts null, which getTime then returns unchanged.
             */
            public void setTime(Long time) {
                this.time = time;
            }
        }

        /**
         * Lucky-draw entry for the order; draw_status is an int that reads as 0 when never set,
         * and the three strings stay null.
         */
        @Keep
        public static class LuckDraw {

            private String lucky_draw_url;
            private int draw_status;
            private String lucky_draw_title;
            private String lucky_draw_desc;

            public int getDraw_status() {
                return draw_status;
            }

            public String getLucky_draw_desc() {
                return lucky_draw_desc;
            }

            public String getLucky_draw_title() {
                return lucky_draw_title;
            }

            public String getLucky_draw_url() {
                return lucky_draw_url;
            }

            public void setDraw_status(int draw_status) {
                this.draw_status = draw_status;
            }

            public void setLucky_draw_desc(String lucky_draw_desc) {
                this.lucky_draw_desc = lucky_draw_desc;
            }

            public void setLucky_draw_title(String lucky_draw_title) {
                this.lucky_draw_title = lucky_draw_title;
            }

            public void setLucky_draw_url(String lucky_draw_url) {
                this.lucky_draw_url = lucky_draw_url;
            }
        }

        /**
         * Payment progress for the order: a process_to_pay flag that defaults to false, a state
         * string, and an optional remaining-time breakdown that stays null until set.
         */
        @Keep
        public static class Extend_payment {

            private boolean process_to_pay;
            private String state;
            /**
             * remaining_time is only as current as the last setRemaining_time call; nothing here
             * counts it down.
             */
            private Remaining_Time remaining_time;

            /**
             * Returns the stored object itself, so changes made through it show in this
             * Extend_payment.
             */
            public Remaining_Time getRemaining_time() {
                return remaining_time;
            }

            public String getState() {
                return state;
            }

            public boolean isProcess_to_pay() {
                return process_to_pay;
            }

            public void setProcess_to_pay(boolean process_to_pay) {
                this.process_to_pay = process_to_pay;
            }

            public void setRemaining_time(Remaining_Time remaining_time) {
                this.remaining_time = remaining_time;
            }

            public void setState(String state) {
                this.state = state;
            }
        }

        /**
         * Delivery details as four independent strings, including dlyo_pickup_code, which is text
         * so its exact characters, such as leading zeros, are kept.
         */
        @Keep
        public static class ExtendOrderCommon {
            private String deliver_explain;
            private String delivery_address;
            private String delivery_method;
            private String dlyo_pickup_code;

            public String getDeliver_explain() {
                return deliver_explain;
            }

            public String getDelivery_address() {
                return delivery_address;
            }

            public String getDelivery_method() {
                return delivery_method;
            }

            public String getDlyo_pickup_code() {
                return dlyo_pickup_code;
            }

            public void setDeliver_explain(String deliver_explain) {
                this.deliver_explain = deliver_explain;
            }

            public void setDelivery_address(String delivery_address) {
                this.delivery_address = delivery_address;
            }

            public void setDelivery_method(String delivery_method) {
                this.delivery_method = delivery_method;
            }

            public void setDlyo_pickup_code(String dlyo_pickup_code) {
                this.dlyo_pickup_code = dlyo_pickup_code;
            }
        }

        /**
         * One ordered goods line. Its prices mix types: goods_pay_price, goods_show_price and
         * origin_price are strings, while goods_cashback_amount and goods_promotion_amount are
         * doubles, so, for example, a double of 12.5 can be compared with a price like "100.00"
         * only after parsing the string.
         */
        @Keep
        public static class GoodsListBean {

            /**
             * The field is named isShowActivity but its accessors are isShowActivity and
             * setShowActivity, so bean-style tools see a property called showActivity while
             * field-based tools see isShowActivity.
             */
            private boolean isShowActivity;
            /**
             * goods_deposit and rest_payment are strings kept as given; nothing here checks that
             * they add up to goods_pay_price.
             */
            private String goods_deposit;
            private String rest_payment;
            private String goods_id;
            private String goods_show_price;
            private String promotions;

            private String bl_id;
            /**
             * rec_id and goods_id are separate string ids for the line; neither is checked for
             * being present.
             */
            private String rec_id;
            private String goods_pay_price;
            private String image_url;
            private boolean pay_price_show;
            private String goods_type;
            private String currency;
            private String origin_price;
            private String goods_name;
            private String delivery;
            private int promotion_type;
            // 活动id
            private int promotion_id;
            /**
             * promotions_id is a string, separate from the int promotion_id above; nothing here
             * keeps them in step, and promotions is yet another independent string.
             */
            private String promotions_id;
            /**
             * bl_goods_list goes with bl_id and is null unless set; like the other lists, its
             * getter returns the stored reference.
             */
            private List<BlGoodsItem> bl_goods_list;
            /**
             * after_num, after_status and goods_num are primitive ints that read as 0 when never
             * set.
             */
            private int after_num;
            /**
             * The two percent fields are stored as given with no range check, so their scale is
             * whatever the source supplies.
             */
            private double goods_cashback_percent;
            private double goods_promotion_percent;
            private int after_status;
            private int goods_num;
            private double goods_cashback_amount;
            private double goods_promotion_amount;
            private String remark;
            private String rules_text;

            /**
             * This deposited_at belongs to the goods line and is separate from OrderInfoBean's
             * deposited_at; nothing copies one to the other.
             */
            private int deposited_at;

            public int getAfter_num() {
                return after_num;
            }

            public int getAfter_status() {
                return after_status;
            }

            public List<BlGoodsItem> getBl_goods_list() {
                return bl_goods_list;
            }

            public String getBl_id() {
                return bl_id;
            }

            public String getCurrency() {
                return currency;
            }

            public String getDelivery() {
                return delivery;
            }

            public int getDeposited_at() {
                return deposited_at;
            }

            public double getGoods_cashback_amount() {
                // Returns a primitive double, 0.0 when never set, so a missing amount and a zero
                // amount look the same.
                return goods_cashback_amount;
            }

            public double getGoods_cashback_percent() {
                return goods_cashback_percent;
            }

            public String getGoods_deposit() {
                return goods_deposit;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public double getGoods_promotion_amount() {
                return goods_promotion_amount;
            }

            public double getGoods_promotion_percent() {
                return goods_promotion_percent;
            }

            public String getGoods_show_price() {
                return goods_show_price;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public int getPromotion_id() {
                return promotion_id;
            }

            public int getPromotion_type() {
                return promotion_type;
            }

            public String getPromotions() {
                return promotions;
            }

            public String getPromotions_id() {
                return promotions_id;
            }

            public String getRec_id() {
                return rec_id;
            }

            public String getRemark() {
                return remark;
            }

            public String getRest_payment() {
                return rest_payment;
            }

            public String getRules_text() {
                return rules_text;
            }

            public boolean isPay_price_show() {
                return pay_price_show;
            }

            public boolean isShowActivity() {
                return isShowActivity;
            }

            public void setAfter_num(int after_num) {
                this.after_num = after_num;
            }

            public void setAfter_status(int after_status) {
                this.after_status = after_status;
            }

            public void setBl_goods_list(List<BlGoodsItem> bl_goods_list) {
                this.bl_goods_list = bl_goods_list;
            }

            public void setBl_id(String bl_id) {
                this.bl_id = bl_id;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setDelivery(String delivery) {
                this.delivery = delivery;
            }

            public void setDeposited_at(int deposited_at) {
                this.deposited_at = deposited_at;
            }

            public void setGoods_cashback_amount(double goods_cashback_amount) {
                this.goods_cashback_amount = goods_cashback_amount;
            }

            public void setGoods_cashback_percent(double goods_cashback_percent) {
                this.goods_cashback_percent = goods_cashback_percent;
            }

            public void setGoods_deposit(String goods_deposit) {
                this.goods_deposit = goods_deposit;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_pay_price(String goods_pay_price) {
                this.goods_pay_price = goods_pay_price;
            }

            public void setGoods_promotion_amount(double goods_promotion_amount) {
                this.goods_promotion_amount = goods_promotion_amount;
            }

            public void setGoods_promotion_percent(double goods_promotion_percent) {
                this.goods_promotion_percent = goods_promotion_percent;
            }

            public void setGoods_show_price(String goods_show_price) {
                this.goods_show_price = goods_show_price;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public void setPay_price_show(boolean pay_price_show) {
                this.pay_price_show = pay_price_show;
            }

            public void setPromotion_id(int promotion_id) {
                this.promotion_id = promotion_id;
            }

            public void setPromotion_type(int promotion_type) {
                this.promotion_type = promotion_type;
            }

            public void setPromotions(String promotions) {
                this.promotions = promotions;
            }

            public void setPromotions_id(String promotions_id) {
                this.promotions_id = promotions_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRest_payment(String rest_payment) {
                this.rest_payment = rest_payment;
            }

            public void setRules_text(String rules_text) {
                this.rules_text = rules_text;
            }

            /**
             * Writes isShowActivity; the setter drops the is prefix, matching the isShowActivity
             * getter under bean naming.
             */
            public void setShowActivity(boolean showActivity) {
                isShowActivity = showActivity;
            }
        }

        /**
         * One entry of a goods line's bl_goods_list, declared as a sibling of GoodsListBean inside
         * OrderInfoBean.
         */
        @Keep
        public static class BlGoodsItem {

            private String goods_id;
            private String goods_name;
            private String goods_pay_price;
            private String goods_image;
            /**
             * bl_num is a primitive int, 0 when never set; goods_pay_price, show_price and
             * origin_price are strings left unparsed.
             */
            private int bl_num;
            private String currency;
            private String show_price;
            private String origin_price;
            /**
             * is_master is text rather than a boolean, so a check against it is a string
             * comparison.
             */
            private String is_master;

            public int getBl_num() {
                return bl_num;
            }

            public String getCurrency() {
                return currency;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public String getIs_master() {
                return is_master;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public String getShow_price() {
                return show_price;
            }

            public void setBl_num(int bl_num) {
                this.bl_num = bl_num;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_pay_price(String goods_pay_price) {
                this.goods_pay_price = goods_pay_price;
            }

            public void setIs_master(String is_master) {
                this.is_master = is_master;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }
        }

        /**
         * Time left, split into day, hour, minute and second strings; none is parsed or
         * normalized, so a minute of "75" is kept as is, and any countdown arithmetic is up to the
         * caller.
         */
        @Keep
        public static class Remaining_Time {

            private String day;
            private String hour;
            private String minute;
            private String second;

            public String getDay() {
                return day;
            }

            public String getHour() {
                return hour;
            }

            public String getMinute() {
                return minute;
            }

            public String getSecond() {
                return second;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public void setSecond(String second) {
                this.second = second;
            }
        }
    }

    /**
     * Declared in OrderDetailsBean beside OrderInfoBean rather than inside it, and reached through
     * OrderInfoBean's promotion field; it holds only the explain text.
     */
    @Keep
    public static class Promotion {

        private String explain;

        /**
         * Returns null until setExplain is called.
         */
        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

    }
}
