/*
 * Decides what the about-loyalty screen shows for Google Pay. requestSaveJwt reads the
 * saved-wallet flag and the stored JWT. A stored JWT is shown at once; otherwise the loyalty
 * service is asked for one, which is persisted and then shown. The network subscription is bound
 * to the activity's lifecycle events and kept in the inherited disposables list.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletAboutLoyaltyPresenterImpl extends BasePresenter implements WalletAboutLoyaltyPresenter {
    private final Observable<LifecycleEvent> lifecycle;
    private final LoyaltyService loyaltyRequester;
    private final KeyValueStore preferenceService;
    private final SessionRepository securePreferenceService;
    private final WalletAboutLoyaltyView view;

    public WalletAboutLoyaltyPresenterImpl(WalletAboutLoyaltyView view, Observable<LifecycleEvent> lifecycle, LoyaltyService loyaltyRequester, KeyValueStore preferenceService, SessionRepository securePreferenceService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        Intrinsics.checkNotNullParameter(securePreferenceService, "securePreferenceService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.loyaltyRequester = loyaltyRequester;
        this.preferenceService = preferenceService;
        this.securePreferenceService = securePreferenceService;
    }

    /**
     * Static accessor the success callback below uses to reach the session store.
     */
    public static final SessionRepository getSecurePreferenceService(WalletAboutLoyaltyPresenterImpl presenter) {
        return presenter.securePreferenceService;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public WalletAboutLoyaltyView getView() {
        return this.view;
    }

    @Override // com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyPresenter
    public void requestSaveJwt() {
        // Read once per request; the callback reuses this value even if the flag changes while the
        // fetch is running.
        final boolean walletSaved = this.preferenceService.getBoolean("wallet_saved");
        String jwt = this.securePreferenceService.getJwt();
        // Fetch and store a JWT when none is saved yet
        if (StringsKt.isBlank(jwt)) {
            // Example: a first visit with no stored JWT fetches one and stores it, so the next
            // request after onRestart finds it and skips the network. Errors go to
            // NoOpErrorConsumer, so a failed fetch stores no JWT and leaves the Google Pay views
            // as they were.
            Disposable subscription = RxUtils.bindToLifecycle(this.loyaltyRequester.getLoyaltyReference(), getLifecycle()).subscribe(new Consumer<String>() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(String loyaltyJwt) {
                    // The JWT is persisted before the view is updated, so later requests reuse it.
                    WalletAboutLoyaltyPresenterImpl.getSecurePreferenceService(WalletAboutLoyaltyPresenterImpl.this).setJwt(loyaltyJwt);
                    Intrinsics.checkNotNullExpressionValue(loyaltyJwt, "it");
                    WalletAboutLoyaltyPresenterImpl.this.getView().showGooglePayState(walletSaved, loyaltyJwt);
                }
            }, NoOpErrorConsumer.INSTANCE);
            List<Disposable> subscriptions = getDisposables();
            Intrinsics.checkNotNullExpressionValue(subscription, "it");
            subscriptions.add(subscription);
            return;
        }
        getView().showGooglePayState(walletSaved, jwt);
    }
}
