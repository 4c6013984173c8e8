/*
 * Plain data holder for one quick-list goods entry, with nested types for tiered prices, promotion
 * display text and a package offer with its items. It has no logic: each method reads or writes
 * one field, so values come back exactly as set. Prices and counts are stored in mixed types, some
 * as String and some as numbers, so callers must parse the String ones before arithmetic. @Keep on
 * each class keeps the classes and their members from being removed or renamed by code shrinking.
 */
package com.transsion.shopnc.goods.quicklist;

import androidx.annotation.Keep;

import com.transsion.shopnc.bean.ReportGoodsBaseBean;

import java.util.List;

@Keep
public class GoodsDetailQuicklist {

    /**
     * buy_num is a String, not a number; code that does arithmetic on it must parse it first, and
     * parsing a null or non-numeric value throws.
     */
    private String buy_num;
    private String distributor_id;
    private String distributor_name;
    /**
     * cashback_amount and cashback_percent are doubles that start at 0.0, while cashback_type is a
     * String; nothing in this class ties the three together.
     */
    private double cashback_amount;
    private double cashback_percent;
    private String cashback_type;
    private String goods_id;
    private String goods_name;
    /**
     * goods_price and goods_promotion_price are kept as text; no rounding or currency formatting
     * happens here, and the currency string is held separately.
     */
    private String goods_price;
    private String goods_promotion_price;
    /**
     * goods_storage is a long that starts at 0, so an unset value cannot be told apart from a real
     * 0 by this field alone.
     */
    private long goods_storage;
    private String promotion;
    private String promotion_new;
    /**
     * Boxed Boolean, so it can be null; assigning getQty_show() to a plain boolean unboxes it and
     * throws NullPointerException when it was never set.
     */
    private Boolean qty_show;
    private ReportGoodsBaseBean report;
    /**
     * The step_price list starts null rather than empty, and step_price_flag is a separate boolean
     * that nothing here keeps in step with the list.
     */
    private List<StepPrice> step_price;
    private String incentive;
    private boolean step_price_flag;
    private String currency;
    private PromotionInfo promotion_info;
    /**
     * is_lowest_price is a String, while is_line_price below is an int, so each must be compared
     * using its own type.
     */
    private String is_lowest_price;
    /**
     * promotion_type, promotion_upper_num, promotion_lowest_num and lowest_num are ints that start
     * at 0 when never set.
     */
    private int promotion_type;
    private int promotion_upper_num;
    private int promotion_lowest_num;
    private int lowest_num;
    private PackageOferGoods packageOferGoods;
    /**
     * This min_limit is separate from PackageOferGoods.min_limit; setting one leaves the other
     * unchanged.
     */
    private int min_limit;
    private int is_line_price;

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public long getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(long goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getPromotion_new() {
        return promotion_new;
    }

    public void setPromotion_new(String promotion_new) {
        this.promotion_new = promotion_new;
    }

    public Boolean getQty_show() {
        return qty_show;
    }

    public void setQty_show(Boolean qty_show) {
        this.qty_show = qty_show;
    }

    public ReportGoodsBaseBean getReport() {
        return report;
    }

    public void setReport(ReportGoodsBaseBean report) {
        this.report = report;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object too.
     */
    public List<StepPrice> getStep_price() {
        return step_price;
    }

    public void setStep_price(List<StepPrice> step_price) {
        this.step_price = step_price;
    }

    public boolean isStep_price_flag() {
        return step_price_flag;
    }

    public void setStep_price_flag(boolean step_price_flag) {
        this.step_price_flag = step_price_flag;
    }

    public double getCashback_amount() {
        return cashback_amount;
    }

    public void setCashback_amount(double cashback_amount) {
        this.cashback_amount = cashback_amount;
    }

    public double getCashback_percent() {
        return cashback_percent;
    }

    public void setCashback_percent(double cashback_percent) {
        this.cashback_percent = cashback_percent;
    }

    public String getCashback_type() {
        return cashback_type;
    }

    public void setCashback_type(String cashback_type) {
        this.cashback_type = cashback_type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public PromotionInfo getPromotion_info() {
        return promotion_info;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public void setPromotion_info(PromotionInfo promotion_info) {
        this.promotion_info = promotion_info;
    }

    public String getIs_lowest_price() {
        return is_lowest_price;
    }

    public void setIs_lowest_price(String is_lowest_price) {
        this.is_lowest_price = is_lowest_price;
    }

    public int getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(int promotion_type) {
        this.promotion_type = promotion_type;
    }

    public int getPromotion_upper_num() {
        return promotion_upper_num;
    }

    public void setPromotion_upper_num(int promotion_upper_num) {
        this.promotion_upper_num = promotion_upper_num;
    }

    public int getPromotion_lowest_num() {
        return promotion_lowest_num;
    }

    public void setPromotion_lowest_num(int promotion_lowest_num) {
        this.promotion_lowest_num = promotion_lowest_num;
    }

    public int getLowest_num() {
        return lowest_num;
    }

    public void setLowest_num(int lowest_num) {
        this.lowest_num = lowest_num;
    }

    /**
     * Returns null when no package offer has been set, so check it before reading its fields.
     */
    public PackageOferGoods getPackageOferGoods() {
        return packageOferGoods;
    }

    public void setPackageOferGoods(PackageOferGoods packageOferGoods) {
        this.packageOferGoods = packageOferGoods;
    }

    public int getMin_limit() {
        return min_limit;
    }

    public void setMin_limit(int min_limit) {
        this.min_limit = min_limit;
    }

    public int getIs_line_price() {
        return is_line_price;
    }

    public void setIs_line_price(int is_line_price) {
        this.is_line_price = is_line_price;
    }

    /**
     * One price tier: step_price holds the price and step_l_num and step_h_num hold two int
     * bounds, all starting at 0; nothing here says whether the bounds are inclusive or checks that
     * step_l_num is at most step_h_num.
     */
    @Keep
    public static class StepPrice {
        private double step_price;
        private int step_l_num;
        private int step_h_num;

        public double getStep_price() {
            return step_price;
        }

        public void setStep_price(double step_price) {
            this.step_price = step_price;
        }

        public int getStep_l_num() {
            return step_l_num;
        }

        public void setStep_l_num(int step_l_num) {
            this.step_l_num = step_l_num;
        }

        public int getStep_h_num() {
            return step_h_num;
        }

        public void setStep_h_num(int step_h_num) {
            this.step_h_num = step_h_num;
        }
    }

    /**
     * Three text values for promotion display; down_price and show_price are Strings, so they must
     * be parsed before any numeric comparison.
     */
    @Keep
    public static class PromotionInfo {
        private String down_price;
        private String show_price;
        private String image_url;

        public String getDown_price() {
            return down_price;
        }

        public void setDown_price(String down_price) {
            this.down_price = down_price;
        }

        public String getShow_price() {
            return show_price;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * Most fields here are package-private rather than private, so classes in this package can
     * read and write them directly without the setters; only buy_num and bl_id are private, and
     * goodsItems is public and also has accessors.
     */
    @Keep
    public static class PackageOferGoods {
        //套餐id
        String poId;
        //原价
        String originPrice;
        //新价格
        String newPrice;
        /**
         * min_limit and max_limit are plain ints starting at 0, with no check that min_limit is at
         * most max_limit.
         */
        int min_limit;
        int max_limit;
        String master_goods_id;
        String master_goods_name;
        private String buy_num;
        /**
         * bl_price is a String, while stock below is an int that starts at 0.
         */
        String bl_price;
        private String bl_id;
        int stock;
        /**
         * Starts null; getGoodsItems returns this same list, not a copy.
         */
        public List<PackageOferGoodsItem> goodsItems;

        public String getPoId() {
            return poId;
        }

        public void setPoId(String poId) {
            this.poId = poId;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public String getMaster_goods_id() {
            return master_goods_id;
        }

        public void setMaster_goods_id(String master_goods_id) {
            this.master_goods_id = master_goods_id;
        }

        public String getMaster_goods_name() {
            return master_goods_name;
        }

        public void setMaster_goods_name(String master_goods_name) {
            this.master_goods_name = master_goods_name;
        }

        public List<PackageOferGoodsItem> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<PackageOferGoodsItem> goodsItems) {
            this.goodsItems = goodsItems;
        }

        public int getMin_limit() {
            return min_limit;
        }

        public void setMin_limit(int min_limit) {
            this.min_limit = min_limit;
        }

        public int getMax_limit() {
            return max_limit;
        }

        public void setMax_limit(int max_limit) {
            this.max_limit = max_limit;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getBl_price() {
            return bl_price;
        }

        public void setBl_price(String bl_price) {
            this.bl_price = bl_price;
        }

        public String getBl_id() {
            return bl_id;
        }

        public void setBl_id(String bl_id) {
            this.bl_id = bl_id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }

    /**
     * One item in a package offer; its four public fields can be set directly or through the
     * setters with the same effect, and incentive is the only private field. Every value,
     * including goodsNum, is a String.
     */
    @Keep
    public static class PackageOferGoodsItem {
        public String goodsId;
        public String goodsPrice;
        public String goodsNum;
        public String goodsName;
        private String incentive;

        public String getIncentive() {
            return incentive;
        }

        public void setIncentive(String incentive) {
            this.incentive = incentive;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
