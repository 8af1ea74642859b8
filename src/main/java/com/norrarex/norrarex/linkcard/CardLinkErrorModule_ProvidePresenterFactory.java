package com.norrarex.norrarex.linkCard;

/**
 * Delegates to the module's providePresenter when the graph builds the presenter.
 */
public final class CardLinkErrorModule_ProvidePresenterFactory implements dagger.a.c<CardLinkErrorPresenter> {
    public static CardLinkErrorPresenter providePresenter(CardLinkErrorModule instance,
            CardLinkErrorActivity activity, ErrorTextProvider resourceProvider) {
        return dagger.a.g_2.e(instance.providePresenter(activity, resourceProvider));
    }
}
