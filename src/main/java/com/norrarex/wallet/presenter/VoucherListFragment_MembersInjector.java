/*
 * Dagger member injector that fills the five injected fields of VoucherListFragment. injectMembers
 * asks each provider for an instance on every call and hands it to a static setter. The setters
 * write the fields directly, which is why those fields are public.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field; values are fetched only when injectMembers runs, not at
 * construction.
 */
public final class VoucherListFragment_MembersInjector implements MembersInjector<VoucherListFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<VoucherListPresenter> presenterProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AnalyticsStrings> analyticsStringsProvider;
    private final Provider<AppConfigService> appConfigServiceProvider;

    public VoucherListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<VoucherListPresenter> presenterProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<AnalyticsStrings> analyticsStringsProvider,
            Provider<AppConfigService> appConfigServiceProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
    }

    @Override
    public void injectMembers(VoucherListFragment instance) {
        // Each call fetches from every provider again, so whether instances are shared across
        // fragments depends on how the providers are scoped.
        injectInjector(instance, injectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
        injectAppConfigService(instance, appConfigServiceProvider.get());
    }
    
    /**
     * Static setters let generated component code set a single field without building this
     * injector.
     */
    public static void injectAnalyticsService(VoucherListFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
    
    public static void injectAnalyticsStrings(VoucherListFragment instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }
    
    public static void injectAppConfigService(VoucherListFragment instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }
    
    public static void injectInjector(VoucherListFragment instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
    
    public static void injectPresenter(VoucherListFragment instance, VoucherListPresenter presenter) {
        instance.presenter = presenter;
    }
}
