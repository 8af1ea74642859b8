/*
 * Configures injection for one LinkCardFragment: it binds LinkCardPresenterImpl as the presenter,
 * gives the fragment itself as the view and the lifecycle source, and wraps ContentFlagService in
 * a YoyoContentFlagSource.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
        includes = {LinkCardModule.LinkCardBindings.class}
)
public final class LinkCardModule {

    @Module
    public interface LinkCardBindings {

        @Binds
        LinkCardPresenter bindPresenter(LinkCardPresenterImpl presenter);
    }

    @Provides
    public final LinkCardView provideView(
            LinkCardFragment fragment) {
        // The fragment implements LinkCardView, so the presenter talks to the same object that the
        // subcomponent was created for.
        return fragment;
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(
            LinkCardFragment fragment) {
        // Taken from BaseLifecycleFragment, so the stream belongs to this specific fragment
        // instance.
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final ContentFlagSource provideContentFlagSource(
            ContentFlagService yoyoContentFlagRequester) {
        // The method has no scope annotation, so each request creates a new YoyoContentFlagSource
        // around the same service.
        return new YoyoContentFlagSource(yoyoContentFlagRequester);
    }

}
