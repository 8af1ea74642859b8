/*
 * Loads the banners of one group from ContentApi, strips deeplink referrals with BannerFilter, and
 * pushes the result to BannerView.showBanners. The stream is passed through
 * RxUtils.applySchedulers together with the injected lifecycle observable before subscribing.
 * Errors go to the do-nothing BannerErrorConsumer, so a failed load shows nothing. Each
 * subscription is added to the list from getDisposables, which BasePresenter provides.
 */
package com.norrarex.norrarex.banner;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.content.ContentApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPresenterImpl extends BasePresenter implements BannerPresenter {

    private final BannerView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final ContentApi interactor;

    @Inject
    public BannerPresenterImpl(BannerView view, Observable<LifecycleEvent> lifecycle, ContentApi interactor)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
    }

    @Override
    public void loadBanner(int whichGroup)
    {
        Disposable it;
        // The filter runs inside map, so the view only ever receives the list with referral
        // banners already removed.
        Observable observable =
                this.interactor.getBanners(whichGroup).map(BannerFilter.instance);
        Intrinsics.checkNotNullExpressionValue(observable, "interactor.getBannerItem…     }\n\n                }");
        // The success consumer calls showBanners with the filtered list, and any failure reaches
        // BannerErrorConsumer, which ends the stream without touching the view.
        it = RxUtils.applySchedulers(observable, getLifecycle())
                .subscribe(
                        new Consumer<List<? extends BannerItem>>() {
                            @Override
                            public final void accept(List<? extends BannerItem> it) {
                                BannerView view = BannerPresenterImpl.this.getView();
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                view.showBanners(it);
                            }
                        },
                        BannerErrorConsumer.instance);
        // Each call to loadBanner adds one more Disposable here; earlier subscriptions are not
        // disposed by this method.
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        disposables.add(it);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public BannerView getView() {
        return this.view;
    }

}
