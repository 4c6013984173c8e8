/*
 * Holder that carries one PayListDialog reference in a final field.
 */
package com.transsion.shopnc.order.confirm;

public final class PayListDialogHolder {
    public final PayListDialog dialog;

    public PayListDialogHolder(PayListDialog payListDialog) {
        dialog = payListDialog;
    }
}
