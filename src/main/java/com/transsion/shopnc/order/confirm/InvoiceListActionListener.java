package com.transsion.shopnc.order.confirm;

/**
 * The invoice list screen, as its rows report a choice or a delete to it.
 */
public interface InvoiceListActionListener {
    void onSelect(long id, String text);

    void onDelete(long id);
}
