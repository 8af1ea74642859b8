/*
 * Dagger Factory for ZendeskRequestService. It holds the module plus Context and ContentService
 * providers, and resolves both only inside get(). The results go, in that order, to the static
 * method.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.d.d.api.ContentService;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideZendeskHelpCentreFactory implements Factory<ZendeskRequestService> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ContentService> yoyoZendeskRequesterProvider;

    public ProvideZendeskHelpCentreFactory(AppModule module, Provider<Context> contextProvider,
                                           Provider<ContentService> yoyoZendeskRequesterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.yoyoZendeskRequesterProvider = yoyoZendeskRequesterProvider;
    }

    /**
     * Delegates to AppModule.provideZendeskService, so every call returns a new
     * SupportRequestRepository. A null return from the module is turned into a
     * NullPointerException.
     */
    public static ZendeskRequestService provideZendeskHelpCentre(AppModule module, Context context, ContentService yoyoZendeskRequester) {
        return Preconditions.checkNotNullFromProvides(module.provideZendeskService(context, yoyoZendeskRequester));
    }

    public ZendeskRequestService get() {
        return provideZendeskHelpCentre(module, contextProvider.get(), yoyoZendeskRequesterProvider.get());
    }
}
