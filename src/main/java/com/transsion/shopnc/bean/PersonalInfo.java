/*
 * Holds a user profile as fourteen public String fields, each with a plain getter and setter.
 * Because the fields are public, code can read or write them directly or through the accessors
 * with the same effect, and neither route validates or trims anything. A full constructor fills
 * twelve fields in a fixed order, and an empty constructor leaves everything null for later
 * filling.
 */
package com.transsion.shopnc.bean;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

        /**
         * The public fields can be written directly, bypassing the setters, so no setter here is a
         * single choke point for changes.
         */
        public String id;
        public String userName;
        public String phone;
        public String buyerName;
        public String contactName;
        public String email;
        public String gender;

        public String invitationCode;
        public String modifyType;

        public String countryId;
        public String buyerAvatar;
        public String frontSignageImg;
        public String overallImage;

        public String getBuyerAvatar() {
                return buyerAvatar;
        }

        public void setBuyerAvatar(String buyerAvatar) {
                this.buyerAvatar = buyerAvatar;
        }

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public String getUserName() {
                return userName;
        }

        public void setUserName(String userName) {
                this.userName = userName;
        }

        public String getPhone() {
                return phone;
        }

        public void setPhone(String phone) {
                this.phone = phone;
        }

        public String getBuyerName() {
                return buyerName;
        }

        public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
        }

        public String getContactName() {
                return contactName;
        }

        public void setContactName(String contactName) {
                this.contactName = contactName;
        }

        public String getEmail() {
                return email;
        }

        public void setEmail(String email) {
                this.email = email;
        }

        public String getGender() {
                return gender;
        }

        public void setGender(String gender) {
                this.gender = gender;
        }

        public String getBuyerType() {
                return buyerType;
        }

        public void setBuyerType(String buyerType) {
                this.buyerType = buyerType;
        }

        /**
         * buyerType is an ordinary instance field even though it is declared among the methods. It
         * is not a constructor parameter, so it stays null unless setBuyerType is called or the
         * field is assigned.
         */
        public String buyerType;

        public String getInvitationCode() {
                return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
        }

        public String getModifyType() {
                return modifyType;
        }

        public void setModifyType(String modifyType) {
                this.modifyType = modifyType;
        }

        public String getCountryId() {
                return countryId;
        }

        public void setCountryId(String countryId) {
                this.countryId = countryId;
        }

        public String getFrontSignageImg() {
                return frontSignageImg;
        }

        public void setFrontSignageImg(String frontSignageImg) {
                this.frontSignageImg = frontSignageImg;
        }

        public String getOverallImage() {
                return overallImage;
        }

        public void setOverallImage(String overallImage) {
                this.overallImage = overallImage;
        }

        /**
         * All twelve parameters are Strings, so swapping two arguments, for example email and
         * gender, still compiles and silently stores values in the wrong fields. invitationCode
         * and buyerType are not parameters and remain null after this constructor runs.
         */
        public PersonalInfo(String id, String userName, String phone, String buyerName, String contactName, String email, String gender, String modifyType,String  countryId, String buyerAvatar,  String frontSignageImg, String overallImage) {
                this.id = id;
                this.userName = userName;
                this.phone = phone;
                this.buyerName = buyerName;
                this.contactName = contactName;
                this.email = email;
                this.gender = gender;
                this.modifyType = modifyType;
                this.countryId = countryId;
                this.buyerAvatar = buyerAvatar ;
                this.frontSignageImg = frontSignageImg;
                this.overallImage = overallImage;
        }

        /**
         * Leaves every field null, so callers must fill the fields they need through setters or
         * direct assignment before reading them.
         */
        public PersonalInfo(){}

}
