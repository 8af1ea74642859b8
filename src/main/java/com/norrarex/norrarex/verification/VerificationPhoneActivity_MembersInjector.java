/*
 * Dagger's field injector for VerificationPhoneActivity. The constructor stores four providers,
 * one per injected field, and injectMembers reads each of them every time it runs. Each static
 * method assigns a single field on the activity. injectTracker writes verificationService and
 * injectPhoneNavigator writes mixPanelService, so the field written is the one to go by.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.verification.phone.PhoneNumberPresenter;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class VerificationPhoneActivity_MembersInjector implements MembersInjector<VerificationPhoneActivity> {

    /**
     * Supplies the ExperimentService that ends up in the activity's verificationService field.
     */
    private final Provider<ExperimentService> verificationServiceProvider;

    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    /**
     * Supplies the RegionAnalyticsTracker that ends up in the activity's mixPanelService field.
     */
    private final Provider<RegionAnalyticsTracker> mixPanelServiceProvider;

    private final Provider<PhoneNumberPresenter> presenterProvider;

    public VerificationPhoneActivity_MembersInjector(Provider<ExperimentService> verificationServiceProvider,
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<RegionAnalyticsTracker> mixPanelServiceProvider,
            Provider<PhoneNumberPresenter> presenterProvider) {
        this.verificationServiceProvider = verificationServiceProvider;
        this.injectorProvider = injectorProvider;
        this.mixPanelServiceProvider = mixPanelServiceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VerificationPhoneActivity instance) {
        // Fields are written in this order: verificationService, injector, mixPanelService, then
        // presenter.
        injectTracker(instance, verificationServiceProvider.get());
        injectAndroidInjector(instance, injectorProvider.get());
        injectPhoneNavigator(instance, mixPanelServiceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes verificationService, not a field named tracker.
     */
    public static void injectTracker(VerificationPhoneActivity activity, ExperimentService verificationService) {
        activity.verificationService = verificationService;
    }

    public static void injectAndroidInjector(VerificationPhoneActivity activity, DispatchingAndroidInjector<Object> injector) {
        activity.injector = injector;
    }

    /**
     * Writes mixPanelService with the RegionAnalyticsTracker.
     */
    public static void injectPhoneNavigator(VerificationPhoneActivity activity, RegionAnalyticsTracker mixPanelService) {
        activity.mixPanelService = mixPanelService;
    }

    public static void injectPresenter(VerificationPhoneActivity activity, PhoneNumberPresenter presenter) {
        activity.presenter = presenter;
    }
}
