/*
 * Serializable holder for a list of areas, each with an id, a name and a selection flag that can
 * be toggled.
 */
package com.transsion.shopnc.member;

import java.io.Serializable;
import java.util.List;

public class AreaBeans implements Serializable {
    public List<AreaBean> area_list;

    public List<AreaBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaBean> area_list) {
        this.area_list = area_list;
    }

    /**
     * AreaBean is a non-static inner class, so each instance holds a reference to an enclosing
     * AreaBeans and can only be created through one.
     */
    public class AreaBean implements Serializable {
        public String area_id;
        public String area_name;
        public boolean isSelect;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
