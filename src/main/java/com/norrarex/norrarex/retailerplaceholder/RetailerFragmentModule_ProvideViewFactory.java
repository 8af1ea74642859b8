/*
 * Dagger factory that yields the PaymentCardsView for the placeholder screen. It asks its fragment
 * provider for the fragment and passes it to the module's provideView, which returns that same
 * fragment. A null result is rejected before it is handed out.
 */
package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.cards.PaymentCardsView;

public final class RetailerFragmentModule_ProvideViewFactory implements dagger.internal.Factory<PaymentCardsView> {
    private final RetailerFragmentModule module;
    private final javax.inject.Provider<RetailerPlaceholderFragment> fragmentProvider;

    public RetailerFragmentModule_ProvideViewFactory(RetailerFragmentModule module, javax.inject.Provider<RetailerPlaceholderFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Each call reads the provider again and reruns the module method; nothing is stored.
     */
    @Override
    public PaymentCardsView get() {
        return provideView(module, fragmentProvider.get());
    }

    /**
     * Returns the module's view binding, which is the fragment itself, after passing it through
     * dagger.internal.Preconditions.e.
     */
    public static PaymentCardsView provideView(RetailerFragmentModule instance, RetailerPlaceholderFragment fragment) {
        PaymentCardsView provideView = instance.provideView(fragment);
        // Throws NullPointerException on a null view instead of letting it reach the presenter.
        dagger.internal.Preconditions.checkNotNull(provideView);
        return provideView;
    }
}
