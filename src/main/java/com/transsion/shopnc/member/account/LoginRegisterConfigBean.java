/*
 * Holds five integer switches for the login, registration and password recovery options; each is
 * read and written only through plain getters and setters, with no checks on its value.
 */
package com.transsion.shopnc.member.account;

import androidx.annotation.Keep;

@Keep
public class LoginRegisterConfigBean {
    /**
     * Each int is 0 until it is set, and the class gives no meaning to any particular value, so
     * callers decide how each one is read.
     */
    private int isCheck_invitation_code;
    private int isCheck_old_register;
    private int isCheck_phone_login;
    private int isCheck_phone_register;
    private int retrieve_password;

    public int getIsCheck_old_register() {
        return isCheck_old_register;
    }

    public void setIsCheck_old_register(int isCheck_old_register) {
        this.isCheck_old_register = isCheck_old_register;
    }

    public int getIsCheck_phone_login() {
        return isCheck_phone_login;
    }

    public void setIsCheck_phone_login(int isCheck_phone_login) {
        this.isCheck_phone_login = isCheck_phone_login;
    }

    public int getIsCheck_phone_register() {
        return isCheck_phone_register;
    }

    public void setIsCheck_phone_register(int isCheck_phone_register) {
        this.isCheck_phone_register = isCheck_phone_register;
    }


    public int getRetrieve_password() {
        return retrieve_password;
    }

    public void setRetrieve_password(int retrieve_password) {
        this.retrieve_password = retrieve_password;
    }

    public int getIsCheck_invitation_code() {
        return isCheck_invitation_code;
    }

    public void setIsCheck_invitation_code(int isCheck_invitation_code) {
        this.isCheck_invitation_code = isCheck_invitation_code;
    }
}
