/*
 * Produces the ErrorTextProvider. get asks contextProvider for a Context and hands it to the
 * module through the static helper, which rejects a null result.
 */
package com.norrarex.norrarex.linkCard;

import android.content.Context;

/**
 * Delegates to the module's provideResourceProvider when the graph builds the text provider.
 */
public final class CardLinkErrorModule_ProvideResourceProviderFactory implements dagger.internal.Factory<ErrorTextProvider> {
    private final CardLinkErrorModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public CardLinkErrorModule_ProvideResourceProviderFactory(CardLinkErrorModule module,
            javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ErrorTextProvider get() {
        // Each call wraps the Context supplied at that moment in a new ContextErrorTextProvider.
        return provideResourceProvider(module, contextProvider.get());
    }
    public static ErrorTextProvider provideResourceProvider(CardLinkErrorModule instance,
            Context context) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideResourceProvider(context));
    }
}
