package com.transsion.shopnc.order.confirm;

/**
 * The invoice list screen, as the content type dialog reports to it.
 */
public interface InvoiceManagerHost {
    void onSelectContentType(InvoiceContentTypeBean bean);
}
