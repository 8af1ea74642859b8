package com.norrarex.norrarex.retailerBanner.di;

import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.a.c;
import dagger.a.g_2;

import h.b.l_2;

/**
 * Static entry point for the lifecycle binding. It delegates to BannerModule.provideLifecycle and
 * passes the result through g_2.e before returning it.
 */
public final class BannerLifecycleFactory implements c<l_2<LifecycleEvent>> {
    public static l_2<LifecycleEvent> provideLifecycle(BannerModule module, DetailBannerScreenAlligatorActivity activity) {
        l_2<LifecycleEvent> provideLifecycle = module.provideLifecycle(activity);
        g_2.e(provideLifecycle);
        return provideLifecycle;
    }
}
