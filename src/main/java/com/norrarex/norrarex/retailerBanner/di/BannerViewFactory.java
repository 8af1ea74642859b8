package com.norrarex.norrarex.retailerBanner.di;

import com.norrarex.norrarex.retailerBanner.presenter.BannerView;
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point for the view binding. It delegates to BannerModule.provideView and passes the
 * result through Preconditions.e.
 */
public abstract class BannerViewFactory implements Factory<BannerView> {

    public static BannerView provideView(BannerModule module, DetailBannerScreenAlligatorActivity activity) {
        BannerView provideView = module.provideView(activity);
        Preconditions.checkNotNull(provideView);
        return provideView;
    }
}
