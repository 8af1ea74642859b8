package com.norrarex.norrarex.linkCard;

/**
 * Delegates to the module's providePresenter when the graph builds the presenter.
 */
public final class CardLinkErrorModule_ProvidePresenterFactory implements dagger.internal.Factory<CardLinkErrorPresenter> {
    public static CardLinkErrorPresenter providePresenter(CardLinkErrorModule instance,
            CardLinkErrorActivity activity, ErrorTextProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(activity, resourceProvider));
    }
}
