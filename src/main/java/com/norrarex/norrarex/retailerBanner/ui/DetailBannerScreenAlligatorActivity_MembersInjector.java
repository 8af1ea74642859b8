/*
 * Dagger member injector for the detail activity. It holds one provider per injected field, and
 * injectMembers takes a value from each one and writes it straight into the activity's public
 * fields. The static methods set a single field each and can be called on their own.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.retailerBanner.presenter.BannerListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class DetailBannerScreenAlligatorActivity_MembersInjector implements MembersInjector<DetailBannerScreenAlligatorActivity> {
    private final Provider<AppConfigService> appConfigSerivceProvider;
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    private final Provider<BannerListPresenter> presenterProvider;

    public DetailBannerScreenAlligatorActivity_MembersInjector(Provider<AppConfigService> appConfigSerivceProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<BannerListPresenter> presenterProvider) {
        this.appConfigSerivceProvider = appConfigSerivceProvider;
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets appConfigSerivce, then injector, then presenter. Whether each get returns a new or a
     * shared instance depends on how that type is bound.
     */
    @Override
    public void injectMembers(DetailBannerScreenAlligatorActivity instance) {
        injectAppConfigSerivce(instance, appConfigSerivceProvider.get());
        injectInjector(instance, injectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectAppConfigSerivce(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity, AppConfigService appConfigService) {
        detailBannerScreenAlligatorActivity.appConfigSerivce = appConfigService;
    }

    public static void injectInjector(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        detailBannerScreenAlligatorActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity, BannerListPresenter bannerListPresenter) {
        detailBannerScreenAlligatorActivity.presenter = bannerListPresenter;
    }
}
