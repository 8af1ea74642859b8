/*
 * Static factory that gets a PaymentSourcePresenter for a PaymentDetailsFragment and a
 * PaymentCardsSource from WalletPresenterModule.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.cardsettings.PaymentSourcePresenter;

public abstract class WalletPresenterFactory implements dagger.internal.Factory<PaymentSourcePresenter> {
    /**
     * Each call yields a new PaymentSourcePresenterImpl from the module, passed through
     * dagger.internal.Preconditions.e before it is returned.
     */
    public static PaymentSourcePresenter create(WalletPresenterModule module, PaymentDetailsFragment fragment, PaymentCardsSource cardInteractor) {
        PaymentSourcePresenter paymentSourcePresenter = module.providePaymentSourcePresenter(fragment, cardInteractor);
        // Dagger's checkNotNull would throw NullPointerException on null, but the module's
        // constructor call cannot yield null.
        dagger.internal.Preconditions.checkNotNull(paymentSourcePresenter);
        return paymentSourcePresenter;
    }
}
