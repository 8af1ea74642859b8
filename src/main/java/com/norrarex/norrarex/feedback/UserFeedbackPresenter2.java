/*
 * Fetches the user's pending feedback prompts from FeedbackService, shows one of them on
 * FeedbackResultView and deletes the rest on the server, logging analytics once per feedback id
 * through sets kept in KeyValueStore. loadFeedback picks the first prompt and showFeedbackById
 * picks the one with a given id; both store it in currentFeedback with a PromptType of LOADED or
 * SILENT. sendFeedbackResponse then hands that stored prompt and its source to the view and clears
 * both, so it has effect only after one of the load paths has emitted. Each of those subscriptions
 * is bound to the lifecycle stream and added to the disposable bag.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.feedback2.PromptType;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class UserFeedbackPresenter2 extends BasePresenter implements FeedbackPresenter {
    /**
     * Lifecycle events that the streams in loadFeedback, showFeedbackById and
     * requestFeedbackDialog are bound to.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final FeedbackResultView view;
    /**
     * Prompt currently on screen; null before a load emits and again after sendFeedbackResponse
     * consumes it.
     */
    private UserFeedback currentFeedback;
    /**
     * LOADED or SILENT depending on which method set currentFeedback; cleared together with it.
     */
    private PromptType currentSource;
    private final AnalyticsTracker analyticsService;
    private final FeedbackService feedbackRequester;
    private final NetworkGate connectivityService;
    private final KeyValueStore sharedPreferenceService;

    private final void dismissFeedbackRequest(int feedbackId) {
        // Deletes the prompt on the server with no report to the view; CompletableUtil gets
        // neither the lifecycle nor the view here, and nothing is added to the disposable bag.
        Completable request = feedbackRequester.deleteFeedback(feedbackId);
        CompletableUtil.subscribeCompletable(request);
    }

    private final void trackPromptReceived(UserFeedback feedback) {
        // Logs a received prompt only when its id, as a string, is absent from the set under this
        // key, then passes the id to putUrl under the same key; for example id 42 is logged on
        // first sight and skipped once "42" is in the set.
        if (!sharedPreferenceService.getStringSet("user_feedback_prompt_received").contains(String.valueOf(feedback.getId()))) {
            AnalyticsTracker tracker = analyticsService;
            String retailerName = feedback.getTransaction().getRetailerName();
            int feedbackTypeId = feedback.getFeedback().getId();
            tracker.logRetailerQuantity(retailerName, feedbackTypeId);
            sharedPreferenceService.putUrl("user_feedback_prompt_received", String.valueOf(feedback.getId()));
        }

    }

    private final void trackPromptSeen(UserFeedback feedback) {
        // Same once-per-id gate as trackPromptReceived but with its own key and logRetailerCount,
        // so received and seen are counted separately.
        if (!sharedPreferenceService.getStringSet("user_feedback_prompt_seen").contains(String.valueOf(feedback.getId()))) {
            AnalyticsTracker tracker = analyticsService;
            String retailerName = feedback.getTransaction().getRetailerName();
            int feedbackTypeId = feedback.getFeedback().getId();
            tracker.logRetailerCount(retailerName, feedbackTypeId);
            sharedPreferenceService.putUrl("user_feedback_prompt_seen", String.valueOf(feedback.getId()));
        }

    }

    @Override
    public void loadFeedback() {
        // Requests the full list and, bound to the lifecycle, reduces it to at most one prompt
        // before subscribing.
        Disposable it = RxUtils.bindToLifecycle(feedbackRequester.getUserFeedback(), this.getLifecycle())
                .flatMap(new Function<List<UserFeedback>, ObservableSource<? extends UserFeedback>>() {
                    @Override
                    public final ObservableSource<? extends UserFeedback> apply(List<UserFeedback> it) {
                        // An empty list becomes an empty stream, so the consumer below never runs
                        // and the stored state is left as it was.
                        if (!it.isEmpty()) {
                            // Only the first pending feedback is shown, the others are dismissed
                            if (it.size() > 1) {
                                // Skips the first element; each remaining one is logged as
                                // received and deleted, so for ids [7, 9, 12] prompts 9 and 12 are
                                // removed and 7 goes on.
                                Iterator iterator = kotlin.collections.CollectionsKt.drop(it, 1).iterator();

                                while (iterator.hasNext()) {
                                    UserFeedback item = (UserFeedback) iterator.next();
                                    UserFeedbackPresenter2.markPromptReceived(UserFeedbackPresenter2.this, item);
                                    UserFeedbackPresenter2.dismissFeedback(UserFeedbackPresenter2.this, item.getId());
                                }
                            }

                            return Observable.just(it.get(0));
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .subscribe(new Consumer<UserFeedback>() {
                    @Override
                    public final void accept(UserFeedback feedback) {
                        if (feedback != null) {
                            // The prompt is stored as LOADED before it is shown so a later
                            // sendFeedbackResponse can report it; received is logged before the
                            // view call and seen only after it.
                            UserFeedbackPresenter2.setCurrentFeedback(UserFeedbackPresenter2.this, feedback);
                            UserFeedbackPresenter2.setCurrentSource(UserFeedbackPresenter2.this, PromptType.LOADED);
                            UserFeedbackPresenter2.markPromptReceived(UserFeedbackPresenter2.this, feedback);
                            FeedbackResultView resultView = UserFeedbackPresenter2.this.getResultView();
                            UserFeedback current = UserFeedbackPresenter2.getCurrentFeedback(UserFeedbackPresenter2.this);
                            int feedbackId = current.getId();
                            current = UserFeedbackPresenter2.getCurrentFeedback(UserFeedbackPresenter2.this);
                            int feedbackTypeId = current.getFeedback().getId();
                            PromptType source = PromptType.LOADED;
                            UserFeedback shown = UserFeedbackPresenter2.getCurrentFeedback(UserFeedbackPresenter2.this);
                            resultView.showFeedbackDetails(feedbackId, feedbackTypeId, source, shown.getTransaction().getRetailerName());
                            UserFeedbackPresenter2.markPromptSeen(UserFeedbackPresenter2.this, feedback);
                        }

                    }
                }, SubscribeErrorConsumer.INSTANCE);
        // Adds the subscription to the list from getDisposableBag, as the other subscribing
        // methods here do.
        List disposables = this.getDisposableBag();
        disposables.add(it);
    }

    @Override
    public void showFeedbackById(final int feedbackId) {
        // Unlike loadFeedback, the whole list is walked and every prompt is either shown or
        // deleted.
        Disposable it = RxUtils.bindToLifecycle(feedbackRequester.getUserFeedback(), this.getLifecycle())
                .subscribe(new Consumer<List<UserFeedback>>() {
                    @Override
                    public final void accept(List<UserFeedback> it) {
                        Iterator iterator = it.iterator();

                        while (iterator.hasNext()) {
                            UserFeedback item = (UserFeedback) iterator.next();
                            // A matching id becomes current as SILENT and follows the same
                            // received, show, seen order as loadFeedback; any other id is logged
                            // as received and deleted, so for id 9 and ids [7, 9, 12] prompts 7
                            // and 12 are removed. With no match every prompt is deleted and the
                            // stored state is untouched; duplicate matches each overwrite it and
                            // are shown in turn.
                            if (item.getId() == feedbackId) {
                                UserFeedbackPresenter2.setCurrentFeedback(UserFeedbackPresenter2.this, item);
                                UserFeedbackPresenter2.setCurrentSource(UserFeedbackPresenter2.this, PromptType.SILENT);
                                UserFeedback current = UserFeedbackPresenter2.getCurrentFeedback(UserFeedbackPresenter2.this);
                                UserFeedbackPresenter2.markPromptReceived(UserFeedbackPresenter2.this, current);
                                FeedbackResultView resultView = UserFeedbackPresenter2.this.getResultView();
                                // The requested id is passed to the view; it equals the item's id
                                // in this branch.
                                int id = feedbackId;
                                UserFeedback selected = UserFeedbackPresenter2.getCurrentFeedback(UserFeedbackPresenter2.this);
                                int feedbackTypeId = selected.getFeedback().getId();
                                PromptType source = PromptType.SILENT;
                                UserFeedback shown = UserFeedbackPresenter2.getCurrentFeedback(UserFeedbackPresenter2.this);
                                resultView.showFeedbackDetails(id, feedbackTypeId, source, shown.getTransaction().getRetailerName());
                                UserFeedbackPresenter2.markPromptSeen(UserFeedbackPresenter2.this, item);
                            } else {
                                UserFeedbackPresenter2.markPromptReceived(UserFeedbackPresenter2.this, item);
                                UserFeedbackPresenter2.dismissFeedback(UserFeedbackPresenter2.this, item.getId());
                            }
                        }

                    }
                }, ListErrorConsumer.INSTANCE);
        List disposables = this.getDisposableBag();
        disposables.add(it);
    }

    /**
     * Removes the stored choice key; requestFeedbackDialog calls this after a successful delete.
     */
    public void clearFeedbackChoice() {
        sharedPreferenceService.remove("yoyo_user_feedback_choice");
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public FeedbackResultView getResultView() {
        return view;
    }

    @Override
    public void sendFeedbackResponse(Integer response) {
        FeedbackResultView resultView;
        UserFeedback feedback;
        // Acts only when a prompt is stored with source LOADED or SILENT; otherwise, such as
        // before any load or on a second call, nothing happens. response may be null and reaches
        // the view unchanged.
        if (currentFeedback != null && currentSource == PromptType.LOADED) {
            resultView = this.getResultView();
            feedback = currentFeedback;
            resultView.showFeedbackSubmitted(feedback, PromptType.LOADED, response);
            // Clearing both fields makes the response one-shot per shown prompt.
            currentFeedback = null;
            currentSource = null;
        } else if (currentFeedback != null && currentSource == PromptType.SILENT) {
            resultView = this.getResultView();
            feedback = currentFeedback;
            resultView.showFeedbackSubmitted(feedback, PromptType.SILENT, response);
            currentFeedback = null;
            currentSource = null;
        }

    }

    @Override
    public void requestFeedbackDialog(int feedbackId, PromptType screenSource) {
        FeedbackResultView resultView = this.getResultView();
        // Loading is shown before the network check, so it also comes before the no-network error.
        resultView.showLoading();
        if (connectivityService.isNetworkAvailable()) {
            // retry(3) resubscribes to the delete up to three more times on error, giving at most
            // four attempts before the error reaches PromptErrorConsumer, which discards it.
            Completable request = feedbackRequester.deleteFeedback(feedbackId).retry(3L);
            // CompletableUtil receives the lifecycle and the view with the request; once the
            // delete completes, the stored choice is cleared.
            Disposable it = CompletableUtil.bindCompletable(request, this.getLifecycle(), this.getResultView())
                    .subscribe(new Action() {
                        @Override
                        public final void run() {
                            UserFeedbackPresenter2.this.clearFeedbackChoice();
                        }
                    }, PromptErrorConsumer.INSTANCE);
            List disposables = this.getDisposableBag();
            disposables.add(it);
        } else {
            resultView = this.getResultView();
            // Without a network no request is made and only the error is shown.
            resultView.showNoNetworkError();
        }
    }

    /**
     * Dependencies arrive through javax.inject injection; currentFeedback and currentSource start
     * null.
     */
    @Inject
    public UserFeedbackPresenter2(Observable<LifecycleEvent> lifecycle, FeedbackResultView view, AnalyticsTracker analyticsService, FeedbackService userFeedbackRequester, NetworkGate connectivityService, KeyValueStore sharedPreferenceService) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.analyticsService = analyticsService;
        this.feedbackRequester = userFeedbackRequester;
        this.connectivityService = connectivityService;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    /**
     * Static accessors for the private state and helpers, used by the anonymous callbacks in
     * loadFeedback and showFeedbackById.
     */
    public static final UserFeedback getCurrentFeedback(UserFeedbackPresenter2 presenter) {
        return presenter.currentFeedback;
    }

    public static final void setCurrentFeedback(UserFeedbackPresenter2 presenter, UserFeedback feedback) {
        presenter.currentFeedback = feedback;
    }

    public static final void setCurrentSource(UserFeedbackPresenter2 presenter, PromptType source) {
        presenter.currentSource = source;
    }

    /**
     * Routes to the once-per-id analytics gate for received prompts.
     */
    public static final void markPromptReceived(UserFeedbackPresenter2 presenter, UserFeedback feedback) {
        presenter.trackPromptReceived(feedback);
    }

    public static final void markPromptSeen(UserFeedbackPresenter2 presenter, UserFeedback feedback) {
        presenter.trackPromptSeen(feedback);
    }

    /**
     * Routes to dismissFeedbackRequest, which deletes the prompt on the server.
     */
    public static final void dismissFeedback(UserFeedbackPresenter2 presenter, int feedbackId) {
        presenter.dismissFeedbackRequest(feedbackId);
    }
}
