package com.norrarex.norrarex.linkCard;

import android.content.Context;

/**
 * Delegates to the module's provideResourceProvider when the graph builds the text provider.
 */
public final class CardLinkErrorModule_ProvideResourceProviderFactory implements dagger.internal.Factory<ErrorTextProvider> {
    public static ErrorTextProvider provideResourceProvider(CardLinkErrorModule instance,
            Context context) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideResourceProvider(context));
    }
}
