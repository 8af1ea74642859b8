/*
 * Callbacks a checkout screen implements to display each section of an order.
 */
package com.norrarex.ordering.checkout;

public interface CheckoutView {
    void showBasketSummary();

    void showDeliveryDetails();

    void showPaymentOptions();

    void showTermsAndConditions();

    void showTotals();
}
