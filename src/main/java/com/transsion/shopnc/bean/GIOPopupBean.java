/*
 * Extends GIOModuleBean with one more String, popUpContent_var, so an instance carries the
 * inherited module and page fields plus the popup content.
 */
package com.transsion.shopnc.bean;

/**
 * 弹窗统计
 * <p>
 * 定义变量名规则
 * 1.模块名称：moduleName_var
 * 2.弹窗位置：ownedPage_var
 * 3.弹窗内容: popUpContent_var
 */

public class GIOPopupBean extends GIOModuleBean {

    /**
     * popUpContent_var :
     */

    private String popUpContent_var;


    public String getPopUpContent_var() {
        return popUpContent_var;
    }

    public void setPopUpContent_var(String popUpContent_var) {
        this.popUpContent_var = popUpContent_var;
    }
}
