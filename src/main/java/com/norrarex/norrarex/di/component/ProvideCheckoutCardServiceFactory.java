/*
 * Static helper that supplies the CheckoutCardService binding from RequesterModule. Dagger's null
 * check turns a null result into a NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.CheckoutCardService;

import dagger.internal.Preconditions;

public final class ProvideCheckoutCardServiceFactory {
    public static CheckoutCardService provideCheckoutCardService(RequesterModule requesterModule) {
        CheckoutCardService provideCheckoutCardService = requesterModule.provideCheckoutCardService();
        Preconditions.checkNotNullFromProvides(provideCheckoutCardService);
        return provideCheckoutCardService;
    }
}
