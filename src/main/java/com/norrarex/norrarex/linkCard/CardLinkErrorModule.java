/*
 * Dagger bindings for the card-link error screen. The presenter is built with the activity as its
 * view and as the source of lifecycle events, and the error texts come from a provider backed by a
 * Context.
 */
package com.norrarex.norrarex.linkCard;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class CardLinkErrorModule {
    @Provides
    public final CardLinkErrorPresenter providePresenter(CardLinkErrorActivity activity,
            ErrorTextProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        // The activity serves both as the CardLinkErrorView and as the source of the lifecycle
        // Observable.
        return new CardLinkErrorPresenterImpl(activity, activity.getLifecycleEvents(), resourceProvider);
    }

    @Provides
    public final ErrorTextProvider provideResourceProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ContextErrorTextProvider(context);
    }
}
