/*
 * Shows the transactions-only part of the activity feed on a TransactionsView. loadTransactions
 * wraps the interactor's filtered observable with RxUtils.safeLoading, passing the lifecycle
 * stream and the view. It then subscribes with TransactionsItemsConsumer adapters: one feeds a
 * nested receiver that calls back into this presenter, and one feeds a function reference to the
 * view's displayErrorMessage. The Disposable is kept in the inherited list, while
 * refreshTransactions only passes the unfiltered feed to RxUtils.safeRequest.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;
import com.norrarex.norrarex.feed.filter.FilterType;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionsPresenterImpl extends BasePresenter implements TransactionsPresenter {
    private final TransactionsView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final ActivityFeedFilter interactor;

    @Inject
    public TransactionsPresenterImpl(Observable<LifecycleEvent> lifecycle,
            TransactionsView view,
            ActivityFeedFilter interactor) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
    }


    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public TransactionsView getView() {
        return view;
    }

    @Override
    public void loadTransactions() {
        // The TRANSACTIONS_ONLY filter is applied by the interactor; the pair emitted here still
        // contains both lists.
        Observable observable = RxUtils.safeLoading(interactor.getFilteredFeed(FilterType.TRANSACTIONS_ONLY), getLifecycle(), getView());
        io.reactivex.functions.Consumer onNext = new TransactionsItemsConsumer(new ActivityItemsReceiver(this));
        // The item and error callbacks share one adapter type; only the wrapped function differs.
        io.reactivex.disposables.Disposable disposable = observable.subscribe(onNext, new TransactionsItemsConsumer(new TransactionsErrorHandler(getView())));
        List<io.reactivex.disposables.Disposable> triggerDisposables = this.getDisposables();
        // Every load adds its own Disposable, so calling loadTransactions twice leaves two entries
        // in the list.
        triggerDisposables.add(disposable);
    }

    private final void receiveActivityItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> msgAndComps) {
        // Only the first element of the pair, the activities, reaches the view; the competition
        // entries are dropped because TransactionsView has no method taking them.
        getView().showActivities(msgAndComps.getFirst());
    }

    @Override
    public void refreshTransactions() {
        // The result of safeRequest is not stored or subscribed here, and no Disposable is added.
        RxUtils.safeRequest(interactor.getActivityFeed());
    }

    /**
     * Function object holding the presenter so the subscription can call the private
     * receiveActivityItems; invoke always returns Unit.
     */
    private static final class ActivityItemsReceiver implements Function1<Pair<? extends List<Activity>, ? extends List<CompetitionEntry>>, Unit> {
        private final TransactionsPresenterImpl receiver;

        ActivityItemsReceiver(TransactionsPresenterImpl presenter) {
            this.receiver = presenter;
        }

        @Override
        public final Unit invoke(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> p1) {
            receiver.receiveActivityItems(p1);
            return Unit.INSTANCE;
        }
    }
}
