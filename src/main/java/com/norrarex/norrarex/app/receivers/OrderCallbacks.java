/*
 * Single callback that takes an order id; PushHandlerImpl.showToken forwards ids to it.
 */
package com.norrarex.norrarex.app.receivers;

public interface OrderCallbacks {

    void onOrderId(String orderId);
}
