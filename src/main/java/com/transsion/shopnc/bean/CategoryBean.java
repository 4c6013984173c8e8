/*
 * Holds a list of category entries, each a set of String fields read and written through getters
 * and setters with no logic. An entry is a non-static inner class, so it is created through its
 * bean, for example bean.new Class_listEntity(), and nothing is parsed or validated.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    /**
     * Null until setClass_list is called; the getter hands back this same list object, so edits
     * made through it change the bean.
     */
    private List<Class_listEntity> class_list;

    public List<Class_listEntity> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<Class_listEntity> class_list) {
        this.class_list = class_list;
    }

    /**
     * Non-static inner class, so each entry keeps a reference to its CategoryBean, which is
     * serialized along with it.
     */
    public class Class_listEntity implements Serializable {
        private String bg_image;
        /**
         * Every field, including rates, ids and sort keys, is a String, so any numeric meaning
         * must be parsed by the caller; commis_rate stays text.
         */
        private String commis_rate;
        private String gc_description;
        private String gc_id;
        private String gc_keywords;
        private String gc_name;
        /**
         * Both this and gc_id are Strings, so comparing them needs equals rather than ==.
         */
        private String gc_parent_id;
        /**
         * gc_show and gc_virtual are Strings too, so any flag they carry has to be decoded by the
         * caller, and null means never set.
         */
        private String gc_show;
        /**
         * Being a String, gc_sort orders lexically: sorting on it directly puts "10" before "9",
         * so parse it to a number before ordering entries numerically.
         */
        private String gc_sort;
        private String gc_title;
        private String gc_virtual;
        private String image;
        /**
         * A single String, not a list; any splitting into separate ids happens outside this class.
         */
        private String partner_ids;
        private String text;
        private String type_id;
        private String type_name;

        public String getBg_image() {
            return bg_image;
        }

        public String getCommis_rate() {
            return commis_rate;
        }

        public String getGc_description() {
            return gc_description;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_keywords() {
            return gc_keywords;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getGc_parent_id() {
            return gc_parent_id;
        }

        public String getGc_show() {
            return gc_show;
        }

        public String getGc_sort() {
            return gc_sort;
        }

        public String getGc_title() {
            return gc_title;
        }

        public String getGc_virtual() {
            return gc_virtual;
        }

        public String getImage() {
            return image;
        }

        public String getPartner_ids() {
            return partner_ids;
        }

        public String getText() {
            return text;
        }

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public void setCommis_rate(String commis_rate) {
            this.commis_rate = commis_rate;
        }

        public void setGc_description(String gc_description) {
            this.gc_description = gc_description;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_keywords(String gc_keywords) {
            this.gc_keywords = gc_keywords;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public void setGc_parent_id(String gc_parent_id) {
            this.gc_parent_id = gc_parent_id;
        }

        public void setGc_show(String gc_show) {
            this.gc_show = gc_show;
        }

        public void setGc_sort(String gc_sort) {
            this.gc_sort = gc_sort;
        }

        public void setGc_title(String gc_title) {
            this.gc_title = gc_title;
        }

        public void setGc_virtual(String gc_virtual) {
            this.gc_virtual = gc_virtual;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPartner_ids(String partner_ids) {
            this.partner_ids = partner_ids;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
