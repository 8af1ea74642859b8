package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.OrderStatusTextProvider;

import dagger.internal.Preconditions;

public final class ProvideOrderingComponentFactory implements Factory<OrderStatusTextProvider> {
    /**
     * Delegates to provideExperimentsService, passing the context through, and returns that
     * provider after Preconditions.e.
     */
    public static OrderStatusTextProvider provideOrderingComponent(AnalyticsFragmentModule module, Context context) {
        OrderStatusTextProvider provider = module.provideExperimentsService(context);
        Preconditions.checkNotNull(provider);
        return provider;
    }
}
