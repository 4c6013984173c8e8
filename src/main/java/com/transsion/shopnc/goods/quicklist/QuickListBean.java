/*
 * Data holder for one page of quick-list results: paging counters, the selected brand and goods
 * class, promotion banner and text, a currency string, the goods entries as GoodsDetailQuicklist
 * objects, and bundle offers with their goods. No method does more than read or write one field,
 * and most fields are also public, so direct field access and the accessors are interchangeable.
 * The nested classes carry the banner, the promotion text and the bundle data, and each is marked
 * @Keep.
 */
package com.transsion.shopnc.goods.quicklist;

import androidx.annotation.Keep;

import com.transsion.shopnc.bean.ReportGoodsBaseBean;

import java.util.List;

@Keep
public class QuickListBean {

    /**
     * selectedBrand, selectedGoodsClass and selectedGoodsClassName are independent Strings;
     * nothing here checks that the name matches the class value.
     */
    public String selectedBrand;
    public String selectedGoodsClass;
    public String selectedGoodsClassName;
    /**
     * totalPage, total and curpage are ints starting at 0, and nothing here keeps curpage within
     * totalPage; a caller that stops when curpage >= totalPage would stop at once on an unset
     * bean, since 0 >= 0.
     */
    public int totalPage;
    public int total;
    public int curpage;
    public Promotion_Pic promotion_pic;
    public Promotion promotion;
    /**
     * This currency is separate from each GoodsDetailQuicklist.currency, and this class copies
     * neither into the other.
     */
    public String currency;
    /**
     * Both lists start null rather than empty, so check them before iterating.
     */
    public List<GoodsDetailQuicklist> goods_list;
    public List<BundlingList> bundling_list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getSelectedBrand() {
        return selectedBrand;
    }

    public void setSelectedBrand(String selectedBrand) {
        this.selectedBrand = selectedBrand;
    }

    public String getSelectedGoodsClass() {
        return selectedGoodsClass;
    }

    public void setSelectedGoodsClass(String selectedGoodsClass) {
        this.selectedGoodsClass = selectedGoodsClass;
    }

    public String getSelectedGoodsClassName() {
        return selectedGoodsClassName;
    }

    public void setSelectedGoodsClassName(String selectedGoodsClassName) {
        this.selectedGoodsClassName = selectedGoodsClassName;
    }

    public List<BundlingList> getBundling_list() {
        return bundling_list;
    }

    public void setBundling_list(List<BundlingList> bundling_list) {
        this.bundling_list = bundling_list;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<GoodsDetailQuicklist> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsDetailQuicklist> goods_list) {
        this.goods_list = goods_list;
    }

    public int getCurpage() {
        return curpage;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public Promotion_Pic getPromotion_pic() {
        return promotion_pic;
    }

    public void setPromotion_pic(Promotion_Pic promotion_pic) {
        this.promotion_pic = promotion_pic;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Banner data with mixed visibility: end_time, image, picture_name, start_time and url are
     * public, while id, name, sortNum, type and data are private and reachable only through the
     * accessors.
     */
    @Keep
    public static class Promotion_Pic {

        public String end_time;
        /**
         * id and sortNum are boxed Long values that may be null; unboxing either into a long
         * throws NullPointerException when it was never set.
         */
        private Long id;
        public String image;
        private String name;
        public String picture_name;
        private Long sortNum;
        /**
         * start_time and end_time are kept as raw Strings; no parsing or ordering check happens
         * here.
         */
        public String start_time;
        private String type;
        private String data;
        public String url;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getSortNum() {
            return sortNum;
        }

        public void setSortNum(Long sortNum) {
            this.sortNum = sortNum;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getPicture_name() {
            return picture_name;
        }

        public void setPicture_name(String picture_name) {
            this.picture_name = picture_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Unlike the other nested classes this one is not static, so each instance is bound to an
     * enclosing QuickListBean and must be created through one, as in bean.new Promotion().
     */
    @Keep
    public class Promotion {

        public String explain;
        public String sub_title;
        public String title;
        public String type;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One bundle offer; it uses many of the same field names as
     * GoodsDetailQuicklist.PackageOferGoods (bl_id, bl_price, min_limit, max_limit, stock,
     * master_goods_id, master_goods_name), but this class does no conversion between the two.
     */
    @Keep
    public static class BundlingList {

        /**
         * bl_price and origin_price are Strings, while max_limit, min_limit and stock are ints
         * that start at 0.
         */
        private String bl_id;
        private String bl_price;
        private int max_limit;
        private int min_limit;
        private String origin_price;
        private int stock;
        private ReportGoodsBaseBean report;
        /**
         * Starts null; the getter returns this same list, not a copy.
         */
        private List<BundlingGoodsList> bundling_goods_list;
        private String master_goods_id;
        private String master_goods_name;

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

        public int getMax_limit() {
            return max_limit;
        }

        public void setMax_limit(int max_limit) {
            this.max_limit = max_limit;
        }

        public int getMin_limit() {
            return min_limit;
        }

        public void setMin_limit(int min_limit) {
            this.min_limit = min_limit;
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

        public ReportGoodsBaseBean getReport() {
            return report;
        }

        public void setReport(ReportGoodsBaseBean report) {
            this.report = report;
        }

        public List<BundlingGoodsList> getBundling_goods_list() {
            return bundling_goods_list;
        }

        public void setBundling_goods_list(List<BundlingGoodsList> bundling_goods_list) {
            this.bundling_goods_list = bundling_goods_list;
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
    }

    /**
     * One goods line inside a bundle; every field, including bl_num and bl_goods_price, is a
     * String, so quantities and prices must be parsed before arithmetic.
     */
    @Keep
    public static class BundlingGoodsList {

        private String bl_goods_id;
        private String goods_id;
        private String goods_name;
        private String bl_goods_price;
        private String bl_num;
        private String incentive;

        public String getBl_goods_id() {
            return bl_goods_id;
        }

        public void setBl_goods_id(String bl_goods_id) {
            this.bl_goods_id = bl_goods_id;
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

        public String getBl_goods_price() {
            return bl_goods_price;
        }

        public void setBl_goods_price(String bl_goods_price) {
            this.bl_goods_price = bl_goods_price;
        }

        public String getBl_num() {
            return bl_num;
        }

        public void setBl_num(String bl_num) {
            this.bl_num = bl_num;
        }

        public String getIncentive() {
            return incentive;
        }

        public void setIncentive(String incentive) {
            this.incentive = incentive;
        }
    }
}
