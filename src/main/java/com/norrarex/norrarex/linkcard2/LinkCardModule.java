/*
 * Declares the link-card injection bindings: requests for LinkCardPresenter receive
 * LinkCardPresenterImpl, and requests for LinkCardView receive the LinkCardFragment itself, so the
 * presenter talks back to its own fragment.
 */
package com.norrarex.norrarex.linkcard2;

import dagger.Binds;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module(includes = {LinkCardModule.LinkCardBindings.class})
public final class LinkCardModule {

    @dagger.Module
    public interface LinkCardBindings {
        @Binds
        LinkCardPresenter bindPresenter(LinkCardPresenterImpl linkCardPresenterImpl);
    }

    @Provides
    public LinkCardView provideView(LinkCardFragment linkCardFragment) {
        Intrinsics.checkNotNullParameter(linkCardFragment, "fragment");
        return linkCardFragment;
    }
}
