/*
 * Carries one boxed flag saying whether account switching is allowed; as a Boolean it stays null
 * until set, so unboxing it without a null check would throw.
 */
package com.transsion.shopnc.member.account;

import androidx.annotation.Keep;

@Keep
public class SwitchAccountAuthBean {

    public Boolean can_switch_account;

    public Boolean getCan_switch_account() {
        return this.can_switch_account;
    }

    public void setCan_switch_account(Boolean can_switch_account) {
        this.can_switch_account = can_switch_account;
    }
}
