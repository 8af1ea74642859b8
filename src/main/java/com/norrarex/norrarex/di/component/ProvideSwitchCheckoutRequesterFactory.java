/*
 * Static helper that builds the PaymentCardService binding. It passes the CheckoutCardService,
 * JudoPayService, CardTokenService, StripeService and CodeService, in that order, to
 * RequesterModule.provideSwitchCheckoutRequester and rejects a null result. PaymentCardService is
 * the type that ProvideCardsRepositoryFactory takes as input.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.CardTokenService;
import com.norrarex.lib.d.d.api.CheckoutCardService;
import com.norrarex.lib.d.d.api.CodeService;
import com.norrarex.lib.d.d.api.JudoPayService;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.d.d.api.StripeService;

import dagger.internal.Preconditions;

public final class ProvideSwitchCheckoutRequesterFactory {
    public static PaymentCardService provideSwitchCheckoutRequester(RequesterModule requesterModule, CheckoutCardService checkoutCardService, JudoPayService judoPayService, CardTokenService cardTokenService, StripeService stripeService, CodeService codeService) {
        PaymentCardService provideSwitchCheckoutRequester = requesterModule.provideSwitchCheckoutRequester(checkoutCardService, judoPayService, cardTokenService, stripeService, codeService);
        Preconditions.checkNotNullFromProvides(provideSwitchCheckoutRequester);
        return provideSwitchCheckoutRequester;
    }
}
