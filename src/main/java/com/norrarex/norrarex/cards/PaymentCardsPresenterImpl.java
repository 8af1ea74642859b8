/*
 * Loads payment cards through HomeActivityInteractor and tells PaymentCardsView whether to show
 * the cards or an empty state. The stream goes through RxUtils.applySchedulers with the lifecycle
 * observable. Each result list is wrapped in a function reference bound to this presenter and
 * passed through FunctionConsumer into showCardsState. Errors reach the do-nothing
 * CardsErrorConsumer, so a failed load changes nothing on screen. navigateToCards uses a separate
 * path: three flags decide between hiding the bottom navigation and opening a browser with an
 * analytics-provided value.
 */
package com.norrarex.norrarex.cards;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardsPresenterImpl extends BasePresenter implements PaymentCardsPresenter {

    private final PaymentCardsView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final HomeActivityInteractor interactor;
    private final AppConfigService appConfigService;
    private final ExperimentService experimentService;
    private final Navigator mainNavigator;
    private final AnalyticsStrings analyticsValue;


    @Inject
    public PaymentCardsPresenterImpl(PaymentCardsView view, Observable<LifecycleEvent> lifecycle, HomeActivityInteractor interactor,
                                     AppConfigService appConfigServiceInterface, ExperimentService experimentServiceInterface, Navigator mainNavigator, AnalyticsStrings analyticsStringValue) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(appConfigServiceInterface, "appConfigServiceInterface");
        Intrinsics.checkNotNullParameter(experimentServiceInterface, "experimentServiceInterface");
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(analyticsStringValue, "analyticsStringValue");
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.appConfigService = appConfigServiceInterface;
        this.experimentService = experimentServiceInterface;
        this.mainNavigator = mainNavigator;
        this.analyticsValue = analyticsStringValue;
    }

    @Override
    public void loadCards() {
        Disposable it;
        Observable observable =
                RxUtils.applySchedulers(this.interactor.getPaymentCards(), getLifecycle());
        // Function reference to showCardsState on the bound presenter
        final class CardsStateReference extends FunctionReferenceImpl implements Function1 {
            /**
             * The receiver field holds the presenter passed to the constructor, so this call
             * reaches the private showCardsState of that same instance.
             */
            public final void handle(List<PaymentCard> p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((PaymentCardsPresenterImpl) receiver).showCardsState(p1);
            }

            @Override
            public Object invoke(Object o) {
                handle((List) o);
                return Unit.INSTANCE;
            }

            CardsStateReference(PaymentCardsPresenterImpl presenter) {
                // Arity 1 and the bound presenter go to FunctionReferenceImpl; the call itself
                // runs through invoke and handle, not through the name and signature strings.
                super(1, presenter, PaymentCardsPresenterImpl.class, "placeholderStatusMapper", "placeholderStatusMapper(Ljava/util/List;)V", 0);
            }
        }
        Function1 onCardsLoaded = new CardsStateReference(this);
        // FunctionConsumer calls invoke for each emitted list, and invoke returns Unit, so its
        // non-null check always passes.
        it = observable.subscribe(new FunctionConsumer(onCardsLoaded), CardsErrorConsumer.instance);
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        disposables.add(it);
    }

    /**
     * An empty list shows the empty state; any other list shows the cards. The second check is the
     * negation of the first, so each call shows exactly one of the two states.
     */
    private final void showCardsState(List<PaymentCard> cards) {
        if (cards.isEmpty()) {
            getView().showEmptyState();
        } else if (!cards.isEmpty()) {
            getView().showCards();
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public PaymentCardsView getView() {
        return this.view;
    }

    @Override
    public void navigateToCards(boolean hadCards) {
        // All three must hold to hide the bottom navigation: the caller had cards, the app config
        // enables payment cards, and the experiment is on. If any one is false, the browser opens
        // with the onboarding value and both flags false.
        if (hadCards && this.appConfigService.isPaymentCardsEnabled() && this.experimentService.isPaymentCardsExperiment()) {
            this.mainNavigator.setBottomNavVisible(false);
        } else {
            this.mainNavigator.openBrowser(this.analyticsValue.getAnalyticsHomeOnboarding(), false, false);
        }
    }
}
