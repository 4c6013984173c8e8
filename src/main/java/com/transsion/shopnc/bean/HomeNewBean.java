/*
 * Holds one multi-type list entry and its nested data: section-level texts, flags and paging
 * fields, an optional FlashSale block with its own goods list, and a list of ItemEntity rows. It
 * implements MultiItemEntity, the multi-type item contract of the BaseRecyclerViewAdapterHelper
 * library, so an adapter from that library reads getItemType() to choose a layout for each bean.
 * All three classes are plain mutable holders with no logic: setters store the given reference,
 * and getters hand it back without copying, lists included. Because each class implements
 * Serializable, a whole entry can be Java-serialized in one piece, as long as every non-null field
 * value is itself serializable.
 */
package com.transsion.shopnc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a member here makes bytes written by the earlier shape fail to
 * deserialize. The same holds separately for FlashSale, GoodsList and ItemEntity.
 */
public class HomeNewBean implements MultiItemEntity, Serializable {




    private String show;
    private String title;
    private FlashSale flash_sale;
    private String tag_label_title;
    private String copy_writing_tip;
    private int style;
    private String item_id;
    /**
     * item_type starts as "", so a fresh bean returns an empty string rather than null from
     * getItem_type. setItem_type(null) can still make it null, so a null check is still needed.
     */
    private String item_type = "";
    private List<ItemEntity> item;
    /**
     * itemType is the int returned to the adapter through getItemType. It is separate from both
     * the string item_type and style. It defaults to 0 until setItemType is called, so every bean
     * left unset lands in the same view type 0.
     */
    private int itemType;
    private boolean has_more;
    /**
     * currentPage and has_more change only through their setters. Replacing or growing item does
     * not touch them, so callers must keep the three in step themselves.
     */
    private int currentPage;


    public String getCopy_writing_tip() {
        return copy_writing_tip;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public FlashSale getFlash_sale() {
        return flash_sale;
    }

    /**
     * Returns the stored list itself, or null when setItem was never called. Callers must
     * null-check before iterating, and any change they make to the list changes this bean.
     */
    public List<ItemEntity> getItem() {
        return item;
    }

    /**
     * The adapter maps this value to a layout, so the number set through setItemType must be one
     * the adapter has a layout registered for.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getShow() {
        return show;
    }

    public int getStyle() {
        return style;
    }

    public String getTag_label_title() {
        return tag_label_title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCopy_writing_tip(String copy_writing_tip) {
        this.copy_writing_tip = copy_writing_tip;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setFlash_sale(FlashSale flash_sale) {
        this.flash_sale = flash_sale;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * Stores the caller's list reference, not a copy. Later adds or removes on that list show
     * through getItem.
     */
    public void setItem(List<ItemEntity> item) {
        this.item = item;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTag_label_title(String tag_label_title) {
        this.tag_label_title = tag_label_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Groups a titled block: goods_list, a currency string, cilck_url and count_down. Field names
     * are used exactly as spelled, and renaming one changes this class's serialized form.
     */
    public static class FlashSale implements Serializable{

        /**
         * Declared as ArrayList rather than List, so setGoods_list accepts only an ArrayList (or
         * subclass), and getGoods_list hands back that concrete type.
         */
        private ArrayList<GoodsList> goods_list;
        private String currency;
        private String cilck_url;
        /**
         * count_down is a boxed Long that stays null until set. Assigning getCount_down() to a
         * primitive long auto-unboxes it and throws NullPointerException while it is null.
         */
        private Long count_down;
        private String title;
        /**
         * One goods row of the FlashSale block. Every field is a String, including the prices,
         * discount, sort and start and end times, so nothing here parses or checks them. A caller
         * that sorts by sort, compares start_time with end_time, or does arithmetic on a price
         * must parse the text itself and handle null or malformed values. For example, comparing
         * "10" with "9" as strings puts "10" first.
         */
        public static class GoodsList implements Serializable{

            private String goods_id;
            private String goods_commonid;
            private String distributor_name;
            private String show_price;
            private String goods_name;
            private String incentive;
            private String reduced_discount;
            private String promotion_price;
            private String goods_url;
            private String start_time;
            private String promotion_name;
            private String discount;
            private String end_time;
            private String distributor_id;
            private String sort;
            private String image_url;
            private String goods_image;
            private String promotion_id;
            private String goods_price;


            public String getDiscount() {
                return discount;
            }

            public String getDistributor_id() {
                return distributor_id;
            }

            public String getDistributor_name() {
                return distributor_name;
            }

            public String getEnd_time() {
                return end_time;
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

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getIncentive() {
                return incentive;
            }

            public String getPromotion_id() {
                return promotion_id;
            }

            public String getPromotion_name() {
                return promotion_name;
            }

            public String getPromotion_price() {
                return promotion_price;
            }

            public String getReduced_discount() {
                return reduced_discount;
            }

            public String getShow_price() {
                return show_price;
            }

            public String getSort() {
                return sort;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDistributor_id(String distributor_id) {
                this.distributor_id = distributor_id;
            }

            public void setDistributor_name(String distributor_name) {
                this.distributor_name = distributor_name;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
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

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setIncentive(String incentive) {
                this.incentive = incentive;
            }

            public void setPromotion_id(String promotion_id) {
                this.promotion_id = promotion_id;
            }

            public void setPromotion_name(String promotion_name) {
                this.promotion_name = promotion_name;
            }

            public void setPromotion_price(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            public void setReduced_discount(String reduced_discount) {
                this.reduced_discount = reduced_discount;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }

        public String getCilck_url() {
            return cilck_url;
        }

        public Long getCount_down() {
            return count_down;
        }

        public String getCurrency() {
            return currency;
        }

        public ArrayList<GoodsList> getGoods_list() {
            return goods_list;
        }

        public String getTitle() {
            return title;
        }

        public void setCilck_url(String cilck_url) {
            this.cilck_url = cilck_url;
        }

        public void setCount_down(Long count_down) {
            this.count_down = count_down;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setGoods_list(ArrayList<GoodsList> goods_list) {
            this.goods_list = goods_list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One row of the entry's item list. Types are mixed: goods_storage, promotion_type and
     * is_line_price are ints defaulting to 0, show is a boolean defaulting to false, and
     * goods_cashback_percent is a float defaulting to 0.0. Every other field, prices and
     * is_lowest_price included, is a String that stays null until set.
     */
    public static class ItemEntity implements Serializable {

        private String currency;
        private String goods_id;
        private String goods_commonid;
        private String goods_name;
        private String goods_image;
        private String goods_price;
        private String incentive;
        private String name;
        private String type;
        private String distributor_name;
        private String average;
        private String step_show_price;
        private String data;
        private String image;
        private String dbr_id;
        private String promotion_new;
        private boolean show;
        private String goods_promotion_price;
        private String down_price;
        private String brand_id;
        private String distributors;
        private String end_time;
        private int promotion_type;
        /**
         * Serializing an ItemEntity whose report is non-null also requires ReportGoodsBaseBean to
         * implement Serializable. Otherwise ObjectOutputStream throws NotSerializableException for
         * that row.
         */
        private ReportGoodsBaseBean report;
        private int is_line_price;
        private String is_lowest_price;
        private int goods_storage;
        /**
         * A binary float holds decimal percentages only approximately: 0.1f is stored as about
         * 0.100000001. Printing the raw value can therefore show stray digits, and display code
         * should round it to the wanted precision.
         */
        private float goods_cashback_percent;
        private String goods_cashback_amount;
        private String start_time;

        public String getAverage() {
            return average;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getCurrency() {
            return currency;
        }

        public String getData() {
            return data;
        }

        public String getDbr_id() {
            return dbr_id;
        }

        public String getDistributor_name() {
            return distributor_name;
        }

        public String getDistributors() {
            return distributors;
        }

        public String getDown_price() {
            return down_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGoods_cashback_amount() {
            return goods_cashback_amount;
        }

        public float getGoods_cashback_percent() {
            return goods_cashback_percent;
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

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public String getImage() {
            return image;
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

        /**
         * Reads line_price_title, which is declared after the methods at the end of the class.
         * Member order does not matter in Java, and the field is null until set.
         */
        public String getLine_price_title() {
            return line_price_title;
        }

        public String getName() {
            return name;
        }

        public String getPromotion() {
            return promotion;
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

        public String getStart_time() {
            return start_time;
        }

        public String getStep_show_price() {
            return step_show_price;
        }

        public String getType() {
            return type;
        }

        /**
         * Boolean getter in isX form for the primitive show field, which is false until
         * setShow(true) is called.
         */
        public boolean isShow() {
            return show;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDbr_id(String dbr_id) {
            this.dbr_id = dbr_id;
        }

        public void setDistributor_name(String distributor_name) {
            this.distributor_name = distributor_name;
        }

        public void setDistributors(String distributors) {
            this.distributors = distributors;
        }

        public void setDown_price(String down_price) {
            this.down_price = down_price;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGoods_cashback_amount(String goods_cashback_amount) {
            this.goods_cashback_amount = goods_cashback_amount;
        }

        public void setGoods_cashback_percent(float goods_cashback_percent) {
            this.goods_cashback_percent = goods_cashback_percent;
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

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_promotion_price(String goods_promotion_price) {
            this.goods_promotion_price = goods_promotion_price;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setImage(String image) {
            this.image = image;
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

        public void setLine_price_title(String line_price_title) {
            this.line_price_title = line_price_title;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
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

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStep_show_price(String step_show_price) {
            this.step_show_price = step_show_price;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * line_price_title and promotion are ordinary instance fields despite their position, with
         * no initializers, so both start null like the other String fields.
         */
        private String line_price_title;
        private String promotion;
    }
}
