/*
 * Lists the two order event kinds: CONFIRM and CANCEL.
 */
package com.transsion.shopnc.env.events;

public enum OrderListTypeChangeEvent$OrderEventEnum
{
    CONFIRM, CANCEL
}
