/*
 * Holds a distributor's id, name and phone as strings with plain getters and setters; @Keep stops
 * code shrinking from removing or renaming the class or its members.
 */
package com.transsion.shopnc.goods.dbr;

import androidx.annotation.Keep;

@Keep
public class DbrDataBean {

    /**
     * All three fields start null, and nothing here checks or changes what a setter stores.
     */
    private String distributor_id;
    private String distributor_name;
    private String distributor_phone;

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

    public String getDistributor_phone() {
        return distributor_phone;
    }

    public void setDistributor_phone(String distributor_phone) {
        this.distributor_phone = distributor_phone;
    }

}
