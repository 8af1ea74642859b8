/*
 * Presenter contract for the checkout screen, bound to a CheckoutView, with a single call that
 * starts the flow.
 */
package com.norrarex.ordering.checkout;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CheckoutPresenter extends BasePresenter2<CheckoutView> {
    void startCheckout();
}
