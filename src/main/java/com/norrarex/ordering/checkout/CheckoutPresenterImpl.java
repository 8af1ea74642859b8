/*
 * Drives the checkout screen by telling its injected CheckoutView to show each section in a fixed
 * order when startCheckout runs. Only the view is kept as state.
 */
package com.norrarex.ordering.checkout;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class CheckoutPresenterImpl extends BasePresenter implements CheckoutPresenter {
    private final CheckoutView view;

    /**
     * Built by dependency injection, and only the view argument is stored.
     */
    @Inject
    public CheckoutPresenterImpl(CheckoutView checkoutView, Observable<LifecycleEvent> lifecycle) {
        this.view = checkoutView;
    }

    public CheckoutView getView() {
        return this.view;
    }

    @Override
    public void startCheckout() {
        // The view receives the sections in this order: basket, delivery, payment, totals, terms.
        // Reordering these calls changes what the view sees first.
        getView().showBasketSummary();
        getView().showDeliveryDetails();
        getView().showPaymentOptions();
        getView().showTotals();
        getView().showTermsAndConditions();
    }
}
