/*
 * Serializable shipping-address record. It holds server fields as boxed values that may be null
 * (ids, place names, phones, coordinates, flags) alongside client-only state: a checked flag, an
 * operate code from the OPERATE_* constants, an edit-versus-add flag and an optional
 * AddressConfig. The edit screen receives it as an Intent extra, and the list adapter reads its
 * flags to choose the layout of each row. The constructor seeds the 0/1 flags with 0, so a new
 * address is neither default nor current.
 */
package com.transsion.shopnc.address;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 收货地址
 *
 */
@Keep
public class Address implements Serializable {
    /** 展示选择列表 */
    public static final int OPERATE_SHOW_SELECT_LIST = 1;
    /** 删除 */
    public static final int OPERATE_DELETE = 2;
    /** 选中 */
    public static final int OPERATE_SELECTED = 3;
    /** 新增 */
    public static final int OPERATE_NEW_ADDED = 4;
    /** 之后的操作 */
    public static final int OPERATE_AFTER = 5;
    private String address;//详细地址
    private String agentPhone;//代理人电话
    private Integer buyerId;//买家id
    private Integer cityId;//市
    private String cityName;//市
    private Integer currentAddress;//当前使用地址： 0，不是；1，是
    private Integer gender;//性别
    /**
     * Creation and modification times are kept as raw strings and are never parsed here.
     */
    private String gmtCreate;
    private String gmtModified;
    private Integer id;//id
    private Integer isDefault;//是否是默认地址；0：否；1：是
    private Integer isDeleted;//是否删除
    /**
     * Latitude and longitude are strings, so callers must parse them before doing any arithmetic.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private Integer modifierUserId;
    private Integer provinceId;//省
    private String provinceName;
    private String receiveName;//收件人
    private String receivePhone;//收件人电话
    private Integer regionId;//区
    private String regionName;
    private String remark;//备注
    private Integer userId;
    //是否选中
    private boolean checked = false;

    /** 操作类型，见 OPERATE_* 常量 */
    private int operate = 0;

    //是否是修改地址
    private boolean isModifyAddressType = true;
    /**
     * Optional. AddressListAdapter reads isInBusiness() from it to hide the delete icon; when it
     * is null, no restriction applies.
     */
    private AddressConfig addressConfig;

    /**
     * The field initialisers already give checked, operate and isModifyAddressType these values.
     * isDefault, currentAddress and gender start at 0 so that comparisons such as getIsDefault()
     * == 1 do not unbox null. Java deserialization does not run this constructor, so a
     * deserialized object keeps only the values from the stream.
     */
    public Address() {
        isDefault = 0;
        currentAddress = 0;
        gender = 0;
        checked = false;
        operate = 0;
        isModifyAddressType = true;
    }

    public String getAddress() {
        return address;
    }

    public AddressConfig getAddressConfig() {
        return addressConfig;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public Integer getBuyerId() {
        return buyerId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * May return null. AddressListAdapter unboxes this value in manage mode, so it must be set
     * before such rows are bound.
     */
    public Integer getCurrentAddress() {
        return currentAddress;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDefault() {
        // This is the only getter that maps null: null reads as 0 (not default), and 1 stays 1.
        return isDefault ==null? 0:isDefault;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    /**
     * A boolean getter with a get prefix; true means an existing address is being changed rather
     * than added.
     */
    public boolean getIsModifyAddressType() {
        return isModifyAddressType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getModifierUserId() {
        return modifierUserId;
    }

    /**
     * 0 means no operation has been set; the OPERATE_* constants use 1 to 5.
     */
    public int getOperate() {
        return operate;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressConfig(AddressConfig addressConfig) {
        this.addressConfig = addressConfig;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setBuyerId(Integer buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * Client-side selection only; the server fields do not carry it.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCurrentAddress(Integer currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Accepts null, in which case getIsDefault reports 0.
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsModifyAddressType(boolean isModifyAddressType) {
        this.isModifyAddressType = isModifyAddressType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModifierUserId(Integer modifierUserId) {
        this.modifierUserId = modifierUserId;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
