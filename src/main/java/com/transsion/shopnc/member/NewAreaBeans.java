/*
 * Serializable area record with id, name, short merged name, level type and nullable boxed
 * coordinates.
 */
package com.transsion.shopnc.member;

import java.io.Serializable;

public class NewAreaBeans implements Serializable {
    public int id;
    public Float latitude;
    public Float longitude;
    public String mergerShortName;
    public int levelType;
    public String name;
}
