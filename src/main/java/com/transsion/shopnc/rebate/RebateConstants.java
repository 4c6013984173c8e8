/*
 * Declares a final class with no members; it cannot be subclassed.
 */
package com.transsion.shopnc.rebate;

public final class RebateConstants {
}
