/*
 * Pairs a dbr_id string with a dbr_wallet string. Both stay null until their setters are called,
 * and no validation is done.
 */
package com.transsion.shopnc.bean;


public class OrderDbrWalletBean {
    private String dbr_id;
    private String dbr_wallet;

    public String getDbr_id() {
        return dbr_id;
    }

    public String getDbr_wallet() {
        return dbr_wallet;
    }

    public void setDbr_id(String dbr_id) {
        this.dbr_id = dbr_id;
    }

    public void setDbr_wallet(String dbr_wallet) {
        this.dbr_wallet = dbr_wallet;
    }
}
