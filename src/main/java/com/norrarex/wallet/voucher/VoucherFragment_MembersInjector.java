/*
 * Static setters that each write one injected dependency straight into a public field of
 * VoucherFragment: an analytics tracker, the app config service, an app navigator, an experiment
 * service and the presenter. Match each setter by the field it assigns, for example
 * injectVoucherService sets appNavigator and injectUtils sets experimentService.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.app.navigation.AppNavigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class VoucherFragment_MembersInjector implements MembersInjector<VoucherFragment> {
    public static void injectPreferences(VoucherFragment instance, AnalyticsTracker preferences) {
        instance.analytics = preferences;
    }

    public static void injectAppConfigService(VoucherFragment instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void injectVoucherService(VoucherFragment instance, AppNavigator voucherService) {
        instance.appNavigator = voucherService;
    }

    public static void injectUtils(VoucherFragment instance, ExperimentService utils) {
        instance.experimentService = utils;
    }

    /**
     * The presenter received here is a VoucherDetailPresenter, through the binding in
     * VoucherFragmentModule.
     */
    public static void injectPresenter(VoucherFragment instance, VoucherPresenter presenter) {
        instance.presenter = presenter;
    }
}
