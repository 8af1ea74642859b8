/*
 * Presenter for the Google Pay prompt that uses two injected services. onAddToGooglePay takes the
 * payment-method prompt string from the analytics strings and passes it to the view to open the
 * Google Pay screen. startGooglePay hands the request straight to the payment helper without
 * touching the view.
 */
package com.norrarex.norrarex.mvp.googlepay;

import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class GooglePayPresenterImpl extends BasePresenter implements GooglePayPresenter {
    private final GooglePayView view;
    private final AnalyticsStrings analyticsService;
    private final PaymentHelper googlePayService;

    @Inject
    public GooglePayPresenterImpl(GooglePayView view, Observable<LifecycleEvent> lifecycle, AnalyticsStrings analyticsStringValue, PaymentHelper googlePayService) {
        this.view = view;
        this.analyticsService = analyticsStringValue;
        this.googlePayService = googlePayService;
    }

    public GooglePayView getView() {
        return view;
    }

    @Override
    public void onAddToGooglePay() {
        // The prompt text is read on each call and passed through unchanged.
        getView().openGooglePayScreen(analyticsService.getAnalyticsPaymentMethodPrompt());
    }

    @Override
    public void startGooglePay() {
        googlePayService.requestPayment();
    }
}
