/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.transsion.shopnc.rebate;

public interface OnScanClickListener {

}
