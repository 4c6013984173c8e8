/*
 * Holds one product list response: the goods to show, a recommended list, whether more items
 * exist, a no-stock tip flag and a Report with goods and out-of-stock counts. Each ProductListItem
 * carries one product's ids, name, image, prices, promotion details, stock, buy quantity, spec
 * maps and a list of GoodsStepPrice tiers. GoodsStepPrice.isIn tells whether a quantity falls in a
 * tier. Every class is marked @Keep, so code shrinking keeps its members and their names. Apart
 * from isIn, no method here does more than read or write one field.
 */
package com.transsion.shopnc.goods.productlist;

import androidx.annotation.Keep;

import com.transsion.shopnc.bean.ReportGoodsBaseBean;

import java.util.List;
import java.util.Map;

@Keep
public class ProductListBean {

    /**
     * report is private but has both a getter and a setter, unlike the public fields below, which
     * code can also write directly.
     */
    private Report report;

    /**
     * no_stock_tips, hasMore and the two lists are public, so callers may bypass the accessors;
     * both paths touch the same field.
     */
    public boolean no_stock_tips;

    public boolean hasMore;

    /**
     * goods_list and recommend_list hold the same item type. Either stays null until something
     * sets it, so callers must check before iterating.
     */
    public List<ProductListItem> goods_list;

    public List<ProductListItem> recommend_list;

    public List<ProductListItem> getGoods_list() {
        return goods_list;
    }

    public boolean getNo_stock_tips() {
        return no_stock_tips;
    }

    public List<ProductListItem> getRecommend_list() {
        return recommend_list;
    }

    public Report getReport() {
        return report;
    }

    /**
     * Defaults to false, so a bean where hasMore is never set reports that no more items exist.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setGoods_list(List<ProductListItem> mGoodsLists) {
        this.goods_list = mGoodsLists;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNo_stock_tips(boolean no_stock_tips) {
        this.no_stock_tips = no_stock_tips;
    }

    public void setRecommend_list(List<ProductListItem> mRecommendLists) {
        this.recommend_list = mRecommendLists;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    /**
     * Report is an inner class, not static, so creating one in code needs an enclosing
     * ProductListBean instance. Its package-private counts default to 0.
     */
    @Keep
    public class Report {
        int goods_count;
        int no_stock_count;

        public int getGoods_count() {
            return goods_count;
        }

        public int getNo_stock_count() {
            return no_stock_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public void setNo_stock_count(int no_stock_count) {
            this.no_stock_count = no_stock_count;
        }
    }

    /**
     * Static, so it can be created without a ProductListBean. Every field is private and read
     * through its getter.
     */
    @Keep
    public static class ProductListItem {
        private String currency;

        private String distributor_id;

        private String distributor_name;

        private String goods_id;

        private String goods_image_url;

        private String goods_name;

        /**
         * Prices, the sale count, the lowest-price flag and similar values are kept as String, so
         * any arithmetic needs parsing by the caller; none of these is parsed here.
         */
        private String goods_price;

        /**
         * goods_promotion_price has a getter but no setter.
         */
        private String goods_promotion_price;

        private String goods_salenum;

        private boolean group_flag;

        private String incentive;

        /**
         * is_line_price is an int while is_lowest_price is a String, so the two flags are read and
         * compared differently.
         */
        private int is_line_price;

        private String is_lowest_price;

        private int lowestnum;

        private String promotion;

        private String promotion_new;

        private PromotionInfo promotion_info;

        private int promotion_type;

        private String show_price;

        /**
         * Stock is a long, unlike the int counts, and defaults to 0 when unset.
         */
        private long goods_storage;

        private ReportGoodsBaseBean report;

        /**
         * qty_show, goods_spec, goodsStepPrice, buy_num and the three spec maps have getters but
         * no setters, so code outside the class can only read them.
         */
        private boolean qty_show;

        private Map<String, String> goods_spec;

        /**
         * Tiers are kept in the order they arrive; to find the tier for a quantity, a caller can
         * test each one with GoodsStepPrice.isIn.
         */
        private List<GoodsStepPrice> goodsStepPrice;

        private int buy_num;

        private Map<String, String> spec_list;

        private Map<String, String> spec_name;

        /**
         * Nested map: each outer key maps to its own map of String values. Map.get returns null
         * for a missing key at either level, so lookups need null checks.
         */
        private Map<String, Map<String, String>> spec_value;

        public int getBuy_num() {
            return buy_num;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDistributor_id() {
            return distributor_id;
        }

        public String getDistributor_name() {
            return distributor_name;
        }

        public List<GoodsStepPrice> getGoodsStepPrice() {
            return goodsStepPrice;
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

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public Map<String, String> getGoods_spec() {
            return goods_spec;
        }

        public long getGoods_storage() {
            return goods_storage;
        }

        public String getIncentive() {
            return incentive;
        }

        public int getIs_line_price() {
            return is_line_price;
        }

        public String getIs_lowest_price() {
            return is_lowest_price;
        }

        public int getLowestnum() {
            return lowestnum;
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

        public ReportGoodsBaseBean getReport() {
            return report;
        }

        public String getShow_price() {
            return show_price;
        }

        public Map<String, String> getSpec_list() {
            return spec_list;
        }

        public Map<String, String> getSpec_name() {
            return spec_name;
        }

        public Map<String, Map<String, String>> getSpec_value() {
            return spec_value;
        }

        public boolean isGroup_flag() {
            return group_flag;
        }

        public boolean isQty_show() {
            return qty_show;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDistributor_id(String distributor_id) {
            this.distributor_id = distributor_id;
        }

        public void setDistributor_name(String distributor_name) {
            this.distributor_name = distributor_name;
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

        public void setGoods_salenum(String goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public void setGoods_storage(long goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setGroup_flag(boolean group_flag) {
            this.group_flag = group_flag;
        }

        public void setIncentive(String incentive) {
            this.incentive = incentive;
        }

        public void setIs_line_price(int is_line_price) {
            this.is_line_price = is_line_price;
        }

        public void setIs_lowest_price(String is_lowest_price) {
            this.is_lowest_price = is_lowest_price;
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

        public void setReport(ReportGoodsBaseBean report) {
            this.report = report;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        /**
         * All promotion values are Strings; lower_limit has a getter but no setter.
         */
        @Keep
        public static class PromotionInfo {
            private String cashback_amount;
            private String cashback_percent;
            private String cashback_type;
            private String down_price;
            private String lower_limit;

            private String type;
            private String xianshi_price;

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

            public String getLower_limit() {
                return lower_limit;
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

        /**
         * One price tier whose quantity bounds, step_l_num and step_h_num, are text that isIn
         * parses.
         */
        @Keep
        public static class GoodsStepPrice {
            private String common_id;
            private String save_price;
            private String step_add_date;
            private String step_h_num;
            private String step_id;
            private String step_l_num;
            private String step_price;

            public String getCommon_id() {
                return common_id;
            }

            public String getSave_price() {
                return save_price;
            }

            public String getStep_add_date() {
                return step_add_date;
            }

            public String getStep_h_num() {
                return step_h_num;
            }

            public String getStep_id() {
                return step_id;
            }

            public String getStep_l_num() {
                return step_l_num;
            }

            public String getStep_price() {
                return step_price;
            }

            /**
             * Returns true when num lies in the half-open range from step_l_num up to but not
             * including step_h_num. For example, bounds "10" and "50" give true for 10 and 49, and
             * false for 9 and 50.
             */
            public boolean isIn(int num) {
                int minNum;
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, so a
                // missing lower bound becomes 0 and the tier starts at zero.
                try {
                    minNum = Integer.parseInt(step_l_num);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    minNum = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    minNum = 0;
                }

                int maxNum;
                // A missing or non-numeric upper bound becomes 0, which leaves no room for any num
                // of 0 or more, so isIn returns false for them.
                try {
                    maxNum = Integer.parseInt(step_h_num);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    maxNum = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    maxNum = 0;
                }
                // Both bounds are parsed again on every call. A lower bound at or above the upper
                // one yields false for every num.
                return num >= minNum && num < maxNum;
            }
        }
    }
}
