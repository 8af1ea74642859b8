package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.OrderStatusTextProvider;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideOrderingComponentFactory implements c<OrderStatusTextProvider> {
    /**
     * Delegates to provideExperimentsService, passing the context through, and returns that
     * provider after g_2.e.
     */
    public static OrderStatusTextProvider provideOrderingComponent(AnalyticsFragmentModule module, Context context) {
        OrderStatusTextProvider provider = module.provideExperimentsService(context);
        g_2.e(provider);
        return provider;
    }
}
