package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.verification.phone.PhoneNumberPresenter;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class VerificationPhoneActivity_MembersInjector implements MembersInjector<VerificationPhoneActivity> {

    /**
     * The method names do not match the fields. injectTracker sets verificationService, and
     * injectPhoneNavigator sets mixPanelService.
     */
    public static void injectTracker(VerificationPhoneActivity activity, ExperimentService verificationService) {
        activity.verificationService = verificationService;
    }

    public static void injectAndroidInjector(VerificationPhoneActivity activity, DispatchingAndroidInjector<Object> injector) {
        activity.injector = injector;
    }

    public static void injectPhoneNavigator(VerificationPhoneActivity activity, RegionAnalyticsTracker mixPanelService) {
        activity.mixPanelService = mixPanelService;
    }

    public static void injectPresenter(VerificationPhoneActivity activity, PhoneNumberPresenter presenter) {
        activity.presenter = presenter;
    }
}
