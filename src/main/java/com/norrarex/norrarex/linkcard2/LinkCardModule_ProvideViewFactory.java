/*
 * Supplies LinkCardView by passing the fragment from its provider through
 * LinkCardModule.provideView. Each get call asks the provider again. The static provideView
 * rejects a null result through Preconditions.checkNotNullFromProvides, which throws
 * NullPointerException, so callers never receive null.
 */
package com.norrarex.norrarex.linkcard2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinkCardModule_ProvideViewFactory implements Factory<LinkCardView> {
    private final LinkCardModule module;

    private final Provider<LinkCardFragment> linkCardFragmentProvider;

    public LinkCardModule_ProvideViewFactory(LinkCardModule module, Provider<LinkCardFragment> linkCardFragmentProvider) {
        this.module = module;
        this.linkCardFragmentProvider = linkCardFragmentProvider;
    }

    @Override
    public LinkCardView get() {
        return provideView(module, linkCardFragmentProvider.get());
    }

    public static LinkCardView provideView(LinkCardModule linkCardModule, LinkCardFragment linkCardFragment) {
        LinkCardView provideView = linkCardModule.provideView(linkCardFragment);
        Preconditions.checkNotNullFromProvides(provideView);
        return provideView;
    }
}
