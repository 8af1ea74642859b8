/*
 * Routes the wallet container between its screens. subscribe takes the event stream from the
 * injected WalletEventSource and passes it, together with the lifecycle stream and the view,
 * through RxUtils.compose. The resulting subscription is kept in the base presenter's disposables.
 * Each event is matched in renderEvent and forwarded to a single navigator method, while a stream
 * error is shown on the view instead. Nothing is routed until subscribe has been called.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class WalletContainerPresenterImpl extends BasePresenter implements WalletContainerPresenter {
    private final WalletContainerView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final WalletContainerNavigator walletContainerNavigator;
    private final WalletEventSource viewStrategy;

    @Inject
    public WalletContainerPresenterImpl(WalletContainerView view,
            Observable<LifecycleEvent> lifecycle,
            WalletContainerNavigator walletContainerNavigator,
            WalletEventSource viewStrategy) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(walletContainerNavigator, "walletContainerNavigator");
        Intrinsics.checkNotNullParameter(viewStrategy, "viewStrategy");
        this.view = view;
        this.lifecycle = lifecycle;
        this.walletContainerNavigator = walletContainerNavigator;
        this.viewStrategy = viewStrategy;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public WalletContainerView getView() {
        return view;
    }

    @Override
    public void subscribe() {
        // The source stream is not subscribed directly; it first goes through RxUtils.compose
        // along with the lifecycle stream and the view.
        Observable<WalletViewEvent> redirectEvents = RxUtils.compose(viewStrategy.getEvents(), getLifecycle(), getView());

        // Adding the Disposable ties it to the base presenter's set. Calling subscribe twice
        // leaves two live subscriptions that both drive the navigator.
        getDisposables().add(
                redirectEvents.subscribe(
                        redirect -> renderEvent(redirect),
                        throwable -> onError(throwable)));
    }

    private void renderEvent(WalletViewEvent redirect) {
        // CardNotLinked is matched by type because each instance carries its own flag. The other
        // events are singletons compared against their INSTANCE, and any other subtype is silently
        // ignored.
        if (redirect instanceof CardNotLinked) {
            walletContainerNavigator.showCardNotLinked(((CardNotLinked) redirect).getHasContentFlag());
        } else if (Intrinsics.areEqual(redirect, WalletHomeEvent.INSTANCE)) {
            walletContainerNavigator.showWalletHome();
        } else if (Intrinsics.areEqual(redirect, PaymentCardWalletEvent.INSTANCE)) {
            walletContainerNavigator.showPaymentCardWallet();
        } else if (Intrinsics.areEqual(redirect, LoyaltyWalletEvent.INSTANCE)) {
            walletContainerNavigator.showLoyaltyWallet();
        }
    }

    private void onError(Throwable error) {
        // getLocalizedMessage can return null for an exception without a message, and that null
        // reaches the view as is.
        getView().showError(error.getLocalizedMessage());
    }

}
