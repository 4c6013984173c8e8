/*
 * Address entry for the confirmation list's multi-type adapter. It pairs an Address with an
 * operate code from the OPERATE_ constants 1 to 5, and always reports item type 1.
 */
package com.transsion.shopnc.order.confirm;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.transsion.shopnc.address.Address;

public class OrderConfirmAddress implements MultiItemEntity {
    public static final int OPERATE_SHOW_SELECT_LIST = 1;
    public static final int OPERATE_DELETE = 2;
    public static final int OPERATE_SELECTED = 3;
    public static final int OPERATE_SELECTED_NO = 4;
    public static final int OPERATE_NEW_ADDED = 5;
    private Address address;
    /**
     * Meant to hold one of the OPERATE_ values; it stays 0, which matches none of them, until
     * setOperate is called.
     */
    private int operate;

    @Override
    public int getItemType() {
        return 1;
    }

    public Address getAddress() {
        return address;
    }

    public int getOperate() {
        return operate;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }
}
