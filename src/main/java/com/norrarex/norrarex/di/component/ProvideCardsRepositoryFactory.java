/*
 * Static helper that gets the PaymentCardsSource from AppModule.provideCardsRepository, using the
 * PaymentCardService that Dagger resolved. It throws NullPointerException if the module returns
 * null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;

import dagger.internal.Preconditions;

public final class ProvideCardsRepositoryFactory {
    public static PaymentCardsSource provideCardsRepository(AppModule appModule, PaymentCardService paymentCardService) {
        PaymentCardsSource provideCardsRepository = appModule.provideCardsRepository(paymentCardService);
        Preconditions.checkNotNullFromProvides(provideCardsRepository);
        return provideCardsRepository;
    }
}
