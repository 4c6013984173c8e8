/*
 * Adds three String fields to GIOModuleBean, so one instance carries the inherited module name,
 * page and floor plus these, and is Serializable through its parent.
 */
package com.transsion.shopnc.bean;

/**
 * 流量模型上报
 * <p>
 * 定义变量名规则
 * 模块二级标题：title_var
 * 模块所在位置：position_var
 * 模块完整内容：positionContent_var
 * 楼层：floor_var
 */

public class GIOFlowBean extends GIOModuleBean {


    /**
     * title_var : <===模块二级标题
     * position_var : <===模块所在位置
     * positionContent_var : <===模块完整内容
     */


    private String positionContent_var;
    /**
     * Stored as a String, so a numeric position must be formatted by the caller; like the other
     * two fields it stays null until set.
     */
    private String position_var;
    private String title_var;


    public String getPositionContent_var() {
        return positionContent_var;
    }

    public void setPositionContent_var(String positionContent_var) {
        this.positionContent_var = positionContent_var;
    }

    public String getPosition_var() {
        return position_var;
    }

    public void setPosition_var(String position_var) {
        this.position_var = position_var;
    }

    public String getTitle_var() {
        return title_var;
    }

    public void setTitle_var(String title_var) {
        this.title_var = title_var;
    }


}
