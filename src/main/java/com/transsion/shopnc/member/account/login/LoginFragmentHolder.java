/*
 * Holds one LoginFragment reference, fixed at construction and exposed as a final public field.
 */
package com.transsion.shopnc.member.account.login;

public final class LoginFragmentHolder {
    public final LoginFragment fragment;

    public LoginFragmentHolder(LoginFragment loginNewFragment) {
        this.fragment = loginNewFragment;
    }
}
