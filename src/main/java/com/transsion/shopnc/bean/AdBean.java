/*
 * A Serializable holder of three strings with plain getters and setters, so an ad can travel
 * inside an Intent or a Bundle. Every field stays null until it is set.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;

/**
 * One start-up ad of the guide screen's "datas" list: its id (reported with the ad's show and click
 * logs), its picture and its type (an ad with a type opens home on a banner click).
 */
public class AdBean implements Serializable {
    private String id;
    private String image;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
