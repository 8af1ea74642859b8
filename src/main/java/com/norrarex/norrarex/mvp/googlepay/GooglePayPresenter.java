/*
 * Presenter contract for adding a card to Google Pay and starting payment.
 */
package com.norrarex.norrarex.mvp.googlepay;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface GooglePayPresenter extends BasePresenter2<GooglePayView> {

    void onAddToGooglePay();

    void startGooglePay();
}
