/*
 * Dagger module for the banner detail screen. DetailBannerScreenAlligatorActivity supplies both
 * the lifecycle event stream and the BannerView. The nested bindings module maps
 * BannerListPresenter to BannerListPresenterImpl, whose injected constructor takes both values.
 */
package com.norrarex.norrarex.retailerBanner.di;

import com.norrarex.norrarex.retailerBanner.presenter.BannerListPresenter;
import com.norrarex.norrarex.retailerBanner.presenter.BannerListPresenterImpl;
import com.norrarex.norrarex.retailerBanner.presenter.BannerView;
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module(includes = BannerModule.PresenterBindingsModule.class)
public final class BannerModule {

    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(DetailBannerScreenAlligatorActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This stream becomes the presenter's lifecycle constructor argument.
        return activity.getLifecycleEvents();
    }

    @Provides
    public final BannerView provideView(DetailBannerScreenAlligatorActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity itself is returned as the view, so the presenter's display calls reach this
        // activity instance.
        return activity;
    }

    @dagger.Module
    public interface PresenterBindingsModule {
        @Binds
        BannerListPresenter bindPresenter(BannerListPresenterImpl impl);
    }

}
