package com.norrarex.norrarex.orderingPartner.di;

import android.content.Context;

import com.norrarex.norrarex.article.ArticleIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class ResourceProviderFactory implements Factory<ArticleIdProvider> {
    /**
     * Delegates to the module, and a null ArticleIdProvider result fails with
     * NullPointerException.
     */
    public static ArticleIdProvider provideResourceProvider(OrderingPartnerModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(context));
    }
}
