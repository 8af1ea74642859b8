package com.norrarex.norrarex.retailerBanner.di;

import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

/**
 * Static entry point for the lifecycle binding. It delegates to BannerModule.provideLifecycle and
 * passes the result through Preconditions.e before returning it.
 */
public abstract class BannerLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
    public static Observable<LifecycleEvent> provideLifecycle(BannerModule module, DetailBannerScreenAlligatorActivity activity) {
        Observable<LifecycleEvent> provideLifecycle = module.provideLifecycle(activity);
        Preconditions.checkNotNull(provideLifecycle);
        return provideLifecycle;
    }
}
