package com.norrarex.norrarex.linkCard;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.a0.d.k_2;

@Module
public final class CardLinkErrorModule {
    /**
     * The activity serves as the presenter's view, and its lifecycle events are passed in as well.
     * Both come from the same instance.
     */
    @Provides
    public final CardLinkErrorPresenter providePresenter(CardLinkErrorActivity activity,
            ErrorTextProvider resourceProvider) {
        k_2.f(activity, "activity");
        k_2.f(resourceProvider, "resourceProvider");
        return new CardLinkErrorPresenterImpl(activity, activity.getLifecycleEvents(), resourceProvider);
    }

    @Provides
    public final ErrorTextProvider provideResourceProvider(Context context) {
        k_2.f(context, "context");
        return new ContextErrorTextProvider(context);
    }
}
