package com.transsion.shopnc.order.confirm;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface InvoiceListActionListener {
}
