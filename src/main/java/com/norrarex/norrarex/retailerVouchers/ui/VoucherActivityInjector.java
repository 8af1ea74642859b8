/*
 * Dagger members injector for DetailedVoucherAlligatorActivity. injectMembers takes one instance
 * from each of five providers and writes it straight into the matching activity field through the
 * static inject methods. Those static methods can also be called on their own to set a single
 * field. The providers are queried on every injectMembers call, so whether instances are shared
 * depends on how each provider is bound.
 */
package com.norrarex.norrarex.retailerVouchers.ui;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class VoucherActivityInjector implements MembersInjector<DetailedVoucherAlligatorActivity> {

    private final Provider<VoucherDetailPresenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<AppConfigService> appConfigServiceProvider;
    private final Provider<ExperimentService> experimentServiceProvider;
    private final Provider<Navigator> navigatorProvider;

    public VoucherActivityInjector(Provider<VoucherDetailPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AppConfigService> appConfigServiceProvider,
            Provider<ExperimentService> experimentServiceProvider,
            Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(DetailedVoucherAlligatorActivity activity) {
        // Assigns in the order presenter, Android injector, app config, experiment service,
        // navigator; no assignment reads another field.
        injectPresenter(activity, this.presenterProvider.get());
        injectAndroidInjector(activity, this.androidInjectorProvider.get());
        injectAppConfigService(activity, this.appConfigServiceProvider.get());
        injectExperimentService(activity, this.experimentServiceProvider.get());
        injectNavigator(activity, this.navigatorProvider.get());
    }

    public static void injectAppConfigService(DetailedVoucherAlligatorActivity activity, AppConfigService appConfigService) {
        // The AppConfigService goes into the field named userSession, not a field named after its
        // type.
        activity.userSession = appConfigService;
    }

    public static void injectNavigator(DetailedVoucherAlligatorActivity activity, Navigator navigator) {
        // The Navigator goes into the field named appNavigator.
        activity.appNavigator = navigator;
    }

    public static void injectExperimentService(DetailedVoucherAlligatorActivity activity, ExperimentService experimentService) {
        activity.experimentService = experimentService;
    }

    public static void injectAndroidInjector(DetailedVoucherAlligatorActivity activity, DispatchingAndroidInjector<Object> androidInjector) {
        // The DispatchingAndroidInjector goes into the field named injector.
        activity.injector = androidInjector;
    }

    public static void injectPresenter(DetailedVoucherAlligatorActivity activity, VoucherDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
