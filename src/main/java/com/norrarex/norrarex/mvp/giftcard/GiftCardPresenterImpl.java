/*
 * Links a gift card code to the user and reports the outcome to the gift card view. linkCode first
 * checks the network gate, then asks the home interactor for the user matching the code. That
 * request is tied to the injected lifecycle stream and the view through RxUtils, and its
 * subscription is kept in the base presenter's disposables. Success calls onLinkSuccess and any
 * error goes to showError.
 */
package com.norrarex.norrarex.mvp.giftcard;

import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class GiftCardPresenterImpl extends BasePresenter implements GiftCardPresenter {

    private final GiftCardView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final NetworkGate connectivityService;

    private final HomeActivityInteractor homeInteractor;

    @Inject
    public GiftCardPresenterImpl(GiftCardView view, Observable<LifecycleEvent> lifecycle, NetworkGate connectivityService, HomeActivityInteractor homeInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivityService = connectivityService;
        this.homeInteractor = homeInteractor;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public GiftCardView getView() {
        return view;
    }

    @Override
    public void linkCode(String code) {
        // Without a network the request is never made and only the network error is shown, so no
        // subscription is added.
        if(connectivityService.isNetworkAvailable()) {
            // The returned value is discarded; only success or failure matters, and each error is
            // passed unchanged to the view.
            Disposable subscription = RxUtils.bindToLifecycle(homeInteractor.getUserByCode(code), getLifecycle(), getView())
                    .subscribe(it -> getView().onLinkSuccess(),
                            it -> getView().showError(it));

            // Keeping the subscription in the shared disposables lets the base presenter release
            // it together with its other work.
            getDisposables().add(subscription);
        } else {
            getView().showNetworkError();
        }
    }
}
