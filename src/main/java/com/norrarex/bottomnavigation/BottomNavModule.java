/*
 * Supplies the dependencies of the bottom-navigation screen, most of them built from the fragment
 * instance itself or from shared app services. The subcomponent passes the fragment in, so these
 * providers run only after a fragment exists. Each Kotlin-style check throws on a null argument
 * before anything is built.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.wallet.WalletNavigator;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.InAppReviewLauncher;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.ReviewLauncher;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.BottomNavPresenter;
import com.norrarex.norrarex.ui.activities.LastRetailerProvider;
import com.norrarex.norrarex.ui.activities.PaymentView;
import com.norrarex.norrarex.ui.activities.RedemptionView;
import com.norrarex.norrarex.ui.activities.RetailerSpacesSource;
import com.norrarex.norrarex.ui.activities.RetryingRetailerSpacesSource;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

/**
 * The nested interface is included so that its abstract binding sits beside the concrete providers
 * in one graph.
 */
@Module(includes = {BottomNavModule.BottomNavBindings.class})
public final class BottomNavModule {

    @dagger.Module
    public interface BottomNavBindings {
        /**
         * Any request for PaymentView receives the BottomNavPresenter instance.
         */
        @Binds
        PaymentView bindActivity(BottomNavPresenter bottomNavPresenter);
    }

    @Provides
    public final ReviewLauncher provideActivityProvider(BottomNavigationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The launcher wraps the fragment's host activity as it is read at provision time, so
        // request it while the fragment is attached.
        return new InAppReviewLauncher(fragment.getActivity());
    }

    @Provides
    public final BottomNavTrackingActions provideBottomNavTracker(AnalyticsTracker analytics, AppConfigService appConfigService, AnalyticsStrings analyticsStringValue) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(analyticsStringValue, "analyticsStringValue");
        return new BottomNavTracker(analytics, appConfigService, analyticsStringValue);
    }

    // Consumers must use the same name qualifier to receive the fragment's lifecycle stream.
    @Provides
    @Named("BottomNavLifecycle")
    public final io.reactivex.Observable<LifecycleEvent> provideBottomNavLifecycle(BottomNavigationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final RetailerSpacesSource provideHomeActivityHandler(HomeActivityInteractor homeActivityInteractor, KeyValueStore sharedPreferenceServiceInterface, AppConfigService appConfigService) {
        Intrinsics.checkNotNullParameter(homeActivityInteractor, "homeActivityInteractor");
        Intrinsics.checkNotNullParameter(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        // With retry disabled, the last-retailer provider also takes the key-value store; with
        // retry enabled, only the interactor is passed and the store goes unused.
        if (!appConfigService.isRetryEnabled()) {
            return new LastRetailerProvider(homeActivityInteractor, sharedPreferenceServiceInterface);
        }
        return new RetryingRetailerSpacesSource(homeActivityInteractor);
    }

    @Provides
    public final RedemptionView provideRouter(BottomNavigationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The fragment itself serves as the RedemptionView, so this binding and the wallet binding
        // below both hand out the same injected fragment instance.
        return fragment;
    }

    @Provides
    public final WalletNavigator provideWalletListener(BottomNavigationFragment listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return listener;
    }
}
