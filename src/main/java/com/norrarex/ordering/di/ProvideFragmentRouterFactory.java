/*
 * Static provision helper that returns the StatusView from
 * AnalyticsFragmentModule.provideExperimentsFragmentView for an OrderStatusFragment.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.detail.StatusView;
import com.norrarex.ordering.ui.OrderStatusFragment;

import dagger.internal.Preconditions;

public final class ProvideFragmentRouterFactory implements Factory<StatusView> {
    public static StatusView provideRouter(AnalyticsFragmentModule module, OrderStatusFragment fragment) {
        StatusView view = module.provideExperimentsFragmentView(fragment);
        // Throws a NullPointerException if the module gave null.
        Preconditions.checkNotNull(view);
        return view;
    }
}
