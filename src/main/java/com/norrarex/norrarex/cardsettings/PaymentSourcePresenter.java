/*
 * Presenter contract with a single call that loads the payment source.
 */
package com.norrarex.norrarex.cardsettings;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PaymentSourcePresenter extends BasePresenter2<PaymentSourceView> {
    void loadPaymentSource();
}
