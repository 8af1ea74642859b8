package com.norrarex.norrarex.linkcard2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkCardModule_ProvideViewFactory implements Factory<LinkCardView> {

    public static LinkCardView provideView(LinkCardModule linkCardModule, LinkCardFragment linkCardFragment) {
        LinkCardView provideView = linkCardModule.provideView(linkCardFragment);
        // Throws if the module method returns null rather than passing null on.
        Preconditions.checkNotNullFromProvides(provideView);
        return provideView;
    }
}
