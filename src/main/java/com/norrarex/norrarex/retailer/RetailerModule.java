/*
 * Dagger module for the retailer content screen. It supplies the fragment's lifecycle events, the
 * order banner text provider, the analytics labels and tracker, and the fragment itself as
 * OrdersView. It also includes two binding modules that map RetailerViewModel, OrdersRepository
 * and OrdersPresenter to concrete classes. RetailerEvents needs the AnalyticsLabels provided here,
 * so Dagger builds the labels from the Context before it builds the tracker.
 */
package com.norrarex.norrarex.retailer;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.orders.OrderBannerTextProvider;
import com.norrarex.norrarex.orders.OrderBannerTextProviderImpl;
import com.norrarex.norrarex.orders.OrdersPresenter;
import com.norrarex.norrarex.orders.OrdersPresenterImpl;
import com.norrarex.norrarex.orders.OrdersRepository;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.norrarex.orders.OrdersView;
import com.norrarex.norrarex.retailer.RetailerContentPresenter;

import dagger.Binds;
import dagger.Provides;

@dagger.Module(
        includes = {RetailerModule.RetailerViewModelBindings.class, RetailerModule.RetailerBindings.class}
)
public final class RetailerModule {
    // Exposes the fragment's own lifecycle stream, so subscribers see whatever getLifecycleEvents
    // emits for that fragment instance.
    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(RetailerContentFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final OrderBannerTextProvider provideConfig(AppConfigService appConfig, Context context) {
        return new OrderBannerTextProviderImpl(appConfig, context);
    }

    @Provides
    public final RetailerEvents provideAnalytics(AnalyticsTracker analytics, AnalyticsLabels retailerAnalyticsValues) {
        return new RetailerAnalyticsTracker(analytics, retailerAnalyticsValues);
    }

    @Provides
    public final AnalyticsLabels provideAnalyticsValues(Context context) {
        return new AndroidAnalyticsLabels(context);
    }

    // Returns the same fragment instance as OrdersView, so order callbacks reach the fragment
    // directly.
    @Provides
    public final OrdersView provideFragmentCallbacks(RetailerContentFragment fragment) {
        return fragment;
    }

    // With @Binds, Dagger supplies a RetailerContentPresenter wherever a RetailerViewModel is
    // requested.
    @dagger.Module
        public interface RetailerViewModelBindings {

        @Binds
        RetailerViewModel bindViewModel(RetailerContentPresenter presenter);
    }

    // Maps the order repository and presenter interfaces to their Impl classes; for @Binds, Dagger
    // uses the parameter and return types, not the method names.
    @dagger.Module
        public interface RetailerBindings {
        @Binds
        OrdersRepository bindConfig(OrdersRepositoryImpl presenter);

        @Binds
        OrdersPresenter bindAnalytics(OrdersPresenterImpl analytics);
    }
}
