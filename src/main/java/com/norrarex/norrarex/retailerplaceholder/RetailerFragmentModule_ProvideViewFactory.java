package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.cards.PaymentCardsView;

public final class RetailerFragmentModule_ProvideViewFactory implements dagger.a.c<PaymentCardsView> {
    /**
     * Returns the module's view binding, which is the fragment itself, after passing it through
     * dagger.a.g_2.e.
     */
    public static PaymentCardsView provideView(RetailerFragmentModule instance, RetailerPlaceholderFragment fragment) {
        PaymentCardsView provideView = instance.provideView(fragment);
        dagger.a.g_2.e(provideView);
        return provideView;
    }
}
