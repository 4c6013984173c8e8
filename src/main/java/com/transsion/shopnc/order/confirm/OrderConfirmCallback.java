/*
 * Callback through which the confirmation list reports a seller's chosen delivery type, pickup
 * address and invalid cart items.
 */
package com.transsion.shopnc.order.confirm;

public interface OrderConfirmCallback {

    void updateDeliveryType(String sellerId, Integer deliveryType, SelfPickUpAddress selfPickUpAddress,
            java.util.List<com.transsion.shopnc.cart.CartSKU> invalidCartList);
}
