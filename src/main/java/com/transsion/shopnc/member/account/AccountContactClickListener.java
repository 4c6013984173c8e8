/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.transsion.shopnc.member.account;

public interface AccountContactClickListener {
}
