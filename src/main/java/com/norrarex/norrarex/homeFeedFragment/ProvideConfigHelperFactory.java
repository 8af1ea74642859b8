package com.norrarex.norrarex.homeFeedFragment;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.orders.OrderBannerTextProvider;

import dagger.internal.Factory;

public abstract class ProvideConfigHelperFactory implements Factory<OrderBannerTextProvider> {

    /**
     * Delegates to provideConfigHelper, passes the result to dagger.internal.Preconditions.e, and returns that same
     * object, so each call builds a new provider.
     */
    public static OrderBannerTextProvider provideConfigHelper(HomeFeedProvidesModule module, AppConfigService appConfig, Context context) {

        OrderBannerTextProvider config = module.provideConfigHelper(appConfig, context);
        dagger.internal.Preconditions.checkNotNull(config);

        return config;
    }
}
