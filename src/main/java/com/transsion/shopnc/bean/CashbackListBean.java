/*
 * Models one page of a cashback goods listing: paging counters, the goods on the page, a promotion
 * with its tiered steps, and a promotion report, all held in plain fields read and written through
 * getters and setters with no logic. Goods_listEntity, PromotionEntity with its StepEntity, and
 * both PromotionReport classes are non-static inner classes, so every instance must be created
 * through an enclosing object, for example bean.new PromotionEntity(), and StepEntity needs a
 * PromotionEntity in turn. Nothing is validated, and unset fields keep Java defaults (null, 0,
 * false).
 */
package com.transsion.shopnc.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so its field names stay as written for anything that reads them by reflection.
 */
@Keep
public class CashbackListBean implements Serializable {
    /**
     * curpage and page_total default to 0 and hasmore to false until set, so a bean that was never
     * filled reports no further pages.
     */
    private int curpage;
    /**
     * Stays null until setGoods_list is called; the getter returns this same list object, so
     * changes made through it show up here.
     */
    private List<Goods_listEntity> goods_list;
    private boolean hasmore;
    private int page_total;
    private PromotionEntity promotion;
    /**
     * Typed as CashbackListBean.PromotionReport, a different class from the PromotionReport nested
     * in Goods_listEntity even though both have the same three fields, so values cannot be
     * assigned between them.
     */
    private PromotionReport report;

    public PromotionReport getReport() {
        return report;
    }

    public void setReport(PromotionReport report) {
        this.report = report;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to a CashbackListBean, so it
     * cannot be built without one and is serialized along with it.
     */
    public class PromotionEntity implements Serializable {
        private String end_date;
        private String explain;
        private String promotion_id;
        private String promotion_rules;
        /**
         * An int here, whereas both PromotionReport classes keep promotion_type as a String, so
         * comparing them needs a conversion, e.g. 2 against "2".
         */
        private int promotion_type;
        private String start_date;
        /**
         * Null until set; StepEntity objects for it can only be made from a PromotionEntity, e.g.
         * promotion.new StepEntity().
         */
        private List<StepEntity> step;
        private String title;

        public String getEnd_date() {
            return end_date;
        }

        public String getExplain() {
            return explain;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public String getPromotion_rules() {
            return promotion_rules;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public String getStart_date() {
            return start_date;
        }

        public List<StepEntity> getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public void setPromotion_rules(String promotion_rules) {
            this.promotion_rules = promotion_rules;
        }

        public void setPromotion_type(int promotion_type) {
            this.promotion_type = promotion_type;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setStep(List<StepEntity> step) {
            this.step = step;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public class StepEntity implements Serializable {
            /**
             * amount and percent are primitives, so a step that was never set reads 0.0 rather
             * than null, while require stays null.
             */
            private double amount;
            private double percent;
            private String require;

            public double getAmount() {
                return amount;
            }

            public double getPercent() {
                return percent;
            }

            public String getRequire() {
                return require;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setPercent(double percent) {
                this.percent = percent;
            }

            public void setRequire(String require) {
                this.require = require;
            }
        }
    }

    public int getCurpage() {
        return curpage;
    }

    public List<Goods_listEntity> getGoods_list() {
        return goods_list;
    }

    public int getPage_total() {
        return page_total;
    }

    public PromotionEntity getPromotion() {
        return promotion;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setGoods_list(List<Goods_listEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public void setPromotion(PromotionEntity promotion) {
        this.promotion = promotion;
    }

    /**
     * Not nested inside PromotionEntity, so creating one needs only a CashbackListBean: bean.new
     * Goods_listEntity().
     */
    public class Goods_listEntity {

        private String brand_id;
        private String goods_commonid;
        private String goods_id;
        private String goods_image;
        private String goods_image_url;
        private String goods_name;
        /**
         * Boxed Double, so it can be null; unboxing it, as in double p = item.getGoods_price(),
         * throws NullPointerException when it was never set. origin_price behaves the same way.
         */
        private Double goods_price;
        /**
         * Kept as a String, unlike goods_price and origin_price, so arithmetic or comparison
         * against those Double prices needs parsing first.
         */
        private String goods_promotion_price;
        private String goods_storage;
        private Double origin_price;
        /**
         * Primitive flags default to false, so an item whose state or storage_state was never set
         * cannot be told apart from one set to false.
         */
        private boolean state;
        private boolean storage_state;
        private String currency;
        private String distributor_id;
        private String couponTitle;
        /**
         * Inside this class the simple name PromotionReport resolves to the nested
         * Goods_listEntity.PromotionReport, which shadows the outer
         * CashbackListBean.PromotionReport, so this field and the bean-level report hold different
         * types.
         */
        private PromotionReport report;
        private String store_id;

        public PromotionReport getReport() {
            return report;
        }

        public void setReport(PromotionReport report) {
            this.report = report;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDistributor_id() {
            return distributor_id;
        }

        public void setDistributor_id(String distributor_id) {
            this.distributor_id = distributor_id;
        }

        public boolean isStorage_state() {
            return storage_state;
        }

        public void setStorage_state(boolean storage_state) {
            this.storage_state = storage_state;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getBrand_id() {
            return brand_id;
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

        public String getGoods_name() {
            return goods_name;
        }

        public Double getGoods_price() {
            return goods_price;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public Double getOrigin_price() {
            return origin_price;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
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

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(Double goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_promotion_price(String goods_promotion_price) {
            this.goods_promotion_price = goods_promotion_price;
        }

        public void setOrigin_price(Double origin_price) {
            this.origin_price = origin_price;
        }

        /**
         * Holds an implicit reference to its Goods_listEntity, so it is created as item.new
         * PromotionReport(); its fields have package access and can be read or written directly by
         * classes in this package, bypassing the accessors.
         */
        public class PromotionReport {
            String promotion_id;
            String promotion_name;
            String promotion_type;

            public String getPromotion_id() {
                return promotion_id;
            }

            public String getPromotion_name() {
                return promotion_name;
            }

            public String getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_id(String promotion_id) {
                this.promotion_id = promotion_id;
            }

            public void setPromotion_name(String promotion_name) {
                this.promotion_name = promotion_name;
            }

            public void setPromotion_type(String promotion_type) {
                this.promotion_type = promotion_type;
            }
        }
    }

    /**
     * Bean-level report, created as bean.new PromotionReport(); like the nested one its fields
     * have package access, so the setters are not the only way they change.
     */
    public class PromotionReport implements Serializable {
        String promotion_id;
        String promotion_name;
        String promotion_type;

        public String getPromotion_id() {
            return promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }
    }
}
