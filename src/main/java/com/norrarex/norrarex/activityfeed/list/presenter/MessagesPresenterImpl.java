/*
 * Shows the messages-only part of the activity feed. loadMessages wraps the interactor's filtered
 * observable with RxUtils.safeLoading, passing the lifecycle stream and the view. It then
 * subscribes with two ActivityItemsConsumer adapters: one routes each emitted pair to a private
 * receive method, and the other routes errors to the view's displayErrorMessage. The resulting
 * Disposable goes into the list inherited from BasePresenter. refreshMessages instead hands the
 * unfiltered feed to RxUtils.safeRequest and keeps nothing.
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

public final class MessagesPresenterImpl extends BasePresenter implements MessagesPresenter {
    private final MessagesView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final ActivityFeedFilter interactor;

    @Inject
    public MessagesPresenterImpl(Observable<LifecycleEvent> lifecycle,
                                 MessagesView view,
                                 ActivityFeedFilter interactor) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
    }


    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public MessagesView getView() {
        return view;
    }

    @Override
    public void loadMessages() {
        // The MESSAGES_ONLY filtering is done by the interactor, so this presenter never filters
        // items itself.
        Observable observable = RxUtils.safeLoading(interactor.getFilteredFeed(FilterType.MESSAGES_ONLY), getLifecycle(), getView());
        io.reactivex.functions.Consumer onNext = new ActivityItemsConsumer(new ActivityItemsReceiver(this));
        // Both callbacks use the same adapter class: items go through the nested receiver, and
        // errors go through a function reference to the view.
        io.reactivex.disposables.Disposable disposable = observable.subscribe(onNext, new ActivityItemsConsumer(new MessagesErrorHandler(getView())));
        List<io.reactivex.disposables.Disposable> triggerDisposables = this.getDisposables();
        // Each call to loadMessages adds one more Disposable, so repeated loads leave one entry
        // per subscription in the inherited list.
        triggerDisposables.add(disposable);
    }

    private final void receiveActivityItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> msgAndComps) {
        // Passes the whole pair on unchanged, whereas TransactionsPresenterImpl keeps only the
        // activity list.
        getView().showMessages(msgAndComps);
    }

    @Override
    public void refreshMessages() {
        // The result of safeRequest is neither subscribed here nor stored, and no Disposable is
        // added, unlike loadMessages.
        RxUtils.safeRequest(interactor.getActivityFeed());
    }

    /**
     * Function object holding the presenter so the subscription can reach the private
     * receiveActivityItems; invoke always returns Unit.
     */
    private static final class ActivityItemsReceiver implements Function1<Pair<? extends List<Activity>, ? extends List<CompetitionEntry>>, Unit> {
        private final MessagesPresenterImpl receiver;

        ActivityItemsReceiver(MessagesPresenterImpl presenter) {
            this.receiver = presenter;
        }

        @Override
        public final Unit invoke(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> p1) {
            receiver.receiveActivityItems(p1);
            return Unit.INSTANCE;
        }
    }
}
