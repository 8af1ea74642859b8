package com.norrarex.norrarex.homebackground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provider for the view binding; the module's result passes through Preconditions before it
 * is returned.
 */
public final class HomeBackgroundFragmentModule_ProvideViewFactory implements Factory<StampCardView2> {
    public static StampCardView2 provideView(HomeBackgroundFragmentModule homeBackgroundFragmentModule, HomeBackgroundFragment homeBackgroundFragment) {
        return (StampCardView2) Preconditions.checkNotNull(homeBackgroundFragmentModule.provideView(homeBackgroundFragment));
    }
}
