/*
 * Carries a single int, phoneNum, fixed at construction; there is no setter.
 */
package com.transsion.shopnc.bean;

public class HomePhoneEvent {

    private int phoneNum;

    public HomePhoneEvent(int phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPhoneNum() {
        return phoneNum;
    }
}
