/*
 * Holds a serializable record of a signed-in user: a key, username, id, region ids, shop name and
 * an error field, plus a nested Report with country, region names and a last-order time. The
 * public fields can be set directly or through the accessors. The Report object is private and
 * reachable only through getReport and setReport. @Keep on both classes stops code shrinking from
 * renaming or dropping their members.
 */
package com.transsion.shopnc.member.account;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserBean implements Serializable {

    public String key;
    public String username;
    public String userid;
    public String cityid;
    public String areaid;
    public String provinceid;
    public String error;
    public String shop_name;
    /**
     * Stays null until setReport is called.
     */
    private Report report;

    public String getKey() {
        return key;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    @Keep
    public class Report implements Serializable {

        /**
         * These fields are package-private, so other code in this package can reach them without
         * the accessors.
         */
        String country;
        String province_name;
        String city_name;
        String area_name;
        String order_last_time;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getOrder_last_time() {
            return order_last_time;
        }

        public void setOrder_last_time(String order_last_time) {
            this.order_last_time = order_last_time;
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String province_id) {
        this.provinceid = province_id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
