package com.norrarex.norrarex.retailerBanner.ui;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.retailerBanner.presenter.BannerListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DetailBannerScreenAlligatorActivity_MembersInjector implements MembersInjector<DetailBannerScreenAlligatorActivity> {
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
