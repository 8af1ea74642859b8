/*
 * Dagger module for the home feed subcomponent. Its two included interfaces bind OrdersRepository,
 * OrdersPresenter and RetailerViewModel to concrete classes. The @Provides methods build the
 * banner text provider, the retailer analytics tracker and its labels, and expose the fragment's
 * lifecycle stream and the fragment itself as OrdersView. The fragment they receive is the
 * instance bound by the subcomponent factory.
 */
package com.norrarex.norrarex.homeFeedFragment;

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
import com.norrarex.norrarex.retailer.AndroidAnalyticsLabels;
import com.norrarex.norrarex.retailer.AnalyticsLabels;
import com.norrarex.norrarex.retailer.RetailerAnalyticsTracker;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailer.RetailerViewModel;
import com.norrarex.norrarex.retailer.RetailerContentPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Including the binds interfaces puts their bindings into any component that installs this module.
 */
@Module(includes = {HomeFeedProvidesModule.RetailerBindsModule.class, HomeFeedProvidesModule.ProvidersBindsModule.class})
public final class HomeFeedProvidesModule {
    @Module
    public interface ProvidersBindsModule {

        @Binds
        OrdersRepository bindConfigHelper(OrdersRepositoryImpl orderRepository);

        @Binds
        OrdersPresenter bindFragmentCallbacks(OrdersPresenterImpl orderPresenter);
    }

    @Module
    public interface RetailerBindsModule {

        @Binds
        RetailerViewModel bindRetailerRepository(RetailerContentPresenter retailer);
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(HomeFeedFragment fragment) {
        return fragment.getLifecycleEvents();
    }


    // None of these methods carries a scope annotation, so Dagger calls them again for every
    // request.
    @Provides
    public final OrderBannerTextProvider provideConfigHelper(AppConfigService appConfig, Context context) {
        return new OrderBannerTextProviderImpl(appConfig, context);
    }

    // The labels argument is itself supplied by provideRetailerAnalyticsValues below.
    @Provides
    public final RetailerEvents provideAnalytics(AnalyticsTracker analytics, AnalyticsLabels retailerAnalyticsValues) {
        return new RetailerAnalyticsTracker(analytics, retailerAnalyticsValues);
    }

    @Provides
    public final AnalyticsLabels provideRetailerAnalyticsValues(Context context) {
        return new AndroidAnalyticsLabels(context);
    }

    // Returns the same fragment object, so code asking for OrdersView talks to the fragment.
    @Provides
    public final OrdersView provideFragmentCallbacks(HomeFeedFragment fragment) {
        return fragment;
    }
}
