package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.interactors.cards.CardInteractor;
import com.norrarex.norrarex.cardsettings.PaymentSourcePresenter;

public final class WalletPresenterFactory implements dagger.a.c<PaymentSourcePresenter> {
    /**
     * Each call yields a new PaymentSourcePresenterImpl from the module, passed through
     * dagger.a.g_2.e before it is returned.
     */
    public static PaymentSourcePresenter create(WalletPresenterModule module, PaymentDetailsFragment fragment, CardInteractor cardInteractor) {
        PaymentSourcePresenter paymentSourcePresenter = module.providePaymentSourcePresenter(fragment, cardInteractor);
        dagger.a.g_2.e(paymentSourcePresenter);
        return paymentSourcePresenter;
    }
}
