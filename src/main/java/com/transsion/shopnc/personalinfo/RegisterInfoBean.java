/*
 * Carries the registration form between screens as one Serializable object: image paths, operating
 * hours, store figures, option lists the user picks from, and the joined selections that are
 * posted.
 */
package com.transsion.shopnc.personalinfo;

import java.io.Serializable;
import java.util.ArrayList;

public class RegisterInfoBean implements Serializable {
     public  int type;
    public String shop_front_signage = "";//前台图片
    public String overall_shop_image = "";//店面图片
    public String del_front_signage = "";//删除图片前台签名
    public String del_shop_image = "";//删除店面
   public String memberName = "";
    public Long shop_operation_start_time;//开始时间
    /**
     * The chained assignment sets both times to 0L, so neither starts as null.
     */
    public Long shop_operation_end_time = shop_operation_start_time = 0L;

    public String stores_number = "";//门店数量
    public String area_size = "";//店面面积
    public String currency = "";
    public String member_monthly_sales = "";//每月销售
    public ArrayList<ShopType> shop_type;//商店类型
    public ArrayList<MonthlySales> monthly_sales;
    /**
     * Has no initializer, so it stays null until filled; PersonalInterestActivity requires it to
     * be non-null.
     */
    public ArrayList<PersonalInterests> personal_interests;
    public String selectShopType = "";//请求时候传的数值
    public String selectShopCategoryId = "";
    public String selectPersonalInterests = "";/*Personal Interes*/

    public int ischeckNewguide = 0;

    public static class ShopType implements Serializable {
        public String gc_id;
        public String name;
        public String gc_image;
        public boolean type = false;

    }

    public static class MonthlySales implements Serializable {
        public String name;
        public boolean type = false;
    }
    /**
     * type is the selection flag; PersonalInterestActivity ties it to the checked state of the
     * matching view.
     */
    public static class PersonalInterests implements Serializable {
        public String name;
        public boolean type = false;
    }
}
