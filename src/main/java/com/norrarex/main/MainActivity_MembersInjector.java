/*
 * Dagger members injector for MainActivity: it keeps one Provider per injected field, and
 * injectMembers asks each for a value and stores it in the matching field. Each static inject
 * method writes exactly one field, so the assignments can also be made one at a time without the
 * providers. The names differ from the fields they fill: the tracker goes to appConfigService, the
 * navigation helper to googlePayService and the dispatcher to preferenceService.
 */
package com.norrarex.main;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.PaymentHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AppConfigService> trackerProvider;
    private final Provider<ExperimentService> experimentServiceProvider;
    private final Provider<PaymentHelper> navigationHelperProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<KeyValueStore> dispatcherProvider;

    public MainActivity_MembersInjector(Provider<AppConfigService> trackerProvider, Provider<ExperimentService> experimentServiceProvider, Provider<PaymentHelper> navigationHelperProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<KeyValueStore> dispatcherProvider) {
        this.trackerProvider = trackerProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.navigationHelperProvider = navigationHelperProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectTracker(instance, trackerProvider.get());
        injectExperimentService(instance, experimentServiceProvider.get());
        injectNavigationHelper(instance, navigationHelperProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectDispatcher(instance, dispatcherProvider.get());
    }
    public static void injectTracker(MainActivity instance, AppConfigService tracker) {
        instance.appConfigService = tracker;
    }

    public static void injectExperimentService(MainActivity instance, ExperimentService experimentService) {
        instance.experimentService = experimentService;
    }

    public static void injectNavigationHelper(MainActivity instance, PaymentHelper navigationHelper) {
        // MainModule's PaymentHelper provider builds a GooglePayHelper around the activity, and
        // that is the value stored here when that binding is used.
        instance.googlePayService = navigationHelper;
    }

    public static void injectAndroidInjector(MainActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectDispatcher(MainActivity instance, KeyValueStore dispatcher) {
        instance.preferenceService = dispatcher;
    }
}
