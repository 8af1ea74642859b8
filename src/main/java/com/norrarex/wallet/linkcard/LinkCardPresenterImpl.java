/*
 * Handles the link-card screen's two taps: each one first navigates, then, only when the screen is
 * targeted, runs a chain on the IO scheduler that reads the loyalty flag from the cache and loads
 * the flags for that flag's id. The results end in FlagsConsumer and the errors in the empty
 * ErrorConsumer classes, so neither changes the screen. Every subscription is added to the list
 * from BasePresenter so it can be disposed together with the presenter's other subscriptions.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.wallet.bottomsheet.WalletContainerNavigator;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public final
class LinkCardPresenterImpl extends BasePresenter implements LinkCardPresenter {

    private final LinkCardView view;
    private final Navigator mainNavigator;
    private final WalletContainerNavigator walletContainerNavigator;
    private final ContentFlagSource interactor;
    private final AnalyticsStrings analyticsStringValue;

    @Inject
    public LinkCardPresenterImpl(LinkCardView view, io.reactivex.Observable<LifecycleEvent> lifecycle, Navigator mainNavigator, WalletContainerNavigator walletContainerNavigator, ContentFlagSource interactor, AnalyticsStrings analyticsStringValue) {
        super();
        this.view = view;
        this.mainNavigator = mainNavigator;
        this.walletContainerNavigator = walletContainerNavigator;
        this.interactor = interactor;
        this.analyticsStringValue = analyticsStringValue;
    }

    @Override
    public void onLinkCardClicked(boolean flag) {

        // Opening the browser happens first and does not depend on the flag, so an untargeted tap
        // only navigates.
        mainNavigator.openBrowser(analyticsStringValue.getAnalyticsPaymentCardSourceWallet(), false, true);
        if (flag) {
            // subscribeOn moves the cache read and the mapping onto the IO scheduler; with no
            // observeOn, the consumer below also runs there, not on the main thread.
            Disposable disposable = interactor.loadLoyaltyFlag().subscribeOn(Schedulers.io())
                    .subscribe(
                            new Consumer<ContentFlag>() {
                                @Override
                                public final void accept(ContentFlag it) {
                                    LinkCardPresenterImpl.forwardFlag(LinkCardPresenterImpl.this, it);
                                }

                            },

                            ErrorConsumerTwo.INSTANCE);
            // Keeping the disposable lets the subscription be cancelled through BasePresenter;
            // without it the subscription would stay live with nothing to reach it.
            List<Disposable> disposables = getDisposables();

            disposables.add(disposable);
        }
    }

    @Override
    public void onLoyaltySwitchChanged(boolean flag) {

        // The loyalty wallet is shown before the flag chain starts, and it is shown whether or not
        // the screen is targeted.
        walletContainerNavigator.showLoyaltyWallet();
        if (flag) {
            Disposable disposable = interactor.loadLoyaltyFlag().subscribeOn(Schedulers.io())
                    .subscribe(
                            new Consumer<ContentFlag>() {
                                @Override
                                public final void accept(ContentFlag it) {
                                    // Each loyalty flag emitted starts its own loadFlagsFor
                                    // subscription, so two cache emissions create two separate
                                    // requests.
                                    LinkCardPresenterImpl.forwardFlag(LinkCardPresenterImpl.this, it);
                                }

                            },

                            ErrorConsumerThree.INSTANCE);
            List<Disposable> disposables = getDisposables();

            disposables.add(disposable);
        }
    }

    /**
     * A static bridge that lets the anonymous consumers reach the private subscribeToFlag through
     * the presenter passed in.
     */
    public static final void forwardFlag(LinkCardPresenterImpl presenter, ContentFlag it) {
        presenter.subscribeToFlag(it);
    }

    private final void subscribeToFlag(ContentFlag contentFlag) {

        // Second step of the chain: only the flag's id is used, and each list that comes back goes
        // to FlagsConsumer, whose accept body is empty.
        Disposable disposable = interactor.loadFlagsFor(contentFlag).subscribeOn(Schedulers.io())
                .subscribe(
                        FlagsConsumer.INSTANCE,

                        ErrorConsumerOne.INSTANCE);
        List<Disposable> disposables = getDisposables();

        disposables.add(disposable);
    }


}
