/*
 * Builds the link-error presenter on request. get pulls the activity and the error-text provider
 * from their providers, then passes them with the module to the static providePresenter, which
 * calls the module method.
 */
package com.norrarex.norrarex.linkCard;

/**
 * Delegates to the module's providePresenter when the graph builds the presenter.
 */
public final class CardLinkErrorModule_ProvidePresenterFactory implements dagger.internal.Factory<CardLinkErrorPresenter> {
    private final CardLinkErrorModule module;

    private final javax.inject.Provider<CardLinkErrorActivity> activityProvider;

    private final javax.inject.Provider<ErrorTextProvider> resourceProviderProvider;

    public CardLinkErrorModule_ProvidePresenterFactory(CardLinkErrorModule module,
            javax.inject.Provider<CardLinkErrorActivity> activityProvider,
            javax.inject.Provider<ErrorTextProvider> resourceProviderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public CardLinkErrorPresenter get() {
        // Both providers are read on every get. The module constructs a new
        // CardLinkErrorPresenterImpl each time, so each call yields a fresh presenter.
        return providePresenter(module, activityProvider.get(), resourceProviderProvider.get());
    }

    public static CardLinkErrorPresenter providePresenter(CardLinkErrorModule instance,
            CardLinkErrorActivity activity, ErrorTextProvider resourceProvider) {
        // checkNotNull throws if the module method returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(activity, resourceProvider));
    }
}
