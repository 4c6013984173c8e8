/*
 * Declares an interface with no methods. The delete path casts its host to SwitchAccountActivity.
 */
package com.transsion.shopnc.member.account;

public interface SwitchAccountHost {
}
