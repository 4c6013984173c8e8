/*
 * Holds three String fields, each exposed through a plain getter and setter, as a Serializable
 * base that GIOFlowBean and GIOPopupBean extend to add their own fields.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;

/**
 * 流量模型上报
 * <p>
 * 定义变量名规则
 * 模块名称：moduleName_var
 * 所在页面名称：ownedPage_var
 * 楼层：floor_var
 */

public class GIOModuleBean  implements Serializable {

    /**
     * moduleName_var :
     * ownedPage_var : 页面名称
     * floor_var :
     */

    private String moduleName_var;
    private String ownedPage_var;
    /**
     * floor_var is text, not a number, so a floor index must be converted by the caller.
     */
    private String floor_var;

    public String getModuleName_var() {
        return moduleName_var;
    }

    public void setModuleName_var(String moduleName_var) {
        this.moduleName_var = moduleName_var;
    }

    public String getOwnedPage_var() {
        return ownedPage_var;
    }

    public void setOwnedPage_var(String ownedPage_var) {
        this.ownedPage_var = ownedPage_var;
    }

    public String getFloor_var() {
        return floor_var;
    }

    public void setFloor_var(String floor_var) {
        this.floor_var = floor_var;
    }
}
