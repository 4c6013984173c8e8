/*
 * Holds one product's detail data as plain fields with getters and setters, plus nested types for
 * specification options, package offers and their items, promotions, tiered price steps and
 * cashback steps. Most values, prices and counts included, are kept as strings, so callers parse
 * them when they need numbers. The only logic is in step pricing: Step.parseFromJson builds a step
 * from a JSONObject, Step.isIn tests a count against that step's inclusive quantity range, and
 * getStepPrice walks stepList in order and returns the price of the first step that contains the
 * count. Getters hand back the stored objects and lists themselves, not copies, so a caller's
 * change to a returned list is seen by this object too.
 */
package com.transsion.shopnc.goods.detail;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public class GoodsDetail {

    /**
     * A plain string held apart from the promotion object and from both promotion type fields;
     * nothing here links them.
     */
    private String promotion_new;
    private String goods_id;
    private String goods_commonid;
    private String gc_name;
    private String store_id;
    private String store_name;
    private String goods_name;
    private String goods_jingle;
    /**
     * Market, selling and promotion prices are kept as text, so any comparison or arithmetic needs
     * parsing by the caller.
     */
    private String goods_marketprice;
    private String goods_price;
    private String goods_promotion_price;
    private String goods_state;
    /**
     * Stock is the only long field here; the purchase limits below are int.
     */
    private long goods_storage;
    /**
     * An int defaulting to 0 when not set, so a zero here can mean either a real zero or a missing
     * value.
     */
    private int upper_limit;
    private String video_url;
    private String video_size;
    private String goods_image;
    /**
     * Sales and evaluation counts are text too, so numeric formatting or sums need parsing.
     */
    private String goods_salenum;
    private String evaluation_count;
    /**
     * Separate from upper_limit; the promotion values are stored on their own and not derived from
     * the regular limit.
     */
    private int promotion_upper_limit;
    private int promotion_can_buy;
    private String currency;
    /**
     * buy_num is text, unlike the int limits above.
     */
    private String buy_num;

    /**
     * if_store is a boolean defaulting to false; store_presales_num beside it is text.
     */
    private boolean if_store;
    private String store_presales_num;

    /**
     * The three store credit scores are strings, stored exactly as set.
     */
    private String store_servicecredit_credit;
    private String store_desccredit_credit;
    private String store_deliverycredit_credit;
    private int lowestnum;

    /**
     * Has no initializer, unlike the spec lists below, so it is null until a setter fills it.
     */
    private List<GoodsDetailCommend> goods_commend_list;


    /**
     * Cost price and verify status are strings with no parsing or checks here.
     */
    private String goods_costprice;

    private String goods_verify;

    /**
     * Share link and tip text are stored as given; nothing here builds or validates the link.
     */
    private String share_link;
    private String share_tips;

    /**
     * A boxed Boolean, so it has three states; unboxing a null from getQty_show into a boolean
     * throws NullPointerException.
     */
    private Boolean qty_show;
    /**
     * Group-buying price and link are independent strings, null until set.
     */
    private String group_buying_price;
    private String group_buying_link;


    /**
     * Null until setPackageOffer is called; the offer carries its own currency, stock and item
     * list.
     */
    private PackageOffer packageOffer;
    /**
     * promotion_type, promotionType and Promotion.promotion_type are three independent strings;
     * setting one does not touch the others.
     */
    private String promotion_type;
    private Promotion promotion;
    private String promotionType;
    /**
     * Rules are kept as one string; nothing here splits or parses them.
     */
    private String promotion_rules;

    public String getPromotion_rules() {
        return promotion_rules;
    }

    public void setPromotion_rules(String promotion_rules) {
        this.promotion_rules = promotion_rules;
    }

    /**
     * These three lists start empty, so getters return a non-null list unless a setter stores
     * null.
     */
    private List<Spec> specList = new ArrayList<>();
    private List<SpecItem> goods_spec = new ArrayList<>();
    private List<SpecId> specIdList = new ArrayList<>();

    public List<SpecId> getSpecIdList() {
        return specIdList;
    }

    public void setSpecIdList(List<SpecId> specIdList) {
        this.specIdList = specIdList;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }


    public List<Spec> getSpecList() {
        return specList;
    }

    public void setSpecList(List<Spec> specList) {
        this.specList = specList;
    }

    public List<SpecItem> getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(List<SpecItem> goods_spec) {
        this.goods_spec = goods_spec;
    }


    /**
     * One selectable specification: a key and name, its option list, and the option currently
     * chosen.
     */
    @Keep
    public static class Spec {
        private String key;
        private String name;
        /**
         * Starts empty; setList replaces the whole list rather than copying into it.
         */
        private List<SpecItem> list = new ArrayList<>();
        /**
         * Kept apart from each SpecItem's selected flag; nothing in this class updates one when
         * the other changes.
         */
        private SpecItem selectedItem;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public SpecItem getSelectedItem() {
            return selectedItem;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SpecItem> getList() {
            return list;
        }

        public void setList(List<SpecItem> list) {
            this.list = list;
        }

        public void setSelectedItem(SpecItem selectedItem) {
            this.selectedItem = selectedItem;
        }

    }

    /**
     * Pairs a spec string with a goods_id; nothing here parses or validates the spec value.
     */
    @Keep
    public static class SpecId {

        private String spec;
        private String goods_id;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

    }

    /**
     * One option value with its id and a goods_id, plus a selected flag that starts false.
     */
    @Keep
    public static class SpecItem {
        private String id;
        private String value;
        private String goods_id;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Implements MultiItemEntity from BaseRecyclerViewAdapterHelper so it can be placed directly
     * in that library's multi-type list adapters.
     */
    @Keep
    public static class PackageOffer implements MultiItemEntity {

        private String bl_id;
        private String bl_price;
        /**
         * min_limit is text; PackageOffer keeps it without comparing it to stock.
         */
        private String min_limit;
        private String currency;
        private String master_goods_id;
        private String origin_price;
        /**
         * No initializer, so null until setPkgList is called.
         */
        private List<PackageOfferItem> pkgList;
        private int stock;

        public String getBl_id() {
            return bl_id;
        }

        public void setBl_id(String bl_id) {
            this.bl_id = bl_id;
        }

        public String getBl_price() {
            return bl_price;
        }

        public void setBl_price(String bl_price) {
            this.bl_price = bl_price;
        }

        public String getMin_limit() {
            return min_limit;
        }

        public void setMin_limit(String min_limit) {
            this.min_limit = min_limit;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getMaster_goods_id() {
            return master_goods_id;
        }

        public void setMaster_goods_id(String master_goods_id) {
            this.master_goods_id = master_goods_id;
        }

        public List<PackageOfferItem> getPkgList() {
            return pkgList;
        }

        public void setPkgList(List<PackageOfferItem> pkgList) {
            this.pkgList = pkgList;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * Always 0, the same item type value that PackageOfferItem returns, so a multi-type
         * adapter cannot tell the two apart by type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * The item type held in PackageOffer.pkgList, with its own name, image, price, count and
     * currency, all as strings.
     */
    @Keep
    public static class PackageOfferItem implements MultiItemEntity {

        private String bl_num;
        private String currency;
        /**
         * is_master is a string, so any flag check on it is a string comparison done by the
         * caller.
         */
        private String is_master;
        private String goods_price;
        private String goods_name;
        private String goods_image;
        private String goods_id;

        public String getBl_num() {
            return bl_num;
        }

        public void setBl_num(String bl_num) {
            this.bl_num = bl_num;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getIs_master() {
            return is_master;
        }

        public void setIs_master(String is_master) {
            this.is_master = is_master;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        /**
         * Returns 0 like PackageOffer.getItemType, so both types map to the same view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

    }

    /**
     * Promotion details: numeric type and lower limit, date strings, prices as text, and whether
     * to show the original price.
     */
    @Keep
    public static class Promotion {

        /**
         * An int defaulting to 0 when not set, separate from the promotion_type string below.
         */
        private int type;
        private String end_date;
        private String downPrice;
        /**
         * show_price and downPrice are strings kept alongside each other; neither is computed from
         * the other here.
         */
        private String show_price;
        private String promotion_type;
        private String explain;
        /**
         * Defaults to false, so the original-price flag is off unless set.
         */
        private boolean show_origin_price;
        /**
         * lowerLimit is an int; 0 when not set.
         */
        private int lowerLimit;
        private String rule_group_id;
        private String title;
        private String promotion_id;
        /**
         * start_date and end_date are plain strings; nothing here parses them or checks their
         * order.
         */
        private String start_date;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getDownPrice() {
            return downPrice;
        }

        public void setDownPrice(String downPrice) {
            this.downPrice = downPrice;
        }

        public String getShow_price() {
            return show_price;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public boolean isShow_origin_price() {
            return show_origin_price;
        }

        public void setShow_origin_price(boolean show_origin_price) {
            this.show_origin_price = show_origin_price;
        }

        public int getLowerLimit() {
            return lowerLimit;
        }

        public void setLowerLimit(int lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public String getRule_group_id() {
            return rule_group_id;
        }

        public void setRule_group_id(String rule_group_id) {
            this.rule_group_id = rule_group_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }

    public String getPromotion_new() {
        return promotion_new;
    }


    public void setPromotion_new(String promotion_new) {
        this.promotion_new = promotion_new;
    }


    public String getCurrency() {
        return currency;
    }

    public int getPromotion_can_buy() {
        return promotion_can_buy;
    }


    public void setPromotion_can_buy(int promotion_can_buy) {
        this.promotion_can_buy = promotion_can_buy;
    }


    public int getPromotion_upper_limit() {
        return promotion_upper_limit;
    }

    public void setPromotion_upper_limit(int promotion_upper_limit) {
        this.promotion_upper_limit = promotion_upper_limit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGroup_buying_price() {
        return group_buying_price;
    }

    public void setGroup_buying_price(String group_buying_price) {
        this.group_buying_price = group_buying_price;
    }

    public String getGroup_buying_link() {
        return group_buying_link;
    }

    public void setGroup_buying_link(String group_buying_link) {
        this.group_buying_link = group_buying_link;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(String goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public long getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(long goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getUpper_limit() {
        return upper_limit;
    }

    public void setUpper_limit(int upper_limit) {
        this.upper_limit = upper_limit;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(String goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getEvaluation_count() {
        return evaluation_count;
    }

    public void setEvaluation_count(String evaluation_count) {
        this.evaluation_count = evaluation_count;
    }

    public boolean isIf_store() {
        return if_store;
    }

    public void setIf_store(boolean if_store) {
        this.if_store = if_store;
    }

    public String getStore_servicecredit_credit() {
        return store_servicecredit_credit;
    }

    public void setStore_servicecredit_credit(String store_servicecredit_credit) {
        this.store_servicecredit_credit = store_servicecredit_credit;
    }

    public String getStore_desccredit_credit() {
        return store_desccredit_credit;
    }

    public void setStore_desccredit_credit(String store_desccredit_credit) {
        this.store_desccredit_credit = store_desccredit_credit;
    }

    public String getStore_deliverycredit_credit() {
        return store_deliverycredit_credit;
    }

    public void setStore_deliverycredit_credit(String store_deliverycredit_credit) {
        this.store_deliverycredit_credit = store_deliverycredit_credit;
    }

    public int getLowestnum() {
        return lowestnum;
    }

    public void setLowestnum(int lowestnum) {
        this.lowestnum = lowestnum;
    }

    public List<GoodsDetailCommend> getGoods_commend_list() {
        return goods_commend_list;
    }

    public void setGoods_commend_list(List<GoodsDetailCommend> goods_commend_list) {
        this.goods_commend_list = goods_commend_list;
    }


    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }


    public String getGoods_verify() {
        return goods_verify;
    }

    public void setGoods_verify(String goods_verify) {
        this.goods_verify = goods_verify;
    }


    /**
     * Reads the isSell field declared further down the class.
     */
    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    public String getGoods_costprice() {
        return goods_costprice;
    }

    public void setGoods_costprice(String goods_costprice) {
        this.goods_costprice = goods_costprice;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_tips() {
        return share_tips;
    }

    public void setShare_tips(String share_tips) {
        this.share_tips = share_tips;
    }

    public String getStore_presales_num() {
        return store_presales_num;
    }

    public void setStore_presales_num(String store_presales_num) {
        this.store_presales_num = store_presales_num;
    }


    /**
     * Defaults to false until setSell is called.
     */
    private boolean isSell;

    public Boolean getQty_show() {
        return qty_show;
    }

    public void setQty_show(Boolean qty_show) {
        this.qty_show = qty_show;
    }

    /**
     * cashBackAmount (text) and cashback_amount (double) are two separate fields; neither setter
     * updates the other.
     */
    private String cashBackAmount;
    private double cashback_amount;

    public float getCashBackPercent() {
        return cashBackPercent;
    }

    public void setCashBackPercent(float cashBackPercent) {
        this.cashBackPercent = cashBackPercent;
    }

    /**
     * A float, unlike the double values in CashbackStep; defaults to 0.
     */
    private float cashBackPercent;

    public int getCashBackType() {
        return cashBackType;
    }

    public void setCashBackType(int cashBackType) {
        this.cashBackType = cashBackType;
    }

    /**
     * An int defaulting to 0; its values are not interpreted anywhere in this class.
     */
    private int cashBackType;

    public PackageOffer getPackageOffer() {
        return packageOffer;
    }

    public void setPackageOffer(PackageOffer packageOffer) {
        this.packageOffer = packageOffer;
    }

    /**
     * One tier of quantity-based pricing: step_l_num and step_h_num bound the quantity range,
     * step_price is the price for it and save_price is stored alongside, all as strings.
     */
    @Keep
    public static class Step {
        private String step_id;
        private String step_price;
        private String save_price;
        /**
         * The bounds are text and are parsed again on every isIn call rather than once.
         */
        private String step_l_num;
        private String step_h_num;
        private String common_id;
        private String currency;

        public String getCommon_id() {
            return common_id;
        }

        public void setCommon_id(String common_id) {
            this.common_id = common_id;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getStep_id() {
            return step_id;
        }

        public void setStep_id(String step_id) {
            this.step_id = step_id;
        }

        public String getStep_price() {
            return step_price;
        }

        public void setStep_price(String step_price) {
            this.step_price = step_price;
        }

        public String getSave_price() {
            return save_price;
        }

        public void setSave_price(String save_price) {
            this.save_price = save_price;
        }

        public String getStep_l_num() {
            return step_l_num;
        }

        public void setStep_l_num(String step_l_num) {
            this.step_l_num = step_l_num;
        }

        public String getStep_h_num() {
            return step_h_num;
        }

        public void setStep_h_num(String step_h_num) {
            this.step_h_num = step_h_num;
        }

        /**
         * Returns null for a null object; otherwise a new Step whose six fields come from
         * same-named keys.
         */
        public static Step parseFromJson(JSONObject step) {
            // A null input gives null rather than an empty Step, so callers must handle a null
            // result.
            if (step == null) {
                return null;
            }
            // Built through setters on a fresh object, so each call returns a new Step.
            Step stepInfo = new Step();
            // optString does not return null for a missing key, so these fields always get a
            // string; isIn then treats a non-numeric bound as 0.
            stepInfo.setStep_id(step.optString("step_id"));
            stepInfo.setCommon_id(step.optString("common_id"));
            stepInfo.setStep_price(step.optString("step_price"));
            stepInfo.setSave_price(step.optString("save_price"));
            stepInfo.setStep_l_num(step.optString("step_l_num"));
            stepInfo.setStep_h_num(step.optString("step_h_num"));
            // currency is not read from the JSON, so it stays null unless setCurrency is called
            // later.
            return stepInfo;
        }

        // Whether the count lies within this step's quantity range; unparsable bounds count as 0
        public boolean isIn(int count) {
            // Starts at 0 and stays 0 when parsing fails, including a null field, which parseInt
            // rejects with NumberFormatException.
            int step_l_num = 0;
            try {
                step_l_num = Integer.parseInt(this.step_l_num);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same fallback for the upper bound; with it at 0, a step with low bound 10 matches no
            // count, and one with both bounds unparsable matches only 0.
            int step_h_num = 0;
            try {
                step_h_num = Integer.parseInt(this.step_h_num);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both ends are inclusive: for bounds "10" and "49", counts 10 and 49 return true
            // while 9 and 50 return false.
            return count >= step_l_num && count <= step_h_num;
        }


    }

    /**
     * Cashback tier values as doubles, all 0.0 until set; nothing in this class reads them.
     */
    @Keep
    public static class CashbackStep {
        /**
         * amount, require, percent and cashback_percent are independent; no method here derives
         * one from another.
         */
        private double amount;
        private double require;
        private double percent;
        private double cashback_percent;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getRequire() {
            return require;
        }

        public void setRequire(double require) {
            this.require = require;
        }

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public double getCashback_percent() {
            return cashback_percent;
        }

        public void setCashback_percent(double cashback_percent) {
            this.cashback_percent = cashback_percent;
        }
    }

    /**
     * Null until setStepList is called, which getStepPrice checks for.
     */
    private List<Step> stepList;

    public List<Step> getStepList() {
        return stepList;
    }

    public void setStepList(List<Step> stepList) {
        this.stepList = stepList;
    }

    // Price of the first step whose quantity range contains the count, or null
    public String getStepPrice(int count) {
        // A null list is skipped and falls through to the null return.
        if (stepList != null) {
            for (Step step : stepList) {
                // The first match in list order wins: with steps 1-9 at "5.00" then 5-20 at
                // "4.50", a count of 7 returns "5.00".
                if (step.isIn(count)) {
                    return step.getStep_price();
                }
            }
        }
        // Also returned when stepList is empty or no step's range holds the count, e.g. count 60
        // against steps ending at 49.
        return null;
    }

    /**
     * Returns the text field, not cashback_amount.
     */
    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public double getCashback_amount() {
        return cashback_amount;
    }

    public void setCashback_amount(double cashback_amount) {
        this.cashback_amount = cashback_amount;
    }

    public boolean isFavorate() {
        return isFavorate;
    }

    public void setFavorate(boolean favorate) {
        isFavorate = favorate;
    }

    private boolean isFavorate;

    /**
     * Null until setCashback_step is called, unlike the spec lists that start empty.
     */
    private List<CashbackStep> cashback_step;

    public List<CashbackStep> getCashback_step() {
        return cashback_step;
    }

    public void setCashback_step(List<CashbackStep> cashback_step) {
        this.cashback_step = cashback_step;
    }
}
