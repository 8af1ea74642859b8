package com.norrarex.norrarex.retailerBanner.di;

import com.norrarex.norrarex.retailerBanner.presenter.BannerView;
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;

import dagger.a.c;
import dagger.a.g_2;

/**
 * Static entry point for the view binding. It delegates to BannerModule.provideView and passes the
 * result through g_2.e.
 */
public final class BannerViewFactory implements c<BannerView> {

    public static BannerView provideView(BannerModule module, DetailBannerScreenAlligatorActivity activity) {
        BannerView provideView = module.provideView(activity);
        g_2.e(provideView);
        return provideView;
    }
}
