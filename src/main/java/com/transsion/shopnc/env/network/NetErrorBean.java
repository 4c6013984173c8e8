/*
 * A plain holder with one field, error, which is null until it is set. It is Serializable so it
 * can be put in an Intent or a Bundle.
 */
package com.transsion.shopnc.env.network;

import java.io.Serializable;

/**
 * The "datas" object of a failed reply of the old mobile API: the server's error text.
 */
public class NetErrorBean implements Serializable {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
